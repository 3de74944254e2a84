/*
 * Lets the user change a card's numeric password. It reads the card number and issuer from the
 * launching intent and checks the three entries when the confirm view is tapped. It then passes
 * the old and new passwords on to CardVerifyCodeActivity. The password fields use a number
 * keyboard attached to a parent layout, so initUI must find that layout before initManager builds
 * the keyboard. When the verify screen returns RESULT_OK for request code 0, this screen closes
 * too.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.Check;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class EcardPassChangeActivity extends YiBaoBaseActivity {
	public static final String EXTRA_NO = "ecard_no";
	public static final String EXTRA_ISSUER = "ecard_issuer";

	private SecurityEditText mEditPassWordOld, mEditPassWordNew, mEditPassWordNewAgain;
	private ImageView mImagePassWordOldClear, mImagePassWordNewClear, mImagePassWordNewClearAgain;
	private TextView mTextSure;
	/**
	 * Read as a short extra; 0 means missing, and onCreate then closes the screen.
	 */
	private int mIssuer;
	private String mEcardNo;
	private SecurityKeyboard securityKeyboard;
	private ViewGroup mPasswordParent;
	@Override
	public void initManager() {
		// Relies on initUI having already set mPasswordParent, the view the keyboard is attached
		// to.
		SecurityConfigure configure=new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
		securityKeyboard=new SecurityKeyboard(mPasswordParent,configure);
	}

	public void initState(){
		setTitle("修改卡片密码");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI() {
		mEditPassWordOld = (SecurityEditText) findViewById(R.id.password_old);
		mImagePassWordOldClear = (ImageView) findViewById(R.id.password_old_clear);
		mImagePassWordOldClear.setOnClickListener(this);
		mEditPassWordNew = (SecurityEditText) findViewById(R.id.password_new);
		mImagePassWordNewClear = (ImageView) findViewById(R.id.password_new_clear);
		mImagePassWordNewClear.setOnClickListener(this);
		mEditPassWordNewAgain = (SecurityEditText) findViewById(R.id.password_new_again);
		mImagePassWordNewClearAgain = (ImageView) findViewById(R.id.password_new_clear_again);
		mImagePassWordNewClearAgain.setOnClickListener(this);
		mTextSure = (TextView) findViewById(R.id.password_change_sure);
		mTextSure.setOnClickListener(this);
		mPasswordParent=(ViewGroup)findViewById(R.id.rl_password_parent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one the confirm tap uses to start CardVerifyCodeActivity, so a
		// success there ends this screen as well.
		if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEcardNo = getIntent().getStringExtra(EXTRA_NO);
		// The issuer must be put as a short extra: getShortExtra returns the default 0 for a
		// missing key or a value stored under another type, and the check below then closes the
		// screen.
		mIssuer = getIntent().getShortExtra(EXTRA_ISSUER, (short) 0);

		if (mEcardNo == null || mIssuer == 0) {
			finish();
			return;
		}

		setContentView(R.layout.activity_ecard_modify_password);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays while passwords
		// are on screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

	@Override
	public void onClick(View v) {
		if (v == mImagePassWordOldClear) {
			mEditPassWordOld.setText("");
		}

		if (v == mImagePassWordNewClear) {
			mEditPassWordNew.setText("");
		}

		if (v == mImagePassWordNewClearAgain) {
			mEditPassWordNewAgain.setText("");
		}

		if (v == mTextSure) {
			String old_pass = mEditPassWordOld.getText().toString();
			String new_pass = mEditPassWordNew.getText().toString();
			String new_pass_again = mEditPassWordNewAgain.getText().toString();
			// The checks run in order (empty fields, then the two new entries not matching, then
			// length and digits), so only the first rule that fails is reported.
			if (old_pass.equals("") || new_pass.equals("") || new_pass_again.equals("")) {
				MainAppLike.makeToast("密码不能为空");
				return;
			}
			if (!new_pass.equals(new_pass_again)) {
				MainAppLike.makeToast("新密码输入不一致，请重输");
				return;
			}
			// The required length depends on the issuer. For example, if passwordAmount returns 6,
			// then "12345" and "12a456" get the 6-digit prompt and "123456" passes. Only the new
			// password is checked this way; the old one only has to be non-empty.
			int pass_length = EcardListHelper.passwordAmount(mIssuer);
			if (new_pass.length() != pass_length || !Check.isNumber(new_pass)) {
				MainAppLike.makeToast("请输入" + pass_length + "位数字密码");

				return;
			}
			// Started for a result with request code 0, so onActivityResult can close this screen
			// once verification succeeds.
			Intent intent = new Intent(this, CardVerifyCodeActivity.class);
			intent.putExtra("ecard_no", mEcardNo);
			intent.putExtra("old_pass", old_pass);
			intent.putExtra("new_pass", new_pass);
			startActivityForResult(intent, 0);
		}
	}
}
