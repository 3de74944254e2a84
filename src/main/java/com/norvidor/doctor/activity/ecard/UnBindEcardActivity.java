/*
 * Unbinds one service card number. onCreate reads the number from the intent, closes when it is
 * absent, and marks the window secure. The OK button hashes the typed password and sends the
 * unbind request. On success onDataResonse removes the number from EcardListHelper, returns
 * RESULT_OK and finishes; on failure it shows the error view. initManager attaches a number-type
 * security keyboard to the root layout, so it needs setContentView to have run first so that
 * ll_root can be found.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuUnbindCardRequest;
import norvidor.protocal.user.request.entity.JbuUnbindCardEntity;

public class UnBindEcardActivity extends YiBaoBaseActivity {
    public static final String EXTRA_NO = "ecard_no";
    private SecurityEditText mEditPass;
    private View mTextError;
    private View mBtnOk;

    private String mEcardNo;
    private SecurityKeyboard securityKeyboard;

    @Override
    public void initUI() {
        mEditPass = findViewById(R.id.pass_word);
        mTextError = findViewById(R.id.error_text);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

    }

    @Override
    public void initManager() {
        SecurityConfigure configure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard((ViewGroup) findViewById(R.id.ll_root), configure);
    }

    @Override
    public void initState() {
        setTitle("解绑服务号");
        setTitleBarVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            String password = mEditPass.getText().toString();
            // Only an empty string is rejected; a password of spaces still goes through.
            if (password.equals("")) {
                MainAppLike.makeToast(getString(R.string.input_account_password));
                return;
            }

            JbuUnbindCardRequest request = new JbuUnbindCardRequest();
            JbuUnbindCardEntity entity = new JbuUnbindCardEntity();
            // mEcardNo is non-null here, since onCreate finishes when it is null.
            entity.setMc_no(mEcardNo);
            // 密码加盐后MD5
            entity.setPass_word(MD5Utils.md5(password + "PASSWORD_SALT_PLACEHOLDER"));
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            // Stays visible until the unbind result arrives.
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEcardNo = getIntent().getStringExtra(EXTRA_NO);
        if (mEcardNo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_unbind_ecard);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview
        // while the password is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // instanceof alone already rejects null.
        if (result != null && result instanceof JbuUnbindCardRequest.Result) {
            setLoadingVisible(false);
            JbuUnbindCardRequest.Result unbindResult = (JbuUnbindCardRequest.Result) result;
            if (unbindResult.ret_code == 0) {
                // INVISIBLE rather than GONE, so the error view keeps its space and the layout
                // does not shift.
                mTextError.setVisibility(View.INVISIBLE);
                MainAppLike.makeToast("解绑成功");
                // Removed from the shared card list before finishing, so the cached list no longer
                // holds the unbound number.
                EcardListHelper.getInstance().removeEcard(mEcardNo);
                // RESULT_OK tells a caller that started this for a result that the card was
                // unbound.
                setResult(RESULT_OK);
                finish();
            } else {
                mTextError.setVisibility(View.VISIBLE);
            }
        }

    }
}
