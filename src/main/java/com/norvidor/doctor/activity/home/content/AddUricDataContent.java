/*
 * Builds the uric-acid entry screen. initUI finds the views, wires their clicks and starts the
 * unit checkbox as checked, which means umol/l. initState fills the date and time with the current
 * moment, and initManager sets up the tick ruler with a listener that shows the value in umol/l
 * and in mmol/l. Tapping the unit row flips the checkbox and rescales the ruler by a factor of
 * 1000. On submit the value is always sent in mmol/l to two places, together with the date, time
 * and the member id from update, and the host activity shows its loading state.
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
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.R;

import java.util.Calendar;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbAddUricAcidRequest;
import norvidor.protocal.foreground.request.entity.JbAddUricAcidEntity;

/**
 * 录入尿酸页面
 * */

public class AddUricDataContent extends BaseViewContent{
    
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue;
    private TickRulerView mTickRulerView;
    private ImageView mArrowLeft, mArrowRight;
    /**
     * Clickable row that flips mCheckBoxUnit. The checkbox itself has no listener.
     */
    private View mViewUricUnit;
    /**
     * Checked means the ruler is in umol/l and unchecked means mmol/l. It starts checked in
     * initUI, which matches the umol/l ruler that setDefaultTickRuler sets up.
     */
    private CheckBox mCheckBoxUnit;
    private EditText mEditRemark;
    private Button mBtnAddRecord;
    /**
     * Null until update supplies a FamilyExtra. The submit branch reads member_user_id from it.
     */
    private FamilyExtra mFamilyExtra;//update时设值

    /**
     * Multiplied by 20 to give the starting degree on the umol/l ruler.
     */
    private static final int DEFAULT_SUGAR = 1;

    public AddUricDataContent(Context context, ViewGroup parent){
        super(context, parent, R.layout.activity_add_uric_data);
    }

    @Override
    public void initUI() {
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mViewUricUnit = findViewById(R.id.uric_unit);
        mCheckBoxUnit = (CheckBox) findViewById(R.id.checkbox_uric_unit);
        // Checked before initManager builds the ruler, so the label and ruler start in umol/l.
        mCheckBoxUnit.setChecked(true);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
        mViewUricUnit.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);
    }
    
    @Override
    public void initState() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 and is handed to PickerDate.getDateStr unchanged.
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
                // umol/1000 converts umol/l to mmol/l for the hint, so 360 is shown as about
                // 0.36 mmol/l.
                float umol = mCheckBoxUnit.isChecked() ? degree : Math.round(degree*1000);
                // The label shows the whole umol value, then the mmol value to two places. For
                // example, 360 is shown with about 0.36.
                mTextRulerValue.setText("尿酸为"+((int) umol)+"umol/l，（约"+ValueCast.makePrecision(umol*1.0f/1000,2)+"mmol/l）");
            }
        });
        setDefaultTickRuler();
    }

    /**
     * Always sets up the umol/l ruler and ignores the checkbox, so this is only correct while the
     * checkbox is still checked from initUI. The start degree is 1 × 20 = 20, which the label
     * would show as 20 umol/l, about 0.02 mmol/l.
     */
    private void setDefaultTickRuler() {
        mTickRulerView.setParams(10.0f, 100, 0, null);
        mTickRulerView.invalidate();
        mTickRulerView.setDegree(DEFAULT_SUGAR*20.0f);
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs, and each reference matches at most one view, so one action runs
        // per click.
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
        if(v == mViewUricUnit){
            // The checkbox flips before updateTickRuler, which therefore reads the new unit
            // against the old-unit degree.
            mCheckBoxUnit.setChecked(!mCheckBoxUnit.isChecked());
            updateTickRuler();
        }
        if(v == mBtnAddRecord){
            String date = mTextDate.getText().toString();
            // A date that PickerDate.compareDate flags ends the submit with a toast saying it may
            // not be after today.
            if(PickerDate.compareDate(TimeUtil.stringToDate(date))){
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }
            // Adds zero seconds to the shown time.
            String time = mTextTime.getText().toString()+":00";
            // A umol/l degree is divided by 1000 before sending, so 360 becomes 0.36. record_unit is
            // fixed at 1 for every submit.
            float degree = mTickRulerView.getDegree();
            // An mmol/l degree is sent unchanged apart from the two-place precision, so the value
            // is in mmol/l in both modes.
            float value = ValueCast.makePrecision(mCheckBoxUnit.isChecked() ? degree/1000 : degree,2);
            String remark = mEditRemark.getText().toString();
            
            JbAddUricAcidRequest request = new JbAddUricAcidRequest();
            JbAddUricAcidEntity params = new JbAddUricAcidEntity();
            params.setRecord_date(date);
            params.setRecord_time(time);
            params.setRecord_value(value);
            params.setRecord_unit(1);
            params.setInput_type(1);
            params.setMember_user_id(mFamilyExtra.member_user_id);
            params.setRemark(remark);
            PostDataCreator<JbAddUricAcidEntity> creator = new PostDataCreator<JbAddUricAcidEntity>();
            org.json.JSONObject postData = creator.getPostData(request.getKey(), params);
            addRequest(request, postData);
            // The Context must be an AddHealthDataActivity for this cast to succeed.
            AddHealthDataActivity addHealthDataActivity = (AddHealthDataActivity) getContext();
            addHealthDataActivity.setLoadingVisible(true);
        }
    }
    
    /**
     * Rescales the current reading into the new unit. For example, 360 umol/l becomes 0.36 mmol/l
     * on the finer ruler, and switching back gives 0.36 × 1000 = 360.
     */
    private void updateTickRuler() {
        // Must be read before setParams, while the value is still in the previous unit.
        float degree = mTickRulerView.getDegree();
        if(!mCheckBoxUnit.isChecked()){
            mTickRulerView.setParams(0.1f, 10, 3, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree/1000);
        }else{
            mTickRulerView.setParams(10.0f, 100, 0, null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree*1000);
        }
       
    }
    
    @Override
    public void update(Object data) {
        // Values that are not a FamilyExtra, and null, keep the earlier member.
        if(data!=null && data instanceof FamilyExtra){
            this.mFamilyExtra = (FamilyExtra) data;
        }
    }
    
}
