/*
 * Computes an expected due date from the first day of the last period and the cycle length the
 * user picks, sends it to the server, and closes once the reply's ret_code is 0. The launcher
 * intent carries the family member and an optional pregnancy record; onCreate reads them, initUI
 * wires the views, and initState preloads today's date. Two lazily created, reused dialogs write
 * their picks into text views, and the confirm button parses those texts back, shifts the date and
 * posts a JbModifyPregnancyDateRequest. The reply arrives in onDataResonse, which hides the
 * loading indicator and then finishes the screen or shows the server message.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.SetMenstruationDialog;
import com.norvidor.doctor.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import define.date.DateUtil;

import java.util.Calendar;
import java.util.Date;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.PregnancyInfo;
import norvidor.protocal.foreground.request.JbModifyPregnancyDateRequest;
import norvidor.protocal.foreground.request.entity.JbModifyPregnancyDateEntity;

/**
 * 首页--计算预产期
 */
public class CalculationPredictedActivity extends YiBaoBaseActivity{

	public static final String EXTRA_PREGNANCYINFO = "pregnancyinfo";
	public static final String EXTRA_FAMILY = "family";

	/**
	 * Both extras are read back in onCreate with getSerializableExtra; familyMem must be non-null
	 * because modifyPregnancyDate reads its member_user_id, while pregnancyInfo may be null.
	 */
	public static Intent getLauncherIntent(Context context, FamilyExtra familyMem,
									PregnancyInfo pregnancyInfo){
		Intent intent = new Intent(context, CalculationPredictedActivity.class);
		intent.putExtra(EXTRA_PREGNANCYINFO, pregnancyInfo);
		intent.putExtra(EXTRA_FAMILY, familyMem);
		return intent;
	}

	View mLayoutLastMenstruation;
	View mLayoutMenstruationCycle;
	View mBtnSure;
	TextView mTvLastMenstruation;
	TextView mTvMenstruationCycle;
	TextView mTvDesc;
	FamilyExtra mFamilyExtra;
	PregnancyInfo mPregnancyInfo;
	WheelDateSelectedDialog mWheelDateSelectedDialog;
	SetMenstruationDialog mSetMenstruationDialog;

	/**
	 * Queues the request and shows loading, which stays visible until onDataResonse receives a
	 * JbModifyPregnancyDateRequest result.
	 */
	private void modifyPregnancyDate(Date date){
		JbModifyPregnancyDateRequest request = new JbModifyPregnancyDateRequest();
		JbModifyPregnancyDateEntity entity = new JbModifyPregnancyDateEntity();
		entity.setDue_date(TimeUtil.getDateYmd(date));
		entity.setJbu_user_id(mFamilyExtra.member_user_id);
		// Without a pregnancy record, the pregnancy id is left unset in the request body.
		if(mPregnancyInfo != null){
			entity.setPregnancy_id(mPregnancyInfo.getPregnancy_id());
		}
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		setLoadingVisible(true);
	}

	private void showCycleDialog(){
		if(mSetMenstruationDialog == null){
			mSetMenstruationDialog = new SetMenstruationDialog(this);
		}
		// The listener is set again on every open. It writes the text "经期<first>天，周期<second>天",
		// which is the only format the confirm handler can parse.
		mSetMenstruationDialog.setCycleSelectedListener(
				new SetMenstruationDialog.OnCycleSelectedListener() {
					@Override
					public void onCycleSelected(String dueDate, String dateString) {
						mTvMenstruationCycle.setText("经期"+dueDate+"天，周期"+dateString+"天");
					}
				});
		mSetMenstruationDialog.show();
		// The dialog is preselected from the current label text, after show.
		mSetMenstruationDialog.showLastSelected(mTvMenstruationCycle.getText().toString().trim());
	}

