/*
 * Shows one family member's monthly measurement-plan progress: an overall completion rate with a
 * progress bar, plus one panel each for weight, uric, blood pressure and blood sugar, and a
 * horizontal strip of recommended products. The first screen is built from the rate, month and
 * process list passed in the launch intent. Picking another month in the wheel dialog sends a
 * month-improve request. When its successful result arrives in onDataResonse, the rate and panels
 * are redrawn through the same setProcess and showContent path. Each panel's content object is
 * created lazily on first use and then reused, and is only hidden or shown afterwards.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.SystemBarV2Helper;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.WheelMonthSelectedDialog;
import com.norvidor.doctor.activity.family.adapter.MyProductAdapter;
import com.norvidor.doctor.activity.personal.content.CalendarMeasureProgressContent;
import com.norvidor.doctor.activity.personal.content.CalendarMeasureProgressSugarContent;
import com.norvidor.doctor.activity.provider.IFamilyExtraProvider;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.CenterTitleBar;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.MonthImproveProcess;
import norvidor.protocal.foreground.request.JbGetMonthImproveListRequest;
import norvidor.protocal.foreground.request.entity.JbGetMonthImproveListEntity;
import norvidor.protocal.product.request.GetRecommendFromLaobaiRequest;
import norvidor.protocal.product.request.entity.GetRecommendListEntity;

public class PerformCalendarProcessActivity extends YiBaoBaseActivity implements IFamilyExtraProvider {
    RecyclerView mRecyclerView;
    LinearLayout mWeightLayout;
    LinearLayout mUricLayout;
    LinearLayout mBloodpressureLayout;
    LinearLayout mBloodsugarLayout;

    /**
     * Created on the first tap of the month text and reused after that.
     */
    WheelMonthSelectedDialog mWheelDateDialog;

    private CenterTitleBar centerTitlebar;
    private TextView mTvRate, tvCurCalendar;
    private ProgressBar pbRate;
    private MyProductAdapter mMyProductAdapter;

    /**
     * These keys pair getLauncherIntent with the reads in onCreate, so changing one side alone
     * leaves the matching field at its default or null.
     */
    public static final String EXTRA_RATE = "rate";
    public static final String EXTRA_DATE = "date";
    public static final String EXTRA_PROCESS_LIST = "process_list";
    public static final String EXTRA_FAMILY = "family";

    String yearMonth;
    double rate;
    ArrayList<MonthImproveProcess> monthImproveProcesses;
    FamilyExtra familyExtra;

    /**
     * Each content object stays null until its measure first appears in a list, which is why every
     * hide step in showContent checks it for null first.
     */
    CalendarMeasureProgressContent mUricContent;
    CalendarMeasureProgressContent mWeightContent;
    CalendarMeasureProgressContent mBloodpressureContent;
    CalendarMeasureProgressSugarContent mBloodSugarContent;


    /**
     * The process list is stored as a Parcelable array list and the family as an extra that
     * onCreate reads back with getSerializableExtra and a cast, so the caller's FamilyExtra must
     * travel as a Serializable.
     */
    public static Intent getLauncherIntent(Context context, FamilyExtra familyExtra, String yearMonth, double rate, ArrayList<MonthImproveProcess> monthImproveProcesses) {
        Intent intent = new Intent(context,PerformCalendarProcessActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        intent.putExtra(EXTRA_RATE, rate);
        intent.putExtra(EXTRA_DATE, yearMonth);
        intent.putExtra(EXTRA_PROCESS_LIST, monthImproveProcesses);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are copied into fields before super.onCreate, so they are already set if the
        // base class calls initUI, initState or initManager during that call. A missing rate
        // defaults to 0, and a missing list stays null, which showContent treats as nothing to
        // draw.
        yearMonth = getIntent().getStringExtra(EXTRA_DATE);
        rate = getIntent().getDoubleExtra(EXTRA_RATE, 0D);
        monthImproveProcesses = getIntent().getParcelableArrayListExtra(EXTRA_PROCESS_LIST);
        familyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perform_calendar_process);
    }


    @Override
    public void initUI(){
        centerTitlebar = findViewById(R.id.center_titlebar);
        mTvRate = findViewById(R.id.tv_rate);
        pbRate = findViewById(R.id.pb_rate);
        tvCurCalendar = findViewById(R.id.tv_cur_calendar);
        mWeightLayout = findViewById(R.id.layout_weight);
        mUricLayout =findViewById(R.id.layout_uric);
        mBloodpressureLayout = findViewById(R.id.layout_bloodpressure);
        mBloodsugarLayout = findViewById(R.id.layout_bloodsugar);
        mRecyclerView = findViewById(R.id.recyclerview_recommend_product);

        // This is the only view registered with this activity as click listener, and onClick
        // relies on that.
        tvCurCalendar.setOnClickListener(this);
    }

    @Override
    public void initState() {
        centerTitlebar.setBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first render comes entirely from the intent data. No month request is sent until the
        // user picks a month.
        showContent(monthImproveProcesses);
        // Product recommendations are requested once per creation with this fixed id. Their result
        // fills mMyProductAdapter, so initManager must have built the adapter before the response
        // is delivered.
        getRecommondProduct(1653);
        tvCurCalendar.setText(yearMonth);

        setProcess(rate);

    }


    @Override
    public void initManager(){
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mMyProductAdapter = new MyProductAdapter(this);
        mRecyclerView.setAdapter(mMyProductAdapter);
    }

    /**
     * Results are told apart by their class. Recommendations are applied without looking at a
     * return code, while a month result changes the screen only when ret_code is 0; any other code
     * leaves the previously shown month in place even though the month text has already changed.
     */
    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null){
            if (baseHttpResult instanceof GetRecommendFromLaobaiRequest.Result){
                GetRecommendFromLaobaiRequest.Result temp = (GetRecommendFromLaobaiRequest.Result) baseHttpResult;
                mMyProductAdapter.update(temp.mRecommendList);
                mMyProductAdapter.notifyDataSetChanged();
            }
            if (baseHttpResult instanceof JbGetMonthImproveListRequest.Result){
                JbGetMonthImproveListRequest.Result temp = (JbGetMonthImproveListRequest.Result) baseHttpResult;
                if (temp.ret_code == 0){
                    setProcess(temp.getFinish_rate());
                    showContent(temp.getMonthImproveProcesses());
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is re-tinted on every resume, not just once.
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, R.color.backcolor_white));
    }

    private void getRecommondProduct(int rpId) {
        GetRecommendFromLaobaiRequest request = new GetRecommendFromLaobaiRequest();
        GetRecommendListEntity entity = new GetRecommendListEntity();
        // The numeric id is sent as text, e.g. 1653 becomes "1653", along with a fixed use_plat
        // value of "2".
        entity.setRp_id(rpId+"");
        entity.setUse_plat("2");
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

    }

    /**
     * Turns the displayed month text back into a yyyy-MM string for the request by parsing it with
     * the same pattern the screen text uses. A parse exception is swallowed, and an empty result
     * falls back to the device's current month. That means text that cannot be parsed silently
     * queries the present month instead of failing.
     */
    private String getYearMonth() {
        String date = tvCurCalendar.getText().toString().trim();
        String result = "";
        try {
            result = TimeUtil.getDate(date,"yyyy年M月","yyyy-MM");
        }catch (Exception e){

        }
        if (TextUtils.isEmpty(result)) result = TimeUtil.getDateYmdHms(new Date(),"yyyy-MM");
        return result;
    }

    /**
     * familyExtra is dereferenced directly, so the activity must have been launched with a family
     * extra or this throws.
     */
    private void getMonthImproveList(FamilyExtra familyExtra, String yearmonth) {
        JbGetMonthImproveListRequest request = new JbGetMonthImproveListRequest();
        JbGetMonthImproveListEntity entity = new JbGetMonthImproveListEntity();
        entity.setFamily_id(familyExtra.family_id);
        entity.setMember_user_id(familyExtra.member_user_id);
        entity.setYear_month(yearmonth);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

    }

    private void setProcess(double rate) {
        // The percentage text keeps the double, while the bar gets a truncated int. For example,
        // 66.7 is shown as text derived from "66.7" plus "%", and the bar is set to 66.
        mTvRate.setText(ValueCast.subZeroAndDot(rate + "") + "%");
        pbRate.setProgress((int) rate);
    }

    private void showContent(List<MonthImproveProcess> monthImproveProcessList) {
        // A null list leaves every panel exactly as it was, whereas an empty list falls through
        // and hides them all.
        if (monthImproveProcessList == null) return;
        MonthImproveProcess weightProcess = null;
        MonthImproveProcess uricProcess = null;
        MonthImproveProcess bloodPressureProcess = null;
        MonthImproveProcess fastingBoolvalueProcess = null;
        MonthImproveProcess afterMealBloodvalueProcess = null;
        // Each entry fills one slot by measure type, and a later entry of the same type overwrites
        // an earlier one. Type 4 splits on record type, with 0 going to fasting and every other
        // value going to after-meal. Types outside 1, 3, 4 and 5 are ignored.
        for (int i = 0; i < monthImproveProcessList.size(); i++) {
            MonthImproveProcess monthImproveProcess = monthImproveProcessList.get(i);
            int type = monthImproveProcess.getMeasure_type();
            if (type == 1) {
                weightProcess = monthImproveProcess;
            } else if (type == 3) {
                bloodPressureProcess = monthImproveProcess;
            } else if (type == 4) {
                //0:空腹1:餐后
                if (monthImproveProcess.getRecord_type() == 0) {
                    fastingBoolvalueProcess = monthImproveProcess;
                } else {
                    afterMealBloodvalueProcess = monthImproveProcess;
                }
            } else if (type == 5) {
                uricProcess = monthImproveProcess;
            }
        }

        //weight
        if (weightProcess == null) {
            if (mWeightContent != null) {
                mWeightContent.getView().setVisibility(View.GONE);
            }
        } else {
            handlerWeightProcess(weightProcess);
        }
        //uric
        if (uricProcess == null) {
            if (mUricContent != null) {
                mUricContent.getView().setVisibility(View.GONE);
            }
        } else {
            handlerUricProcess(uricProcess);
        }
        //bloodPressure
        if (bloodPressureProcess == null) {
            if (mBloodpressureContent != null) {
                mBloodpressureContent.getView().setVisibility(View.GONE);
            }
        } else {
            handlerPressurePorcess(bloodPressureProcess);
        }
        //bloodSugar
        if (fastingBoolvalueProcess == null && afterMealBloodvalueProcess == null) {
            if (mBloodSugarContent != null) {
                mBloodSugarContent.getView().setVisibility(View.GONE);
            }
        } else {
            handlerSugarProcess(fastingBoolvalueProcess, afterMealBloodvalueProcess);
        }
        // The four container layouts are switched together. If any one measure is present, all
        // containers are shown, and the absent ones show nothing because their content views were
        // hidden above.
        if (weightProcess == null && bloodPressureProcess == null && afterMealBloodvalueProcess == null && fastingBoolvalueProcess == null && uricProcess == null) {
            showAllProcess(false);
        } else {
            showAllProcess(true);
        }
    }

    private void showAllProcess(boolean isShowChild) {
        if (!isShowChild) {
            mWeightLayout.setVisibility(View.GONE);
            mUricLayout.setVisibility(View.GONE);
            mBloodpressureLayout.setVisibility(View.GONE);
            mBloodsugarLayout.setVisibility(View.GONE);
        } else {
            mWeightLayout.setVisibility(View.VISIBLE);
            mUricLayout.setVisibility(View.VISIBLE);
            mBloodpressureLayout.setVisibility(View.VISIBLE);
            mBloodsugarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On first call the content view is inflated into the weight layout and initialised once.
     * Visibility is then forced back on because showContent may have hidden it for an earlier
     * month.
     */
    private void handlerWeightProcess(MonthImproveProcess monthImproveProcess) {
        if (mWeightContent == null) {
            mWeightContent = new CalendarMeasureProgressContent(this, mWeightLayout);
            mWeightLayout.addView(mWeightContent.getView());
            mWeightContent.init(2);
        }
        mWeightContent.getView().setVisibility(View.VISIBLE);
        mWeightContent.setFinishedDay(monthImproveProcess.getFinish_days(), monthImproveProcess.getPlan_days());
        // With no record date, the first/last value rows are hidden, and only the finished-day
        // counts and the suggestion are shown.
        if (TextUtils.isEmpty(monthImproveProcess.getRecord_date())) {
            mWeightContent.showValueView(false);
        } else {
            mWeightContent.showValueView(true);
            // A non-positive average shows the fixed placeholder text with an empty risk result
            // instead of a number.
            if (monthImproveProcess.getAvg_value() <= 0) {
                mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                // The latest-value label is always the month of the device clock, not the month
                // that was selected. The first value is labelled with the record date converted
                // from yyyy-MM-dd to yyyy.M, e.g. 2-digit-month dates like 03 become 3.
                mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getAvg_value()) + "kg", monthImproveProcess.getAvg_risk_result());
            }
            mWeightContent.setFirstValue(TimeUtil.getDate(monthImproveProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getFirst_value()) + "kg", monthImproveProcess.getFirst_risk_result());
        }
        mWeightContent.setMonitionTip(monthImproveProcess.getSuggestion());
    }

    /**
     * Mirrors the weight handler for the uric layout, with a different init code and mmol/L as the
     * unit.
     */
    private void handlerUricProcess(MonthImproveProcess monthImproveProcess) {
        if (mUricContent == null) {
            mUricContent = new CalendarMeasureProgressContent(this, mUricLayout);
            mUricLayout.addView(mUricContent.getView());
            mUricContent.init(5);
        }
        mUricContent.getView().setVisibility(View.VISIBLE);
        mUricContent.setFinishedDay(monthImproveProcess.getFinish_days(), monthImproveProcess.getPlan_days());
        if (TextUtils.isEmpty(monthImproveProcess.getRecord_date())) {
            mUricContent.showValueView(false);
        } else {
            mUricContent.showValueView(true);
            if (monthImproveProcess.getAvg_value() <= 0) {
                mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getAvg_value()) + "mmol/L", monthImproveProcess.getAvg_risk_result());
            }
            mUricContent.setFirstValue(TimeUtil.getDate(monthImproveProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getFirst_value()) + "mmol/L", monthImproveProcess.getFirst_risk_result());
        }
        mUricContent.setMonitionTip(monthImproveProcess.getSuggestion());
    }

    /**
     * Same flow as the weight handler, but each value is a pair. The main value and its sub value
     * are joined with a slash, e.g. values formatting as 120 and 80 give 120/80mmHg.
     */
    private void handlerPressurePorcess(MonthImproveProcess monthImproveProcess) {
        if (mBloodpressureContent == null) {
            mBloodpressureContent = new CalendarMeasureProgressContent(this, mBloodpressureLayout);
            mBloodpressureLayout.addView(mBloodpressureContent.getView());
            mBloodpressureContent.init(0);
        }
        mBloodpressureContent.getView().setVisibility(View.VISIBLE);
        mBloodpressureContent.setFinishedDay(monthImproveProcess.getFinish_days(), monthImproveProcess.getPlan_days());
        if (TextUtils.isEmpty(monthImproveProcess.getRecord_date())) {
            mBloodpressureContent.showValueView(false);
        } else {
            mBloodpressureContent.showValueView(true);
            if (monthImproveProcess.getAvg_value() <= 0) {
                mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getAvg_value()) + "/" + ValueCast.subZeroAndDot(monthImproveProcess.getSub_avg_value()) + "mmHg", monthImproveProcess.getAvg_risk_result());
            }
            mBloodpressureContent.setFirstValue(TimeUtil.getDate(monthImproveProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(monthImproveProcess.getFirst_value()) + "/" + ValueCast.subZeroAndDot(monthImproveProcess.getSub_first_value()) + "mmHg", monthImproveProcess.getFirst_risk_result());
        }
        mBloodpressureContent.setMonitionTip(monthImproveProcess.getSuggestion());
    }

    /**
     * Both sugar readings share one content object, and therefore one finished-day counter and one
     * suggestion. Because fasting is applied after after-meal, the fasting values overwrite the
     * after-meal ones whenever both are present.
     */
    private void handlerSugarProcess(MonthImproveProcess fastingBloodvalueProcess, MonthImproveProcess afterMealBloodvalueProcess) {
        if (mBloodSugarContent == null) {
            mBloodSugarContent = new CalendarMeasureProgressSugarContent(this, mBloodsugarLayout);
            mBloodsugarLayout.addView(mBloodSugarContent.getView());
        }
        mBloodSugarContent.getView().setVisibility(View.VISIBLE);
        //after meals
        if (afterMealBloodvalueProcess != null) {
            mBloodSugarContent.setFinishedDay(afterMealBloodvalueProcess.getFinish_days(), afterMealBloodvalueProcess.getPlan_days());
            mBloodSugarContent.setMonitionTip(afterMealBloodvalueProcess.getSuggestion());
        }

        // The after-meal rows are hidden both when that process is absent and when it has no
        // record date. The first value is set before the last, and the last uses the same
        // placeholder rule as the other panels.
        if (afterMealBloodvalueProcess == null || TextUtils.isEmpty(afterMealBloodvalueProcess.getRecord_date())) {
            mBloodSugarContent.showAfterMealVlaue(false);
        } else {
            mBloodSugarContent.showAfterMealVlaue(true);
            mBloodSugarContent.setAfterMealFisrt(TimeUtil.getDate(afterMealBloodvalueProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(afterMealBloodvalueProcess.getFirst_value()) + "mmol/L", afterMealBloodvalueProcess.getFirst_risk_result());
            if (afterMealBloodvalueProcess.getAvg_value() <= 0) {
                mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(afterMealBloodvalueProcess.getAvg_value()) + "mmol/L", afterMealBloodvalueProcess.getAvg_risk_result());
            }
        }
        //fasting
        if (fastingBloodvalueProcess != null) {
            mBloodSugarContent.setFinishedDay(fastingBloodvalueProcess.getFinish_days(), fastingBloodvalueProcess.getPlan_days());
            mBloodSugarContent.setMonitionTip(fastingBloodvalueProcess.getSuggestion());
        }
        // The fasting rows follow the same rules as the after-meal rows, independently of them.
        if (fastingBloodvalueProcess == null || TextUtils.isEmpty(fastingBloodvalueProcess.getRecord_date())) {
            mBloodSugarContent.showFastingValue(false);
        } else {
            mBloodSugarContent.showFastingValue(true);
            mBloodSugarContent.setFastingFisrt(TimeUtil.getDate(fastingBloodvalueProcess.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(fastingBloodvalueProcess.getFirst_value()) + "mmol/L", fastingBloodvalueProcess.getFirst_risk_result());
            if (fastingBloodvalueProcess.getAvg_value() <= 0) {
                mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
            } else {
                mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(fastingBloodvalueProcess.getAvg_value()) + "mmol/L", fastingBloodvalueProcess.getAvg_risk_result());
            }
        }

    }

    private void showWheelDateDialog() {
        if (mWheelDateDialog == null) {
            mWheelDateDialog = new WheelMonthSelectedDialog(this);
        }
        // The listener is set again on each opening, so it always points at the current
        // familyExtra. A picked date is written to the month text first, and getYearMonth then
        // reads that text back to build the request month.
        mWheelDateDialog.setDateSelectedListener(new WheelMonthSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                tvCurCalendar.setText(TimeUtil.getDateYm(date));
                getMonthImproveList(familyExtra, getYearMonth());
            }
        });
        mWheelDateDialog.show();
        // The dialog is shown before its current date is taken from the month text.
        mWheelDateDialog.setCurrentDate(tvCurCalendar);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCurCalendar) {
            showWheelDateDialog();

        }
    }

    @Override
    public FamilyExtra getFamilyExtra() {
        return familyExtra;
    }
}
