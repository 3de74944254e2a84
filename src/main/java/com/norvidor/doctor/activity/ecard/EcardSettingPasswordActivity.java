/*
 * Sets the login password as the last step of binding a card to a phone number, and can switch the
 * bound number at the same time. Callers build the intent with getSettingPassword, which derives
 * the change-phone flag from whether a new number was given. A valid password tap calls
 * jbuNewBindEbCard, which posts the bind request and shows loading. onDataResonse handles the
 * reply: on success it saves the login and account, moves to the next screen and closes this one;
 * otherwise it shows the server's message.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.welveto.utils.MD5Utils;
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.JbuNewBindEbCardRequest;
import norvidor.protocal.ecard.request.entity.JbuNewBindEbCardEntity;

import model.User;

public class EcardSettingPasswordActivity extends YiBaoBaseActivity {

    public static final String              EXTRA_MCARD_NO  = "ecard_no";
    public static final String              EXTRA_PHONENUMBER  = "ecard_phonenumber";
    public static final String              EXTRA_NEW_PHONENUMBER  = "new_phonenumber";
    public static final String              EXTRA_CHANGE_PHONE  = "change_phone";

    private EditText                        mEditPassword;
    private Button                          mSubmit;
    private String mEcardNo;
    private String mEcardPhoneNumber,mEcardNewPhoneNumber;
    private RelativeLayout                  mRlPassword;
    private SecurityKeyboard securityKeyboard;
    /**
     * True only when the intent carried a non-empty new phone number; it selects bind flag 1
     * instead of 2 in the request.
     */
    private boolean isChangeMobile=false;

    public static Intent getSettingPassword(Context context, String phoneNumber,String ecardNo,String newPhoneNumber){
        Intent intent=new Intent(context,EcardSettingPasswordActivity.class);
        intent.putExtra(EXTRA_PHONENUMBER,phoneNumber);
        intent.putExtra(EXTRA_MCARD_NO,ecardNo);
        intent.putExtra(EXTRA_NEW_PHONENUMBER,newPhoneNumber);
        // The flag is derived here. For example, null or "" gives false (a plain bind), and any
        // non-empty number gives true.
        intent.putExtra(EXTRA_CHANGE_PHONE,!(TextUtils.isEmpty(newPhoneNumber)));
        return intent;
    }


    @Override
    public void initManager() {
        SecurityConfigure configure=new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        // Attaches the number keyboard to the password row found in initUI, which must run first.
        securityKeyboard=new SecurityKeyboard(mRlPassword,configure);
    }

    public void initState(){
        setTitle("设置登录密码");
        setTitleBarVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEcardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mEcardPhoneNumber = getIntent().getStringExtra(EXTRA_PHONENUMBER);
        mEcardNewPhoneNumber = getIntent().getStringExtra(EXTRA_NEW_PHONENUMBER);
        isChangeMobile=getIntent().getBooleanExtra(EXTRA_CHANGE_PHONE,false);
        // Closes the screen when the card number or the current phone number is empty, since the
        // bind request sends both.
        if (mEcardNo == null || mEcardNo.equals("") || mEcardPhoneNumber.equals("")) {
            finish();
            return;
        }

        setContentView(R.layout.activity_setting_login_password);
        // Blocks screenshots while the password is being typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initUI() {
        mEditPassword = (EditText) findViewById(R.id.setting_password);
        mSubmit = (Button) findViewById(R.id.submitbtn);
        mRlPassword=(RelativeLayout)findViewById(R.id.rl_password);
        mSubmit.setOnClickListener(this);

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only the bind reply is handled here, and the loading indicator is hidden whether or not
        // it succeeded.
        if (result != null && result instanceof JbuNewBindEbCardRequest.Result) {
            setLoadingVisible(false);
            JbuNewBindEbCardRequest.Result resp = (JbuNewBindEbCardRequest.Result) result;
            if (resp.ret_code == 0) {
                MainAppLike.makeToast("登录密码设置成功");
                User mUser = resp.mUser;
                // The login result is stored first, then the next screen is opened, and then the
                // account and avatar are recorded locally under the returned user id.
                ActivityUtils.saveLoginResult(EcardSettingPasswordActivity.this, mUser , mEcardNo , resp.token_id);
                ActivityUtils.goToNextActivity(EcardSettingPasswordActivity.this, mUser , null);
                UserDBManager.saveAccount(EcardSettingPasswordActivity.this, mUser.getUser_id(), mEcardNo);
                UserDBManager.updateHeadThumb(EcardSettingPasswordActivity.this, mUser.getUser_id() , mUser.getHead_thumb());
                finish();
            } else {
                MainAppLike.makeToast(resp.ret_msg);
            }
        }
    }

    public void jbuNewBindEbCard() {
        JbuNewBindEbCardRequest request = new JbuNewBindEbCardRequest();
        JbuNewBindEbCardEntity entity = new JbuNewBindEbCardEntity();
        // Bind flag 1 marks a bind that also sets a new mobile number, and its verify-code field
        // is filled with the MD5 of that number. Flag 2 is sent for a plain bind with no new
        // number.
        if(isChangeMobile){
            entity.setBind_flag(1);
            entity.setNew_mobile_no(mEcardNewPhoneNumber);
            entity.setVerify_code(MD5Utils.md5(mEcardNewPhoneNumber));
        }else{
            entity.setBind_flag(2);
        }
        entity.setMc_no(mEcardNo);
        entity.setMobile_no(mEcardPhoneNumber);

        // The password is sent twice: as an MD5 digest of the text with a fixed suffix appended,
        // and as an RSA-encrypted copy from BindNewPwHelper.
        entity.setPass_word(MD5Utils.md5(mEditPassword.getText().toString() + "norvidor"));
        entity.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(mEditPassword.getText().toString()));

        // The reply comes back through onDataResonse, and loading stays visible until it arrives.
        super.addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        super.setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit) {
            // Empty input gets its own message. Otherwise GlobalManager.isPassWord decides, and
            // the error string asks for 8 to 16 characters with no Chinese or spaces.
            if (mEditPassword.getText().toString().equals("")) {
                MainAppLike.makeToast("请输入密码");
                return;
            } else if (!GlobalManager.isPassWord(mEditPassword.getText().toString())) {
                MainAppLike.makeToast(getString(R.string.please_intype_from_8_to_16_password_not_chinese_space));
                return;
            }
            jbuNewBindEbCard();
        }
    }


}