	private void showDateDialog(){
		if(mWheelDateSelectedDialog == null){
			mWheelDateSelectedDialog = new WheelDateSelectedDialog(this);
		}
		mWheelDateSelectedDialog.setDateSelectedListener(
				new WheelDateSelectedDialog.OnDateSelectedListener() {
					@Override
					public void onDateSelected(Date date) {
						mTvLastMenstruation.setText(TimeUtil.getDateYmd(date));
					}
				});
		mWheelDateSelectedDialog.show();
		mWheelDateSelectedDialog.setCurrentDate(mTvLastMenstruation);
	}

	@Override
	public void onClick(View v) {
		if(v == mLayoutLastMenstruation){
			showDateDialog();
		}else if(v == mLayoutMenstruationCycle){
			showCycleDialog();
		}else if(v == mBtnSure){
			// The cycle text must contain a full-width comma followed by "周期N天", or the [1] index
			// or parseInt throws; only the cycle part is used.
			Date date = DateUtil.stringToDate(mTvLastMenstruation.getText().toString().trim());
			String cycleString = mTvMenstruationCycle.getText().toString().trim().split("，")[1];
			cycleString = (cycleString.replace("周期","")).replace("天","");
			int cycle = Integer.parseInt(cycleString);
			Calendar cd = Calendar.getInstance();
			cd.setTime(date);
			// Calendar is lenient by default, so a day-of-month past the month end rolls into
			// later months. The shift is cycle − 14 + 266 days, so a 28-day cycle adds 280 days.
			cd.set(Calendar.DATE,cd.get(Calendar.DATE)+cycle-14+266);
			modifyPregnancyDate(cd.getTime());
		}else if(v == mTvDesc){
			Intent intent = new Intent(CalculationPredictedActivity.this,
					CalculatePredictedDescActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras are read before the layout is set; a launch without EXTRA_FAMILY leaves
		// mFamilyExtra null.
		mFamilyExtra = (FamilyExtra)
				getIntent().getSerializableExtra(EXTRA_FAMILY);
		mPregnancyInfo = (PregnancyInfo)
				getIntent().getSerializableExtra(EXTRA_PREGNANCYINFO);
		setContentView(R.layout.activity_calculation_predicted);
	}

	@Override
	public void initState() {
		setTitle("计算预产期");
		setTitleBarVisible(true);
		// Today in yyyy-MM-dd is the default start date, so the confirm button can parse a date
		// even if the date dialog was never opened.
		mTvLastMenstruation.setText(
				DateUtil.getCurrentDate("yyyy-MM-dd"));
	}

	@Override
	public void initUI() {
		mLayoutLastMenstruation = findViewById(R.id.layout_last_menstruation);
		mLayoutMenstruationCycle = findViewById(R.id.layout_menstruation_cycle);
		mBtnSure = findViewById(R.id.btn_sure);
		mLayoutLastMenstruation.setOnClickListener(this);
		mLayoutMenstruationCycle.setOnClickListener(this);
		mBtnSure.setOnClickListener(this);
		mTvLastMenstruation = (TextView) findViewById(R.id.tv_last_menstruation);
		mTvMenstruationCycle = (TextView) findViewById(R.id.tv_menstruation_cycle);
		mTvDesc = (TextView) findViewById(R.id.tv_description);
		mTvDesc.setOnClickListener(this);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void onDataResonse(BaseHttpResult mHttpResult) {
		// Null or other result types return early and leave the loading indicator as it is.
		if (mHttpResult == null
				|| !(mHttpResult instanceof JbModifyPregnancyDateRequest.Result)){
			return;
		}
		setLoadingVisible(false);

		JbModifyPregnancyDateRequest.Result result =
				(JbModifyPregnancyDateRequest.Result) mHttpResult;
		// A ret_code of 0 closes the screen; any other code keeps it open and shows ret_msg as a
		// toast.
		if (result.ret_code == 0) {
			finish();
		} else {
			MainAppLike.makeToast(result.ret_msg);
		}
	}
}
