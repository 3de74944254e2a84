/*
 * Shows the static activity_calculate_predicted_desc layout under the title "设置". It is opened
 * from the description link of CalculationPredictedActivity, and its click, setup and network
 * callbacks do nothing.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class CalculatePredictedDescActivity extends YiBaoBaseActivity {
	@Override
	public void onClick(View v) {

	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		setTitle("设置");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_calculate_predicted_desc);
	}

	@Override
	public void onDataResonse(BaseHttpResult mHttpResult) {

	}
}
