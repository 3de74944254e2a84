/*
 * Shows one message and a single confirm button whose only action is to close the dialog; the
 * message text is set through setRemindText.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class ConfimrClaimsOutTimeDialog extends YiBaoDialog {

	private TextView mTvMessage;

	private Button mBtnConfirm;


	public ConfimrClaimsOutTimeDialog(Context context) {
		super(context, R.layout.dialog_confirm_out_claims_time);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initUI() {
		mTvMessage = (TextView) findViewById(R.id.tv_msg);
		mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
		mBtnConfirm.setOnClickListener(this);
	}

	@Override
	public void initState() {

	}

	@Override
	public void onClick(View view) {
		if(view == mBtnConfirm){
			dismiss();
		}
	}

	/**
	 * Needs initUI to have run first, because mTvMessage is only assigned there.
	 */
	public void setRemindText(String str){
		mTvMessage.setText(str);
	}
}
