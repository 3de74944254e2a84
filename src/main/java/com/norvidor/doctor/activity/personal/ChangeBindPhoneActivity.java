/*
 * Runs the first step of changing the bound mobile number: it shows the current number masked,
 * requests a verification code for that number and passes the entered code on to
 * BindPhoneActivity. A button swaps a hint view for the update view that holds the code field. The
 * resend countdown works the same way here: a Handler ticks once a second, guarded by mTimeUpdate.
 * The code is not checked here; it travels as an extra and is sent as the old code in the second
 * step's change request. When that step returns RESULT_OK, this activity also finishes.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.DES3Utils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;

public class ChangeBindPhoneActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MOBILE = "mobile_no";
    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Tags the BindPhoneActivity launch so that onActivityResult reacts only to that result.
     */
    private static final int REQUEST_CHANGE_MOBILE = 1059;
    private View mViewChangePhone;
    private View mViewUpdate;
    private TextView mTextMobileNo;
    private EditText mEditCode;
    private TextView mTextCodeGet;
    private Button mBtnChangePhoneNumber;
    private String mMoblieNo;
    private TextView mTextNextStep;
    /**
     * Starts at 61 so the first tick shows 60; the tick that reaches 0 resets it to 61 and unlocks
     * the button.
     */
    private int mTimeCount = 61;
    private boolean mTimeUpdate = false;
    private TextView mTextPhoneNumber;
    /**
     * Enables the next-step button only while the trimmed code is non-empty; the check runs in
     * afterTextChanged, unlike the other screen's watcher.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!mEditCode.getText().toString().trim().equals("")) {
                mTextNextStep.setBackgroundResource(R.drawable.btn_suggest);
                mTextNextStep.setEnabled(true);
            } else {
                mTextNextStep.setBackgroundResource(R.drawable.btn_disabled);
                mTextNextStep.setEnabled(false);
            }
        }
    };


    /**
     * Same countdown as in BindPhoneActivity: after a successful send, each message decrements and
     * shows the count, then reschedules itself after 1000 ms until the count hits 0 or the
     * activity is finishing.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIME_UPDATE:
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
     * Clears pending ticks and resets the label, flag and count, so a new code can be requested
     * right away on returning from the second step.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }


    @Override
    public void initState() {
        setTitle("更换手机");
        setTitleBarVisible(true);
        mTextNextStep.setEnabled(false);
        // Needs the views bound by initUI and mMoblieNo set by onCreate; the phone-number text
        // gets the masked form from CommAppUtils.
        mTextPhoneNumber.setText(CommAppUtils.phoneNumberShow(mMoblieNo));
    }

    @Override
    public void initUI() {
        mTextMobileNo = (TextView) findViewById(R.id.mobileno_binded);
        mEditCode = (EditText) findViewById(R.id.code_text);
        mTextCodeGet = (TextView) findViewById(R.id.code_get);
        mBtnChangePhoneNumber = (Button) findViewById(R.id.change_phonenumber);
        mViewChangePhone = findViewById(R.id.phone_hintview);
        mViewUpdate = findViewById(R.id.update_phoneview);
        mTextPhoneNumber = (TextView) findViewById(R.id.comment_phonenumber);
        mTextCodeGet.setOnClickListener(this);
        mBtnChangePhoneNumber.setOnClickListener(this);
        mTextNextStep = (TextView) findViewById(R.id.change_nextstep);
        mTextNextStep.setOnClickListener(this);
        mTextMobileNo.setText("已绑定手机号:  " + CommAppUtils.phoneNumberShow(mMoblieNo));
        mEditCode.addTextChangedListener(textWatcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result code and request code must match; a cancelled or failed second step leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHANGE_MOBILE) {
            finish();
        }

    }

    @Override
    public void onClick(View view) {
        // Unlike the second step, there is no format check here, because the number comes from the
        // extra that onCreate required to be non-empty.
        if (view == mTextCodeGet) {
            if (mTimeUpdate) {
                return;
            }

            JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
            JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();

            // The bound number is encrypted with DES3Utils before it goes into the request entity.
            entity.setMobile_no(DES3Utils.encryptMode(mMoblieNo));
            entity.setAuth_type(2);
            entity.setSend_type(1);

            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

            setLoadingVisible(true);
        }
        if (view == mTextNextStep) {
            String code = mEditCode.getText().toString();
            if (code.equals("")) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }
            // The same bound number and the entered code go on as extras, matching the two extras
            // BindPhoneActivity requires in its onCreate.
            Intent intent = new Intent(ChangeBindPhoneActivity.this, BindPhoneActivity.class);
            intent.putExtra(BindPhoneActivity.EXTRA_MOBILE, mMoblieNo);
            intent.putExtra(BindPhoneActivity.EXTRA_CODE, code);
            startActivityForResult(intent, REQUEST_CHANGE_MOBILE);
            // The countdown is stopped when the second step is launched, not when it returns.
            stopSendCodeTime();
        }
        // Hides the hint view and shows the update view that holds the code field and the
        // next-step button.
        if (view == mBtnChangePhoneNumber) {
            mViewChangePhone.setVisibility(View.GONE);
            mViewUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMoblieNo = getIntent().getStringExtra(EXTRA_MOBILE);
        // Without the bound number there is nothing to send a code to, so the screen closes before
        // its layout is set.
        if (mMoblieNo == null || mMoblieNo.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_change_bind_phone);
    }

    @Override
    public void onDataResonse(BaseHttpResult base) {
        if (base != null) {
            if (base instanceof JbcSendVerifyCodeRequest.Result) {
                JbcSendVerifyCodeRequest.Result retResult = (JbcSendVerifyCodeRequest.Result) base;
                setLoadingVisible(false);
                if (retResult.ret_code == 0) {
                    // Removing pending ticks before the immediate message keeps a single tick
                    // chain, even if a success result arrives more than once.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    MainAppLike.makeToast("验证码发送失败");
                }
            }
        }
    }
}
