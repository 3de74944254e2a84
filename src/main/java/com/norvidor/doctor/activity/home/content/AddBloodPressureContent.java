/*
 * Builds a form for recording one blood pressure and heart rate reading for a family member. Three
 * tick rulers, which the arrow buttons can step left or right, hold systolic pressure, diastolic
 * pressure and heart rate. Any change on a ruler rewrites a single summary label. Tapping the add
 * button checks the chosen date, packs the date, time and the three values into a request entity,
 * and queues it with addRequest. The FamilyExtra must already have arrived through update, and the
 * host context must be an AddHealthDataActivity.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import norvidor.protocal.foreground.request.JbAddBloodPressureRequest;
import norvidor.protocal.foreground.request.entity.JbAddBloodPressureEntity;

public class AddBloodPressureContent extends BaseViewContent {
    /**
     * Starting ruler positions for systolic pressure, diastolic pressure and heart rate, set in
     * initManager.
     */
    private static final int DEFAULT_SYSTOLIC_PRESSURE = 110;
    private static final int DEFAULT_DIASTOLIC_PRESSURE = 80;
    private static final int DEFAULT_HEART_RATE = 70;

    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue;

    private TickRulerView mTickRulerView1;
    private ImageView mArrowLeft1;
    private ImageView mArrowRight1;

    private TickRulerView mTickRulerView2;
    private ImageView mArrowLeft2;
    private ImageView mArrowRight2;

    private TickRulerView mTickRulerView3;
    private ImageView mArrowLeft3;
    private ImageView mArrowRight3;

    private Button mBtnAddRecord;


    /**
     * Set only by update and read on submit for member_user_id, so it must arrive before the add
     * button is pressed.
     */
    private FamilyExtra mFamilyExtra;

    public AddBloodPressureContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_add_blood_pressure);
    }

    /**
     * Every view field is assigned here, and initState and initManager dereference them, so this
     * must run before either of them.
     */
    @Override
    public void initUI() {
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);

        mTickRulerView1 = (TickRulerView) findViewById(R.id.tickRuler1);
        mArrowLeft1 = (ImageView) findViewById(R.id.image_arrow_left1);
        mArrowRight1 = (ImageView) findViewById(R.id.image_arrow_right1);

        mTickRulerView2 = (TickRulerView) findViewById(R.id.tickRuler2);
        mArrowLeft2 = (ImageView) findViewById(R.id.image_arrow_left2);
        mArrowRight2 = (ImageView) findViewById(R.id.image_arrow_right2);

        mTickRulerView3 = (TickRulerView) findViewById(R.id.tickRuler3);
        mArrowLeft3 = (ImageView) findViewById(R.id.image_arrow_left3);
        mArrowRight3 = (ImageView) findViewById(R.id.image_arrow_right3);

        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);

        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);

        mArrowLeft1.setOnClickListener(this);
        mArrowRight1.setOnClickListener(this);

        mArrowLeft2.setOnClickListener(this);
        mArrowRight2.setOnClickListener(this);

        mArrowLeft3.setOnClickListener(this);
        mArrowRight3.setOnClickListener(this);

        mBtnAddRecord.setOnClickListener(this);
    }

    @Override
    public void initState() {
        // Fills the date and time labels from the current clock. The add button later reads these
        // same labels back as the values to send.
        Calendar cal = Calendar.getInstance();
        String dateStr = PickerDate.getDateStr(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        String timeStr = PickerTime.getTimeStr(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

        mTextDate.setText(dateStr);
        mTextTime.setText(timeStr);
    }

    @Override
    public void initManager() {

        // Every ruler gets a start value and a listener. Any ruler change refreshes the combined
        // summary, not only that ruler's own value.
        mTickRulerView1.setParams(10, 26, 0, null);
        mTickRulerView1.initDegree(DEFAULT_SYSTOLIC_PRESSURE);
        mTickRulerView1.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override
            public void onDegreeChanged(float degree) {
                updateRulerValue();
            }
        });

        mTickRulerView2.setParams(10, 26, 0, null);
        mTickRulerView2.initDegree(DEFAULT_DIASTOLIC_PRESSURE);
        mTickRulerView2.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override
            public void onDegreeChanged(float degree) {
                updateRulerValue();
            }
        });

        mTickRulerView3.setParams(10, 20, 0, null);
        mTickRulerView3.initDegree(DEFAULT_HEART_RATE);
        mTickRulerView3.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override
            public void onDegreeChanged(float degree) {
                updateRulerValue();
            }
        });
    }

    /**
     * Each degree is cut to an int before display, so 110.7 shows as 110. For example, rulers at
     * 110, 80 and 70 give a label with 110/80 and 70. The label is only rewritten from the ruler
     * listeners.
     */
    private void updateRulerValue() {
        mTextRulerValue.setText("血压" + (int) mTickRulerView1.getDegree() + "/" + ((int) mTickRulerView2.getDegree()) + "mmHg 心率" + ((int) mTickRulerView3.getDegree()) + "bmp");
    }

    @Override
    public void update(Object data) {
        // Data of any other type, or null, is ignored, and the previously stored FamilyExtra is
        // kept.
        if (data != null && data instanceof FamilyExtra) {
            mFamilyExtra = (FamilyExtra) data;
        }
    }

    @Override
    public void onClick(View v) {
        // The checks are independent ifs, but each compares against a different view, so one click
        // runs at most one branch.
        if (v == mTextDate) {
            PickerDate.pickDate((TextView) v, getContext());
        }

        if (v == mTextTime) {
            PickerTime.pickTime((TextView) v, getContext());
        }

        if (v == mArrowLeft1) {
            mTickRulerView1.smoothScroolToLeft();
        }

        if (v == mArrowRight1) {
            mTickRulerView1.smoothScroolToRight();
        }

        if (v == mArrowLeft2) {
            mTickRulerView2.smoothScroolToLeft();
        }

        if (v == mArrowRight2) {
            mTickRulerView2.smoothScroolToRight();
        }

        if (v == mArrowLeft3) {
            mTickRulerView3.smoothScroolToLeft();
        }

        if (v == mArrowRight3) {
            mTickRulerView3.smoothScroolToRight();
        }

        if (v == mBtnAddRecord) {
            String date = mTextDate.getText().toString();

            // When compareDate reports true for the parsed label date, the save stops with a toast
            // and nothing is queued.
            if (PickerDate.compareDate(TimeUtil.stringToDate(date))) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }

            // Seconds are appended to the time label, so a label reading 08:30 is sent as
            // 08:30:00.
            String time = mTextTime.getText().toString() + ":00";
            // Values are truncated to int the same way as in updateRulerValue, so what is sent
            // matches the summary label.
            int systolicPressure = (int) mTickRulerView1.getDegree();
            int diastolicPressure = (int) mTickRulerView2.getDegree();
            int heartRate = (int) mTickRulerView3.getDegree();

            JbAddBloodPressureRequest requst = new JbAddBloodPressureRequest();
            JbAddBloodPressureEntity entity = new JbAddBloodPressureEntity();
            entity.setRecord_date(date);
            entity.setRecord_time(time);
            entity.setSystolic_pressure(systolicPressure);
            entity.setDiastolic_pressure(diastolicPressure);
            entity.setHeart_rate(heartRate);
            entity.setInput_type(1);
            entity.setMember_user_id(mFamilyExtra.member_user_id);

            PostDataCreator creator = new PostDataCreator();
            // The entity is serialized under the request's key before being queued. The loading
            // indicator that follows relies on getContext() being an AddHealthDataActivity, or the
            // cast throws.
            addRequest(requst, creator.getPostData(requst.getKey(), entity));

            ((AddHealthDataActivity) getContext()).setLoadingVisible(true);
        }
    }
}
