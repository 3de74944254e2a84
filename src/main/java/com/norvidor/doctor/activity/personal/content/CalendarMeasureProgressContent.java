/*
 * Shows one calendar measurement card: a progress bar, a vertical accent strip, a title, a history
 * button, a tip line and a first/last value comparison. initUI binds the views. init(type) must
 * run after it to apply the colour, title and history-button target for type 2, 0 or 5, and then
 * it resets progress to days 0 to 10. Callers then set the tip text, the progress range and the
 * compared values through thin setters that forward straight to the bound views.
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

public class CalendarMeasureProgressContent extends BaseViewContent {
	ProgressLayout mMeasureProgress;
	MeasureCompareLayout mMeasureCompareLayout;
	View                 mViewVertical;
	TextView             mTvMonitionType;
	TextView             mTvHistory;


	TextView             mTvMonitionTip;

	public CalendarMeasureProgressContent(Context context, ViewGroup parent) {
		super(context, parent, R.layout.layout_calendar_measure_progress);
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

	/**
	 * Stores the type passed to init; the click listeners below capture their type as a literal
	 * and do not read this field.
	 */
	int mMeasureType;
	/**
	 * Any type other than 2, 0 or 5 leaves colours, title and history button as the layout defines
	 * them, but still stores the type and resets progress. The bound fields are dereferenced here,
	 * so calling this before initUI throws NullPointerException.
	 */
	public void init(final int type) {
		mMeasureType = type;
		if (type == 2) {
			int color = ContextCompat.getColor(getContext(), R.color.monition_blue);
			mMeasureProgress.setFrontColor(color);
			mViewVertical.setBackgroundColor(color);
			mTvMonitionType.setText("体重监测");
			mTvHistory.setTextColor(color);
			mTvHistory.setBackgroundResource(R.drawable.calendar_historical_weight);
			mTvHistory.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The context is cast to IFamilyExtraProvider only when the click happens, so
					// the hosting context must implement it or the tap throws ClassCastException.
					// The same type value is passed on to the launched activity.
					getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider)getContext()).getFamilyExtra(), 2));
				}
			});
			mTvMonitionTip.setTextColor(color);
			mMeasureCompareLayout.setStyle(color, R.drawable.bg_monition_blue_circle,R.drawable.cal_monitor_bg1);
		} else if(type==0){
			int color = ContextCompat.getColor(getContext(), R.color.monition_brown);
			mMeasureProgress.setFrontColor(color);
			mViewVertical.setBackgroundColor(color);
			mTvMonitionType.setText("血压监测");
			mTvHistory.setTextColor(color);
			mTvHistory.setBackgroundResource(R.drawable.cal_historical_record_bloodpressure);
			mTvHistory.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider)getContext()).getFamilyExtra(), 0));
				}
			});
			mTvMonitionTip.setTextColor(color);
			mMeasureCompareLayout.setStyle(color, R.drawable.bg_monition_brown_circle,R.drawable.cal_monitor_bg4);
		}else if(type==5){
			int color = ContextCompat.getColor(getContext(), R.color.monition_green);
			mMeasureProgress.setFrontColor(color);
			mViewVertical.setBackgroundColor(color);
			mTvMonitionType.setText("尿酸监测");
			mTvHistory.setTextColor(color);
			mTvHistory.setBackgroundResource(R.drawable.cal_historical_record_uric);
			mTvHistory.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider)getContext()).getFamilyExtra(), 5));
				}
			});
			mTvMonitionTip.setTextColor(color);
			mMeasureCompareLayout.setStyle(color, R.drawable.bg_monition_green_circle,R.drawable.cal_monitor_bg3);
		}
		// Every call resets the progress bar to the range 0 to 10, overwriting any range set
		// before init.
		setFinishedDay(0, 10);
	}

	@Override
	public void initUI() {
		// These casts assume the layout declares these ids with these view classes; a mismatch
		// throws ClassCastException here.
		mMeasureProgress = (ProgressLayout) findViewById(R.id.measure_progress);
		mMeasureCompareLayout = (MeasureCompareLayout) findViewById(R.id.measure_compare);
		mViewVertical = findViewById(R.id.view_vertical);
		mTvMonitionType = (TextView) findViewById(R.id.tv_monition_type);
		mTvHistory = (TextView) findViewById(R.id.tv_monition_history);
		mTvMonitionTip = (TextView) findViewById(R.id.tv_monition_tip);
	}

	public void setFinishedDay(int firstDay, int lastDay) {
		mMeasureProgress.setFinishedDay(firstDay, lastDay);
	}

	public void setMonitionTip(String tips) {
		mTvMonitionTip.setText(tips);
	}


	public void showValueView(boolean show){
		mMeasureCompareLayout.showData(show);
	}

	public void setFirstValue(String date, String firstValue) {
		mMeasureCompareLayout.setFirstValue(date, firstValue);
	}

	public void setLastValue(String date, String lastValue) {
		mMeasureCompareLayout.setLastValue(date, lastValue);
	}

	/**
	 * The three-argument overloads forward a sub-value along with the date and value; the
	 * two-argument forms above leave it out.
	 */
	public void setFirstValue(String date, String subValue, String firstValue) {
		mMeasureCompareLayout.setFirstValue(date,subValue, firstValue);
	}

	public void setLastValue(String date, String subValue, String lastValue) {
		mMeasureCompareLayout.setLastValue(date,subValue, lastValue);
	}

}
