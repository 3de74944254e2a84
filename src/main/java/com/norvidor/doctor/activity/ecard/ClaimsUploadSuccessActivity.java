/*
 * Confirmation screen shown after a claim upload. It shows the case number with spaces inserted,
 * plus an optional hint. If the server message is not the success text, it opens a dialog that
 * cannot be cancelled with the back key. One button opens the photo-claim record web page for the
 * card. The other starts HomePhotographClaimsActivity to upload another case. Callers build the
 * launch intent with getIntentLauncher, and the page closes if the case number is null or empty.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.base.BaseHttpResult;

import model.MCard;

public class ClaimsUploadSuccessActivity extends YiBaoBaseActivity {

	private TextView mTextDataCaseNumber;
	private TextView mTextDataCaseHint;
	private Button mBtnLookFileProjectHome;
	private Button mBtnUplodCaseClaimsHome;
	private String mCaseNO;
	private Intent mIntent;

	private String mMessage;
	// 拍照理赔转盘
	private boolean photo_claim_turntable;
	private MCard mCard;
	// 会员卡
	public static final String EXTRA_MCARD = "extra_mcard";
	// 理赔提示
	public static final String EXTRA_HINT = "hint";
	// 案件号
	public static final String EXTRA_CASENO = "caseno";
	// 理赔返回信息
	public static final String EXTRA_MSG = "msg";
	// 拍照理赔转盘
	public static final String EXTRA_PHOTO_CLAIM_TURNTABLE = "photo_claim_turntable";

	/**
	 * Puts each argument under the key that onCreate or initManager later reads back.
	 */
	public static Intent getIntentLauncher(Context c, String caseNO, MCard mCard, String hint, String msg,
			boolean turntable) {
		Intent intent = new Intent(c, ClaimsUploadSuccessActivity.class);
		intent.putExtra(EXTRA_CASENO, caseNO);
		intent.putExtra(EXTRA_MCARD, mCard);
		intent.putExtra(EXTRA_HINT, hint);
		intent.putExtra(EXTRA_MSG, msg);
		intent.putExtra(EXTRA_PHOTO_CLAIM_TURNTABLE, turntable);

		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCaseNO = getIntent().getStringExtra(EXTRA_CASENO);
		mMessage = getIntent().getStringExtra(EXTRA_MSG);
		photo_claim_turntable = getIntent().getBooleanExtra(EXTRA_PHOTO_CLAIM_TURNTABLE, false);
		mCard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
		// A null or empty case number closes the page without inflating the layout.
		if (mCaseNO != null && !mCaseNO.equals("")) {
			setContentView(R.layout.claims_upload_success);
		} else {
			finish();
		}
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

	@Override
	public void initManager() {
		// Read straight from the intent rather than kept in a field; if it is empty, the layout's
		// own text stays.
		String hint = getIntent().getStringExtra(EXTRA_HINT);
		if (!TextUtils.isEmpty(hint)) {
			mTextDataCaseHint.setText(hint);
		}
	}

	@Override
	public void initState() {
		setTitle("上传");
		setTitleBarVisible(true);
		mTextDataCaseNumber.setText(GlobalManager.insertSpace(mCaseNO));
		// TextUtils.equals accepts null, so a missing message also differs from the success text
		// and opens the dialog.
		if (!TextUtils.equals(mMessage, "操作成功")) {
			NotifyMessageDialog dialog = new NotifyMessageDialog(this);
			dialog.show();
			// Blocks dismissal with the back key.
			dialog.setCancelable(false);
			dialog.setMessage("", mMessage);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
		}
	}

	@Override
	public void initUI() {
		mTextDataCaseNumber = (TextView) findViewById(R.id.claims_datacase_number);
		mTextDataCaseHint = (TextView) findViewById(R.id.claims_datacase_hint);
		mBtnLookFileProjectHome = (Button) findViewById(R.id.lookfile_or_projecthome);
		mBtnUplodCaseClaimsHome = (Button) findViewById(R.id.upload_case_claims_home);
		mBtnLookFileProjectHome.setOnClickListener(this);
		mBtnUplodCaseClaimsHome.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// 查看拍照理赔记录首页
		if (view == mBtnLookFileProjectHome) {
			if (mCard != null) {
				// The link joins the record URL, the card number, canPhotoClaim=1 and the card's
				// unitId; without a card the click does nothing.
				ActivityUtils.goToWebpage(ClaimsUploadSuccessActivity.this, ActivityUtils.CLAIM_RECORD_URL + mCard.getMcNO() + "&canPhotoClaim=1"+"&unitId="+mCard.getUnitId(), "拍照理赔记录",
						null, true, true);
			}
		}
		// 继续上传案件
		if (view == mBtnUplodCaseClaimsHome) {
			// Starts the upload screen and leaves this page on the back stack.
			mIntent = new Intent();
			mIntent.setClass(ClaimsUploadSuccessActivity.this, HomePhotographClaimsActivity.class);
			startActivity(mIntent);
		}
	}

}
