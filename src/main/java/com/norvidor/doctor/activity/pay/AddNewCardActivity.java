/*
 * Lets the user bind a card by entering its number and a password on a secure numeric keyboard,
 * then sends a bind request and waits for the result. initUI finds the views and must run before
 * initManager, which attaches listeners and the keyboard to those views. onClick checks both
 * fields and posts the request. onDataResonse closes the screen with RESULT_OK on success.
 * onActivityResult does the same when a child screen started with request code 100 returns
 * RESULT_OK.
 */
package com.norvidor.doctor.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuBindEbCardRequest;
import norvidor.protocal.user.request.entity.JbuBindEbCardEntity;

public class AddNewCardActivity extends YiBaoBaseActivity {

    /**
     * Public keys under which the raw field text is attached to the bind request as tags.
     */
    public static final int KEY_CARD_NO = 1;
    public static final int KEY_PASSWORD = 2;
    private static final int REQEST_CODE = 100;

    private EditText mEditEcardNo;
    private SecurityEditText mEditEcardPass;
    private View mBtnClear;
    private LinearLayout mLlPwd;
    private View mBtnBind;
    private SecurityKeyboard securityKeyboard;

    /**
     * Uses views set in initUI, so it must run after initUI or these calls hit null fields.
     */
    @Override
    public void initManager() {
        mEditEcardNo.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear button only while the card number is non-empty: typing "1" shows it,
            // and deleting back to "" hides it.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    mBtnClear.setVisibility(View.VISIBLE);
                } else {
                    mBtnClear.setVisibility(View.GONE);
                }
            }
        });

        // The password field takes input from a SecurityKeyboard attached to the password
        // container, with KeyboardType.NUMBER as its default layout.
        SecurityConfigure mConfigure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mLlPwd, mConfigure);
    }

    @Override
    public void initState() {
        setTitle(getString(R.string.bind_card_setting));
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditEcardNo = (EditText) findViewById(R.id.ecard_no);
        mEditEcardPass = (SecurityEditText) findViewById(R.id.ecard_pass);
        mBtnClear = findViewById(R.id.ecardno_clear);
        mBtnBind = findViewById(R.id.btn_bind);
        mLlPwd = (LinearLayout) findViewById(R.id.ll_pwd);

        mBtnClear.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 100 closes this screen; other results leave it open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQEST_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClear) {
            mEditEcardNo.setText("");
        }
        if (v == mBtnBind) {
            // The card number is trimmed, so a whitespace-only entry counts as empty. The password
            // below is not trimmed, so any spaces in it are kept and hashed.
            String cardNo = mEditEcardNo.getText().toString().trim();
            if (cardNo.equals("")) {
                MainAppLike.makeToast("请输入理赔服务号");
                return;
            }
            String password = mEditEcardPass.getText().toString();
            if (password.equals("")) {
                MainAppLike.makeToast("请输入密码");
                return;
            }

            JbuBindEbCardRequest request = new JbuBindEbCardRequest();
            // The tags get the untrimmed text of both fields, while the entity below gets the
            // trimmed card number.
            request.setTag(KEY_CARD_NO, mEditEcardNo.getText().toString());
            request.setTag(KEY_PASSWORD, mEditEcardPass.getText().toString());
            JbuBindEbCardEntity bindEbCardEntity = new JbuBindEbCardEntity();
            // Example: card " ab12 " and password "1234" give mc_no "ab12" and the hash input
            // "AB121234".
            bindEbCardEntity.setMc_no(cardNo);
            // the password is sent as the MD5 of the upper-cased card number followed by the password
            bindEbCardEntity.setEb_pass_word(MD5Utils.md5(cardNo.toUpperCase() + password));
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), bindEbCardEntity));
            // The loading indicator stays up until onDataResonse receives the bind result.
            setLoadingVisible(true);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_card);
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays while
        // a password is being entered.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // Only bind results are handled. ret_code 0 toasts success, returns RESULT_OK and
            // closes the screen. Any other code keeps the screen open so the user can retry.
            if (result instanceof JbuBindEbCardRequest.Result) {
                setLoadingVisible(false);
                JbuBindEbCardRequest.Result bindResult = (JbuBindEbCardRequest.Result) result;
                if (bindResult.ret_code == 0) {
                    MainAppLike.makeToast("绑定成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    MainAppLike.makeToast("绑定失败，请重试");
                }
            }
        }

    }

}
