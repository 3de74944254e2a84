/*
 * Shows a full-screen weight-management guide with three steps that the user taps through. initUI
 * finds the three step views and the root view. initState resets the guide to step one and makes
 * the dialog non-cancelable. Each tap on the root then advances one step. After the third step, a
 * tap notifies the inherited cancel listener and dismisses the dialog, which is the only way out
 * that this code offers.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * <pre>
 *     desc   : 体重管理指导弹框
 * </pre>
 */
public class ManagerWeightV3GuideDialog extends YiBaoDialog {
	private View mGuide1;
	private View mGuide2;
	private View mGuide3;
	private View mViewGuideRoot;

	public ManagerWeightV3GuideDialog(Context context) {
		super(context, R.layout.dialog_manager_weight_guide_v3);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		setFullHeight();
		setFullWidth();
		setCancelable(false);
		setCanceledOnTouchOutside(false);

		mGuide1.setVisibility(View.VISIBLE);
		mGuide2.setVisibility(View.GONE);
		mGuide3.setVisibility(View.GONE);
	}

	@Override
	public void initUI() {
		mGuide1 = findViewById(R.id.image_guide_1);
		mGuide2 = findViewById(R.id.image_guide_2);
		mGuide3 = findViewById(R.id.layout_guide_3);
		mViewGuideRoot = findViewById(R.id.guide_root);
		mViewGuideRoot.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mViewGuideRoot) {
			// The visible step decides the next one: step 1 goes to step 2, step 2 goes to step 3,
			// and anything else (step 3) ends the guide.
			if (mGuide1.getVisibility() == View.VISIBLE) {
				mGuide1.setVisibility(View.GONE);
				mGuide2.setVisibility(View.VISIBLE);
				mGuide3.setVisibility(View.GONE);
			} else if (mGuide2.getVisibility() == View.VISIBLE) {
				mGuide1.setVisibility(View.GONE);
				mGuide2.setVisibility(View.GONE);
				mGuide3.setVisibility(View.VISIBLE);
			} else {
				if (mClickCancelListener != null) {
					mClickCancelListener.onActionCancel();
				}
				dismiss();
			}
		}
	}
}
