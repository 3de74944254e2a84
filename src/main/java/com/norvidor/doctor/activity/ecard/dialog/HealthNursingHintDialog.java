/*
 * Hint dialog with three text buttons. Cancel closes it. Sure opens HealthExaminationActivity from
 * the dialog's context and then closes. Know forwards to a KnowClickLinstener without closing. The
 * know button is made visible only through showView.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.HealthExaminationActivity;
import com.norvidor.xingye.R;

public class HealthNursingHintDialog extends YiBaoDialog {
	private TextView mTextCancel;
	private TextView mTextSure;
	private TextView mTextKnow;
	private KnowClickLinstener mKnowClickLinstener;

	public HealthNursingHintDialog(Context context) {
		super(context, R.layout.dialog_healthnursing_hint, R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {


	}

	@Override
	public void initUI() {
		mTextCancel = (TextView) findViewById(R.id.loginout_cancel);
			mTextSure = (TextView) findViewById(R.id.loginout_sure);
		mTextKnow = (TextView) findViewById(R.id.loginout_know);

		mTextCancel.setOnClickListener(this);
		mTextSure.setOnClickListener(this);
		mTextKnow.setOnClickListener(this);
	}

	@Override
	public void initState() {

	}

	@Override
	public void onClick(View v) {
		if(v ==mTextCancel){
			dismiss();
		}
		if(v == mTextKnow ){
			// Called without a null check, so a listener has to be registered through
			// setmKnowClickLinstener before the know button can be tapped.
			mKnowClickLinstener.knowClick();
		}
		if(v ==mTextSure ){
			Intent intent = new Intent(mContext,HealthExaminationActivity.class);
			mContext.startActivity(intent);
			dismiss();
		}
	}

	public void setmKnowClickLinstener(KnowClickLinstener mKnowClickLinstener) {
		this.mKnowClickLinstener = mKnowClickLinstener;
	}

	/**
	 * Only makes the know button visible; nothing in this class hides it again.
	 */
	public void showView(){
		mTextKnow.setVisibility(View.VISIBLE);
	}

	public interface KnowClickLinstener{
		public void knowClick();
	}
}
