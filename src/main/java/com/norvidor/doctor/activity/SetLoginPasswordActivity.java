/*
 * Collects a new login password for a user who already holds a token and user record, sends it to
 * the server, then loads the user's e-card list before entering the app. Callers build the intent
 * with getLauncherIntent, and onCreate reads those extras and closes at once when the phone number
 * is empty. Tapping the finish button checks the password and the agreement checkbox, then posts a
 * restful request. Its success callback saves the login result and calls getEcardList. That reply
 * lands in onDataResonse, which caches the cards, broadcasts the app launch and moves on. The
 * loading indicator stays on from the password request until the card-list reply arrives, or until
 * the password request fails.
 */
package com.norvidor.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.MD5Utils;
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.StatusResponseListener;
import norvidor.protocal.base.restful.requestbody.QLPasswordRequestBody;
import norvidor.protocal.base.restful.response.QLSetPasswordRequestResponse;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetMcartInfoEntity;

import model.MCard;
import model.User;

/**
 * 补充用户登录密码
 */

public class SetLoginPasswordActivity extends YiBaoBaseActivity {

    /**
     * Extra keys shared by getLauncherIntent and onCreate; a launcher that uses other keys leaves
     * the matching fields null.
     */
    public static final String EXTRA_USER = "user";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_PUSHMSG = "push_msg";

    private Button mBtnFinish;
    private SecurityEditText mEditPassword;
    private TextView mTvPhone;
    private CheckBox mPasswordCheckbox;
    private SecurityKeyboard securityKeyboard;
    private RelativeLayout mRlPassword;

    private RelativeLayout mLayoutAgree;
    private CheckBox mCheckBoxAgree;
    private TextView mTextPromise1;

    /**
     * Copied from the launch intent in onCreate and reused in the request headers, in
     * saveLoginResult and in the final navigation.
     */
    private String mPhoneNumber;
    private String mToken;
    private String mPushMessage;

    /**
     * May be null when the intent carried no user; the user_id header then falls back to -1.
     */
    private User mUser;


