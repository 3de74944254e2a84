/*
 * Builds the blood-sugar entry screen. initUI finds the views and routes their clicks to onClick,
 * initState fills the date and time labels with the current moment, and initManager sets up the
 * tick ruler and a listener that shows its value in the chosen unit. A unit checkbox switches the
 * ruler between mmol/L and mg/dL and converts the current reading by a factor of 18. The eight
 * time-point rows act as a single-choice group. On submit, the date, time, time point, ruler value
 * and unit code are packed with the member id from update into a JbAddBloodSugarRequest and
 * queued, and the host activity shows its loading state. initUI must run before initState and
 * initManager, because both read the views it assigns.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.home.AddHealthDataActivity;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.common.PickerTime;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.R;

import java.util.Calendar;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbAddBloodSugarRequest;
import norvidor.protocal.foreground.request.entity.JbAddBloodSugarEntity;

/**录血糖页面*/

public class AddBloodSugarContent extends BaseViewContent{
    
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue;
    private TickRulerView mTickRulerView;
    private ImageView mArrowLeft, mArrowRight;
    /**
     * Clickable row for the unit choice. Clicking it flips mCheckBoxUnit, so the checkbox only
     * shows the state and is not wired to a listener.
     */
    private View mViewSugarUnit;
    private View mViewTimePoint1;
    private View mViewTimePoint2;
    private View mViewTimePoint3;
    private View mViewTimePoint4;
    private View mViewTimePoint5;
    private View mViewTimePoint6;
    private View mViewTimePoint7;
    private View mViewTimePoint8;
    /**
     * Unchecked means mmol/L and checked means mg/dL. The ruler range, the label text, the
     * conversion direction and the submitted sugar_unit all read this state, so it is the single
     * source of truth for the unit.
     */
    private CheckBox mCheckBoxUnit;
    /**
     * switchTimePoint keeps at most one of these eight checked. getTimePoint turns the checked one
     * into the submitted number 1 to 8.
     */
    private CheckBox mCheckBoxPoint1;
    private CheckBox mCheckBoxPoint2;
    private CheckBox mCheckBoxPoint3;
    private CheckBox mCheckBoxPoint4;
    private CheckBox mCheckBoxPoint5;
    private CheckBox mCheckBoxPoint6;
    private CheckBox mCheckBoxPoint7;
    private CheckBox mCheckBoxPoint8;
    private EditText mEditRemark;
    private Button mBtnAddRecord;
    /**
     * Stays null until update receives a FamilyExtra. The submit branch dereferences it, so update
     * must have been called first.
     */
    private FamilyExtra mFamilyExtra;//update时设值
    
    /**
     * This value is in mmol/L. The mg/dL ruler starts at 10 × 18 = 180.
     */
    private static final int DEFAULT_SUGAR = 10;

    public AddBloodSugarContent(Context context, ViewGroup parent){
        super(context, parent, R.layout.activity_add_blood_sugar);
    }

