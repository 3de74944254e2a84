/*
 * Runs the second step of changing the account's bound mobile number. It takes the old number and
 * the code the user entered for it from intent extras, then collects a new number and a code sent
 * to that new number. The get-code button sends a verification-code request and, on success,
 * starts a one-second Handler countdown that blocks further requests. The confirm button sends the
 * old number, old code, new number and new code in one change request. A successful response
 * stores the new number in the user state, sets RESULT_OK and finishes.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import norvidor.DES3Utils;
import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
import norvidor.protocal.user.request.JbuChangeUserMobileNoRequest;
import norvidor.protocal.user.request.entity.JbuChangeUserMobileNoEntity;

public class BindPhoneActivity extends YiBaoBaseActivity {

    /**
     * Keys for the two required extras; if either is null or empty, onCreate finishes before any
     * layout is set.
     */
    public static final String EXTRA_MOBILE = "mobile_no";
    public static final String EXTRA_CODE = "code";

    private static final int MESSAGE_TIME_UPDATE = 0;
    private ImageView mImageClearNo;
    private EditText mEditMobileNo;
    private EditText mEditCode;
    private TextView mTextCodeGet;
    private TextView mTextSure;
    /**
     * Set when confirm is clicked and read again when the change response arrives, where it is
     * saved as the user's mobile number.
     */
    private String mNewMobile;
    private String mMoblieNo;
    private String mCode;
    /**
     * Seconds left before another code may be requested; it starts at 61 because the first tick
     * decrements before displaying, so the label first shows 60.
     */
    private int mTimeCount = 61;
    /**
     * True while the countdown runs; the get-code click returns early while it is set.
     */
    private boolean mTimeUpdate = false;
    /**
     * Shared by both input fields: confirm is enabled only when the trimmed code and the trimmed
     * number are both non-empty, otherwise it is disabled and gets the disabled background.
     */
    TextWatcher textWatcherscode = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!mEditCode.getText().toString().trim().equals("") && !mEditMobileNo.getText().toString().trim().equals("")) {
                mTextSure.setBackgroundResource(R.drawable.btn_suggest);
                mTextSure.setEnabled(true);

            } else {
                mTextSure.setBackgroundResource(R.drawable.btn_disabled);
                mTextSure.setEnabled(false);

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * One countdown tick: from 61, the first message shows 60, and each later message a second
     * apart shows one less. The tick that reaches 0 restores the label, clears the lock and resets
     * to 61 instead of rescheduling, so the button is locked for about 60 seconds.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIME_UPDATE:
                    // Returning without rescheduling ends the tick chain once the activity is
                    // finishing.
                    if (isFinishing()) {
                        return;
                    }
                    mTimeCount--;
                    if (mTimeCount == 0) {
                        mTextCodeGet.setText("获取验证码");
                        mTimeUpdate = false;
                        mTimeCount = 61;
                    } else {
                        mTextCodeGet.setText("已发送(" + mTimeCount + ")");
                        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    public void initManager() {

    }

    /**
     * Cancels pending ticks and restores the idle label, lock flag and count, so a later code
     * request starts a full new countdown; the null check covers a call before initUI has bound
     * the views.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }


    /**
     * Dereferences mTextSure, so initUI must have run first; confirm starts disabled until the
     * watcher sees both fields filled.
     */
    @Override
    public void initState() {
        setTitle("绑定新手机");
        setTitleBarVisible(true);
        mTextSure.setEnabled(false);
        mTextSure.setBackgroundResource(R.drawable.btn_disabled);

    }

    @Override
    public void initUI() {
        mEditMobileNo = (EditText) findViewById(R.id.mobileno_new);
        mImageClearNo = (ImageView) findViewById(R.id.mobileno_clear);
        mImageClearNo.setOnClickListener(this);
        mEditCode = (EditText) findViewById(R.id.code_text);
        mTextCodeGet = (TextView) findViewById(R.id.code_get);
        mTextCodeGet.setOnClickListener(this);
        mTextSure = (TextView) findViewById(R.id.bind_sure);
        mTextSure.setOnClickListener(this);
        mEditCode.setOnClickListener(this);
        mEditMobileNo.setOnClickListener(this);
        mEditCode.addTextChangedListener(textWatcherscode);
        mEditMobileNo.addTextChangedListener(textWatcherscode);
    }

    @Override
    public void onClick(View view) {
        if (view == mImageClearNo) {
            mEditMobileNo.setText("");
        }

        // While a countdown is running the click is ignored; otherwise the entered number must be
        // non-empty and pass the mobile format check before a code request is sent.
        if (view == mTextCodeGet) {
            if (mTimeUpdate) {
                return;
            }
            String mobileno = mEditMobileNo.getText().toString();
            if (!mobileno.equals("")) {
                if (GlobalManager.isMobileNO(mobileno)) {
                    JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
                    JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();

                    entity.setMobile_no(DES3Utils.encryptMode(mEditMobileNo.getText().toString()));
                    entity.setAuth_type(3);
                    entity.setSend_type(1);

                    // The loading indicator stays up until onDataResonse receives the matching
                    // result and hides it.
                    addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

                    setLoadingVisible(true);
                } else {
                    MainAppLike.makeToast("请输入正确格式的手机号");
                }
            } else {
                MainAppLike.makeToast("请输入手机号");
            }
        }

        // Empty number, badly formatted number and empty code are each rejected with a toast
        // before any request is built.
        if (view == mTextSure) {
            mNewMobile = mEditMobileNo.getText().toString();
            String mCodes = mEditCode.getText().toString();
            if (mNewMobile.equals("")) {
                MainAppLike.makeToast("请输入手机号");
                return;
            }

            if(!GlobalManager.isMobileNO(mNewMobile)){
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }

            if (mCodes.equals("")) {
                MainAppLike.makeToast("请输入手机验证码");
                return;
            }
            JbuChangeUserMobileNoRequest request = new JbuChangeUserMobileNoRequest();
            JbuChangeUserMobileNoEntity entity = new JbuChangeUserMobileNoEntity();

            // The old number and old code come unchanged from the intent extras checked in
            // onCreate.
            entity.setOld_mobile_no(mMoblieNo);
            entity.setOld_verify_code(mCode);
            entity.setMobile_no(mNewMobile);
            entity.setVerify_code(mCodes);

            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);

            // The countdown is stopped as soon as the change request is sent, without waiting for
            // its result.
            stopSendCodeTime();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMoblieNo = getIntent().getStringExtra(EXTRA_MOBILE);
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        // Both extras are required; without them the screen closes at once and the rest of
        // onCreate, including the layout, is skipped.
        if (mMoblieNo == null || mMoblieNo.equals("") || mCode == null || mCode.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    public void onDataResonse(BaseHttpResult base) {
        if (base != null) {
            // Results are told apart by their type; any other result type, or a null result, is
            // ignored.
            if (base instanceof JbcSendVerifyCodeRequest.Result) {
                JbcSendVerifyCodeRequest.Result retResult = (JbcSendVerifyCodeRequest.Result) base;
                setLoadingVisible(false);
                if (retResult.ret_code == 0) {
                    // Pending ticks are removed first so that a repeated success cannot start a
                    // second chain that would make the count drop twice per second.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    MainAppLike.makeToast("验证码发送失败");
                }
            } else if (base instanceof JbuChangeUserMobileNoRequest.Result) {
                JbuChangeUserMobileNoRequest.Result retResult = (JbuChangeUserMobileNoRequest.Result) base;
                setLoadingVisible(false);
                if (retResult.ret_code == 0) {
                    MainAppLike.makeToast("修改成功");
                    // On success the stored mobile number is updated before RESULT_OK is set, and
                    // the caller reads that result to close the first step too.
                    UserStateHelper.getInstance().updateMobile(mNewMobile);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MainAppLike.makeToast("修改失败");
                }
            }
        }
    }

}
