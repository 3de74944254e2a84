/*
 * Shows a message with two buttons, and each button closes the dialog and then calls the matching
 * listener inherited from YiBaoDialog. initUI looks up the views and wires both buttons to
 * onClick. The three setters write straight into those views, so they only work once initUI has
 * assigned them.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class ConsultAlertDialog extends YiBaoDialog {
	private TextView mContent;
	private TextView mBtnOK;
	private TextView mBtnCancel;

	public ConsultAlertDialog(Context context) {
		super(context, R.layout.dialog_consult_alert, R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {

	}

	@Override
	public void initUI() {
		mContent = (TextView) findViewById(R.id.dialog_content);
		mBtnOK = (TextView) findViewById(R.id.dialog_button_ok);
		mBtnCancel = (TextView) findViewById(R.id.dialog_button_cancel);
		mBtnCancel.setOnClickListener(this);
		mBtnOK.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The click is matched by view identity, not by id. Both checks are separate ifs, but a
		// view can equal only one button. The dialog is dismissed before the listener runs, so a
		// listener that reopens or changes it acts on a closed dialog.
		if (v == mBtnCancel) {
			dismiss();
			if (null != mClickCancelListener)
				mClickCancelListener.onActionCancel();
		}
		if (v == mBtnOK) {
			dismiss();
			if (null != mClickOkListener)
				mClickOkListener.onActionOK();
		}
	}

	public void setContent(String content) {
		mContent.setText(content);
	}

	/**
	 * The left text goes on the cancel button and the right text on the OK button.
	 */
	public void setLeftText(CharSequence text) {
		mBtnCancel.setText(text);
	}

	public void setRightText(CharSequence text) {
		mBtnOK.setText(text);
	}

}
