/*
 * Runs the SMS-code login screen: the user types a mobile number, loads an image captcha for it,
 * trades that captcha for an SMS code, then submits the number and SMS code. A successful login
 * either leads to password setup or saves the session and asks for the e-card list, and that reply
 * in onDataResonse completes login and navigates onward. A content observer keeps mAccountList,
 * the locally stored accounts that pass the mobile-number check, up to date. That list drives the
 * avatar, the clear button and the account drop-down. initUI must run before initManager and
 * initState, because both use views that it looks up.
 */
package com.norvidor.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.QuickLoginAccountWindow;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.provider.UserAccount;
import com.norvidor.doctor.provider.UserDBAdapter;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.doctor.view.VerificationCodeManager;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.Parameters;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestMap;
import norvidor.protocal.base.restful.StatusResponseListener;
import norvidor.protocal.base.restful.requestbody.QuickLoginRequestBody;
import norvidor.protocal.base.restful.requestbody.VerifyCodeRequestBody;
import norvidor.protocal.base.restful.response.QuickLoginResponse;
import norvidor.protocal.base.restful.response.VerifyCodeResponse;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetMcartInfoEntity;

import model.MCard;
import model.User;
import org.json.JSONObject;

public class QuickLoginActivity extends YiBaoBaseActivity {
    /**
     * tag
     */
    private static final String TAG = "QuickLoginActivity";
    /**
     * push stuff
     */
    public static final String EXTRA_PUSHMSG = "push_msg";
    /**
     * 推送消息
     */
    private String pushMessage;
    /**
     * Drop-down of stored accounts, created on the first tap of ivImagechange and reused on later
     * taps.
     */
    private QuickLoginAccountWindow mLonginWindow;
    /**
     * Stored accounts whose account string passes GlobalManager.isMobileNO; reloaded by
     * changeAccount whenever the observed account data changes, and null until initManager runs.
     */
    private ArrayList<UserAccount> mAccountList;
    /**
     * Kept so that onDestroy can unregister the same instance that initManager registered.
     */
    private UserAccountObserver mUserAccountObserver;
    private ImageView ivAvatarFrame;
    /**
     * 头
     */
    private ImageView ivAvatar;
    /**
     * 注册手机
     */
    private EditText editLoginName;
    /**
     * clearn editText
     */
    private ImageView ivClearnEdittext;
    /**
     * 修改
     */
    private ImageView ivImagechange;
    /**
     * 注册验证码、
     **/
    private EditText editRegisterCode;
    /**
     * 获取注册验证码
     **/
    private TextView tvRegisterCodeGet;
    /**
     * 快读登陆
     **/
    private Button btnLogin;
    /**
     * 协议
     **/
    private TextView tvLoginAgreement;
    /**
     * Tapping it sends no request and only finishes this activity.
     */
    private TextView tvLoginByPassword;
    /**
     * Drives the countdown shown on tvRegisterCodeGet; it is started only after an SMS code
     * request succeeds and is stopped in onDestroy.
     */
    private VerificationCodeManager mVerificationCodeManager;
    private ViewGroup mLayoutAccount;
    /**
     * 验证码布局
     */
    private ViewGroup mLayoutLonginVerify;
    /**
     * The image captcha typed by the user; it is sent as imageCode when asking for the SMS code,
     * not at login.
     */
    private EditText mLoginVerifyCode;
    /**
     * Shows the captcha image that the get_image_code endpoint returns for the current number.
     */
    private ImageView mIvVerifyCode;
    /**
     * Reloads the captcha image for whatever number is currently typed.
     */
    private Button mBtnRefreshVerifyCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before the base class setup runs; the value is later handed to whichever screen
        // login leads to.
        pushMessage = getIntent().getStringExtra(EXTRA_PUSHMSG);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        MbClickUtils.onScreenShow(getClass(), "快速登录页");
    }

    @Override
    public void initManager() {
        // The list is loaded before the watcher is added, because the watcher's avatar and
        // clear-button updates look accounts up in it.
        mAccountList = getUserAccountList();
        editLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters shows the captcha row and loads a fresh image for that
                // number. Typing the eleventh character loads it at once, while deleting one
                // character afterwards leaves the row and the old image in place.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    mLayoutLonginVerify.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithoutCache(mIvVerifyCode, Parameters.HTTP_JBT_CORE +
                            "/verify_code/get_image_code?mobileNo=" + s.toString() + "&authType=" + 14);
                } else if (TextUtils.isEmpty(s)) {
                    mLayoutLonginVerify.setVisibility(View.GONE);
                }
                // The avatar and clear button follow every edit, including text set from initState
                // and from the account picker.
                updateLogoAndHead(editLoginName.getText().toString().trim());
                updateCleanNameUI(editLoginName.getText().toString().trim());
            }
        });
        // 监听账户数据
        mUserAccountObserver = new UserAccountObserver(new Handler(), this);
        // Also notifies for descendant URIs of the account table; onDestroy unregisters the
        // observer.
        getContentResolver().registerContentObserver(UserDBAdapter.CONTENT_URI, true, mUserAccountObserver);
        // init verificationCode manager
        mVerificationCodeManager = new VerificationCodeManager(this, tvRegisterCodeGet);
    }

    @Override
    public void initUI() {
        mLayoutAccount = findViewById(R.id.layout_longin_account_text);
        ivAvatarFrame = findViewById(R.id.iv_avatar_frame);
        ivAvatar = findViewById(R.id.iv_avatar);
        editLoginName = findViewById(R.id.edit_login_name);
        ivClearnEdittext = findViewById(R.id.login_clearn_edittext);
        ivImagechange = findViewById(R.id.login_imagechange);
        editRegisterCode = findViewById(R.id.register_code);
        tvRegisterCodeGet = findViewById(R.id.register_code_get);
        btnLogin = findViewById(R.id.btn_login);
        tvLoginAgreement = findViewById(R.id.tv_login_agreement);
        tvLoginByPassword = findViewById(R.id.tv_login_by_password);
        mLayoutLonginVerify = findViewById(R.id.longin_account_verify_code);
        mLoginVerifyCode = findViewById(R.id.login_verify_code);
        mIvVerifyCode = findViewById(R.id.iv_verify_code);
        mBtnRefreshVerifyCode = findViewById(R.id.btn_refresh_verify_code);

        // All clicks go to onClick, which tells the views apart by identity.
        ivClearnEdittext.setOnClickListener(this);
        ivImagechange.setOnClickListener(this);
        tvRegisterCodeGet.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvLoginByPassword.setOnClickListener(this);
        mBtnRefreshVerifyCode.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle(getResources().getString(R.string.quick_login_register));
        setTitleBarVisible(true);

        // Prefills the last username; setText fires the watcher, so the captcha row appears at
        // once when that name is 11 characters long. getUsername must not return null, because its
        // length is read.
        String userName = UserStateHelper.getInstance().getUsername();
        editLoginName.setText(userName);
        editLoginName.setSelection(userName.length());
        updateLogoAndHead(userName);
    }

    /**
     * 更新头像
     */
    private void updateLogoAndHead(String editTextName) {
        // A name that exactly matches a stored account shows that account's headThumb as a round
        // image; any other name gets the default drawable.
        UserAccount userAccount = getUserAccount(editTextName);
        if (userAccount != null) {
            ImageLoader.loadCycleImage(ivAvatar, userAccount.headThumb, R.drawable.login_default);
        } else {
            ivAvatar.setImageResource(R.drawable.login_default);
        }
    }

    /**
     * 清除 name 显示支
     */
    private void updateCleanNameUI(String editTextName) {
        // The button shows only when at least one stored mobile account exists and the field is
        // not empty; with text typed but zero stored accounts, it stays hidden.
        boolean isUserAccounts = getUserAccountCount() != 0;
        boolean isUserLonginText = editTextName.length() > 0;
        ivClearnEdittext.setVisibility(isUserAccounts && isUserLonginText ? View.VISIBLE : View.GONE);
    }

    /**
     * user account
     */
    public static class UserAccountObserver extends ContentObserver {
        /**
         * A weak reference, so the registered observer does not keep this activity reachable on
         * its own.
         */
        private WeakReference<QuickLoginActivity> mActivity;

        public UserAccountObserver(Handler handler, QuickLoginActivity activity) {
            // The Handler is created in initManager on the UI thread, so onChange runs there and
            // may touch views.
            super(handler);
            mActivity = new WeakReference<QuickLoginActivity>(activity);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            QuickLoginActivity quickLoginActivity = mActivity.get();
            // The refresh is skipped once the activity has been collected or is finishing.
            if (quickLoginActivity != null && !quickLoginActivity.isFinishing()) {
                quickLoginActivity.changeAccount();
            }
        }
    }

    /**
     * account change
     */
    private void changeAccount() {
        // Reloads from the database, then recomputes the avatar and clear-button state for the
        // current text.
        mAccountList = getUserAccountList();
        updateLogoAndHead(editLoginName.getText().toString().trim());
        updateCleanNameUI(editLoginName.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        if (v == ivClearnEdittext) {// clean edittext
            editLoginName.setText("");
        } else if (v == ivImagechange) { // 显示登录记录
            if (mLonginWindow == null) {
                mLonginWindow = new QuickLoginAccountWindow(this);
                mLonginWindow.setOnSelectItemClickListener(new QuickLoginAccountWindow.OnSelectItemClickListener() {
                    @Override
                    public void obtainTiem(UserAccount userAccount) {
                        // setText fires the watcher, which already sets the avatar; the load below
                        // sets it again straight from the chosen entry.
                        editLoginName.setText(userAccount.account);
                        ImageLoader.loadCycleImage(ivAvatar, userAccount.headThumb, R.drawable.login_default);
                    }
                });
            }
            mLonginWindow.showAsDropDown(mLayoutAccount);
            // The list is pushed each time the window opens, so it shows the current mAccountList.
            mLonginWindow.upadteList(mAccountList);
        } else if (v == tvRegisterCodeGet) {
            // 注册界面获取验证码
            if (!mVerificationCodeManager.isTimeUpdate()) {
				String mobileNo = editLoginName.getText().toString().trim();
				// The SMS code request needs the image captcha field, not the SMS code field.
				String verifyCode = mLoginVerifyCode.getText().toString().trim();
				if (TextUtils.isEmpty(mobileNo)) {
					MainAppLike.makeToast("请输入手机号");
					return;
				}
				if (!GlobalManager.isMobileNO(mobileNo)) { // 这里验证电话号是否可用
					MainAppLike.makeToast("请输入正确格式的手机号");
					return;
				}
				if (TextUtils.isEmpty(verifyCode)) {
					MainAppLike.makeToast("请输入验证码");
					return;
				}
				getVerifyCode(mobileNo, verifyCode);
            }
        } else if (v == btnLogin) {
            String mobileNo = editLoginName.getText().toString().trim();
            if (TextUtils.isEmpty(mobileNo)) {
                MainAppLike.makeToast("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(mobileNo)) { // 这里验证电话号是否可用
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }
            // Login reads the SMS code from editRegisterCode, not the captcha field.
            String verifyCode = editRegisterCode.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }
            quickLogin(mobileNo, verifyCode);
        } else if (v == tvLoginByPassword) { // 密码登录
            finish();
        } else if (mBtnRefreshVerifyCode == v) {
            // Unlike the watcher, this uses the untrimmed text and accepts any non-empty length,
            // so a number shorter than 11 characters still requests an image.
            String mobileNo = editLoginName.getText().toString();
            if (!TextUtils.isEmpty(mobileNo)) {
                ImageLoader.loadImageWithoutCache(mIvVerifyCode, Parameters.HTTP_JBT_CORE +
                        "/verify_code/get_image_code?mobileNo=" + mobileNo + "&authType=" + 14);
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        // ecard response
        if (result instanceof EbGetMcartInfoRequest.Result) {
            setLoadingVisible(false);

            EbGetMcartInfoRequest.Result ebGetMcartInfoResult = (EbGetMcartInfoRequest.Result) result;

            // A non-zero ret_code clears UserStateHelper and shows the server message, so the
            // login is not carried through even though the quick-login call succeeded.
            if (ebGetMcartInfoResult.ret_code != 0) {
                UserStateHelper.getInstance().clear();
                MainAppLike.makeToast(ebGetMcartInfoResult.ret_msg);
                return;
            }
            List<MCard> mMCardList = ebGetMcartInfoResult.mMCardList;
            EcardListHelper.getInstance().setEcardList(mMCardList);

            MainAppLike.makeToast("登录成功");
            sendBroadcast(new Intent("action.launch_app"));
            ActivityUtils.goToNextActivity(this, UserStateHelper.getInstance().getUser(), pushMessage);
            // Saving the account and its head thumb to the local database waits 500 ms and runs
            // after finish() below. At that point it reads the user again from UserStateHelper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    User user = UserStateHelper.getInstance().getUser();
                    UserDBManager.saveAccount(QuickLoginActivity.this,
                            user.getUser_id(), user.getMobile_no());
                    UserDBManager.updateHeadThumb(QuickLoginActivity.this, user.getUser_id(),
                            user.getHead_thumb());
                }
            }, 500);
            this.finish();
        }
    }

    /**
     * 获取 get ecard list
     */
    private void getEcardList() {
        // The reply arrives as EbGetMcartInfoRequest.Result in onDataResonse, which completes the
        // login; get_num is sent as -1.
        EbGetMcartInfoRequest ebGetMcartInfoRequest = new EbGetMcartInfoRequest();
        EbGetMcartInfoEntity ebGetMcartInfoEntity = new EbGetMcartInfoEntity();
        ebGetMcartInfoEntity.setGet_num(-1);
        JSONObject postData = new PostDataCreator().getPostData(ebGetMcartInfoRequest.getKey(), ebGetMcartInfoEntity);
        addRequest(ebGetMcartInfoRequest, postData);
    }

    /**
     * 快速登录
     */
    private void quickLogin(final String phone, String verifyCode) {
        // Both fields are put before buildSignHeader is called, and only then is the request
        // built.
        RestfulRequestMap requestBody = new QuickLoginRequestBody();
        requestBody.put("mobileNo", phone)
                .put("verifyCode", verifyCode);
        requestBody.buildSignHeader();
        RestfulRequest restfulRequest = new RestfulRequest<QuickLoginResponse>(Request.Method.POST, requestBody,
                new StatusResponseListener<QuickLoginResponse>() {
                    @Override
                    public void onResponse(QuickLoginResponse response) {
                        try {
                            User user = response.buildUser();
                            // A value of 1 opens SetLoginPasswordActivity with the token and
                            // phone, and does so without saving the login result or fetching
                            // e-cards.
                            if (response.getPasswordIsEmpty() == 1) { // 密码为空，需要去设置密码
                                setLoadingVisible(false);
                                Intent intent = SetLoginPasswordActivity.getLauncherIntent(QuickLoginActivity.this, user, response.getTokenId(), phone, pushMessage);
                                startActivity(intent);
                                finish();
                            } else {
                                // Otherwise the session is saved and e-cards are requested; the
                                // loading indicator stays on until the e-card reply in
                                // onDataResonse hides it.
                                ActivityUtils.saveLoginResult(QuickLoginActivity.this,
                                        user,
                                        response.getMobileNo(),
                                        response.getTokenId());
                                getEcardList();
                                MbClickUtils.onClickEvent(QuickLoginActivity.this, "快速登录成功");
                            }
                        } catch (Exception e) {
                            setLoadingVisible(false);
                            e.printStackTrace();
                            MainAppLike.makeToast("登录失败，请重试");
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error, ErrorMessage errorMessage) {
                        setLoadingVisible(false);
                        MainAppLike.makeToast(errorMessage.getMessage());
                    }
                });
        // Loading is shown after the request is queued; each listener path hides it again, except
        // the success path that waits for the e-card reply.
        addRequest(restfulRequest);
        setLoadingVisible(true);
    }


    /**
     * 获取验证码
     */
    private void getVerifyCode(final String mobileNo, String verifyCode) {
        RestfulRequestMap requestBody = new VerifyCodeRequestBody();
        // Uses the same authType value as the captcha image URL, together with the typed image
        // code.
        requestBody.put("authType", "14")
                .put("mobileNo", mobileNo)
                .put("imageCode", verifyCode);
        requestBody.buildSignHeader();
        RestfulRequest restfulRequest = new RestfulRequest<VerifyCodeResponse>(Request.Method.POST, requestBody, new StatusResponseListener<VerifyCodeResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError, ErrorMessage errorMessage) {
                // 获取验证码操作这部分要结束掉
                setLoadingVisible(false);
                MainAppLike.makeToast(errorMessage.getMessage());
            }

            @Override
            public void onResponse(VerifyCodeResponse response) {
                setLoadingVisible(false);
                MainAppLike.makeToast("验证码已发送");
                // The countdown starts only on success, so after a failed request the button can
                // be tapped again at once.
                mVerificationCodeManager.startCountdown();
            }
        });
        addRequest(restfulRequest);
        setLoadingVisible(true);
    }


    /**
     * 获取用户账户列表
     * <p>
     * 过滤掉非手机号账号
     */
    private ArrayList<UserAccount> getUserAccountList() {
        ArrayList<UserAccount> accountList = UserDBManager.getUserList(this);
        // Walks from the end, so removing an entry does not shift the entries still to be checked.
        for (int i = accountList.size() - 1; i >= 0; i--) {
            UserAccount account = accountList.get(i);
            if (!GlobalManager.isMobileNO(account.account)) {
                accountList.remove(account);
            }
        }
        return accountList;
    }

    /**
     * 获取用户账户数量
     */
    private int getUserAccountCount() {
        // Zero while the list has not been loaded yet.
        int count = 0;
        if (mAccountList != null) {
            count = mAccountList.size();
        }
        return count;
    }

    /**
     * 根据手机号码 获取账号
     */
    private UserAccount getUserAccount(String mobileNo) {
        if (mAccountList != null) {
            int size = mAccountList.size();
            for (int i = 0; i < size; i++) {
                UserAccount userAccount = mAccountList.get(i);
                // Exact, case-sensitive match on the account string; the first match is returned,
                // and null when there is none or no list.
                if (userAccount.account.equals(mobileNo)) {
                    return userAccount;
                }
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        if (mUserAccountObserver != null) {
            getContentResolver().unregisterContentObserver(mUserAccountObserver);
            mUserAccountObserver = null;
        }
        // mVerificationCodeManager is created in initManager, so this depends on initManager
        // having run.
        mVerificationCodeManager.stopSendCodeTime();
        super.onDestroy();
    }


    /**
     * 启动 Intent
     */
    public static Intent getLauncherIntent(Context context, String pushMsg) {
        // pushMsg may be null; onCreate stores whatever this extra holds.
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.putExtra(EXTRA_PUSHMSG, pushMsg);
        return intent;
    }
}
