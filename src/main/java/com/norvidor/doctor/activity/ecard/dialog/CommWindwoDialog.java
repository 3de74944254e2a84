/*
 * Asks the user to confirm cancelling an appointment. initState fills in the fixed title and
 * question text. The confirm button passes the stored booking id to the adapter's ebTerminateBook.
 * Callers must supply the adapter and the id through cancelSubscribe before confirm is tapped,
 * because onClick uses both fields as they stand. The cancel button and a tap on the root layout
 * both close the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.MyMakeAppointmentAdapter;
import com.norvidor.xingye.R;

/**
 * 取消预约确认弹框
 */
public class CommWindwoDialog extends YiBaoDialog {
	/**
	 * A second, separate inflation of the same layout, made in the constructor. It has no
	 * listeners, and its views are not the ones initUI finds and wires up.
	 */
	private View mCustomView;// 弹框的自定义layout
	private TextView versionupdate_dialog_title_tv_33;
	private TextView versionupdate_dialog_content_tv_26;
	private Button versionupdate_dialog_update_btn_26;
	private Button versionupdate_dialog_notupdate_btn_26;
	private LinearLayout mLinRootLayout;
	private MyMakeAppointmentAdapter mCancelAdapterdia;
	/**
	 * The booking id sent on confirm. It stays 0 until cancelSubscribe sets it.
	 */
	private int mBookId;

	public CommWindwoDialog(Context context) {
		super(context,R.layout.comm_window_dialog, R.style.hkwbasedialog_full);

		mCustomView = LayoutInflater.from(context).inflate(
				R.layout.comm_window_dialog, null);
	}

	public void cancelSubscribe(MyMakeAppointmentAdapter cancelAdapterdia, int bookId){
		this.mCancelAdapterdia = cancelAdapterdia;
		this.mBookId = bookId;
	}
	@Override
	public void initManager() {


	}

	@Override
	public void initUI() {
		versionupdate_dialog_title_tv_33 = (TextView) findViewById(R.id.versionupdate_dialog_title_tv_33);
		versionupdate_dialog_update_btn_26 = (Button) findViewById(R.id.versionupdate_dialog_update_btn_26);
		versionupdate_dialog_notupdate_btn_26 = (Button) findViewById(R.id.versionupdate_dialog_notupdate_btn_26);
		versionupdate_dialog_content_tv_26 = (TextView) findViewById(R.id.versionupdate_dialog_content_tv_26);
		mLinRootLayout = (LinearLayout) findViewById(R.id.windowdialog_rootlayout);

		versionupdate_dialog_update_btn_26.setOnClickListener(this);
		versionupdate_dialog_content_tv_26.setOnClickListener(this);
		versionupdate_dialog_notupdate_btn_26.setOnClickListener(this);
		mLinRootLayout.setOnClickListener(this);
	}

	@Override
	public void initState() {
		setFullWidth();
		versionupdate_dialog_title_tv_33.setText("提示");
		versionupdate_dialog_content_tv_26.setText("是否取消预约?");
	}

	@Override
	public void onClick(View view) {
		// Confirm does not call dismiss here; it only hands the booking id to the adapter.
		if (view == versionupdate_dialog_update_btn_26) {
			mCancelAdapterdia.ebTerminateBook(mBookId);
		}
		if (view == versionupdate_dialog_notupdate_btn_26) {
			dismiss();
		}
		if(view == mLinRootLayout){
			dismiss();
		}
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public View getCustomView() {
		return mCustomView;
	}

}
