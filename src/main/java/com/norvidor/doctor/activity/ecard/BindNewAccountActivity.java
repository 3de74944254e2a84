/*
 * Binds a phone number to a card account whose card number and password arrive as Intent extras,
 * then logs the user in. The user types a number, asks for an SMS code (jbcSendVerifyCode), enters
 * it, ticks the agreement and submits (jbuNewBindEbCard). Both requests are queued with
 * addRequest, and their replies come back through onDataResonse, told apart by result type. After
 * a code is sent, a countdown relabels the code button each second; onDataResonse, the Handler and
 * stopSendCodeTime share its state.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.MD5Utils;
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.xingye.R;

import norvidor.DES3Utils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
import norvidor.protocal.ecard.request.JbuNewBindEbCardRequest;
import norvidor.protocal.ecard.request.entity.JbuNewBindEbCardEntity;

import model.User;

public class BindNewAccountActivity extends YiBaoBaseActivity {
  
  public static final String EXTRA_MCARD_NO = "ecard_no";
  public static final String EXTRA_PASSWORD = "password";
  private static final int MESSAGE_TIME_UPDATE = 0;
  /**
   * Both values are required: onCreate finishes the screen when either is empty, so later code can
   * call methods on them without null checks.
   */
  private String mEcardNo;
  private String mPassword;
  private EditText mPhoneNumber;
  private TextView mBtnVerifyCode;
  private EditText mEditAuthCode;
  private Button mSubmit;
  private TextView mTextPromise1;
  private CheckBox mCheckBoxAgree;
  private RelativeLayout mLayoutAgree;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mEcardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
    mPassword = getIntent().getStringExtra(EXTRA_PASSWORD);
    // Returning before setContentView means no layout is inflated for a screen that is already
    // finishing.
    if(TextUtils.isEmpty(mEcardNo)
        || TextUtils .isEmpty(mPassword)){
      finish();
      return;
    }
    setContentView(R.layout.activity_bind_new_account);
  }

  @Override
  public void initState() {
    setTitle("绑定手机号");
    setTitleBarVisible(true);
  }

  @Override
  public void initManager() {
    
  }

  @Override
  public void initUI() {
    mPhoneNumber = (EditText)findViewById(R.id.verify_phone_number);
    mBtnVerifyCode = (TextView)findViewById(R.id.verify_obtain_verifycode);
    mEditAuthCode = (EditText)findViewById(R.id.auth_code);
    mSubmit = (Button) findViewById(R.id.submitbtn);
    mLayoutAgree = (RelativeLayout) findViewById(R.id.register_agree_checkbox_layout);
    mCheckBoxAgree = (CheckBox) findViewById(R.id.register_agree_checkbox);
    mTextPromise1 = (TextView) findViewById(R.id.register_promise);
    
    mLayoutAgree.setOnClickListener(this);
    mTextPromise1.setOnClickListener(this);
    mBtnVerifyCode.setOnClickListener(this);
    mSubmit.setOnClickListener(this);
  }

  @Override
  public void onDataResonse(BaseHttpResult result ) {
    if(result != null) {
      if(result instanceof JbuNewBindEbCardRequest.Result) {
        setLoadingVisible(false);
        JbuNewBindEbCardRequest.Result bindResult = (JbuNewBindEbCardRequest.Result) result;
        // On ret_code 0 the login result is stored, the next screen is opened, the card number and
        // avatar are recorded against the returned user id, and this screen closes; any other code
        // shows the server's ret_msg.
        if(bindResult.ret_code == 0) {
          MainAppLike.makeToast("手机号绑定成功");
         User user = bindResult.mUser;
          ActivityUtils.saveLoginResult(this, user, mEcardNo, bindResult.token_id);
          ActivityUtils.goToNextActivity(this, user, null);
          UserDBManager.saveAccount(this, user.getUser_id(), mEcardNo);
          UserDBManager.updateHeadThumb(this, user.getUser_id(), user.getHead_thumb());
          finish();
        }else {
          MainAppLike.makeToast(bindResult.ret_msg);
        }
      } else  if(result instanceof JbcSendVerifyCodeRequest.Result) {
        setLoadingVisible(false);
        JbcSendVerifyCodeRequest.Result verify = (JbcSendVerifyCodeRequest.Result)result;
        if(verify.ret_code == 0) {
          MainAppLike.makeToast("验证码发送成功");
          // Any pending tick is dropped first, so a second successful send restarts the countdown
          // instead of running two chains of delayed messages that would count down twice as fast.
          mHandler.removeMessages(MESSAGE_TIME_UPDATE);
          mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
          mTimeUpdate = true;
        } else {
          MainAppLike.makeToast("验证码发送失败");
        }
        
      }
    }
  }
  /**
   * Starts at 61 because each tick decrements before displaying: the first tick shows 60, and the
   * 61st tick reaches 0, restores the label and resets the count to 61.
   */
  private int mTimeCount = 60 + 1;
  private boolean mTimeUpdate = false;
  // Counts the resend button down once a second until it can be used again.
  private Handler mHandler = new Handler() {
    public void handleMessage(android.os.Message msg) {
      if( msg.what == MESSAGE_TIME_UPDATE) {
        // Stops the chain once the activity is finishing, so no further label updates or delayed
        // messages are posted.
        if(isFinishing()) {
          return;
        }
        mTimeCount--;
        if(mTimeCount == 0) {
          mBtnVerifyCode.setText("获取验证码");
          mTimeUpdate = false;
          mTimeCount = 61;
        } else {
          mBtnVerifyCode.setText("已发送("+mTimeCount+")");
          mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
        }
      }
    };
  };
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes any queued tick so the Handler does not keep rescheduling itself after the activity
    // is gone.
    stopSendCodeTime();
  }
  
  private void jbcSendVerifyCode() {
      JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
      JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();
      entity.setMobile_no(DES3Utils.encryptMode(mPhoneNumber.getText().toString()));
      entity.setAuth_type(3);
      entity.setSend_type(1 + 0);
      addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
      setLoadingVisible(true);
  }
  
  private void stopSendCodeTime() {
    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
    if(mBtnVerifyCode != null) {
      mBtnVerifyCode.setText("获取验证码");
    }
    mTimeUpdate = false;
    mTimeCount = 60 + 1;
    
  }
  
  public void jbuNewBindEbCard() {
    JbuNewBindEbCardRequest request = new JbuNewBindEbCardRequest();
    JbuNewBindEbCardEntity entity = new JbuNewBindEbCardEntity();
    entity.setBind_flag(3);
    entity.setMc_no(mEcardNo);
    entity.setMobile_no(mPhoneNumber.getText().toString());
    entity.setVerify_code(mEditAuthCode.getText().toString());
    // The password is sent three ways: an MD5 of it with a fixed suffix, an MD5 of the upper-cased
    // card number followed by it, and an RSA-encrypted copy from BindNewPwHelper.
    entity.setPass_word(MD5Utils.md5(mPassword + "PASSWORD_SALT_PLACEHOLDER"));
    // toUpperCase cannot hit null here because onCreate already rejected an empty card number.
    entity.setEb_pass_word(MD5Utils.md5(mEcardNo.toUpperCase() + mPassword));
    entity.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(mPassword));
    addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    setLoadingVisible(true);
  }

  @Override
  public void onClick(View view) {
    if (view == mSubmit) {
      // Checks run in order: phone, then code, then agreement. The first failure shows a toast and
      // nothing is sent.
      if (mPhoneNumber.getText().toString().equals("")) {
        MainAppLike.makeToast("手机号不能为空");
        return;
      }
      if (mEditAuthCode.getText().toString().equals("")) {
        MainAppLike.makeToast("验证码不能为空");
        return;
      }
      if (!mCheckBoxAgree.isChecked()){
        MainAppLike.makeToast(getString(R.string.please_read_account_protocol));
        return;
      }
      jbuNewBindEbCard();
    } else if (view == mBtnVerifyCode)  {
      if (mPhoneNumber.getText().toString().equals("")) {
        MainAppLike.makeToast("手机号不能为空");
        return;
      }
      jbcSendVerifyCode();
    }
    // Tapping the row flips the checkbox, so the whole row works as the agreement switch.
    if(view == mLayoutAgree) {
      if(mCheckBoxAgree.isChecked()) {
        mCheckBoxAgree.setChecked(false);
      }else {
        mCheckBoxAgree.setChecked(true);
      }
    }
    if(view == mTextPromise1) {
      ActivityUtils.gotoAppProtocol(this, "");
    }
  }
}