    @Override
    public void initUI() {
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mViewSugarUnit = findViewById(R.id.sugar_unit);
        mViewTimePoint1 = findViewById(R.id.time_point1);
        mViewTimePoint2 = findViewById(R.id.time_point2);
        mViewTimePoint3 = findViewById(R.id.time_point3);
        mViewTimePoint4 = findViewById(R.id.time_point4);
        mViewTimePoint5 = findViewById(R.id.time_point5);
        mViewTimePoint6 = findViewById(R.id.time_point6);
        mViewTimePoint7 = findViewById(R.id.time_point7);
        mViewTimePoint8 = findViewById(R.id.time_point8);
        mCheckBoxUnit = (CheckBox) findViewById(R.id.checkbox_sugar_unit);
        mCheckBoxPoint1 = (CheckBox) findViewById(R.id.checkbox_time_point1);
        mCheckBoxPoint2 = (CheckBox) findViewById(R.id.checkbox_time_point2);
        mCheckBoxPoint3 = (CheckBox) findViewById(R.id.checkbox_time_point3);
        mCheckBoxPoint4 = (CheckBox) findViewById(R.id.checkbox_time_point4);
        mCheckBoxPoint5 = (CheckBox) findViewById(R.id.checkbox_time_point5);
        mCheckBoxPoint6 = (CheckBox) findViewById(R.id.checkbox_time_point6);
        mCheckBoxPoint7 = (CheckBox) findViewById(R.id.checkbox_time_point7);
        mCheckBoxPoint8 = (CheckBox) findViewById(R.id.checkbox_time_point8);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
        // Every clickable view shares this object as its listener, and onClick tells them apart by
        // reference.
        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
        mViewSugarUnit.setOnClickListener(this);
        mViewTimePoint1.setOnClickListener(this);
        mViewTimePoint2.setOnClickListener(this);
        mViewTimePoint3.setOnClickListener(this);
        mViewTimePoint4.setOnClickListener(this);
        mViewTimePoint5.setOnClickListener(this);
        mViewTimePoint6.setOnClickListener(this);
        mViewTimePoint7.setOnClickListener(this);
        mViewTimePoint8.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);
    }
    
    @Override
    public void initState() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0. It is passed to PickerDate.getDateStr
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = PickerDate.getDateStr(year, month, day);
        
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        
        String time = PickerTime.getTimeStr(hour, minute);
        
        mTextDate.setText(date);
        mTextTime.setText(time);
    }

    @Override
    public void initManager() {
        mTickRulerView.setTickRulerListener(new TickRulerView.TickRulerListener() {
            
            @Override
            public void onDegreeChanged(float degree) {
                // The unit is read when the callback fires, so after a toggle later values are
                // labelled in the new unit.
                if(!mCheckBoxUnit.isChecked()){
                    mTextRulerValue.setText("血糖为"+degree+"mmol/L");
                }else{
                    mTextRulerValue.setText("血糖为"+degree+"mg/dL");
                }
            }
        });
        setDefaultTickRuler();
    }

    /**
     * Chooses the ruler for the unit that is currently checked. The mg/dL range argument 558 is
     * the mmol/L argument 31 multiplied by 18.
     */
    private void setDefaultTickRuler() {
        if(!mCheckBoxUnit.isChecked()){
            mTickRulerView.setParams(1.0F, 31, 1, null);
            mTickRulerView.initDegree(DEFAULT_SUGAR);
            mTickRulerView.invalidate();
        }else{
            mTickRulerView.setParams(1.0F, 558, 1, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(DEFAULT_SUGAR*18.0f);
        }
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, not else-ifs. Each view reference matches at most one branch, so
        // only one action runs per click.
        if(v == mTextDate){
            PickerDate.pickDate(mTextDate, getContext());
        }
        if(v == mTextTime){
            PickerTime.pickTime(mTextTime, getContext());
        }
        if(v == mArrowLeft){
            mTickRulerView.smoothScroolToLeft();
        }
        if(v == mArrowRight){
            mTickRulerView.smoothScroolToRight();
        }
        if(v == mViewSugarUnit){
            // The checkbox is flipped before updateTickRuler runs. That method reads the new unit
            // but the old-unit degree.
            mCheckBoxUnit.setChecked(!mCheckBoxUnit.isChecked());
            updateTickRuler();
        }
        if(v == mViewTimePoint1||v == mViewTimePoint2|| v == mViewTimePoint3||
                v == mViewTimePoint4||v == mViewTimePoint5||v == mViewTimePoint6||
                v == mViewTimePoint7||v == mViewTimePoint8){
            switchTimePoint(v);
        }
        if(v == mBtnAddRecord){
            String date = mTextDate.getText().toString();
            // When PickerDate.compareDate flags the chosen date, nothing is sent and a toast
            // appears; the toast says the date may not be after today.
            if(PickerDate.compareDate(TimeUtil.stringToDate(date))){
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }
            // Appends zero seconds to the shown time text.
            String time = mTextTime.getText().toString()+":00";
            int point = getTimePoint();
            float value = mTickRulerView.getDegree();
            // The server unit code is 2 for mg/dL and 1 for mmol/L. The value is sent in whichever
            // unit the ruler currently shows, without conversion.
            int sugarUnit =  mCheckBoxUnit.isChecked() ? 2 : 1;
            
            String remark = mEditRemark.getText().toString();
            JbAddBloodSugarRequest request = new JbAddBloodSugarRequest();
            JbAddBloodSugarEntity params = new JbAddBloodSugarEntity();
            params.setRecord_date(date);
            params.setRecord_time(time);
            params.setTime_point(point);
            params.setRecord_value(value);
            params.setSugar_unit(sugarUnit);
            // input_type is fixed at 1 for every record sent from this screen.
            params.setInput_type(1);
            params.setMember_user_id(mFamilyExtra.member_user_id);
            params.setRemark(remark);
            PostDataCreator<JbAddBloodSugarEntity> creator = new PostDataCreator<JbAddBloodSugarEntity>();
            org.json.JSONObject postData = creator.getPostData(request.getKey(), params);
            addRequest(request, postData);
            
            // The Context must be an AddHealthDataActivity; any other host fails at this cast.
            AddHealthDataActivity addHealthDataActivity = (AddHealthDataActivity) getContext();
            addHealthDataActivity.setLoadingVisible(true);
        }
    }
    
    /**
     * The first checked box in order 1 to 8 wins. If none is checked, for example before any row
     * is tapped, the result is 1.
     */
    private int getTimePoint() {
        int point = 1;
        if(mCheckBoxPoint1.isChecked()){
            point = 1;
        }else if(mCheckBoxPoint2.isChecked()){
            point = 2;
        }else if(mCheckBoxPoint3.isChecked()){
            point = 3;
        }else if(mCheckBoxPoint4.isChecked()){
            point = 4;
        }else if(mCheckBoxPoint5.isChecked()){
            point = 5;
        }else if(mCheckBoxPoint6.isChecked()){
            point = 6;
        }else if(mCheckBoxPoint7.isChecked()){
            point = 7;
        }else if(mCheckBoxPoint8.isChecked()){
            point = 8;
        }
        return point;
    }

    /**
     * Clears all eight boxes and then checks the one whose row id matches, which keeps the group
     * single-choice.
     */
    private void switchTimePoint(View view) {
        mCheckBoxPoint1.setChecked(false);
        mCheckBoxPoint2.setChecked(false);
        mCheckBoxPoint3.setChecked(false);
        mCheckBoxPoint4.setChecked(false);
        mCheckBoxPoint5.setChecked(false);
        mCheckBoxPoint6.setChecked(false);
        mCheckBoxPoint7.setChecked(false);
        mCheckBoxPoint8.setChecked(false);
        switch(view.getId()){
        case R.id.time_point1:
            mCheckBoxPoint1.setChecked(true);
            return;
        case R.id.time_point2:
            mCheckBoxPoint2.setChecked(true);
            return;
        case R.id.time_point3:
            mCheckBoxPoint3.setChecked(true);
            return;
        case R.id.time_point4:
            mCheckBoxPoint4.setChecked(true);
            return;
        case R.id.time_point5:
            mCheckBoxPoint5.setChecked(true);
            return;
        case R.id.time_point6:
            mCheckBoxPoint6.setChecked(true);
            return;
        case R.id.time_point7:
            mCheckBoxPoint7.setChecked(true);
            return;
        case R.id.time_point8:
            mCheckBoxPoint8.setChecked(true);
            return;
        // An unmatched id falls back to point 1, so one box is always left checked.
        default:
            mCheckBoxPoint1.setChecked(true);
        }
        
    }

    /**
     * Converts the current reading to the newly chosen unit. For example, 5.5 mmol/L becomes 5.5 ×
     * 18 = 99 mg/dL, and 99 divided by 18 gives 5.5 again.
     */
    private void updateTickRuler() {
        // The degree must be read before setParams reconfigures the ruler, because it is still in
        // the old unit at this point.
        float degree = mTickRulerView.getDegree();
        if(!mCheckBoxUnit.isChecked()){
            mTickRulerView.setParams(1.0F, 31, 1, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree/18.0f);
        }else{
            mTickRulerView.setParams(1.0F, 558, 1, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree*18.0f);
        }
       
    }
    
    @Override
    public void update(Object data) {
        // Any other type, or null, is ignored and leaves the previous member unchanged.
        if(data!=null && data instanceof FamilyExtra){
            this.mFamilyExtra = (FamilyExtra) data;
        }
    }
    
}
