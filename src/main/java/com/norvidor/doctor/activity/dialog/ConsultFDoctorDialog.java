/*
 * Shows a status text with cancel and OK buttons; OK closes the dialog and opens another screen
 * through ActivityUtils. The status string is kept in a field and copied into the view on every
 * show. Because of this, setState can be called before the views exist.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * 家庭医生提示对话框
 */

public class ConsultFDoctorDialog extends YiBaoDialog {
	private TextView mTextState;
	private View mBtnCancel;
	private View mBtnOK;
	private String mState;

	public ConsultFDoctorDialog(Context context) {
		super(context, R.layout.dialog_fdoctor,R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {

	}

	@Override
	public void initUI() {
		mTextState = (TextView) findViewById(R.id.text_state);
		// The cancel id comes from norvidor.protocal.R, while the other ids come from
		// com.norvidor.xingye.R.
		mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
		mBtnOK = findViewById(R.id.btn_ok);
		mBtnCancel.setOnClickListener(this);
		mBtnOK.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnCancel) {
			dismiss();
			if (null != mClickCancelListener)
				mClickCancelListener.onActionCancel();
		}
		// OK does not call mClickOkListener. It dismisses the dialog and then navigates by the
		// fixed label, using the dialog's mContext.
		if (v == mBtnOK) {
			dismiss();

			ActivityUtils.goToActivity("家庭医生",
					mContext);
		}
	}

	@Override
	public void show() {
		// The text is applied after super.show. A setState call made while the dialog is already
		// visible shows up only on the next show.
		super.show();
		mTextState.setText(mState);
	}

	public void setState(String state) {
		mState = state;
	}
}
