/*
 * Shows one family member's monthly health-plan progress: a day grid, measurement panels for
 * weight, blood pressure, blood sugar and uric acid, the month's execution rate, and a horizontal
 * row of recommended products. refreshData takes the month from the header label and sends two
 * requests, one for the day grid and one for the progress panels. Every network result comes back
 * through onDataResonse, which drops grid and panel results tagged with a member who is no longer
 * selected. Tapping a day, or opening with the auto-dialog extra, fetches that day's reminders
 * into a dialog that also gets the ProcessPlan totals from the last progress response. Refreshes
 * run on every onResume, on a family change, on a month pick, and when either observed helper
 * sends notification 24.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CalendarUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CalendarReminderDialog;
import com.norvidor.doctor.activity.dialog.WheelMonthSelectedDialog;
import com.norvidor.doctor.activity.family.adapter.MyProductAdapter;
import com.norvidor.doctor.activity.personal.adapter.ExecutorCalendarAdapter;
import com.norvidor.doctor.activity.personal.content.CalendarMeasureProgressContent;
import com.norvidor.doctor.activity.personal.content.CalendarMeasureProgressSugarContent;
import com.norvidor.doctor.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.doctor.activity.provider.IFamilyExtraProvider;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.HealthEvaluationHelper;
import com.norvidor.doctor.data.entity.ProcessPlan;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.DividerGridItemDecoration;
import com.norvidor.xingye.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.MonthImprovePlan;
import norvidor.protocal.foreground.model.MonthImproveProcess;
import norvidor.protocal.foreground.request.JbGetMonthImproveListRequest;
import norvidor.protocal.foreground.request.JbGetMonthImprovePlanListRequest;
import norvidor.protocal.foreground.request.JbGetRemindDetailRequest;
import norvidor.protocal.foreground.request.entity.JbGetMonthImproveListEntity;
import norvidor.protocal.foreground.request.entity.JbGetMonthImprovePlanListEntity;
import norvidor.protocal.foreground.request.entity.JbGetRemindDetailEntity;
import norvidor.protocal.product.request.GetRecommendFromLaobaiRequest;
import norvidor.protocal.product.request.entity.GetRecommendListEntity;

import model.Family;

public class PerformCalendarActivity extends YiBaoBaseActivity implements IFamilyExtraProvider {
	
	public static final String EXTRA_FAMILY = "family";
	/**
	 * When true, the first progress response that has at least one process opens today's reminder
	 * dialog, and only once.
	 */
	public static final String EXTRA_AUTO_DIALOG = "auto_dialog";
	
	MeasureFamilyInfoLayout mMeasureFamilyInfoLayout;
	TextView mTvCurCalendar;
	WheelMonthSelectedDialog mWheelDateDialog;
	
	View mLayoutHealthCal;
	LinearLayout mWeightLayout;
	LinearLayout mUricLayout;
	LinearLayout mBloodpressureLayout;
	LinearLayout mBloodsugarLayout;
	CalendarMeasureProgressContent mWeightContent;
	CalendarMeasureProgressContent mUricContent;
	CalendarMeasureProgressContent mBloodpressureContent;
	CalendarMeasureProgressSugarContent mBloodSugarContent;
	TextView mTvImplementRateMonth;
	TextView mTvImplementRate;
	
	private CalendarReminderDialog mCalendarDetailDialog;
	
	RecyclerView mRvCalendar;
	ExecutorCalendarAdapter mExecutorCalendarAdapter;
	
	/**
	 * Starts as the family from the launch intent and is set by refreshData to the last family
	 * refreshed; the current selection itself comes from getFamilyExtra.
	 */
	FamilyExtra mFamilyExtra;
	
	View mViewHead;
	
	View mLayoutNoData;
	
	/**
	 * Rebuilt by showContent on each progress response and filled by the measurement handlers;
	 * stays null until the first such response, and is handed to the reminder dialog with every
	 * detail result.
	 */
	ProcessPlan processPlan;
	
	/**
	 * Date of the last reminder request, kept so onResume can reload the dialog if it is still
	 * open.
	 */
	private String mToday;
	
	RecyclerView mRecyclerView;
	private MyProductAdapter mMyProductAdapter;
	
	private boolean mAutoDialog = false;
	
    public static Intent getLauncherIntent(Context context, FamilyExtra intoMyFamily, boolean autoDialog) {
        Intent intent = new Intent(context, PerformCalendarActivity.class);
        intent.putExtra(EXTRA_FAMILY, intoMyFamily);
        intent.putExtra(EXTRA_AUTO_DIALOG, autoDialog);
        return intent;
    }
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	// Both extras are read ahead of super.onCreate and setContentView, so the fields hold them
    	// from the start of creation.
    	mAutoDialog = getIntent().getBooleanExtra(EXTRA_AUTO_DIALOG, false);
    	mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perform_calendar);
	}
    
    @Override
    public void initUI() {
        mViewHead = findViewById(R.id.layout_head);
        
        mMeasureFamilyInfoLayout = ((MeasureFamilyInfoLayout)findViewById(R.id.layout_family_info));
        mTvCurCalendar = ((TextView)findViewById(R.id.tv_cur_calendar));
        mLayoutNoData = findViewById(R.id.layout_no_data);
        mTvImplementRateMonth = ((TextView)findViewById(R.id.tv_implementation_rate_month));
        mTvImplementRate = ((TextView)findViewById(R.id.tv_implementation_rate));
        
        mRvCalendar = ((RecyclerView)findViewById(R.id.recyclerview_calendar));
        
        mLayoutHealthCal = findViewById(R.id.layout_health_plan_cal);
        mWeightLayout = (LinearLayout)findViewById(R.id.layout_weight);
        mUricLayout = (LinearLayout)findViewById(R.id.layout_uric);
        mBloodpressureLayout = (LinearLayout)findViewById(R.id.layout_bloodpressure);
        mBloodsugarLayout = (LinearLayout)findViewById(R.id.layout_bloodsugar);
        mRecyclerView = (RecyclerView)findViewById(R.id.recyclerview_recommend_product);
        
        // The month label opens the month picker; onClick reacts to this view only.
        mTvCurCalendar.setOnClickListener(this);
    }
    
    @Override
    public void initState() {
        setTitle("执行日历");
        setTitleBarVisible(true);
        
        // The label starts on the current month in the yyyy年M月 form that getYearMonth parses back
        // for every request.
        mTvCurCalendar.setText(TimeUtil.getDateYmdHms(new Date(), "yyyy年M月"));
        // Recommended products are requested once per creation; the result fills mMyProductAdapter
        // in onDataResonse.
        getRecommondProduct(1653);

        if(EcardListHelper.getInstance().isHideLaobai()){
            findViewById(R.id.view_addition).setVisibility(View.GONE);
        }
    }

    @Override
    public void initManager() {
        mViewHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        
        mMeasureFamilyInfoLayout.showFamilyList(mFamilyExtra, true);
        mMeasureFamilyInfoLayout.setFamilyChanged(new MeasureFamilyInfoLayout.OnFamilyChanged() {

			@Override
			public void onFamilyChanged(FamilyExtra familyExtra) {
				refreshData(familyExtra);
			}
		});
        
        // Calendar.MONTH counts from zero, so one is added: the third month reads 2 and shows as
        // 3.
        mTvImplementRateMonth.setText(String.valueOf((Calendar.getInstance().get(Calendar.MONTH)+1)));
        
        mRvCalendar.setHasFixedSize(true);
        // Seven spans lay out the day cells from showExecutorCalendar seven to a row.
        mRvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        DividerGridItemDecoration.Builder builder = new DividerGridItemDecoration.Builder(this);
        // Divider thickness scales with the screen: 1.5 times ResolutionUtils' height scale.
        builder.setSize(ResolutionUtils.getScaleHeight() * 1.5f).setColorRes(R.color.background_new_gray);
        mRvCalendar.addItemDecoration(builder.build());
        
        mExecutorCalendarAdapter = new ExecutorCalendarAdapter();
        mRvCalendar.setAdapter(mExecutorCalendarAdapter);
        
        // A tapped day asks for that date's reminders for the selected family; the dialog opens
        // only when the result arrives.
        mExecutorCalendarAdapter.setOnItemClickListener(new ExecutorCalendarAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(String date) {
				getRemindDetail(getFamilyExtra(), date);
			}
		});
        
        mObserver = new Observer() {
			
			@Override
			public void update(Observable o, Object arg) {
				if(arg !=null && arg instanceof Integer){
					int type = (Integer)arg;
					// 17: a family member was added, 24: the health plan needs refreshing
					if(type == 17){
                        if(mMeasureFamilyInfoLayout != null){
                            Family family;
                            // Only a non-null added family is shown; it is converted to a
                            // FamilyExtra and the list is reloaded with it.
                            if((family = FamilyListHelper.getInstance().getAddFamilyResult()) != null){
                                mMeasureFamilyInfoLayout.showFamilyList(FamilyListHelper.getInstance().convertFamilyExtra(family), true);
                            }
                        }
                    } else if(type == 24){
                    	refreshData(getFamilyExtra());
					}
				}
			}
		};
        
        // One observer is registered on both helpers; onDestroy removes it from both.
        FamilyListHelper.getInstance().addObserver(mObserver);
        HealthEvaluationHelper.getInstance().addObserver(mObserver);

        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mMyProductAdapter = new MyProductAdapter(this);
        mRecyclerView.setAdapter(mMyProductAdapter);
    }

    Observer mObserver;
    
	@Override
	public void onDataResonse(BaseHttpResult baseResult) {
		if(baseResult == null)
			return;
		
		if(baseResult instanceof GetRecommendFromLaobaiRequest.Result){
            GetRecommendFromLaobaiRequest.Result result = (GetRecommendFromLaobaiRequest.Result)baseResult;
            mMyProductAdapter.update(result.mRecommendList);
            mMyProductAdapter.notifyDataSetChanged();
        }
		
		
		if(baseResult instanceof JbGetMonthImprovePlanListRequest.Result){
			JbGetMonthImprovePlanListRequest.Result result = (JbGetMonthImprovePlanListRequest.Result)baseResult;
			if(result.ret_code == 0){
				// Tags 0 to 2 hold the year, month and member id that getMonthImporvePlanList set
				// on the request.
				int year = (Integer) result.getTag(0);
				int month = (Integer) result.getTag(1);
				if(result.getTag(2) != null){
					int member_user_id = (Integer) result.getTag(2);
					// A result for a member who is no longer selected, from a request sent before
					// the family changed, is not drawn.
					if(getFamilyExtra().member_user_id == member_user_id){
						showExecutorCalendar(result.getMonthImprovePlans(), month, year);
					}
				}
			}
		}
		
		if(baseResult instanceof JbGetMonthImproveListRequest.Result){
			JbGetMonthImproveListRequest.Result result = (JbGetMonthImproveListRequest.Result)baseResult;
			if(result.ret_code == 0){
				//执行率
				mTvImplementRate.setText(ValueCast.subZeroAndDot(result.getFinish_rate() + "") + "%");
				
				if(result.getTag(0) != null){
					int member_user_id = (Integer) result.getTag(0);
					if(getFamilyExtra().member_user_id == member_user_id){
						List<MonthImproveProcess> processes = result.getMonthImproveProcesses();
						showContent(processes);
						
						// The flag is cleared before the request, so later refreshes never reopen
						// the dialog on their own.
						if(mAutoDialog
								&& processes != null 
								&& processes.size() > 0){
							mAutoDialog = false;
							getRemindDetail(getFamilyExtra(), TimeUtil.getDateYmd(new Date()));
						}
					}
				}
				
			}
		}
		
		if(baseResult instanceof JbGetRemindDetailRequest.Result){
			// The loading view shown by getRemindDetail is hidden for every detail result, whether
			// or not ret_code is 0.
			setLoadingVisible(false);
			JbGetRemindDetailRequest.Result result = (JbGetRemindDetailRequest.Result)baseResult;
			if(result.ret_code == 0){
				// Tag 0 is the date getRemindDetail requested; an empty one leaves the dialog
				// untouched.
				String date = (String) result.getTag(0);
				if(TextUtils.isEmpty(date))
					return;
				
				// The dialog is created once and reused; if it is already open its contents are
				// replaced in place.
				if(mCalendarDetailDialog == null)
					mCalendarDetailDialog = new CalendarReminderDialog(this);
				
				if(!mCalendarDetailDialog.isShowing())
					mCalendarDetailDialog.show();
				
				mCalendarDetailDialog.setDate(date);
				mCalendarDetailDialog.setFamilyExtra(getFamilyExtra());
				// processPlan comes from the latest progress response and is still null if none
				// has arrived yet.
				mCalendarDetailDialog.updateRemindDetailList(result.getRemindDetailList(), processPlan);
			}
		}
	}
	
	private void getMonthImporvePlanList(FamilyExtra familyExtra, String yearMonth){
		JbGetMonthImprovePlanListRequest request = new JbGetMonthImprovePlanListRequest();
		int curYear = 0, curMonth = 0;
		// The yyyy-MM string is split on '-': a month part of 07 gives curMonth 7, so the month
		// stays 1-based for showExecutorCalendar.
		try {
			curYear = Integer.valueOf(yearMonth.split("-")[0]);
			curMonth = Integer.valueOf(yearMonth.split("-")[1]);
		} catch (Exception e) {
			curYear = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			curMonth = Calendar.getInstance().get(Calendar.MONTH);
		}
		// onDataResonse reads year, month and member id back at these same indices to place and
		// filter the result.
		request.setTag(0, curYear);
		request.setTag(1, curMonth);
		request.setTag(2, familyExtra.member_user_id);
		
		JbGetMonthImprovePlanListEntity postData = new JbGetMonthImprovePlanListEntity();
		// The request body carries the month string unchanged, not the parsed numbers.
		postData.setYear_month(yearMonth);
		postData.setMember_user_id(familyExtra.member_user_id);
		postData.setFamily_id(familyExtra.family_id);

		addRequest(request, new PostDataCreator().getPostData(request.getKey(), postData));
	}
	
	private void getMonthImproveList(FamilyExtra familyExtra, String date){
		JbGetMonthImproveListRequest request = new JbGetMonthImproveListRequest();
		// Only the member id is tagged, so a result for this request is matched by member and not
		// by month.
		request.setTag(0, familyExtra.member_user_id);
		
		JbGetMonthImproveListEntity postData = new JbGetMonthImproveListEntity();
		postData.setFamily_id(familyExtra.family_id);
		postData.setMember_user_id(familyExtra.member_user_id);
		postData.setYear_month(date);

		addRequest(request, new PostDataCreator().getPostData(request.getKey(), postData));
	}
	
	private void getRemindDetail(FamilyExtra familyExtra, String date){
		// An empty date returns before the loading view is shown, so the view is never left on
		// with no request pending.
		if(TextUtils.isEmpty(date))
			return;
		
		// Saved first so onResume can repeat the same request for a dialog that is still open.
		this.mToday = date;
		JbGetRemindDetailRequest request = new JbGetRemindDetailRequest();
		request.setTag(0, date);
		
		JbGetRemindDetailEntity postData = new JbGetRemindDetailEntity();
		postData.setMemberuserid(familyExtra.member_user_id);
		postData.setFamily_id(familyExtra.family_id);
		
		postData.setRecord_date(date);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), postData));
		
		// Shown after the request is queued; cleared when the detail result reaches onDataResonse.
		setLoadingVisible(true);
	}

	private void refreshData(FamilyExtra familyExtra){
		if(familyExtra == null)
			return;

		// The old value is compared before being replaced at the end; on a change of family every
		// panel is hidden and the no-data view shown until the new progress result arrives.
		if(mFamilyExtra != null && mFamilyExtra.family_id != familyExtra.family_id)
			showAllProcess(false);
		// Both requests use the same month string, so the grid and the panels always describe one
		// month.
		String yearMonth = getYearMonth();
		getMonthImporvePlanList(familyExtra, yearMonth);
		getMonthImproveList(familyExtra, yearMonth);
		mFamilyExtra = familyExtra;
	}
	
	private String getYearMonth(){
		String yearMonth = mTvCurCalendar.getText().toString().trim();
		String date = "";
		try {
			// Turns the label from yyyy年M月 into yyyy-MM; a parse failure is swallowed and leaves
			// date empty.
			date = TimeUtil.getDate(yearMonth, "yyyy年M月", "yyyy-MM");
		} catch (Exception e) {
			
		}
		// An empty or unparseable label falls back to the current month.
		return TextUtils.isEmpty(date) ? TimeUtil.getDateYmdHms(new Date(), "yyyy-MM") : date;
	}
	
	@Override
	public void onDestroy() {
		// Removes the observer registered in initManager from both helpers before the activity is
		// torn down.
		FamilyListHelper.getInstance().deleteObserver(mObserver);
		HealthEvaluationHelper.getInstance().deleteObserver(mObserver);
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// An open reminder dialog is reloaded for the date it shows, in case the data changed
		// while the activity was paused.
		if(mCalendarDetailDialog != null
				&& mCalendarDetailDialog.isShowing()){
			getRemindDetail(getFamilyExtra(), mToday);
		}
		
		// Runs on every resume, including the first, so the initial data load also starts here.
		refreshData(getFamilyExtra());
	}

	@Override
	public void onClick(View v) {
		if(v == mTvCurCalendar){
			showWheelDateDialog();
		}
	}
	
	private void showExecutorCalendar(List<MonthImprovePlan> monthImprovePlans, final int month, final int year){
		// generateItemWrap takes the month before the year, in the order the tags were read.
		List<CalendarUtils.ItemWrap> list = CalendarUtils.generateItemWrap(month, year);
		
		// Each cell takes the first plan whose record_date equals the cell's date; a cell with no
		// match keeps the mMonthImprovePlan that generateItemWrap gave it.
		for (CalendarUtils.ItemWrap itemWrap : list) {
			for (MonthImprovePlan monthImprovePlan : monthImprovePlans) {
				if(monthImprovePlan.getRecord_date() != null
						&& monthImprovePlan.getRecord_date().equals(itemWrap.mCalendarInfo.getDate())){
					itemWrap.mMonthImprovePlan = monthImprovePlan;
					break;
				}
			}
		}
		
		mExecutorCalendarAdapter.update(list);
	}
	
	private void showContent(List<MonthImproveProcess> processList){
		MonthImproveProcess weightPross = null;
		MonthImproveProcess uricPross = null;
		MonthImproveProcess pressurePross = null;
		MonthImproveProcess afterBreakfast = null;
		MonthImproveProcess beforeBreakfast = null;
		
		// A new ProcessPlan per response, so totals for measurements missing from this month do
		// not carry over.
		processPlan = new ProcessPlan();
		
		//根据不同的健康计划添加不同的视图
		for(int i = 0; i < processList.size(); i++){
			MonthImproveProcess process = processList.get(i);
			int type = process.getMeasure_type();
			
			// 1: weight, 3: blood pressure, 4: blood sugar, 5: uric acid
			if(type == 1){
				weightPross = process;
			} else if(type == 3){
				pressurePross = process;
			} else if(type == 4){
				// Record type 0 fills the fasting slot; any other record type fills the after-meal
				// slot.
				if(process.getRecord_type() == 0){
					beforeBreakfast = process;
				} else {
					afterBreakfast = process;
				}
			} else if(type == 5){
				uricPross = process;
			}
		}
		
		// Three cases: missing with a panel already built, hide it; present, fill it and build it
		// if needed; missing and never built, nothing to do.
		if(weightPross == null && mWeightContent != null){
			mWeightContent.getView().setVisibility(View.GONE);
		} else if(weightPross != null){
			handlerWeightProcess(weightPross);
		}
		
		if(pressurePross == null && mBloodpressureContent != null){
			mBloodpressureContent.getView().setVisibility(View.GONE);
		} else if(pressurePross != null){
			handlerPressurePorcess(pressurePross);
		}
		
		// The sugar panel hides only when both the fasting and the after-meal process are missing.
		if(beforeBreakfast == null && afterBreakfast == null && mBloodSugarContent != null){
			mBloodSugarContent.getView().setVisibility(View.GONE);
		} else if(beforeBreakfast != null || afterBreakfast != null){
			handlerSugarProcess(beforeBreakfast, afterBreakfast);
		}
		
		if(uricPross == null && mUricContent != null){
			mUricContent.getView().setVisibility(View.GONE);
		} else if(uricPross != null){
			handlerUricProcess(uricPross);
		}
		
		// With no process of any type, all containers are hidden and the no-data view is shown
		// instead.
		if(weightPross == null && pressurePross == null && afterBreakfast == null && beforeBreakfast == null && uricPross == null){
			showAllProcess(false);
		} else {
			showAllProcess(true);
		}
	}
	
	private void showAllProcess(boolean isShow){
		// Shows or hides the plan area and all four measurement containers together, and sets the
		// no-data view to the opposite state.
		if(isShow == false){
			mLayoutHealthCal.setVisibility(View.GONE);
			mWeightLayout.setVisibility(View.GONE);
			mUricLayout.setVisibility(View.GONE);
			mBloodpressureLayout.setVisibility(View.GONE);
			mBloodsugarLayout.setVisibility(View.GONE);
			mLayoutNoData.setVisibility(View.VISIBLE);
		} else {
			mLayoutHealthCal.setVisibility(View.VISIBLE);
			mWeightLayout.setVisibility(View.VISIBLE);
			mUricLayout.setVisibility(View.VISIBLE);
			mBloodpressureLayout.setVisibility(View.VISIBLE);
			mBloodsugarLayout.setVisibility(View.VISIBLE);
			mLayoutNoData.setVisibility(View.GONE);
		}
	}
	
	private void handlerWeightProcess(MonthImproveProcess process){
		// Built on first use and then reused; later calls only refresh the values. The init
		// argument is passed as it stands.
		if(mWeightContent == null){
			//创建体重控件
			mWeightContent = new CalendarMeasureProgressContent(this, mWeightLayout);
			mWeightLayout.addView(mWeightContent.getView());
			mWeightContent.init(2);
		}
		mWeightContent.getView().setVisibility(View.VISIBLE);
		int finishDay = process.getFinish_days();
		int planDay = process.getPlan_days();
		mWeightContent.setFinishedDay(finishDay, planDay);
		
		// Copied into processPlan so the reminder dialog can show the same finish and target day
		// counts.
		processPlan.setWeightFinish(process.getFinish_days());
		processPlan.setWeightTarget(process.getPlan_days());
		
		// With no record date there is no first measurement, so the value rows are hidden and only
		// the day progress and tip remain.
		if(TextUtils.isEmpty(process.getRecord_date())){
			mWeightContent.showValueView(false);
		} else {
			mWeightContent.showValueView(true);
			// An average of zero or less shows the 未测量 placeholder with empty risk text instead of
			// a number.
			if(process.getAvg_value() <= 0){
				// The latest value is labelled with the current month in yyyy.M form.
				mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
			} else {
				mWeightContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(process.getAvg_value()) + "kg", process.getAvg_risk_result());
			}
			// The first value is labelled with the month of record_date, converted from yyyy-MM-dd
			// to yyyy.M.
			mWeightContent.setFirstValue(TimeUtil.getDate(process.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(process.getFirst_value()) + "kg", process.getFirst_risk_result());
		}
		
		mWeightContent.setMonitionTip(process.getSuggestion());
	}
	
	private void handlerUricProcess(MonthImproveProcess process){
		// Same flow as the weight panel, with a different init argument and mmol/L units.
		if(mUricContent == null){
			//创建
			mUricContent = new CalendarMeasureProgressContent(this, mUricLayout);
			mUricLayout.addView(mUricContent.getView());
			mUricContent.init(5);
		}
		mUricContent.getView().setVisibility(View.VISIBLE);
		int finishDay = process.getFinish_days();
		int planDay = process.getPlan_days();
		mUricContent.setFinishedDay(finishDay, planDay);
		
		processPlan.setUricFinish(process.getFinish_days());
		processPlan.setUricTarget(process.getPlan_days());
		
		if(TextUtils.isEmpty(process.getRecord_date())){
			mUricContent.showValueView(false);
		} else {
			mUricContent.showValueView(true);
			if(process.getAvg_value() <= 0){
				mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
			} else {
				mUricContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(process.getAvg_value()) + "mmol/L", process.getAvg_risk_result());
			}
			mUricContent.setFirstValue(TimeUtil.getDate(process.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(process.getFirst_value()) + "mmol/L", process.getFirst_risk_result());
		}
		
		mUricContent.setMonitionTip(process.getSuggestion());
	}
	
	private void handlerPressurePorcess(MonthImproveProcess process){
		// Same flow as the weight panel, but each value combines the main and sub readings.
		if(mBloodpressureContent == null){
			//创建
			mBloodpressureContent = new CalendarMeasureProgressContent(this, mBloodpressureLayout);
			mBloodpressureLayout.addView(mBloodpressureContent.getView());
			mBloodpressureContent.init(0);
		}
		mBloodpressureContent.getView().setVisibility(View.VISIBLE);
		int finishDay = process.getFinish_days();
		int planDay = process.getPlan_days();
		mBloodpressureContent.setFinishedDay(finishDay, planDay);
		
		processPlan.setPressureFinish(process.getFinish_days());
		processPlan.setPressureTarget(process.getPlan_days());
		
		if(TextUtils.isEmpty(process.getRecord_date())){
			mBloodpressureContent.showValueView(false);
		} else {
			mBloodpressureContent.showValueView(true);
			if(process.getAvg_value() <= 0){
				mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
			} else {
				// Both readings are cast to int, which truncates: averages of 128.6 and 82.2 show
				// as 128/82mmHg.
				mBloodpressureContent.setLastValue(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), (int)process.getAvg_value() + "/" + (int)process.getSub_avg_value() + "mmHg", process.getAvg_risk_result());
			}
			mBloodpressureContent.setFirstValue(TimeUtil.getDate(process.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), (int)process.getFirst_value() + "/" + (int)process.getSub_first_value() + "mmHg", process.getFirst_risk_result());
		
		}
		
		mBloodpressureContent.setMonitionTip(process.getSuggestion());
	}
	
	/**
	 * Both blood-sugar processes share one panel, and each value block is shown or hidden on its
	 * own.
	 */
	private void handlerSugarProcess(MonthImproveProcess beforeBreakfast, MonthImproveProcess afterBreakfast){
		
		if(mBloodSugarContent == null){
			//创建
			mBloodSugarContent = new CalendarMeasureProgressSugarContent(this, mBloodsugarLayout);
			mBloodsugarLayout.addView(mBloodSugarContent.getView());
		}
		
		mBloodSugarContent.getView().setVisibility(View.VISIBLE);
		
		// The after-meal process fills progress, tip and processPlan first, so if both processes
		// exist these fields are overwritten below.
		if(afterBreakfast != null){
			processPlan.setSugarFinish(afterBreakfast.getFinish_days());
			processPlan.setSugarTarget(afterBreakfast.getPlan_days());
			
			int finishDay = afterBreakfast.getFinish_days();
			int planDay = afterBreakfast.getPlan_days();
			mBloodSugarContent.setFinishedDay(finishDay, planDay);

			mBloodSugarContent.setMonitionTip(afterBreakfast.getSuggestion());
		}
		
		if(afterBreakfast == null || TextUtils.isEmpty(afterBreakfast.getRecord_date())){
			mBloodSugarContent.showAfterMealVlaue(false);
		} else {
			mBloodSugarContent.showAfterMealVlaue(true);
			mBloodSugarContent.setAfterMealFisrt(TimeUtil.getDate(afterBreakfast.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(afterBreakfast.getFirst_value()) + "mmol/L", afterBreakfast.getFirst_risk_result());
			if(afterBreakfast.getAvg_value() <= 0){
				mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
			} else {
				mBloodSugarContent.setAfterMealLast(TimeUtil.getDateYmdHms(new Date(),"yyyy.M"), ValueCast.subZeroAndDot(afterBreakfast.getAvg_value()) + "mmol/L", afterBreakfast.getAvg_risk_result());
			}
		}
		
		// When present, the fasting process wins the shared progress, tip and sugar totals in
		// processPlan.
		if(beforeBreakfast != null){
			processPlan.setSugarFinish(beforeBreakfast.getFinish_days());
			processPlan.setSugarTarget(beforeBreakfast.getPlan_days());
			
			int finishDay = beforeBreakfast.getFinish_days();
			int planDay = beforeBreakfast.getPlan_days();
			mBloodSugarContent.setFinishedDay(finishDay, planDay);

			mBloodSugarContent.setMonitionTip(beforeBreakfast.getSuggestion());
		}
		
		// The fasting block hides when there is no fasting process or it has no record date,
		// whatever the after-meal block shows.
		if(beforeBreakfast == null || TextUtils.isEmpty(beforeBreakfast.getRecord_date())){
			mBloodSugarContent.showFastingValue(false);
		} else {
			mBloodSugarContent.showFastingValue(true);
			mBloodSugarContent.setFastingFisrt(TimeUtil.getDate(beforeBreakfast.getRecord_date(), "yyyy-MM-dd", "yyyy.M"), ValueCast.subZeroAndDot(beforeBreakfast.getFirst_value())  + "mmol/L", beforeBreakfast.getFirst_risk_result());
			if(beforeBreakfast.getAvg_value() <= 0){
				mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), "未测量", "");
			} else {
				mBloodSugarContent.setFastingLast(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"), ValueCast.subZeroAndDot(beforeBreakfast.getAvg_value()) + "mmol/L",beforeBreakfast.getAvg_risk_result());
			
			}
		}
	}

	@Override
	public FamilyExtra getFamilyExtra() {
		// Returns the family currently selected in the info layout, which can differ from
		// mFamilyExtra until refreshData runs for it.
		return mMeasureFamilyInfoLayout.getSelectedFamily();
	}
	
	private void showWheelDateDialog(){
		if(mWheelDateDialog == null)
			mWheelDateDialog = new WheelMonthSelectedDialog(this);
		// The listener is set on every call, so the cached dialog always reports to a fresh
		// callback.
		mWheelDateDialog.setDateSelectedListener(new WheelMonthSelectedDialog.OnDateSelectedListener() {
			
			@Override
			public void onDateSelected(Date date) {
				// The label is updated before refreshData, because getYearMonth reads the month
				// back from it.
				mTvCurCalendar.setText(TimeUtil.getDateYm(date));
				mTvImplementRateMonth.setText(TimeUtil.getMonth(date));
				refreshData(getFamilyExtra());
			}
		});
		mWheelDateDialog.show();
		// Called after show, with the label, so the wheel can start on the month currently
		// displayed.
		mWheelDateDialog.setCurrentDate(mTvCurCalendar);
	}

	private void getRecommondProduct(int id){
    	GetRecommendFromLaobaiRequest request = new GetRecommendFromLaobaiRequest();
    	GetRecommendListEntity entity = new GetRecommendListEntity();
    	// Both the id and the platform value are sent as strings.
    	entity.setRp_id(id + "");
        entity.setUse_plat(2 + "");
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

    }
}
