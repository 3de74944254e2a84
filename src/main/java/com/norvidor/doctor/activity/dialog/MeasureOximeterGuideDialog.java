/*
 * Shows the oximeter measuring guide, and a tap anywhere on the root view dismisses it. The layout
 * comes from the app's R class, while the root view id comes from norvidor.protocal.R, which is
 * the R imported here.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

public class MeasureOximeterGuideDialog extends YiBaoDialog {

	private View mRootView;

	public MeasureOximeterGuideDialog(Context context) {
		super(context, com.norvidor.xingye.R.layout.dialog_measure_oxygen_guide);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {

	}

	@Override
	public void initUI() {
		mRootView = findViewById(R.id.root_view);
		mRootView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mRootView) dismiss();
	}
}
