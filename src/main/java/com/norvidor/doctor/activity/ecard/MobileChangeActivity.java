/*
 * Changes the mobile number bound to a card in two steps: verify the card password, then enter a
 * new number with an SMS code. The card arrives as a serializable Intent extra. onClick sends one
 * of three requests (password check, code send, number change), and onDataResonse dispatches on
 * the result type. A password success slides the password panel out and the new-number panel in. A
 * code-send success starts a one-second Handler countdown that blocks resending, and a change
 * success updates the shared card list, returns RESULT_OK and finishes. updateButton re-evaluates
 * both buttons after every edit.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.AnimHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.DES3Utils;
import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbNewChangeCardMobileNoRequest;
import norvidor.protocal.ecard.request.EbVerifyCardPswdRequest;
import norvidor.protocal.ecard.request.entity.EbNewChangeCardMobileNoEntity;
import norvidor.protocal.ecard.request.entity.EbVerifyCardPswdEntity;

import model.MCard;

public class MobileChangeActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key for the card; the activity finishes at once if it is missing.
     */
    public static final String EXTRA_MCARD      = "mcard";

    /**
     * The only message the countdown Handler posts and removes.
     */
    private static final int MESSAGE_TIME_UPDATE = 0;

    private MCard mMcard;

    /**
     * Starts at 61 so that the first tick shows 60; it is reset to 61 when the countdown ends.
     */
    private int                 mTimeCount          = 61;
    /**
     * True while the countdown runs; clicks on the get-code text are ignored during that time.
     */
    private boolean             mTimeUpdate         = false;
    /**
     * Each tick decrements the count, shows the remaining seconds and reposts itself one second
     * later.
     */
    private Handler mHandler            = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TIME_UPDATE:
                    // Stops ticking once the activity is finishing, without reposting.
                    if (isFinishing()) {
                        return;
                    }
                    mTimeCount--;
                    // Traced from 61: the ticks show 60, 59 … 1, and the 61st tick, which reaches
                    // 0, restores the label, clears the flag and resets the count instead of
                    // reposting.
                    if (mTimeCount == 0) {
                        mTextCodeGet.setText("获取验证码");
                        mTimeUpdate = false;
                        mTimeCount = 61;
                        return;
                    }

                    mTextCodeGet.setText("已发送(" + mTimeCount + ")");
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                    break;
            }
        }
    };

    private ViewGroup           mViewCheck;         // 验证密码
    private SecurityEditText mEditPassWord;      // 输入密码
    private Button              mBtnNext;           // 下一步

    private View                mViewNewMobile;     // 输入新手机
    private EditText            mEditMobile;        // 输入手机号
    private EditText            mEditCode;          // 输入验证码
    private TextView            mTextCodeGet;       // 获取验证码
    private Button              mBtnOK;             // 确定

    /**
     * Numeric on-screen keyboard attached to the password panel in initManager.
     */
    private SecurityKeyboard    securityKeyboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before setContentView when the card is missing, so no layout is inflated.
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        if (null == mMcard) {
            this.finish();
            return;
        }
        setContentView(R.layout.activity_mobile_change);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Removes pending ticks so that no countdown message runs after destroy.
            mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        }
        super.onDestroy();
    }

    @Override
    public void initManager() {
        // All three watchers call updateButton after each change. The edit fields are bound in
        // initUI, so initUI must already have run.
        mEditPassWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ss) {
                updateButton();
            }
        });
        mEditMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ss) {
                updateButton();
            }
        });
        mEditCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable ss) {
                updateButton();
            }
        });
        // The keyboard defaults to the NUMBER type and is attached to the password panel.
        SecurityConfigure config = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mViewCheck,config);
    }

    @Override
    public void initState() {
        setTitle("更换绑定手机");
        setTitleBarVisible(true);
        // The hint's digit count comes from the card issuer, via passwordAmount.
        mEditPassWord.setHint("请输入" + EcardListHelper.passwordAmount(mMcard.getIssuer().shortValue()) + "位密码");
    }

    /**
     * Next is enabled for any non-empty password, and OK only when both the mobile and the code
     * are non-empty. These checks use raw lengths, so spaces count here even though the OK handler
     * trims them.
     */
    private void updateButton() {
        String password = mEditPassWord.getText().toString();
        if (password.length() > 0) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
        String mobile = mEditMobile.getText().toString();
        String code = mEditCode.getText().toString();
        if (mobile.length() > 0 && code.length() > 0) {
            mBtnOK.setEnabled(true);
        } else {
            mBtnOK.setEnabled(false);
        }
    }

    @Override
    public void initUI() {
        mViewCheck = (ViewGroup) findViewById(R.id.view_check_password);
        mEditPassWord = (SecurityEditText) findViewById(R.id.edit_password);
        mBtnNext = (Button) findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        mViewNewMobile = findViewById(R.id.view_new_mobile);
        mEditMobile = (EditText) findViewById(R.id.new_mobileno);
        mEditCode = (EditText) findViewById(R.id.new_code);
        mTextCodeGet = (TextView) findViewById(R.id.new_code_get);
        mTextCodeGet.setOnClickListener(this);
        mBtnOK = (Button) findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnNext) {
            String password = mEditPassWord.getText().toString();

            EbVerifyCardPswdRequest request = new EbVerifyCardPswdRequest();
            EbVerifyCardPswdEntity entity = new EbVerifyCardPswdEntity();
            entity.setMc_no(mMcard.getMcNO());
            // The password is sent as the MD5 of the card number followed by the typed password;
            // the change request builds it the same way.
            entity.setPass_word(MD5Utils.md5(mMcard.getMcNO() + password));
            org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, postData);
            setLoadingVisible(true);
        }
        if (v == mTextCodeGet) {
            // A second tap during the countdown sends nothing.
            if (mTimeUpdate) {
                return;
            }

            String mobile = mEditMobile.getText().toString();
            if (mobile.equals("")) {
                MainAppLike.makeToast("请输入手机号");
                return;
            }
            // The format check runs only after the empty check, so each failure gets its own
            // message.
            if (!GlobalManager.isMobileNO(mobile)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }

            JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
            JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();
            // The number is encrypted with DES3Utils before it is put into the code request.
            entity.setMobile_no(DES3Utils.encryptMode(mobile));
            entity.setAuth_type(3);
            entity.setSend_type(1);
            org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, postData);
            setLoadingVisible(true);
        }
        if (v == mBtnOK) {

            // All three inputs are trimmed here; the mobile goes into this request as typed,
            // unencrypted.
            String password = mEditPassWord.getText().toString().trim();
            String mobile = mEditMobile.getText().toString().trim();
            if (!GlobalManager.isMobileNO(mobile)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }
            String code = mEditCode.getText().toString().trim();
            // Because of the trim, a code made only of spaces is rejected as empty.
            if (code.equals("")) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }

            EbNewChangeCardMobileNoRequest request = new EbNewChangeCardMobileNoRequest();
            EbNewChangeCardMobileNoEntity entity = new EbNewChangeCardMobileNoEntity();
            entity.setMobile_no(mobile);
            entity.setVerify_code(code);
            entity.setMc_no(mMcard.getMcNO());
            entity.setPass_word(MD5Utils.md5(mMcard.getMcNO() + password));
            org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, postData);
            setLoadingVisible(true);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if(result == null) {
            return;
        }
        if (result instanceof JbcSendVerifyCodeRequest.Result) {     // 获取验证码
            // Every result branch hides the loading indicator, whatever the ret_code.
            setLoadingVisible(false);
            JbcSendVerifyCodeRequest.Result r = (JbcSendVerifyCodeRequest.Result) result;
            if (r.ret_code == 0) {
                // Pending ticks are removed before a new countdown starts, so two success results
                // cannot leave two chains running and counting down twice as fast.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                mTimeUpdate = true;
            } else {
                MainAppLike.makeToast("验证码发送失败");
            }
        }
        if (result instanceof EbVerifyCardPswdRequest.Result) {      // 验证密码
            setLoadingVisible(false);
            EbVerifyCardPswdRequest.Result r = (EbVerifyCardPswdRequest.Result) result;
            // Only success switches panels; a failure just hides the indicator, with no message.
            if (r.ret_code == 0) {
                mViewNewMobile.setVisibility(View.VISIBLE);
                AnimHelper.startLeftOutAnim(mViewCheck);
                AnimHelper.startRightInAnim(mViewNewMobile);
            }
        }
        if (result instanceof EbNewChangeCardMobileNoRequest.Result) {
            setLoadingVisible(false);
            EbNewChangeCardMobileNoRequest.Result r = (EbNewChangeCardMobileNoRequest.Result) result;
            if (r.ret_code == 0) {
                // The mobile is read again from the field when the response arrives.
                String mobile = mEditMobile.getText().toString().trim();
                // Updating the shared card list lets other screens see the new number; RESULT_OK
                // tells the caller the change succeeded.
                EcardListHelper.getInstance().updateMobile(mMcard.getMcNO(), mobile);
                setResult(RESULT_OK);
                finish();
                MainAppLike.makeToast("修改成功");
            } else {
                MainAppLike.makeToast("修改失败");
            }
        }
    }
}