    /**
     * 请求电子卡列表
     */
    private void getEcardList(){
        // Runs only after the password is saved; the reply is matched by its result type in
        // onDataResonse, which also hides the loading indicator that onClick turned on.
        EbGetMcartInfoRequest request = new EbGetMcartInfoRequest();
        EbGetMcartInfoEntity entity = new EbGetMcartInfoEntity();
        entity.setGet_num(-1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * Packs every value this screen reads; onCreate finishes immediately if phone is null or
     * empty, so callers must supply it.
     */
    public static Intent getLauncherIntent(Context context, User user, String token, String phone, String pushMessage) {
        Intent intent = new Intent(context, SetLoginPasswordActivity.class);
        intent.putExtra(EXTRA_USER, user);
        intent.putExtra(EXTRA_TOKEN, token);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_PUSHMSG, pushMessage);
        return intent;
    }



    @Override
    public void initManager() {
        //密码安全键盘
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        // Attaches a number-type security keyboard to the password row, so mRlPassword must
        // already be assigned by initUI when this runs.
        securityKeyboard = new SecurityKeyboard(mRlPassword, configure);
    }

    @Override
    public void initState() {
        setTitle(getString(R.string.set_account_password_title));
        setTitleBarVisible(true);
        // Shows the phone number the password is being set for; relies on mTvPhone bound in
        // initUI.
        mTvPhone.setText(mPhoneNumber);
    }

    @Override
    public void initUI() {
        mTvPhone = findViewById(R.id.tv_phone);
        mEditPassword = findViewById(R.id.edit_password);
        mPasswordCheckbox = findViewById(R.id.login_password_checkbox);
        mBtnFinish = findViewById(R.id.btn_finish);
        mBtnFinish.setOnClickListener(this);

        mPasswordCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor after the trimmed text so typing continues at the end once the
                // display mode changes.
                mEditPassword.setSelection(mEditPassword.getText().toString().trim().length());
            }
        });

        mLayoutAgree = findViewById(R.id.register_agree_checkbox_layout);
        mCheckBoxAgree = findViewById(R.id.register_agree_checkbox);
        mTextPromise1 = findViewById(R.id.register_promise);

        // Both the agreement row and the protocol text are click targets, and onClick tells them
        // apart by comparing the view reference.
        mLayoutAgree.setOnClickListener(this);
        mTextPromise1.setOnClickListener(this);

        mRlPassword = findViewById(R.id.rl_password);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnFinish) {
            // Checks run in this order: empty input, then the GlobalManager.isPassWord format
            // check, then the agreement checkbox; the first failure shows a toast and nothing is
            // sent.
            String password = mEditPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                MainAppLike.makeToast("请输入登录密码");
                return;
            }

            if (GlobalManager.isPassWord(password)) {
                if (!mCheckBoxAgree.isChecked()) {
                    MainAppLike.makeToast(getString(R.string.please_read_account_protocol));
                    return;
                }
                QLPasswordRequestBody QLPasswordRequestBody = new QLPasswordRequestBody();
                // The password is sent in two forms: the MD5 of the password with a fixed suffix
                // appended, and an RSA-encrypted copy from BindNewPwHelper.
                RestfulRequestBody requestBody = QLPasswordRequestBody.put("mobileNo", mPhoneNumber)
                        .put("password",
                                MD5Utils.md5(password + "norvidor"))
                        .put("encryptPassword", BindNewPwHelper.getInstance().encryptRSA(password));
                // Headers carry the identity from the launch intent; a user id of 42 gives the
                // header "42", and no user gives "-1".
                requestBody.putHeader("user_id", String.valueOf(null == mUser ? -1 : mUser.getUser_id().intValue()))
                        .putHeader("token_id", mToken);

                RestfulRequest restfulRequest = new RestfulRequest(Request.Method.POST,
                        QLPasswordRequestBody,
                        new StatusResponseListener<QLSetPasswordRequestResponse>(){


                            @Override
                            public void onErrorResponse(VolleyError error, ErrorMessage errorMessage) {
                                // Failure hides the loading indicator and shows the server
                                // message, so the user can tap finish again.
                                MainAppLike.makeToast(errorMessage.getMessage());
                                setLoadingVisible(false);
                            }

                            @Override
                            public void onResponse(QLSetPasswordRequestResponse qlSetPasswordRequestResponse) {
                                MbClickUtils.onClickEvent(SetLoginPasswordActivity.this, "快速注册成功");
                                // The loading indicator stays visible here; it is hidden only when
                                // the card-list reply reaches onDataResonse.
                                ActivityUtils.saveLoginResult(SetLoginPasswordActivity.this, mUser, mPhoneNumber, mToken);
                                getEcardList();
                            }
                        }
                );
                // Shown before the request is queued so the indicator covers the whole round trip.
                setLoadingVisible(true);
                addRequest(restfulRequest);

            } else {
                MainAppLike.makeToast(getString(R.string.please_intype_from_8_to_16_password_not_chinese_space));
            }
        }

        // Each tap on the row flips the checkbox, and the finish handler reads that state before
        // sending the password.
        if (v == mLayoutAgree) { // 同意协议
            if (mCheckBoxAgree.isChecked()) {
                mCheckBoxAgree.setChecked(false);
            } else {
                mCheckBoxAgree.setChecked(true);
            }
        }

        if (v == mTextPromise1) {
            ActivityUtils.gotoAppProtocol(this, "");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPushMessage = getIntent().getStringExtra(EXTRA_PUSHMSG);
        mPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE);
        mUser = (User) getIntent().getSerializableExtra(EXTRA_USER);
        mToken = getIntent().getStringExtra(EXTRA_TOKEN);
        // Without a phone number no request can be built, so the screen closes before the layout
        // is inflated and no views are bound.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_set_login_password);
        //阻止屏幕截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);


    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only e-card list results are handled here; any other result is ignored.
        if (result != null && result instanceof EbGetMcartInfoRequest.Result) {
            setLoadingVisible(false);
            EbGetMcartInfoRequest.Result frResult = (EbGetMcartInfoRequest.Result) result;
            // A ret_code of 0 means success: the cards are cached, the launch broadcast is sent,
            // the next screen opens and this one closes.
            if (frResult.ret_code == 0) {
                List<MCard> mCardList = frResult.mMCardList;
                EcardListHelper.getInstance().setEcardList(mCardList);
                MainAppLike.makeToast("登录成功");
                sendBroadcast(new Intent("action.launch_app"));
                ActivityUtils.goToNextActivity(this, mUser, mPushMessage);
                finish();


            } else {
                // Any nonzero ret_code clears UserStateHelper and keeps this screen open, showing
                // ret_msg.
                UserStateHelper.getInstance().clear();
                MainAppLike.makeToast(frResult.ret_msg);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
