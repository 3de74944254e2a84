/*
 * Dialog listing the reminders of one selected day with up to four target-progress rows, where
 * tapping a reminder opens a matching screen. Callers set the family member with setFamilyExtra
 * and the day with setDate, then pass data to updateRemindDetailList. That method fills the
 * progress rows, feeds the adapter, switches between the list and the empty text, and resizes the
 * list. Item taps go through the adapter's listener, which picks a screen by remind type and
 * status. show sets a scaled fixed width after the window appears.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.adapter.CalendarReminderAdapter;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.activity.home.MedicationReminderCalendarActivity;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.data.entity.ProcessPlan;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.Date;
import java.util.List;

import norvidor.protocal.foreground.model.RemindDetail;

public class CalendarReminderDialog extends YiBaoDialog {
    TextView mTvOk;
    ListView mListView;
    TextView mTvNoData;
    /**
     * The adapter is created in initManager, and its item count decides the list height in
     * changeDialogHeight.
     */
    CalendarReminderAdapter mCalendarReminderAdapter;
    /**
     * This must be set before a medication or exercise item is tapped and before isMySelf is
     * called, since those read it without a null check.
     */
    FamilyExtra mFamilyExtra;
    private TextView tvDay;
    private TextView tvMonth;
    /**
     * The day string is parsed as yyyy-MM-dd, stored by setDate, and compared by isToday and
     * isFeatureDay.
     */
    private String selectedDay;
    public CalendarReminderDialog(Context context) {
        super(context, R.layout.dialog_calendar_reminder, R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
        // mListView is read here, so initUI must have run before initManager.
        mCalendarReminderAdapter = new CalendarReminderAdapter(this.getContext(),this);
        mListView.setAdapter(mCalendarReminderAdapter);
        mCalendarReminderAdapter.setItemClickListener(new CalendarReminderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Context context,RemindDetail detail) {
                // Remind types with no case below are ignored, so tapping them does nothing.
                switch (detail.getRemind_type()){
                    case 1: // 体重
                    {
                        // Status 0 opens the management page; any other status opens the stored
                        // record, with a record-type code that differs for each reminder type.
                        if(detail.getStatus()==0){
                            ActivityUtils.goToActivity("体重管理", context);
                        }else {
                            FamilyConstant.startRecrodDetail(mContext,mFamilyExtra,detail.getRecord_id(),3);
                        }
                    }
                        break;
                    case 3: // 血压
                        if(detail.getStatus()==0){
                            ActivityUtils.goToActivity("血压管理", context);
                        }else {
                            FamilyConstant.startRecrodDetail(mContext,mFamilyExtra,detail.getRecord_id(),1);
                        }
                        break;
                    case 4: // 血糖
                        if(detail.getStatus()==0){
                            ActivityUtils.goToActivity("血糖管理", context);
                        }else {
                            FamilyConstant.startRecrodDetail(mContext,mFamilyExtra,detail.getRecord_id(),2);
                        }
                        break;
                    case 5: // 尿酸
                        if(detail.getStatus()==0){
                            ActivityUtils.goToActivity("尿酸管理", context);
                        }else {
                            FamilyConstant.startRecrodDetail(mContext,mFamilyExtra,detail.getRecord_id(),6);
                        }
                        break;
                    case 0: // 用药
                        // Passes the reminder itself and the member's user id to the medication
                        // calendar.
                        context.startActivity(MedicationReminderCalendarActivity.getLauncherIntent(mContext,detail,mFamilyExtra.member_user_id));
                        break;
                    case 2: // 运动
                    {
                       // The user's own exercise reminders for today or a later day go to the
                       // management page; past days, or any other member, open the health monitor
                       // instead.
                       if(mFamilyExtra.is_self&&(isToday()||isFeatureDay())){
                            ActivityUtils.goToActivity("运动管理", context);
                        }else {
                            mContext.startActivity(HealthMonitorActivity.getLauncherIntent(mContext,mFamilyExtra,4));
                        }
                    }
                        break;
                    case 19: // 文章
                        // Builds the article wrapper from the reminder's name, content, image and
                        // url, with a fixed id of "0".
                        mContext.startActivity(HealthInfoDetailActivity.getLauncherIntent(mContext,new HealthInfoWrap("0",detail.getArticle_name(),detail.getContent(),detail.getImg_src(),detail.getUrl())));
                        break;
                    case 20: // 家庭医生
                        ActivityUtils.gotoHomeDoctor(mContext);
                        break;
                }
            }
        });
    }

    @Override
    public void initUI() {
        mTvOk = (TextView) findViewById(R.id.tv_ok);
        mTvOk.setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.list_cal_reminders);
        mTvNoData = (TextView) findViewById(R.id.tv_no_date);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvMonth = (TextView) findViewById(R.id.tv_month);

        // These four target rows are shown or hidden later by setHeadTips.
        layoutWeight = (LinearLayout) findViewById(R.id.layout_weight);
        tvWeightFinish = (TextView) findViewById(R.id.tv_weight_finish);
        tvWeightPlan = (TextView) findViewById(R.id.tv_weight_plan);

        layoutPressure = (LinearLayout) findViewById(R.id.layout_pressure);
        tvPressureFinish = (TextView) findViewById(R.id.tv_pressure_finish);
        tvPressurePlan = (TextView) findViewById(R.id.tv_pressure_plan);

        layoutSugar = (LinearLayout) findViewById(R.id.layout_sugar);
        tvSugarFinish = (TextView) findViewById(R.id.tv_sugar_finish);
        tvSugarPlan = (TextView) findViewById(R.id.tv_sugar_plan);

        layoutUric = (LinearLayout) findViewById(R.id.layout_uric);
        tvUricFinish = (TextView) findViewById(R.id.tv_uric_finish);
        tvUricPlan = (TextView) findViewById(R.id.tv_uric_plan);

    }

    @Override
    public void initState() {

    }

    /**
     * True when the selected day is after today. This relies on TimeUtil.getDateYmd giving the
     * same zero-padded year-month-day layout as selectedDay, so that string order equals date
     * order, and setDate must run first.
     */
    public boolean isFeatureDay(){
        String datestr = TimeUtil.getDateYmd(new Date());
         if(datestr.compareTo(this.selectedDay)<0){
             return true;
        }else{
             return  false;
        }
    }
    /**
     * Equal strings mean the selected day is today; the same format rule as isFeatureDay applies.
     */
    public boolean isToday(){
        String datestr = TimeUtil.getDateYmd(new Date());
        if(datestr.compareTo(this.selectedDay)==0){
            return true;
        }else{
            return  false;
        }
    }

    @Override
    public void onClick(View v) {
        if(mTvOk == v){
            this.dismiss();
        }
    }

    public void setDate(String date){
        this.selectedDay = date;
        // Both values parse the input as yyyy-MM-dd; the month is shown unpadded with 月 and the
        // day as two digits, so day 5 of month 3 shows 3月 and 05.
        String month = TimeUtil.getDate(date,"yyyy-MM-dd","M月");
        String day = TimeUtil.getDate(date,"yyyy-MM-dd","dd");
        tvMonth.setText(month);
        tvDay.setText(day);
    }

    @Override
    public void show() {
        // Window attributes are set after super.show, so the width is applied on every show.
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        // applyDimension with COMPLEX_UNIT_PX returns its value unchanged, so the width is 600
        // times the width scale; a scale of 1.5 gives 900 pixels.
        params.width = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 600, getContext().getResources().getDisplayMetrics())*ResolutionUtils.getScaleWidth());
        dialogWindow.setAttributes(params);
    }

    private   LinearLayout layoutWeight;
    private   LinearLayout layoutPressure;
    private   LinearLayout layoutSugar;
    private   LinearLayout layoutUric;
    private   TextView tvWeightFinish;
    private   TextView tvWeightPlan;
    private   TextView tvPressureFinish;
    private   TextView tvPressurePlan;
    private   TextView tvSugarFinish;
    private   TextView tvSugarPlan;
    private   TextView tvUricFinish;
    private   TextView tvUricPlan;

    /**
     * Each metric row is shown only when its target is above 0, with the finished count and the
     * text 目标N次. A weight target of 3 with 1 done shows 1 and 目标3次.
     */
    private void setHeadTips(ProcessPlan processPlan){
        //展示目标
        if(processPlan.getWeightTarget()>0){
            layoutWeight.setVisibility(View.VISIBLE);
            tvWeightFinish.setText(""+processPlan.getWeightFinish());
            tvWeightPlan.setText("目标"+processPlan.getWeightTarget()+"次");
        }else{
            layoutWeight.setVisibility(View.GONE);
        }
        //展示目标
        if(processPlan.getPressureTarget()>0){
            layoutPressure.setVisibility(View.VISIBLE);
            tvPressureFinish.setText(""+processPlan.getPressureFinish());
            tvPressurePlan.setText("目标"+processPlan.getPressureTarget()+"次");
        }else{
            layoutPressure.setVisibility(View.GONE);
        }
        //展示目标
        if(processPlan.getSugarTarget()>0){
            layoutSugar.setVisibility(View.VISIBLE);
            tvSugarFinish.setText(""+processPlan.getSugarFinish());
            tvSugarPlan.setText("目标"+processPlan.getSugarTarget()+"次");
        }else{
            layoutSugar.setVisibility(View.GONE);
        }
        //展示目标
        if(processPlan.getUricTarget()>0){
            layoutUric.setVisibility(View.VISIBLE);
            tvUricFinish.setText(""+processPlan.getUricFinish());
            tvUricPlan.setText("目标"+processPlan.getUricTarget()+"次");
        }else{
            layoutUric.setVisibility(View.GONE);
        }
    }

    private void changeDialogHeight(){
        // 按列表条数调整列表高度（像素，按屏幕比例缩放）
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mListView.getLayoutParams();

        // Heights start from 320 and 550 design pixels scaled by the height scale; the PX
        // conversion below only truncates them to int.
        float one_min_heigh =   320* ResolutionUtils.getScaleHeight();
        float max_height = 550* ResolutionUtils.getScaleHeight();
        int one_min_heigh_px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, one_min_heigh, getContext().getResources().getDisplayMetrics());
        int max_height_px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, max_height, getContext().getResources().getDisplayMetrics());
        int listviewsize  =  mListView.getAdapter().getCount();
        // An empty list also gets the minimum height. With a height scale of 2, one item gives 640
        // pixels, five or more give 1100, and 2 to 4 items wrap their content.
        if(listviewsize<2){
            lp.height = one_min_heigh_px;
        }else if(listviewsize>4){
            lp.height = max_height_px;
        }else{
            lp.height = lp.WRAP_CONTENT;
        }
        mListView.setLayoutParams(lp);
    }


    public void updateRemindDetailList(List<RemindDetail> detailList, ProcessPlan processPlan){
        // A null plan leaves the four target rows as the previous call left them.
        if(processPlan!=null){
            setHeadTips(processPlan);
        }
        mCalendarReminderAdapter.updateList(detailList);
        // A non-null plan keeps the list visible even when there are no reminders.
        if((detailList!=null&&detailList.size()>0)||processPlan!=null){
            mTvNoData.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);

        }else{
            mTvNoData.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        // The list is resized after the adapter update so that the count reflects the new list.
        changeDialogHeight();
    }


    /**
     * This reads mFamilyExtra without a null check, so setFamilyExtra must come first.
     */
    public boolean isMySelf(){
        return mFamilyExtra.is_self;
    }
    public void setFamilyExtra(FamilyExtra familyExtra){
        this.mFamilyExtra = familyExtra;
    }
}
