/*
 * Lets the user confirm a phone number before binding an e-card. It binds the card and signs in
 * with the returned user. The card number and phone number come in as Intent extras. The user asks
 * for a verification code, and while the code is valid a once-per-second countdown runs through
 * mHandler. The user then submits the phone number and code as a bind request. Both requests are
 * answered asynchronously in onDataResonse. The countdown state (mTimeCount, the label text,
 * mTimeUpdate) is shared by the handler, the send-code response and stopSendCodeTime.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

/**
 * 绑定e卡校验手机号
 */
public class EcardVerifyPhoneActivity extends YiBaoBaseActivity {
    private EditText mPhoneNumber;
    private EditText mEditAuthCode;
    private Button mSubmit;
    
    // 验证码
    private TextView mBtnVerifyCode;
    /**
     * This code is used to post, remove and match countdown ticks, so all three uses must keep the
     * same value.
     */
    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Each tick decrements before it displays. Starting from 61, the label shows 60 down to 1, and
     * then the countdown resets. Every path that ends the countdown restores 61.
     */
    private int mTimeCount = 61;
    /**
     * Key for the card number extra. onCreate finishes the screen when this extra is null or
     * empty.
     */
    public static final String EXTRA_MCARD_NO = "ecard_no";
    public static final String EXTRA_PHONENUMBER = "ecard_phonenumber";
    
    private String mEcardNo ;
    private String mEcardPhoneNumber;
    
    /**
     * 是否进行了定时器更新界面
     *  true:执行了更新界面，
     *  false:没有执行更新
     */
    private boolean mTimeUpdate = false; 
    
    /**
     * The Handler is built without a Looper argument, so ticks arrive on the thread that
     * constructs the Activity. That is why handleMessage can update the label directly.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIME_UPDATE:
                    // Returning without reposting ends the tick chain once the Activity is
                    // finishing.
                    if (isFinishing()) {
                        return;
                    }
                    mTimeCount--;
                    // After the 60th tick the count reaches 0. The label goes back to its idle
                    // text, the count returns to 61 and no further tick is posted.
                    if (mTimeCount == 0) {
                        mBtnVerifyCode.setText("获取验证码");
                        mTimeUpdate = false;
                        mTimeCount = 61;
                    } else {
                        mBtnVerifyCode.setText("已发送(" + mTimeCount + ")");
                        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                    }

                    break;

                default:
                    break;
            }
        }

    };


    @Override
    public void initUI() {
        mPhoneNumber = (EditText) findViewById(R.id.verify_phone_number);
        mBtnVerifyCode = (TextView) findViewById(R.id.verify_obtain_verifycode);
        mEditAuthCode = (EditText) findViewById(R.id.auth_code);
        mSubmit = (Button) findViewById(R.id.submitbtn);
        
        mBtnVerifyCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
        
    }

    @Override
    public void initState() {
        setTitle("验证账号");
        setTitleBarVisible(true);
        // The phone number from the extra is only a default. The bind request sends whatever the
        // field holds at submit time.
        mPhoneNumber.setText(mEcardPhoneNumber);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit) {
            // Only completely empty fields are rejected. Any other text, including spaces, is sent
            // to the server unchanged.
            if (mPhoneNumber.getText().toString().equals("")) {
                MainAppLike.makeToast("手机号不能为空");
            } else if (mEditAuthCode.getText().toString().equals("")) {
                MainAppLike.makeToast("验证码不能为空");
            } else {
                jbuNewBindEbCard();
            }
        }
        if (v == mBtnVerifyCode) {
            if (!mPhoneNumber.getText().toString().equals("")) {
                jbcSendVerifyCode();
            }else {
                MainAppLike.makeToast("手机号不能为空");
            }

        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        mEcardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mEcardPhoneNumber = getIntent().getStringExtra(EXTRA_PHONENUMBER);
        // The early return skips setContentView when the card number is null or empty, or when the
        // phone extra is empty.
        if (mEcardNo == null || mEcardNo.equals("") || mEcardPhoneNumber.equals("")) {
           finish();
           return;
        }
        setContentView(R.layout.activity_verify_account);
    }
    
    /**
     * Builds the bind request from the card number and the current field values, with bind_flag
     * set to 1. The result comes back as JbuNewBindEbCardRequest.Result in onDataResonse. That
     * handler hides the loading indicator shown here.
     */
    public void jbuNewBindEbCard() {
        JbuNewBindEbCardRequest request = new JbuNewBindEbCardRequest();
        JbuNewBindEbCardEntity requestEntity = new JbuNewBindEbCardEntity();
        requestEntity.setBind_flag(1);
        requestEntity.setMc_no(mEcardNo);
        requestEntity.setMobile_no(mPhoneNumber.getText().toString());
        requestEntity.setVerify_code(mEditAuthCode.getText().toString());
        addRequest(request, new PostDataCreator().getPostData(request.getKey(),requestEntity));
        setLoadingVisible(true);
    }
    
    private void jbcSendVerifyCode() {
        JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
        JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();
        // The phone number goes through DES3Utils.encryptMode before it is set. The bind request
        // sends the number as typed.
        entity.setMobile_no(DES3Utils.encryptMode(mPhoneNumber.getText().toString()));
        entity.setAuth_type(3);
        entity.setSend_type(1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(),entity));
        setLoadingVisible(true);  
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so that no countdown message is handled after destruction.
        stopSendCodeTime();
    }
    
    @Override
    public void onDataResonse(BaseHttpResult resp) {
        if (resp == null) {
            return;
        }
        // The two checks are independent instanceof tests. Each result type hides the loading
        // indicator on its own.
        if (resp instanceof JbuNewBindEbCardRequest.Result) {
            setLoadingVisible(false);
            JbuNewBindEbCardRequest.Result result = (JbuNewBindEbCardRequest.Result) resp;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("账号验证成功");
                User  user = result.mUser;
                // On success the login result is saved first and the next screen is started. The
                // account and head thumbnail are then stored under the returned user id, and this
                // screen finishes last.
                ActivityUtils.saveLoginResult(this,user,mEcardNo,result.token_id);
                ActivityUtils.goToNextActivity(this,user,null);
                UserDBManager.saveAccount(this,user.getUser_id(),mEcardNo);
                UserDBManager.updateHeadThumb(this,user.getUser_id(),user.getHead_thumb());
                finish();
            } else {
                MainAppLike.makeToast(result.ret_msg);
            }
        }
        
        if (resp instanceof JbcSendVerifyCodeRequest.Result) {
            setLoadingVisible(false);
            JbcSendVerifyCodeRequest.Result result = (JbcSendVerifyCodeRequest.Result) resp;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("验证码发送成功");
                // Removing pending ticks before sending a new one keeps a second successful send
                // from starting a parallel chain that would count down twice per second.
                // mTimeCount is not reset here, so a chain restarted mid-countdown continues from
                // the current value.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                mTimeUpdate = true;
            } else {
                MainAppLike.makeToast("验证码发送失败");
            }
        }
    }
    
    /**
     * Puts every countdown field back to its idle state. The null check covers destruction before
     * initUI assigned the label, for example when onCreate finished early.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if(mBtnVerifyCode != null) {
            mBtnVerifyCode.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }
}
