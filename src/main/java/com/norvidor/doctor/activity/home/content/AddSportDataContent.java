/*
 * Builds the step-count entry screen. initUI finds the views and routes their clicks to onClick,
 * initState fills the date and time labels with the current moment, and initManager configures the
 * tick ruler and a listener that shows its value as a whole step count. Arrow clicks scroll the
 * ruler, and the date and time labels open pickers. On submit, the date, time and truncated ruler
 * value are packed with the member id from update into a JbAddSportsRequest and queued, and the
 * host activity then shows its loading state.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import norvidor.protocal.foreground.request.JbAddSportsRequest;
import norvidor.protocal.foreground.request.entity.JbAddSportsEntity;

public class AddSportDataContent extends BaseViewContent{
    
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue;
    private TickRulerView mTickRulerView;
    private ImageView mArrowLeft, mArrowRight;
    private EditText mEditRemark;
    private Button mBtnAddRecord;
    /**
     * Stays null until update receives a FamilyExtra. The submit branch reads member_user_id from
     * it, so update must come first.
     */
    private FamilyExtra mFamilyExtra;//update时设值
    
    private static final int DEFAULT_SPORT = 5000;

    public AddSportDataContent(Context context, ViewGroup parent){
        super(context, parent, R.layout.activity_add_sport_data);
    }

    @Override
    public void initUI() {
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
        // All four clickable views and the add button use this object as their listener, and
        // onClick tells them apart by reference.
        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);
    }
    
    @Override
    public void initState() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed to PickerDate.getDateStr as it is.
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
        mTickRulerView.setParams(1000.0F, 4000, 0, "k");
        mTickRulerView.setAddtionParams(1000);
        // The listener is attached after this call, so this listener does not label the initial
        // value.
        mTickRulerView.initDegree(0);
        mTickRulerView.setTickRulerListener(new TickRulerView.TickRulerListener() {
            
            @Override
            public void onDegreeChanged(float degree) {
                // The cast truncates the value. For example, a degree of 5999.7 is shown as 5999
                // steps.
                mTextRulerValue.setText("今日运动步数为"+((int)degree)+"步");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // These are independent ifs, and each reference matches at most one view, so a click
        // triggers one action.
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
        if(v == mBtnAddRecord){
            String date = mTextDate.getText().toString();
            // A date that PickerDate.compareDate flags stops the submit with a toast, which says
            // the date may not be after today.
            if(PickerDate.compareDate(TimeUtil.stringToDate(date))){
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }
            // Appends zero seconds to the time text shown.
            String time = mTextTime.getText().toString()+":00";
            // Truncated in the same way as the label, so the number sent matches the number
            // displayed.
            int value = (int)mTickRulerView.getDegree();
            String remark = mEditRemark.getText().toString();
            
            JbAddSportsRequest request = new JbAddSportsRequest();
            JbAddSportsEntity params = new JbAddSportsEntity();
            params.setRecord_date(date);
            params.setRecord_time(time);
            params.setRecord_value(value);
            // input_type is always 1 for entries made on this screen.
            params.setInput_type(1);
            params.setMember_user_id(mFamilyExtra.member_user_id);
            params.setRemark(remark);
            PostDataCreator<JbAddSportsEntity> creator = new PostDataCreator<JbAddSportsEntity>();
            org.json.JSONObject postData = creator.getPostData(request.getKey(), params);
            addRequest(request, postData);
            // The host Context must be an AddHealthDataActivity, otherwise this cast fails.
            AddHealthDataActivity addHealthDataActivity = (AddHealthDataActivity) getContext();
            addHealthDataActivity.setLoadingVisible(true);
        }
    }
    
    @Override
    public void update(Object data) {
        // Values that are not a FamilyExtra, including null, leave mFamilyExtra unchanged.
        if(data!=null && data instanceof FamilyExtra){
            this.mFamilyExtra = (FamilyExtra) data;
        }
    }
    
}
