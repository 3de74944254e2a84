/*
 * Sets a new card password using a reset code obtained earlier. The card and the code arrive as
 * Intent extras, and the screen closes at once if either is missing. The user types the password
 * twice on a number-only security keyboard; once both entries are non-empty and equal, a request
 * sends the card number, the reset code and an MD5 of the card number followed by the new
 * password. A result code of 0 returns RESULT_OK and closes the screen; screenshots are blocked
 * while it is open.
 */
package com.norvidor.doctor.activity.ecard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbResetCardPswdRequest;
import norvidor.protocal.ecard.request.entity.EbResetCardPswdEntity;

import model.MCard;

public class EcardNewPasswordActivity extends YiBaoBaseActivity {
    private MCard mMcard;
    /**
     * Reset code from the Intent; it is sent unchanged with the new password.
     */
    private String mResetCode;
    public static final String EXTRAFORGET_MCARD = "ecard";
    public static final String EXTRAFORGET_RESETCODE = "reset_code";

    private EditText mEditNewPassword;
    private EditText mEditConfimPassword;
    private Button mBtnConfim;

    private LinearLayout mLlPassword;
    private SecurityKeyboard securityKeyboard;

    /**
     * 修改费保卡密码
     */
    private void getEbResetCardPswd() {
        EbResetCardPswdRequest request = new EbResetCardPswdRequest();
        EbResetCardPswdEntity entiey = new EbResetCardPswdEntity();
        entiey.setMc_no(mMcard.getMcNO());
        entiey.setReset_code(mResetCode);
        // The hash input is the card number followed by the new password; for example, card "A1"
        // and password "1234" hash "A11234".
        entiey.setPass_word(MD5Utils.md5(mMcard.getMcNO() + mEditNewPassword.getText().toString()));
        org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entiey);
        this.addRequest(request, postData);
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRAFORGET_MCARD);
        mResetCode = getIntent().getStringExtra(EXTRAFORGET_RESETCODE);
        // Returning before setContentView leaves the closing screen with no layout.
        if (mMcard == null || mResetCode == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_myecard_setnewpassword);
        //账户安全 禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        // Only the reset result is handled; other results are ignored and do not hide the loader.
        if (result instanceof EbResetCardPswdRequest.Result) {
            EbResetCardPswdRequest.Result mResult = (EbResetCardPswdRequest.Result) result;
            setLoadingVisible(false);
            if (mResult.ret_code == 0) {
                MainAppLike.makeToast("密码修改成功");
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("密码重置失败");
            }
        }
    }

    @Override
    public void initManager() {
        // Relies on mLlPassword already having been set by initUI.
        SecurityConfigure configureThirdAdd = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mLlPassword, configureThirdAdd);
    }

    @Override
    public void initState() {
        setTitle("忘记密码");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditNewPassword = (EditText) findViewById(R.id.edit_new_password);
        mEditConfimPassword = (EditText) findViewById(R.id.edit_new_confimpassword);
        mBtnConfim = (Button) findViewById(R.id.btn_confirm);
        mBtnConfim.setOnClickListener(this);
        mLlPassword = (LinearLayout) findViewById(R.id.ll_password);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnConfim) {
            // The empty check comes before the match check, so two blank fields report "密码不能为空"
            // rather than passing as equal.
            if (mEditNewPassword.getText().toString().equals("") || mEditConfimPassword.getText().toString().equals("")) {
                MainAppLike.makeToast("密码不能为空");
                return;
            }
            if (!mEditNewPassword.getText().toString().equals(mEditConfimPassword.getText().toString())) {
                MainAppLike.makeToast("密码不一致");
                return;
            }
            getEbResetCardPswd();
        }
    }
}
