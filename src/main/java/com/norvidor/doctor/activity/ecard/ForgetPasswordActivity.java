/*
 * Collects the user's identity details for a card's password reset and asks the server to verify
 * them. The card arrives as a serialized MCard extra. The card's have_cvv2 flag decides whether
 * the security-code section is shown and whether a code is required. A successful verify response
 * carries a reset_code, which is passed together with the card to EcardNewPasswordActivity. When
 * that screen returns RESULT_OK, this one finishes as well. Sending a verification code starts a
 * once-per-second countdown on mHandler.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbResetCardPswdVerifyRequest;
import norvidor.protocal.ecard.request.entity.EbResetCardPswdVerifyEntity;

import model.MCard;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends YiBaoBaseActivity {
	private EditText mEditName;
	private EditText mEditIdNo;
	private TextView mTextSendVerifyCode;
	private Button mBtnNextStep;
	private ViewGroup mViewSafely;
	private SecurityEditText mEditSafetyCode;
	private EditText mEditVerifyCode;
	private MCard mMcard;
	private static final int MESSAGE_TIME_UPDATE = 0;
	/**
	 * Used only as the request code for EcardNewPasswordActivity, both when starting it and when
	 * matching its result.
	 */
	private static final int MESSAGE_TIME_CODE = 259;
	/**
	 * Starting from 61, each tick decrements before it displays, so the label shows 60 down to 1.
	 * When the count reaches 0 it returns to 61.
	 */
	private int mTimeCount = 61;
	public static final String EXTRAFORGET_MCARD = "ecard";
	private SecurityKeyboard securityKeyboard;
	/**
	 * The Handler has no explicit Looper, so ticks run on the constructing thread and may update
	 * the label directly.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage (Message msg) {
			if (msg.what == MESSAGE_TIME_UPDATE) {
				// Not reposting while the Activity is finishing ends the countdown chain.
				if (isFinishing()) {
					return;
				}
				mTimeCount--;
				if (mTimeCount == 0) {
					mTextSendVerifyCode.setText("获取验证码");
					mTimeCount = 61;
				}else {
					mTextSendVerifyCode.setText("已发送("+mTimeCount+")");
					mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
				}
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The card is required. Without it the screen finishes before any layout is set.
		mMcard = (MCard) this.getIntent().getSerializableExtra(EXTRAFORGET_MCARD);
		if (mMcard == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_myecard_forgetpassword);
		// FLAG_SECURE keeps this window's content out of screenshots and non-secure displays while
		// the identity fields are visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void initUI() {
		mEditName = (EditText)findViewById(R.id.edit_name);
		mEditIdNo = (EditText)findViewById(R.id.edit_ecard_idno);
		mEditSafetyCode = (SecurityEditText)findViewById(R.id.edit_ecard_safetyno);
		mEditVerifyCode = (EditText)findViewById(R.id.edit_ecard_verifycode);
		mTextSendVerifyCode = (TextView)findViewById(R.id.code_get);
		mBtnNextStep = (Button)findViewById(R.id.next_step);
		mViewSafely = (ViewGroup)findViewById(R.id.safely_view);
		
		mTextSendVerifyCode.setOnClickListener(this);
		mBtnNextStep.setOnClickListener(this);
	}

	@Override
	public void initState() {
		setTitle("找回密码");
		setTitleBarVisible(true);
		// The section is hidden only when have_cvv2 is 0 and shown for any other value. Only a
		// value of exactly 1 makes the security code required and sends it.
		mViewSafely.setVisibility(mMcard.getHave_cvv2() == 0?View.GONE:View.VISIBLE);
	}

	@Override
	public void initManager() {
		SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
		// The security keyboard is attached to the security-code section and opens in number mode
		// by default.
		securityKeyboard = new SecurityKeyboard(mViewSafely, configure);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from the new-password screen means the reset finished, so this screen closes
		// too.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case MESSAGE_TIME_CODE:
				finish();
				break;

			default:
				break;
			}
		}
	}
	@Override
	public void onDestroy() {
		// Removes pending ticks so none are handled after destruction.
		if (mHandler != null) {
			mHandler.removeMessages(MESSAGE_TIME_UPDATE);
		}
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		// The code request uses only the card number, with auth_type 4 and send_type 1. No field
		// is checked before sending.
		if (v == mTextSendVerifyCode) {//获取验证码
			JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
			JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
			entity.setMc_no(mMcard.getMcNO());
			entity.setAuth_type(4);
			entity.setSend_type(1);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
			setLoadingVisible(true);
		}
		if (v == mBtnNextStep) {//下一步
			// Name, ID number and verification code are checked for emptiness first. The security
			// code is checked only afterwards, and only for cards whose have_cvv2 is 1.
			if (mEditName.getText().toString().equals("")||mEditIdNo.getText().toString().equals("")||mEditVerifyCode.getText().toString().equals("")) {
				MainAppLike.makeToast("信息不完整");
			}else if (mMcard.getHave_cvv2() == 1){
				if (mEditSafetyCode.getText().toString().equals("")) {
					MainAppLike.makeToast("安全码不能为空");
					return;
				}else {
					getEbResetCardPswdVerify();
				}
				
			}else {
				getEbResetCardPswdVerify();
			}
		}
	}

	@Override
	public void onDataResonse(BaseHttpResult resp) {
		if (resp == null) {
			return;
		}
		if (resp instanceof EbResetCardPswdVerifyRequest.Result) {
			setLoadingVisible(false);
			EbResetCardPswdVerifyRequest.Result result = (EbResetCardPswdVerifyRequest.Result)resp;
			if (result.ret_code == 0) {
				// A success result with a null or empty reset_code does nothing beyond hiding the
				// loading indicator.
				if (result.reset_code != null && !result.reset_code.equals("")) {
					Intent intent = new Intent(ForgetPasswordActivity.this, EcardNewPasswordActivity.class);
					// The new-password screen receives the reset code under "reset_code" and the
					// card under "ecard".
					intent.putExtra("reset_code", result.reset_code);
					Bundle bundle = new Bundle();
					bundle.putSerializable("ecard", mMcard);
					intent.putExtras(bundle);
					startActivityForResult(intent, MESSAGE_TIME_CODE);
				}
			}else {
				MainAppLike.makeToast(result.ret_msg);
			}
		}
		if(resp instanceof JbcSendCardVerifyCodeRequest.Result){
			setLoadingVisible(false);
			JbcSendCardVerifyCodeRequest.Result result = (JbcSendCardVerifyCodeRequest.Result)resp;
			if (result.ret_code == 0) {
				// Removing pending ticks first keeps a repeated send from running two countdown
				// chains. The count is not reset, so a restart continues from its current value.
				mHandler.removeMessages(MESSAGE_TIME_UPDATE);
				mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
				// The toast names the card's stored mobile number, formatted by
				// CommAppUtils.phoneNumberShow, not a number the user entered.
				MainAppLike.makeToast("验证码已发送到"+CommAppUtils.phoneNumberShow(mMcard.getMcMobile()));

			}else {
				MainAppLike.makeToast("验证码发送失败");
			}
		}
	}
	/**
	 * 找回密码 并获取key值
	 */
	private void getEbResetCardPswdVerify () {
		EbResetCardPswdVerifyRequest request = new EbResetCardPswdVerifyRequest();
		EbResetCardPswdVerifyEntity entity = new EbResetCardPswdVerifyEntity();
		entity.setMc_no(mMcard.getMcNO());
		entity.setReal_name(mEditName.getText().toString());
		entity.setPin(mEditIdNo.getText().toString());
		// The security code is sent only when have_cvv2 is 1. For any other value the field is an
		// empty string.
		entity.setCvv2(mMcard.getHave_cvv2() ==1?mEditSafetyCode.getText().toString():"");
		entity.setVerify_code(mEditVerifyCode.getText().toString());
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
		setLoadingVisible(true);
	}
	
}
