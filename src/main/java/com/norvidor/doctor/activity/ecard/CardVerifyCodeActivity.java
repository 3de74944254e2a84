/*
 * Changes a card's password after an SMS check. The card number and the old and new passwords
 * arrive as Intent extras; the user requests a code for the card and enters it, and OK sends both
 * passwords hashed along with the code. Replies to the two requests queued with addRequest are
 * matched by result type in onDataResonse. A Handler countdown, guarded by mTimeUpdate, blocks
 * repeated code requests until it expires, and a successful change returns RESULT_OK to the
 * caller.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbModifyCardPswdRequest;
import norvidor.protocal.ecard.request.entity.EbModifyCardPswdEntity;

public class CardVerifyCodeActivity extends YiBaoBaseActivity {

    public static final String EXTRA_ECARD = "ecard_no";
    public static final String EXTRA_OLD_PASS = "old_pass";
    public static final String EXTRA_NEW_PASS = "new_pass";
    private static final int MESSAGE_TIME_UPDATE = 0;
    private String mEcardNO;
    private EditText mEditCode;
    private TextView mTextCodeGet;
    private View mBtnOK;
    private String mOldPass;
    private String mNewPass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEcardNO = getIntent().getStringExtra(EXTRA_ECARD);
        mOldPass = getIntent().getStringExtra(EXTRA_OLD_PASS);
        mNewPass = getIntent().getStringExtra(EXTRA_NEW_PASS);
        setContentView(R.layout.activity_card_code);

    }

    @Override
    public void initState() {
        setTitle("获取验证码");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mEditCode = (EditText) findViewById(R.id.ecard_code);
        mTextCodeGet = (TextView) findViewById(R.id.btn_code_get);
        mTextCodeGet.setOnClickListener(this);
        mBtnOK = findViewById(R.id.btn_next);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if(result instanceof JbcSendCardVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendCardVerifyCodeRequest.Result send = (JbcSendCardVerifyCodeRequest.Result) result;
                // A zero ret_code starts the countdown, dropping any pending tick first so only
                // one chain of delayed messages runs.
                if(send.ret_code == 0) {
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    MainAppLike.makeToast("验证码发送失败");
                }

            }
            // Success sets RESULT_OK with no data and closes; failure keeps the screen open so the
            // user can retry with another code.
            if(result instanceof EbModifyCardPswdRequest.Result) {
                setLoadingVisible(false);
                EbModifyCardPswdRequest.Result modify = (EbModifyCardPswdRequest.Result) result;
                if(modify.ret_code == 0) {
                    MainAppLike.makeToast("修改密码成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    MainAppLike.makeToast("修改密码失败");
                }
            }
        }
    }

    /**
     * Starts at 61 so the first tick, sent at once, shows 60, and the label is restored 60 seconds
     * later when the count reaches 0.
     */
    private int mTimeCount = 60 + 1;
    private boolean mTimeUpdate = false;
    // Counts the resend button down once a second until it can be used again.
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if(msg.what == MESSAGE_TIME_UPDATE) {
                if(isFinishing()) {
                    return;
                }
                mTimeCount--;
                if(mTimeCount == 0) {
                    mTextCodeGet.setText("获取验证码");
                    mTimeUpdate = false;
                    mTimeCount = 61;
                } else {
                    mTextCodeGet.setText("已发送("+mTimeCount+")");
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                }
            }
        };
    };


    /**
     * Cancels the countdown and restores the button label and counter, leaving the button usable
     * at once.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if(mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 60 + 1;

    }

    @Override
    public void onClick(View view) {
        if(view == mTextCodeGet) {
            // While the countdown runs, taps on the code button are ignored, so a code cannot be
            // requested again until the countdown ends or stopSendCodeTime clears the flag.
            if(mTimeUpdate) {
                return;
            }
            JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
            JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
            entity.setMc_no(mEcardNO);
            entity.setAuth_type(4);
            entity.setSend_type(1 + 0);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
        if(view == mBtnOK) {
            String code =  mEditCode.getText().toString();
            // Only an empty code is rejected; its format is left to the server.
            if(code.equals("")) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }
            EbModifyCardPswdRequest request = new EbModifyCardPswdRequest();
            EbModifyCardPswdEntity entity = new EbModifyCardPswdEntity();
            entity.setMc_no(mEcardNO);
            entity.setVerify_code(code);
            // Both passwords are sent as the MD5 of the card number followed by the password, with
            // no upper-casing of the card number.
            entity.setOld_pass_word(MD5Utils.md5(mEcardNO + mOldPass));
            entity.setNew_pass_word(MD5Utils.md5(mEcardNO + mNewPass));
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
            // The countdown is stopped as soon as the change request is queued, so the code button
            // becomes usable again even if the change later fails.
            stopSendCodeTime();
        }
    }
}
