/*
 * Shows one medication reminder and lets the user mark its calendar entry as taken. The two static
 * factories put the reminder id, dose time, calendar id, status and member id into the launch
 * intent, and onCreate reads them back. initState sets up the button from the calendar id and
 * status, then requests the reminder details. onDataResonse handles two result types: a detail
 * result fills the views through updateInfo, and a successful calendar-state result notifies
 * HealthEvaluationHelper and closes the screen. The button calls hadMeal, which sends the state
 * update only when a calendar id is present.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.MedicationReminderAddActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.HealthEvaluationHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.MedicationReminder;
import norvidor.protocal.foreground.model.RemindDetail;
import norvidor.protocal.user.request.JbuGetDoseRemindDetailRequest;
import norvidor.protocal.user.request.JbuUpdateHealthCalendarStateRequest;
import norvidor.protocal.user.request.entity.JbuGetDoseRemindDetailEntity;
import norvidor.protocal.user.request.entity.JbuUpdateHealthCalendarStateEntity;

import model.DoseRemind;

public class MedicationReminderCalendarActivity extends YiBaoBaseActivity {

    /**
     * Extra keys written by the two launch factories and read in onCreate; EXTRA_PEOPLE is written
     * by both factories but never read here.
     */
    public static final String EXTRA_DOSE = "doseremind_id";
    public static final String EXTRA_PEOPLE = "people_name";
    public static final String EXTRA_DOSE_TIME = "dose_time";
    public static final String EXTRA_CALENDAR_ID = "CALENDAR_ID";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_MEMBER_USER_ID = "member_user_id";

    private String mDoseID;
    /**
     * The empty default is replaced in onCreate by getStringExtra, which yields null when the
     * launch intent has no dose time.
     */
    private String mDoseTime = "";
    private String mCalendarID;
    /**
     * A value of 1 hides the confirm button in showStatus; only the RemindDetail factory sets it,
     * so the MedicationReminder path always arrives as 0.
     */
    private int mStatus;
    /**
     * Zero means no member is given, and getDoseRemind then sends only the reminder id.
     */
    private int memberUserId;
    private TextView mTvDrugName;
    private ImageView mIvDrugImage;
    private TextView mTvCharge;
    private TextView mTvMedicationCycle;
    private TextView mTvDescription;
    private TextView mTvMedicationTimes;
    private Button mBtnHadMeal;

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        // Missing int extras fall back to 0, so an absent status or member id behaves like "not
        // set".
        mDoseID = getIntent().getStringExtra(EXTRA_DOSE);
        mCalendarID = getIntent().getStringExtra(EXTRA_CALENDAR_ID);
        mDoseTime = getIntent().getStringExtra(EXTRA_DOSE_TIME);
        mStatus = getIntent().getIntExtra(EXTRA_STATUS, 0);
        memberUserId = getIntent().getIntExtra(EXTRA_MEMBER_USER_ID, 0);
        // Without a reminder id no detail request can be built, so the activity finishes and
        // returns before inflating its layout.
        if (TextUtils.isEmpty(mDoseID))
        {
            finish();
            return;
        }
        setContentView(R.layout.activity_medication_reminder_calender);
    }


    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult response) {
        // A null response is ignored, so the loading indicator stays as it was.
        if (response == null)
            return;
        // The loading indicator is hidden for every detail result; code 0 fills the views, the one
        // listed nonzero code closes the screen, and any other code leaves the screen showing
        // without data.
        if (response instanceof JbuGetDoseRemindDetailRequest.Result)
        {
            setLoadingVisible(false);
            JbuGetDoseRemindDetailRequest.Result result = (JbuGetDoseRemindDetailRequest.Result) response;
            if (result.ret_code == 0)
            {
                updateInfo(result.mDoseRemind);
            }
            else if (result.ret_code == 356354)
            {
                finish();
            }
        }
        if (response instanceof JbuUpdateHealthCalendarStateRequest.Result)
        {
            setLoadingVisible(false);
            JbuUpdateHealthCalendarStateRequest.Result result = (JbuUpdateHealthCalendarStateRequest.Result) response;
            // On success, HealthEvaluationHelper is told a medication reminder changed, a "done"
            // toast is shown and the screen closes; any other code shows a failure toast and keeps
            // the screen open.
            if (result.ret_code == 0)
            {
                HealthEvaluationHelper.getInstance().notifyMedicationReminder();
                MainAppLike.makeToast("完成");
                finish();
            }
            else
            {
                MainAppLike.makeToast("失败");
            }
        }
    }

    @Override
    public void initUI() {
        mIvDrugImage = (ImageView) findViewById(R.id.iv_drug_image);
        mTvDrugName = (TextView) findViewById(R.id.edit_drug_name);
        mTvCharge = (TextView) findViewById(R.id.tv_charge);
        mTvDescription = (TextView) findViewById(R.id.tv_description);
        mTvMedicationCycle = (TextView) findViewById(R.id.tv_medication_cycle);
        mTvMedicationTimes = (TextView) findViewById(R.id.tv_medication_times);
        mBtnHadMeal = (Button) findViewById(R.id.btn_had_meal);
        // Clicks go to this activity's onClick, which checks for this button.
        mBtnHadMeal.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("用药提醒");
        setTitleBarVisible(true);
        // showStatus touches mBtnHadMeal, so initUI must have bound the views before this runs;
        // getDoseRemind then starts the detail request.
        showStatus();
        getDoseRemind();
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnHadMeal)
            hadMeal();
    }

    /**
     * Builds the detail request keyed by the reminder id; the member id is added only when
     * nonzero, e.g. memberUserId 0 sends dose_remind_id alone. The reply arrives through
     * onDataResonse.
     */
    private void getDoseRemind()
    {
        JbuGetDoseRemindDetailRequest request = new JbuGetDoseRemindDetailRequest();
        JbuGetDoseRemindDetailEntity entity = new JbuGetDoseRemindDetailEntity();
        entity.setDose_remind_id(mDoseID);
        if (memberUserId != 0) {
            entity.setMember_user_id(memberUserId);
        }
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Sets calendar_state to 1 for the current calendar entry; with no calendar id there is
     * nothing to update, so the screen simply closes. The reply is handled in onDataResonse.
     */
    private void hadMeal()
     {
         if (TextUtils.isEmpty(mCalendarID))
        {
            finish();
            return;
        }
        JbuUpdateHealthCalendarStateRequest request = new JbuUpdateHealthCalendarStateRequest();
        JbuUpdateHealthCalendarStateEntity entity = new JbuUpdateHealthCalendarStateEntity();
        entity.setHealth_calendar_id(mCalendarID);
        entity.setCalendar_state(1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);

     }

    /**
     * With no calendar id the button is greyed and made unclickable; with status 1 the entry is
     * already recorded, so the button is hidden; in all other cases it is left as the layout
     * defines it.
     */
    private void showStatus()
     {
         if (TextUtils.isEmpty(mCalendarID)) {
             mBtnHadMeal.setBackgroundResource(R.drawable.bg_gray_corner);
             mBtnHadMeal.setClickable(false);
         } else if (mStatus == 1) {
             mBtnHadMeal.setVisibility(View.GONE);
         }
     }

    /**
     * The image falls back to the default drawable when img_src is empty. The dose number and unit
     * are joined as text with no separator. The interval and mode codes are turned into text by
     * MedicationReminderAddActivity helpers. The times line shows the dose time from the intent,
     * not from the response.
     */
    private void updateInfo(DoseRemind doseRemind)
     {
         if (!TextUtils.isEmpty(doseRemind.getImg_src()))
         {
             ImageLoader.loadImageGlide(mIvDrugImage, doseRemind.getImg_src());
         }
         else {
             mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram);
         }
         mTvDrugName.setText(doseRemind.getProduct_name());
         mTvCharge.setText(doseRemind.getDose_num() + doseRemind.getUnit_name());
         mTvMedicationCycle.setText(MedicationReminderAddActivity.getInterval(doseRemind.getDose_interval()));
         mTvDescription.setText(MedicationReminderAddActivity.getDoseModeDes(doseRemind.getDose_mode()));
         mTvMedicationTimes.setText(mDoseTime);
 }

    /**
     * Builder for a MedicationReminder item; it sets no status extra, so onCreate reads 0 and the
     * button stays visible whenever a calendar id is present.
     */
    public static Intent getLauncherIntent(Context context, MedicationReminder reminder, int memberUserId) {

        Intent intent = new Intent(context,MedicationReminderCalendarActivity.class);
        intent.putExtra(EXTRA_DOSE,reminder.getDose_remind_id());
        intent.putExtra(EXTRA_PEOPLE,reminder.getDose_user_name());
        intent.putExtra(EXTRA_DOSE_TIME,reminder.getDose_time());
        intent.putExtra(EXTRA_CALENDAR_ID,reminder.getHealth_calendar_id());
        intent.putExtra(EXTRA_MEMBER_USER_ID, memberUserId);
        return intent;

    }

    /**
     * Builder for a RemindDetail item; the numeric remind id is converted to a string because
     * onCreate reads EXTRA_DOSE with getStringExtra, and the status is passed so showStatus can
     * hide the button.
     */
    public static Intent getLauncherIntent(Context context, RemindDetail remindDetail, int memberUserId) {
        Intent intent = new Intent(context, MedicationReminderCalendarActivity.class);
        intent.putExtra(EXTRA_DOSE, String.valueOf(remindDetail.getRemind_id()));
        intent.putExtra(EXTRA_PEOPLE, remindDetail.getDose_user_name());
        intent.putExtra(EXTRA_DOSE_TIME, remindDetail.getRemind_time());
        intent.putExtra(EXTRA_CALENDAR_ID, remindDetail.getHealth_calendar_id());
        intent.putExtra(EXTRA_STATUS, remindDetail.getStatus());
        intent.putExtra(EXTRA_MEMBER_USER_ID, memberUserId);
        return intent;
    }
}
