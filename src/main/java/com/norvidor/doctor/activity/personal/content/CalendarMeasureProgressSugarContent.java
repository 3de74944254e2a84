/*
 * Shows the blood-sugar calendar card, which has two comparison panels, one for fasting values and
 * one for after-meal values. All styling happens once in initUI: it binds the views, applies one
 * yellow colour to the progress bar, accent strip, title, history button, tip and both panels, and
 * resets progress to days 0 to 10. The other setters forward data to the progress bar, the tip
 * text or the matching panel.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.activity.provider.IFamilyExtraProvider;
import com.norvidor.xingye.R;

public class CalendarMeasureProgressSugarContent extends BaseViewContent {
	ProgressLayout mMeasureProgress;
	MeasureCompareLayout mFastingLayout;
	MeasureCompareLayout mAfterMealLayout;
	View                 mViewVertical;
	TextView             mTvMonitionType;
	TextView             mTvHistory;


	TextView             mTvMonitionTip;

	public CalendarMeasureProgressSugarContent(Context context, ViewGroup parent) {
		super(context, parent, R.layout.layout_calendar_measure_prgress_sugar);
	}

	@Override
	public void initState() {

	}

	@Override
	public void initManager() {

	}

	@Override
	public void onClick(View v) {

	}


    @Override
	public void initUI() {
		mMeasureProgress = (ProgressLayout) findViewById(R.id.measure_progress);
		mFastingLayout = (MeasureCompareLayout) findViewById(R.id.measure_compare_fasting);
		mAfterMealLayout = (MeasureCompareLayout) findViewById(R.id.measure_compare_after_meal);

		mViewVertical = findViewById(R.id.view_vertical);
		mTvMonitionType = (TextView) findViewById(R.id.tv_monition_type);
		mTvHistory = (TextView) findViewById(R.id.tv_monition_history);
		mTvMonitionTip = (TextView) findViewById(R.id.tv_monition_tip);


		// Styling is applied here and not in a separate init method, so it must come after the
		// findViewById calls above that assign these fields.
		int color = ContextCompat.getColor(getContext(), R.color.monition_yellow);
		mMeasureProgress.setFrontColor(color);
		mViewVertical.setBackgroundColor(color);
		mTvMonitionType.setText("血糖监测");
		mTvHistory.setTextColor(color);
		mTvHistory.setBackgroundResource(R.drawable.cal_historical_record_sugar);
		mTvHistory.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Opens the history screen with type 1. The context must implement
				// IFamilyExtraProvider or the click throws ClassCastException.
				getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider)getContext()).getFamilyExtra(), 1));
			}
		});
		mTvMonitionTip.setTextColor(color);
		mFastingLayout.setStyle(color, R.drawable.bg_monition_yellow_circle, R.drawable.cal_monitor_bg2);
		mAfterMealLayout.setStyle(color, R.drawable.bg_monition_yellow_circle, R.drawable.cal_monitor_bg2);
		// Resets progress to days 0 to 10 whenever the UI is built, so a range set earlier is
		// lost.
		setFinishedDay(0, 10);
	}


	public void setFinishedDay(int firstDay, int lastDay) {
		mMeasureProgress.setFinishedDay(firstDay, lastDay);
	}

	public void setMonitionTip(String tips) {
		mTvMonitionTip.setText(tips);
	}

	/**
	 * The third argument goes to MeasureCompareLayout's three-argument setFirstValue, the same
	 * overload the other card uses to pass a sub-value.
	 */
	public void setFastingFisrt(String date, String value,String color) {
		mFastingLayout.setFirstValue(date, value,color);
	}

	public void setFastingLast(String date, String value,String color) {
		mFastingLayout.setLastValue(date, value,color);
	}



	public void setAfterMealFisrt(String date, String value,String color) {
		mAfterMealLayout.setFirstValue(date, value,color);
	}

	public void setAfterMealLast(String date, String value,String color) {
		mAfterMealLayout.setLastValue(date, value,color);
	}

	public void showFastingValue(boolean show){
		mFastingLayout.showData(show);
	}

	public void showAfterMealVlaue(boolean show){
		mAfterMealLayout.showData(show);
	}
}
