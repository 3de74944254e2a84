/*
 * Runs the login screen. The user enters an account, a password and an image verification code,
 * and the screen passes them to LoginPresenter, which answers through the LoginContract.View
 * callbacks. The first press of the login button only shows and loads the verification code; a
 * later press, with a code typed in, submits. loginSuccess then branches on the card state in the
 * returned User: it saves the login and moves on, or sends the user to activation, phone
 * verification or password setup. The saved-account list is loaded in initData and reloaded by a
 * database observer, and it drives the avatar, the logo and the account drop-down. The nested
 * listeners hold the activity weakly and do nothing once it is gone.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.transition.TransitionManager

import com.welveto.utils.SystemBarV2Helper
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.activity.ForgetActivity
import com.norvidor.doctor.activity.QuickLoginActivity
import com.norvidor.doctor.activity.dialog.LoginAccountListAutoSizeWindow
import com.norvidor.doctor.activity.ecard.BindNewAccountActivity
import com.norvidor.doctor.activity.ecard.EcardActivateActivity
import com.norvidor.doctor.activity.ecard.EcardSettingPasswordActivity
import com.norvidor.doctor.activity.ecard.EcardVerifyPhoneActivity
import com.norvidor.doctor.activity.home.logic.GiftManager
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.HeaderCreator
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.LoginContract
import com.norvidor.doctor.mvp.mvp.presenter.LoginPresenter
import com.norvidor.doctor.provider.UserAccount
import com.norvidor.doctor.provider.UserDBAdapter
import com.norvidor.doctor.provider.UserDBManager
import com.norvidor.doctor.view.ClearableEditText
import com.norvidor.doctor.view.keyboard.KeyboardType
import com.norvidor.doctor.view.keyboard.SecurityConfigure
import com.norvidor.doctor.view.keyboard.SecurityEditText
import com.norvidor.doctor.view.keyboard.SecurityKeyboard

import com.norvidor.xingye.R

import java.lang.ref.WeakReference
import java.util.ArrayList

import norvidor.GlobalManager
import norvidor.Parameters

import model.NotActiveCard
import model.User

class LoginActivity : BaseActivity<LoginContract.Presenter>(),
    LoginContract.View, View.OnClickListener {

    /**
     * Created and registered in initData. onDestroy unregisters it and sets it to null, and the
     * null check there keeps a second unregister from happening.
     */
    private var mLoginLeaveReceiver: LoginLeaveReceiver? = null

    /**
     * Saved accounts read through UserDBManager. It is null until initData runs, and
     * getUserAccount and getUserAccountCount treat null as an empty list.
     */
    private var mAccountList: ArrayList<UserAccount>? = null
    /**
     * Taken from the "content" extra of the launching or new intent. It is handed on to the next
     * screen after a successful login and then reset to an empty string.
     */
    private var mPushMessage: String? = null
    /**
     * Each view is looked up on first access, with no locking, so it must be read on the main
     * thread after the layout is set. Before that, findViewById returns null and assigning it to
     * the non-null type throws.
     */
    private val mClLoginRoot: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ConstraintLayout>(R.id.cl_login_root)
    }
    private val mIvLoginUserAvatar: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_user_avatar)
    }
    private val mIvLoginNoUserLogo: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_no_user_logo)
    }
    private val mGHasUser: Group by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Group>(R.id.g_has_user)
    }
    private val mVLoginName: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.v_login_name)
    }
    private val mEdtLoginUsername: ClearableEditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ClearableEditText>(R.id.edt_login_username)
    }
    private val mIvLoginUsernameExpand: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_login_username_expand)
    }
    private val mEdtLoginPassword: SecurityEditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<SecurityEditText>(R.id.edt_login_password)
    }
    private val mCbLoginPasswordVisibility: AppCompatCheckBox by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatCheckBox>(R.id.cb_login_password_visibility)
    }

    private val mEdtLoginVerifyCode: ClearableEditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ClearableEditText>(R.id.edt_login_verify_code)
    }

    private val mIvVerifyCode: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatImageView>(R.id.iv_verify_code)
    }

    private val mBtnRefreshVerifyCode: androidx.appcompat.widget.AppCompatButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_refresh_verify_code)
    }
    /**
     * The row holding the verification code. The username watcher hides it, and the first login
     * press shows it.
     */
    private val mGroupLoginVerifyCode: Group by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<Group>(R.id.group_login_username)
    }
    private val mBtnLoginText: androidx.appcompat.widget.AppCompatButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.btn_login_text)
    }
    private val mLoginForget: androidx.appcompat.widget.AppCompatButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.login_forget)
    }
    private val mLoginRegister: androidx.appcompat.widget.AppCompatButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.login_register)
    }

    /**
     * Secure keyboard attached to the root layout, with the number keyboard as its default type.
     */
    private val mSecurityKeyboard: SecurityKeyboard by lazy(LazyThreadSafetyMode.NONE) {
        SecurityKeyboard(mClLoginRoot, SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER))
    }

    /**
     * Drop-down of saved accounts. It is only built the first time the expand icon is tapped.
     */
    private val mLoginWindow: LoginAccountListAutoSizeWindow by lazy(LazyThreadSafetyMode.NONE) {
        LoginAccountListAutoSizeWindow(this)
    }
    private val mUserAccountObserver: UserAccountObserver by lazy(LazyThreadSafetyMode.NONE) {
        // Handler() binds to the thread that first touches this property, which is the main thread
        // in initData, so onChange also runs there.
        UserAccountObserver(Handler(), this)
    }

    /**
     * Single presenter instance. The mPresenter override returns this same object.
     */
    private val presenter: LoginPresenter by lazy {
        LoginPresenter(this)
    }

    /**
     * The first four values are matched against user.card_state in loginSuccess. The two extras
     * are read in onNewIntent.
     */
    companion object {
        val LOGIN_SUCCESS = 0
        val LOGIN_NO_ACTIVITE = 1
        val LOGIN_AUTH_MOBILE = 2
        val LOGIN_SET_PASSWORD = 3
        val LOGIN_NO_MOBILE = 5636096
        val EXTRA_ACCOUNT = "extra_account"
        val EXTRA_PASSWORD = "extra_password"
    }

    private fun activateCard(cardList:List<NotActiveCard>?, haveBind:Boolean,password:String ){
        // Only the first card in the list is passed on. A null or empty list opens nothing.
        if (!cardList.isNullOrEmpty()) {
            startActivity(EcardActivateActivity.getLauncherIntentLogin(this, cardList[0],password,haveBind))

        }
    }

    /**
     * Linear search for an exact match on the account string. It returns the first match, or null
     * when nothing matches or the list has not loaded yet.
     */
    private fun getUserAccount(name: String): UserAccount? {
        if (null != mAccountList) {
            val length = mAccountList!!.size
            for (i in 0 until length) {
                if (mAccountList!![i].account == name) {
                    return mAccountList!![i]
                }
            }
        }
        return null
    }

    private fun getUserAccountCount(): Int {
        return if (null != mAccountList) {
            mAccountList!!.size
        } else {
            0
        }
    }


    /**
     * 加载验证码
     */
    private fun loadVerifyCode(mobileNo:String){
        // Skipped once the activity is finishing. The typed code is cleared each time so it is
        // never paired with a newly loaded image.
        if (!isFinishing) {
            ImageLoader.loadImageWithoutCacheAndError(mIvVerifyCode,
                "${Parameters.HTTP_JBT_CORE}/verify_code/get_image_code?mobileNo=$mobileNo&authType=14"
                ,R.drawable.common_error)
            mEdtLoginVerifyCode.setText("")
        }
    }

    private fun switchVersion() {

        // Prefills the username. Setting the selection to the text length puts the cursor at the
        // end: for "abc" the cursor goes to 3.
        val username = UserStateHelper.getInstance().getUsername()
        mEdtLoginUsername.setText(username)
        mEdtLoginUsername.setSelection(username.length)
        updateLogoAndHead(username)
    }


    private fun updateCleanNameUI() {
        // Animates the expand icon's visibility change. The icon shows only when at least one
        // account is saved.
        TransitionManager.beginDelayedTransition(mClLoginRoot)
        val showIcon = getUserAccountCount() != 0
        mIvLoginUsernameExpand.setVisibility(if (showIcon) View.VISIBLE else View.GONE)
    }

    private fun updateLogoAndHead(accountName: String) {
        // With any saved account, the avatar group shows and the plain logo hides; with none, the
        // reverse. The avatar comes from the account whose name matches exactly, and falls back to
        // the default image.
        TransitionManager.beginDelayedTransition(mClLoginRoot)
        val showAvatar = getUserAccountCount() != 0
        mGHasUser.setVisibility(if (showAvatar) View.VISIBLE else View.GONE)
        mIvLoginNoUserLogo.setVisibility(if (showAvatar) View.GONE else View.VISIBLE)
        val userAccount = getUserAccount(accountName)
        if (null != userAccount) {
            ImageLoader.loadCycleImage(mIvLoginUserAvatar, userAccount.headThumb, R.drawable.login_default)
        } else {
            mIvLoginUserAvatar.setImageResource(R.drawable.login_default)
        }
    }

    override val layoutId get() = R.layout.activity_login

    override val titleString get() = ""

    fun hideMessage() {
        // Called before every click, when a field gains focus, and before any text change in a
        // watched field.
        TransitionManager.beginDelayedTransition(mClLoginRoot)

    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    override fun initData() {
        // Must run before switchVersion, because updateLogoAndHead reads this list.
        mAccountList = UserDBManager.getUserList(this)
        mPushMessage = intent.getStringExtra("content")
        MbClickUtils.onScreenShow(LoginActivity::class.java, "登录页")
        // FLAG_SECURE keeps this window out of screenshots and out of non-secure displays.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        //广播监听退出事件
        mLoginLeaveReceiver = LoginLeaveReceiver(this)
        val filter = IntentFilter()
        filter.addAction("action.login_leave")
        // A broadcast with action "action.login_leave" finishes this screen through
        // LoginLeaveReceiver.
        registerReceiver(mLoginLeaveReceiver, filter)
        sendBroadcast(Intent("action.launch_app"))
        // The username is filled in here, after the list loads, so the avatar matches the
        // prefilled account.
        switchVersion()
        // Passing true also reports changes to URIs below CONTENT_URI. Any change reloads the
        // account list.
        contentResolver.registerContentObserver(UserDBAdapter.CONTENT_URI, true, mUserAccountObserver)
        // here i must clean the userId and tokenId
        HeaderCreator.getInstance().setUserId("").setTokenId("")

    }

    override fun initViews() {
        mIvLoginUsernameExpand.setOnClickListener(this)
        mBtnRefreshVerifyCode.setOnClickListener(this)
        mBtnLoginText.setOnClickListener(this)
        mLoginForget.setOnClickListener(this)
        mLoginRegister.setOnClickListener(this)

        // Clearing the username also clears the password and the code, so old values never go with
        // a new account.
        mEdtLoginUsername.setOnClearListener {
            mEdtLoginPassword.setText("")
            //添加clear功能,同时清时密码清空问题
            mEdtLoginVerifyCode.setText("")
        }
        // Both watchers share the same login-button rule. Only the username watcher also hides the
        // code row and refreshes the avatar.
        mEdtLoginUsername.addTextChangedListener(LoginTextWatcher(this, mEdtLoginUsername))
        mEdtLoginPassword.addTextChangedListener(LoginTextWatcher(this, mEdtLoginPassword))
        // One listener instance serves all three fields.
        val listener = EdtFocusChange(this)

        mEdtLoginUsername.onFocusChangeListener = listener
        mEdtLoginPassword.onFocusChangeListener = listener
        mEdtLoginVerifyCode.onFocusChangeListener = listener
        mSecurityKeyboard.isShowing

        //密码可见不可见
        mCbLoginPasswordVisibility.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // When checked, the password shows as plain text; when unchecked, it is masked
                // again.
                mEdtLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mEdtLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    override fun loginFailed() {
        // A failed login loads a new image for the current username. An empty username leaves the
        // old image in place.
        val str = mEdtLoginUsername.text
        if (str != null && str.isNotEmpty()) {
            loadVerifyCode(str.toString())
        }
    }



    override fun loginSuccess(response: BaseResponse<User>) {
        // The image is reloaded even on success, so a screen that stays open never reuses a spent
        // code.
        loadVerifyCode(mEdtLoginUsername.text.toString())
        val user: User? = response.body
        if (user != null) {
            val cardList = user.card_list
            GiftManager.setIsAutoLogin(false)
            // 此处取输入的登录账号作为用户的会员卡号

            val ecardNo = mEdtLoginUsername.text.toString()
            // A card_state matching none of the four constants does nothing, and the screen stays
            // as it is.
            when (user.card_state) {
                LOGIN_SUCCESS -> {
                    //登录会员卡已经激活
                    val token_id = response.header?.token_id
                    // Order here: save the login, open the next screen, broadcast, clear the push
                    // text, store the user through the presenter, open activation for any first
                    // card, then finish.
                    ActivityUtils.saveLoginResult(this, user, ecardNo, token_id)
                    ActivityUtils.goToNextActivity(this, user, mPushMessage)
                    sendBroadcast(Intent("action.launch_app"))
                    mPushMessage = ""
                    presenter.saveUserInfoToDb(user,ecardNo)
                    activateCard(cardList, true,"")
                    finish()
                }


                LOGIN_NO_ACTIVITE -> {
                    //登录，会员卡未激活状态
                    val password: String = mEdtLoginPassword.text.toString()
                    // Strips leading and trailing characters with code at or below a space: "
                    // 1234\n" becomes "1234". Unlike the success branch, this one does not finish,
                    // so the user can come back here.
                    val trim: String = password.trim { it <= ' ' } //去除首尾的空白字符
                    activateCard(cardList,false,trim)
                }


                LOGIN_AUTH_MOBILE -> {
                    //认证手机号----先认证再设置密码，传给认证界面的字段：会员卡号、手机号
                    val verifyIntent = Intent(this, EcardVerifyPhoneActivity::class.java)
                    // The verification screen gets the mobile number from the response and the
                    // card number typed here.
                    verifyIntent.putExtra("ecard_phonenumber", user.mobile_no)
                    verifyIntent.putExtra("ecard_no", ecardNo)
                    startActivity(verifyIntent)
                }


                LOGIN_SET_PASSWORD -> {
                    //登录，会员卡未设置密码
                    var setPswIntent = Intent(this, EcardSettingPasswordActivity::class.java)
                    // Same extras as the verification screen, sent to the password setup screen
                    // instead.
                    setPswIntent.putExtra("ecard_phonenumber", user.mobile_no)
                    setPswIntent.putExtra("ecard_no", ecardNo)
                    startActivity(setPswIntent)
                }
            }

        }
    }

    override fun noMobile() {
        // The password is passed exactly as typed, without trimming.
        val bindIntent = Intent(this, BindNewAccountActivity::class.java)
        bindIntent.putExtra("ecard_no", mEdtLoginUsername.text.toString())
        bindIntent.putExtra("password", mEdtLoginPassword.text.toString())
        startActivity(bindIntent)
    }

    override fun onClick(v: View?) {
        hideMessage()
        when {
            v === mIvLoginUsernameExpand -> {
                // The listener is set again on each open. Setting the username text also fires the
                // watcher, which refreshes the avatar and hides the code row.
                mLoginWindow.setOnSelectItemClickListener { account ->
                    mEdtLoginUsername.setText(account.account)
                    ImageLoader.loadCycleImage(mIvLoginUserAvatar, account.headThumb, R.drawable.login_default)
                }
                // The window is shown first and its list filled afterwards, using whatever list
                // the observer last loaded.
                mLoginWindow.showAsDropDown(mVLoginName)
                mLoginWindow.updateList(mAccountList)
            }


            v === mLoginForget -> {
                val forgetIntent = Intent(this, ForgetActivity::class.java)
                startActivity(forgetIntent)
            }


            v === mLoginRegister -> {
                startActivity(QuickLoginActivity.getLauncherIntent(this, mPushMessage))
            }


            v === mBtnRefreshVerifyCode -> {
                //刷新验证码
                val mobile = mEdtLoginUsername.text
                if (mobile != null && mobile.isNotEmpty()) {
                    loadVerifyCode(mobile.toString())
                }
                mEdtLoginVerifyCode.setText("")
            }


            v === mBtnLoginText -> {
                // An empty username or password returns silently, with no message.
                GlobalManager.hideSoftInput(mEdtLoginUsername)
                if (TextUtils.isEmpty(mEdtLoginUsername.text)) {
                    return
                }
                if (TextUtils.isEmpty(mEdtLoginPassword.text)) {
                    return
                }
                TransitionManager.beginDelayedTransition(mClLoginRoot)
                // isShown is false if the group or any of its ancestors is hidden. In that case
                // this press only reveals and loads the code.
                if (!mGroupLoginVerifyCode.isShown()) {
                    //验证码不可见的状态,显示出来
                    mGroupLoginVerifyCode.visibility = View.VISIBLE
                    loadVerifyCode(mEdtLoginUsername.text.toString())
                } else {
                    if (TextUtils.isEmpty(mEdtLoginVerifyCode.text)) {
                        return
                    }
                    // Sent only when all three fields are non-empty. The result comes back in
                    // loginSuccess, loginFailed or noMobile.
                    presenter.login(mEdtLoginUsername.text.toString(), mEdtLoginPassword.text.toString(),
                        mEdtLoginVerifyCode.text.toString())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 23 and above, the status bar gets dark icons and the layout extends under it,
        // before the bar is tinted white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0f)
    }

    override fun onDestroy() {
        // Undoes the registrations from initData, then sets the quit flag through MainAppLike.
        contentResolver.unregisterContentObserver(mUserAccountObserver)
        if (mLoginLeaveReceiver != null) {
            unregisterReceiver(mLoginLeaveReceiver)
            mLoginLeaveReceiver = null
        }
        MainAppLike.setQuitAPP(true)
        super.onDestroy()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mPushMessage = intent!!.getStringExtra("content")

        //净判账号密码是否为空
        val account:String? = intent?.getStringExtra(EXTRA_ACCOUNT)
        val password:String? = intent?.getStringExtra(EXTRA_PASSWORD)

        // With both extras present, the fields are filled and a button press is simulated. If the
        // code row is hidden, that press only shows it; if it is shown with no code typed, the
        // press returns. Only a typed code leads to a login.
        if (!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(password)) {

            mEdtLoginUsername.setText(account)
            mEdtLoginPassword.setText(password)
            mBtnLoginText.callOnClick()

            //清空密码和验证码
        } else if (null != mEdtLoginPassword) {
            // Otherwise the password and code from earlier on are cleared.
            mEdtLoginPassword.setText("")
            mEdtLoginVerifyCode.setText("")
        }
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }
    /**
     * Holds the activity weakly, so a listener outliving the activity neither keeps it alive nor
     * acts on it.
     */
    class EdtFocusChange(activity: LoginActivity) :View.OnFocusChangeListener{
        private val mWeakActivityReference: WeakReference<LoginActivity> =
            WeakReference(activity)
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val activity = mWeakActivityReference.get()
            if (activity != null) {
                if (hasFocus) {
                    activity.hideMessage()
                }
            }

        }

    }
    /**
     * Holds both the field and the activity weakly, and does nothing once either one is gone.
     */
    class LoginTextWatcher(activity: LoginActivity, editText: EditText) :
        TextWatcher {

        private val mWeakReference: WeakReference<EditText> =
            WeakReference(editText)
        private val mWeakActivityReference: WeakReference<LoginActivity> =
            WeakReference(activity)

        override fun afterTextChanged(s: Editable?) {
            val activity = mWeakActivityReference.get()
            if (activity != null) {
                val view = mWeakReference.get()
                if (view != null) {
                    TransitionManager.beginDelayedTransition(activity.mClLoginRoot)
                    // Both branches below set the group to GONE, so any edit to the username hides
                    // the code row, which the next login press shows again.
                    if (view.id == R.id.edt_login_username) {
                        //如果用户名编辑框输入的电话号码为空，则隐藏验证码布局
                        if (TextUtils.isEmpty(s)) {
                            activity.mGroupLoginVerifyCode.visibility = View.GONE
                        } else if (activity.mGroupLoginVerifyCode.isShown()) {
                            activity.mGroupLoginVerifyCode.visibility = View.GONE
                        }
                        activity.updateLogoAndHead(activity.mEdtLoginUsername.text.toString())
                        activity.updateCleanNameUI()
                    }
                    if (s != null) {
                        // Uses the length of whichever field changed. Clearing the password
                        // disables the button even when the username is filled in, and typing one
                        // character into either field enables it.
                        activity.mBtnLoginText.setEnabled(s.length > 0)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before every edit in a watched field, including text set from code.
            val activity = mWeakActivityReference.get()
            if (activity != null) {
                activity.hideMessage()
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    }

    /**
     * Finishes the activity only for the leave action, and only while the activity is still
     * reachable.
     */
    class LoginLeaveReceiver(activity: LoginActivity) : BroadcastReceiver() {
        private val mActivity: WeakReference<LoginActivity> =
            WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "action.login_leave")) {
                val activity: Activity? = mActivity.get()
                activity?.finish()
            }
        }
    }

    /**
     * Gives BaseActivity the same lazily created presenter.
     */
    override val mPresenter: LoginContract.Presenter get() {
        return presenter
    }

    /**
     * Reloads the account list whenever the user database changes, then redraws the avatar and
     * expand icon for the current username.
     */
    private class UserAccountObserver(handler: Handler?,
                                      activity: LoginActivity) :ContentObserver(handler){

        private val mActivity: WeakReference<LoginActivity> =
            WeakReference(activity)

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val activity = mActivity.get()
            // Skipped when the activity is gone or finishing, so no view is touched during
            // teardown.
            if (activity != null && !activity.isFinishing) {
                activity.mAccountList = UserDBManager.getUserList(activity)
                activity.updateLogoAndHead(activity.mEdtLoginUsername.text.toString())
                activity.updateCleanNameUI()
            }
        }
    }
}
