/*
 * Runs the login screen, where the user submits an account, password and image verification code.
 * The code step is added by the login button: the first press that passes the account, password
 * and agreement checks reveals the code group and loads a code image, and a later press sends all
 * three values to the presenter. The presenter answers through loginSuccess, loginFailed,
 * changeDevice or noMobile, and loginSuccess branches on the returned card_state. The
 * saved-account list is read in setUpData and reloaded by a content observer. That observer and a
 * local "action.login_leave" receiver are registered in setUpData and unregistered in onDestroy,
 * and both, like the text watchers, reach the activity only through weak references.
 */
package com.norvidor.xingye.activity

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
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.welveto.utils.GsonHelper
import com.welveto.utils.SystemBarV2Helper
import com.blankj.utilcode.util.KeyboardUtils
import com.belvodor.lib.shorcutbadger.ShortcutBadger
import com.belvodor.lib.ui.arch.delegation.DialogDialogDelegation
import com.belvodor.lib.ui.arch.delegation.IDialogDelegation
import com.belvodor.lib.ui.arch.mvp.activity.BaseMVPActivity
import com.belvodor.lib.utils.ktx.stringRes
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.hjq.permissions.XXPermissions
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.activity.ForgetActivity
import com.norvidor.doctor.activity.dialog.LoginAccountListAutoSizeWindow
import com.norvidor.doctor.activity.ecard.BindNewAccountActivity
import com.norvidor.doctor.activity.ecard.EcardSettingPasswordActivity
import com.norvidor.doctor.activity.ecard.EcardVerifyPhoneActivity
import com.norvidor.doctor.activity.home.logic.GiftManager
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.data.extra.APPInfoExtra
import com.norvidor.doctor.mvp.data.old.HeaderCreator
import com.norvidor.doctor.provider.UserAccount
import com.norvidor.doctor.provider.UserDBAdapter
import com.norvidor.doctor.provider.UserDBManager
import com.norvidor.doctor.view.keyboard.KeyboardType
import com.norvidor.doctor.view.keyboard.SecurityConfigure
import com.norvidor.doctor.view.keyboard.SecurityKeyboard
import com.norvidor.doctor.zxing.activity.CaptureActivity
import com.norvidor.xingye.ActivityManagers
import com.norvidor.xingye.R
import com.norvidor.xingye.XyCheckVersion
import com.norvidor.xingye.databinding.XyActivityLoginBinding
import com.norvidor.xingye.network.repository.Injection
import com.norvidor.xingye.presenter.XyLoginPresenter
import com.norvidor.xingye.presenter.contract.XyLoginContract
import java.lang.ref.WeakReference
import norvidor.GlobalManager
import norvidor.Parameters
import model.NotActiveCard
import model.User
import kotlin.LazyThreadSafetyMode

class XyLoginActivity : BaseMVPActivity<XyActivityLoginBinding, XyLoginContract.Presenter>(), XyLoginContract.View,
    IDialogDelegation by DialogDialogDelegation(), View.OnClickListener {
    companion object {
        /**
         * Values 0 to 3 are matched against User.card_state in loginSuccess; any other state falls
         * into its empty else branch.
         */
        const val LOGIN_SUCCESS = 0
        const val LOGIN_NO_ACTIVITE = 1
        const val LOGIN_AUTH_MOBILE = 2
        const val LOGIN_SET_PASSWORD = 3

        const val LOGIN_CHANGE_DEVICES = 364548
        const val LOGIN_NO_MOBILE = 5636096

        /**
         * Intent extra keys read in onNewIntent; both must be non-empty to trigger the automatic
         * fill-and-click path.
         */
        const val EXTRA_ACCOUNT = "extra_account"
        const val EXTRA_PASSWORD = "extra_password"

        /**
         * Request code for the scanner result handled in onActivityResult.
         */
        const val REQUEST_MOCK_LOGIN = 0x01
    }

    /**
     * Shared by the username and password fields; the id check in afterTextChanged tells them
     * apart. Weak references let the activity and field be collected even while the field still
     * lists this watcher.
     */
    class LoginTextWatcher(activity: XyLoginActivity, editText: EditText) : TextWatcher {
        private val mWeakReference = WeakReference(editText)
        private val mWeakActivityReference = WeakReference(activity)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            mWeakActivityReference.get()?.apply {
                mWeakReference.get()?.apply {
                    androidx.transition.TransitionManager.beginDelayedTransition(mBinding.clLoginRoot)
                    // Any change to the username invalidates a code step already on screen.
                    // Clearing the field hides the group, and editing a non-empty name while the
                    // group is shown hides it and wipes the typed code. The next login press then
                    // loads a fresh image for the new name.
                    if (id == R.id.edt_login_username) {
                        if (null == s || s.isEmpty()) {
                            mBinding.groupLoginUsername.visibility = View.GONE
                        } else {
                            if (mBinding.groupLoginUsername.isShown) {
                                mBinding.groupLoginUsername.visibility = View.GONE
                                mBinding.edtLoginVerifyCode.setText("")
                            }
                        }
                        updateCleanNameUI()
                    }

                    // The button state follows only the field that just changed. For example,
                    // typing "a" as the username enables it even while the password is empty; the
                    // click handler re-checks both fields before doing anything.
                    s?.let {
                        mBinding.btnLoginText.isEnabled = s.isNotEmpty()
                    }
                }
            }
        }
    }

    // 收到 action.login_leave 广播时 finish 自身
    class LoginLeaveReceiver(activity: XyLoginActivity) : BroadcastReceiver() {
        private val mActivity = WeakReference(activity)

        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(intent.action, "action.login_leave")) {
                mActivity.get()?.finish()
            }
        }
    }

    private var mLoginLeaveReceiver: LoginLeaveReceiver? = null
    private var mMockLogin: APPInfoExtra? = null
    private var mPushMessage: String? = null
    private var mAccountList: ArrayList<UserAccount>? = null
    /**
     * Built on the first tap of the expand arrow, not at creation. NONE skips locking, which holds
     * because only main-thread callbacks touch these lazies.
     */
    private val mLoginWindow by lazy(LazyThreadSafetyMode.NONE) {
        LoginAccountListAutoSizeWindow(this)
    }
    /**
     * First read happens in setUpData on the main thread, so the no-argument Handler binds to the
     * main Looper and onChange runs there.
     */
    private val mUserAccountObserver: UserAccountObserver by lazy(LazyThreadSafetyMode.NONE) {
        UserAccountObserver(Handler(), this)
    }
    private val mSecurityKeyboard: SecurityKeyboard by lazy(LazyThreadSafetyMode.NONE) {
        SecurityKeyboard(mBinding.clLoginRoot, SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER))
    }


    /**
     * Only the first entry is opened; a null or empty list starts nothing. The username argument
     * is not passed on to the launched screen.
     */
    private fun activateCard(cardList: List<NotActiveCard>?, haveBind: Boolean, username: String, password: String) {
        cardList?.apply {
            if (isNotEmpty()) {
                startActivity(CardActivateActivity.getLauncherIntentLogin(this@XyLoginActivity, this[0], password, haveBind))
            }
        }
    }

    private fun getUserAccount(name: String): UserAccount? {
        mAccountList?.forEach {
            if (it.account == name) {
                return it
            }
        }
        return null
    }

    private fun getUserAccountCount(): Int {
        // A list that was never loaded counts as zero accounts, which keeps the expand arrow
        // hidden.
        return if (mAccountList == null) 0 else mAccountList!!.size
    }

    /**
     * The account is upper-cased before it goes into the query, so "ab12" requests
     * mobileNo=AB12&authType=14. The finishing check stops a late reload from targeting a closing
     * screen. The image is fetched without cache each time, so every call shows a new code.
     */
    private fun loadVerifyCode(mobileNo: String) {
        if (!isFinishing) {
            ImageLoader.loadImageWithoutCacheAndError(
                mBinding.ivVerifyCode, "${Parameters.HTTP_JBT_CORE}/verify_code/get_image_code?" + "mobileNo=${mobileNo.uppercase()}&authType=14", R.drawable.common_error
            )
        }
    }

    private fun checkLoginInput(view: View): Boolean {
        GlobalManager.hideSoftInput(mBinding.edtLoginUsername)

        if (TextUtils.isEmpty(mBinding.edtLoginUsername.text)) {
            MainAppLike.makeToast("帐号不能为空，请输入帐号")
            return false
        }
        if (TextUtils.isEmpty(mBinding.edtLoginPassword.text)) {
            MainAppLike.makeToast("密码不能为空，请输入密码")
            return false
        }
        TransitionManager.beginDelayedTransition(mBinding.clLoginRoot)

        if (mBinding.groupLoginUsername.isShown) {
            if (TextUtils.isEmpty(mBinding.edtLoginVerifyCode.text)) {
                MainAppLike.makeToast("验证码不能为空，请输入验证码")
                return false
            }

            XXPermissions.with(this).permission("android.permission.CAMERA").request { _, isAllGranted ->
                if (isAllGranted) {
                    startActivityForResult(CaptureActivity.getLaunch(this, true), REQUEST_MOCK_LOGIN)
                }
            }
        } else {
            mBinding.groupLoginUsername.visibility = View.VISIBLE
            loadVerifyCode(mBinding.edtLoginUsername.text.toString())
        }
        return true
    }

    private fun switchVersion() {
        //app切换版本号，输入用户登录账号
        val userId = UserStateHelper.getInstance().username
        // setText fires LoginTextWatcher, so the verify group is hidden again and the expand arrow
        // is updated. setSelection then puts the cursor after the last character.
        mBinding.edtLoginUsername.setText(userId)
        mBinding.edtLoginUsername.setSelection(userId.length)
    }

    private fun updateCleanNameUI() {
        androidx.transition.TransitionManager.beginDelayedTransition(mBinding.clLoginRoot)
        // The arrow and its divider appear together whenever at least one saved account exists,
        // for example two stored accounts, and both disappear for a null or empty list.
        val isShowExpand = getUserAccountCount() != 0
        mBinding.ivLoginUsernameExpand.setVisibility(if (isShowExpand) View.VISIBLE else View.GONE)
        mBinding.vSplitor.setVisibility(if (isShowExpand) View.VISIBLE else View.GONE)
    }

    override fun changeDevice(phoneNumber: String, password: String) {
        // Forwards the typed account, the phone number and password from the presenter, and the
        // push payload, with null replaced by "". The code is then reset like after any
        // non-success result.
        startActivity(VerifyBindPhoneNumberActivity.getLaunchIntent(this, mBinding.edtLoginUsername.text.toString(), phoneNumber, password, mPushMessage ?: ""))

        mBinding.edtLoginVerifyCode.setText("")
        if (!mBinding.edtLoginUsername.text.isNullOrEmpty()) {
            loadVerifyCode(mBinding.edtLoginUsername.text.toString())
        }
    }

    override fun loginFailed() {
        // Clears the typed code and loads a new image, so the next try needs a code from a fresh
        // image. With an empty account nothing is requested.
        mBinding.edtLoginVerifyCode.setText("")
        if (!mBinding.edtLoginUsername.text.isNullOrEmpty()) {
            loadVerifyCode(mBinding.edtLoginUsername.text.toString())
        }
    }

    override fun loginSuccess(response: ResponseStatus<User>) {
        // Null data ends the method without touching the form, so no code reset happens in that
        // case.
        response.data ?: return
        val cardList = response.data!!.card_list
        GiftManager.setIsAutoLogin(false)
        val username = mBinding.edtLoginUsername.text.toString()
        when (response.data!!.card_state) {
            // On success the result is persisted, the next screen is opened with the pending push
            // payload, and the payload is then emptied. The account is saved to the local list
            // before any inactive card is sent to activation, and the screen closes.
            LOGIN_SUCCESS -> {
                MbClickUtils.onClickEvent(this@XyLoginActivity, "登录成功")
                ActivityUtils.saveLoginResult(this, response.data!!, username, response.tokenId)
                MainAppLike.makeToast("登录成功")
                ActivityManagers.goToNextActivity(this@XyLoginActivity, response.data!!, mPushMessage)
                sendBroadcast(Intent("action.launch_app"))
                mPushMessage = ""
                mPresenter.saveUserInfoToDb(response.data!!, username)

                activateCard(cardList, true, "", "")
                finish()
            }

            LOGIN_NO_ACTIVITE -> {

                // The password is trimmed of leading and trailing characters up to and including
                // space, so " 1234\n" becomes "1234". The form then gets a fresh code, because
                // this screen stays open.
                activateCard(
                    cardList,
                    false,
                    mBinding.edtLoginUsername.text.toString(),
                    mBinding.edtLoginPassword.text.toString().trim { it <= ' ' }
                )
                mBinding.edtLoginVerifyCode.setText("")
                if (!mBinding.edtLoginUsername.text.isNullOrEmpty()) {
                    loadVerifyCode(mBinding.edtLoginUsername.text.toString())
                }
            }
            LOGIN_AUTH_MOBILE -> {  /* 手机号鉴权 */
                val intent = Intent(this, EcardVerifyPhoneActivity::class.java)
                intent.putExtra("ecard_phonenumber", response.data!!.mobile_no)
                intent.putExtra("ecard_no", username)
                startActivity(intent)
                mBinding.edtLoginVerifyCode.setText("")
                if (!mBinding.edtLoginUsername.text.isNullOrEmpty()) {
                    loadVerifyCode(mBinding.edtLoginUsername.text.toString())
                }
            }

            LOGIN_SET_PASSWORD -> {   //设置密码
                val infoIntent =
                    EcardSettingPasswordActivity.getSettingPassword(this, response.data!!.mobile_no, username, null)
                startActivity(infoIntent)

                mBinding.edtLoginVerifyCode.setText("")
                if (!mBinding.edtLoginUsername.text.isNullOrEmpty()) {
                    loadVerifyCode(mBinding.edtLoginUsername.text.toString())
                }
            }

            else -> {

            }
        }


    }


    /**
     * Sends the account and the untrimmed password to the binding screen; the form is left as it
     * is.
     */
    override fun noMobile() {
        val intent = Intent(this, BindNewAccountActivity::class.java)
        intent.putExtra("ecard_no", mBinding.edtLoginUsername.text.toString())
        intent.putExtra("password", mBinding.edtLoginPassword.text.toString())
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Only the scanner request is handled.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_MOCK_LOGIN -> {
                    try {
                        val result = data?.getStringExtra("call_params")
                        // The scanner returns a JSON string in "call_params", which is mapped onto
                        // APPInfoExtra. If that yields null, the apply block is skipped and
                        // nothing is shown.
                        mMockLogin = GsonHelper.stringToBean(result, APPInfoExtra::class.java)

                        mMockLogin?.apply {
                            // Both user_id and token_id must be non-empty before a login is
                            // attempted. The login itself uses the three form fields, not values
                            // from the scanned data.
                            if (user_id.isNullOrEmpty() || token_id.isNullOrEmpty()) {
                                MainAppLike.makeToast("模拟数据解析错误")
                            } else {
                                mPresenter.login(
                                    mBinding.edtLoginUsername.text.toString(),
                                    mBinding.edtLoginPassword.text.toString(),
                                    mBinding.edtLoginVerifyCode.text.toString()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure gives the same message as missing fields, so the two
                        // cases look the same to the user.
                        MainAppLike.makeToast("模拟数据解析错误")
                    }
                }
                else -> {

                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.ivLoginUsernameExpand -> {
                // 弹出选择
                mLoginWindow.let {
                    // The selection listener is set again on every open before the list is
                    // refreshed. A chosen account fills the username field, which runs the
                    // watcher, and loads its round avatar with a default picture as fallback.
                    it.setOnSelectItemClickListener { userAccount: UserAccount ->
                        mBinding.edtLoginUsername.setText(userAccount.account)
                        ImageLoader.loadCycleImage(mBinding.ivLoginUserAvatar, userAccount.headThumb, R.drawable.headphoto)
                    }
                    it.showAsDropDown(mBinding.vLoginName)
                    it.updateList(mAccountList)
                }
            }

            mBinding.loginForget -> {
                //忘记密码
                startActivity(Intent(this, ForgetActivity::class.java))
            }

            // Loads a new image only when an account is present, but always clears the typed code.
            mBinding.btnRefreshVerifyCode -> {
                if (!mBinding.edtLoginUsername.text.isNullOrEmpty()) {
                    loadVerifyCode(mBinding.edtLoginUsername.text.toString())
                }
                mBinding.edtLoginVerifyCode.setText("")
            }

            mBinding.registerPromise -> {
                //注册协议
                ActivityUtils.gotoAppProtocol(this@XyLoginActivity, "")
            }

            mBinding.btnLoginText -> {

                // Checks run in a fixed order: account, password, then the agreement checkbox.
                // Each failure shows one toast and stops, and the keyboard is hidden only when all
                // three pass.
                if (TextUtils.isEmpty(mBinding.edtLoginUsername.text)) {
                    MainAppLike.makeToast("帐号不能为空，请输入帐号")
                    return
                }
                if (TextUtils.isEmpty(mBinding.edtLoginPassword.text)) {
                    MainAppLike.makeToast("密码不能为空，请输入密码")
                    return
                }
                if (!mBinding.registerAgreeCheckbox.isChecked) {
                    MainAppLike.makeToast("请阅读并同意${R.string.account_protocol.stringRes(applicationContext)}")
                    return
                }

                KeyboardUtils.hideSoftInput(this)

                TransitionManager.beginDelayedTransition(mBinding.clLoginRoot)

                // isShown also needs every parent to be visible, so a hidden group here means the
                // code step has not started. This press only reveals it and loads the image, and
                // no request is sent yet.
                if (!mBinding.groupLoginUsername.isShown) {
                    mBinding.groupLoginUsername.visibility = View.VISIBLE
                    loadVerifyCode(mBinding.edtLoginUsername.text.toString())
                } else {

                    if (TextUtils.isEmpty(mBinding.edtLoginVerifyCode.text)) {
                        MainAppLike.makeToast("验证码不能为空，请输入验证码")
                        return
                    }


                    mPresenter.login(
                        mBinding.edtLoginUsername.text.toString(),
                        mBinding.edtLoginPassword.text.toString(),
                        mBinding.edtLoginVerifyCode.text.toString()
                    )
                }
            }

            else -> {

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout extends under the status bar with dark icons on API 23 and above, and the bar is
        // then tinted white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0f)

        XyCheckVersion(this).execute()
        HeaderCreator.getInstance().initHeadersMap()
   }

    /**
     * Undoes both registrations from setUpData. The receiver field is nulled, so a repeated call
     * skips the unregister. Closing with nobody logged in marks the app as quit; after a login
     * the main screen, which opens before this runs, has already cleared the mark.
     */
    override fun onDestroy() {
        contentResolver.unregisterContentObserver(mUserAccountObserver)
        mLoginLeaveReceiver?.apply {
            LocalBroadcastManager.getInstance(this@XyLoginActivity).unregisterReceiver(this)
            mLoginLeaveReceiver = null
        }
        if (!UserStateHelper.getInstance().hasLogin()) MainAppLike.setQuitAPP(true)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps the push payload for a later successful login. Setting the username runs the
        // watcher, which hides the code group, so the simulated click only reaches the
        // reveal-and-load step. The user must still enter the code, and the agreement box must
        // already be ticked.
        mPushMessage = intent!!.getStringExtra("content")
        val username = intent.getStringExtra(EXTRA_ACCOUNT)
        val password = intent.getStringExtra(EXTRA_PASSWORD)
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            mBinding.edtLoginUsername.setText(username)
            mBinding.edtLoginPassword.setText(password)
            mBinding.btnLoginText.callOnClick()
        } else {
            // Without both credentials, any half-finished attempt is dropped but the account
            // stays.
            mBinding.edtLoginPassword.setText("")
            mBinding.edtLoginVerifyCode.setText("")
        }
    }

    override fun setUpData() {
        // Clears the launcher badge count and loads the saved accounts before switchVersion fills
        // in the username.
        ShortcutBadger.removeCount(this)
        ShortcutBadger.clearBadge()
        mAccountList = UserDBManager.getUserList(this)
        mPushMessage = intent.getStringExtra("content")

        MbClickUtils.onScreenShow(XyLoginActivity::class.java, "登录页")
        // FLAG_SECURE keeps the window out of screenshots and screen recordings.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)


        // Registered through LocalBroadcastManager, so only broadcasts sent through that same
        // manager in this process can close the screen.
        mLoginLeaveReceiver = LoginLeaveReceiver(this).also {
            val filter = IntentFilter()
            filter.addAction("action.login_leave")
            LocalBroadcastManager.getInstance(this).registerReceiver(it, filter)
        }

        sendBroadcast(Intent("action.launch_app"))
        switchVersion()


        // With descendants enabled, changes under any child URI of the account table also trigger
        // a reload of the list.
        contentResolver.registerContentObserver(UserDBAdapter.CONTENT_URI, true, mUserAccountObserver)
    }

    override fun setUpViews() {
        registerLifecycleInToLoading(this)
        mBinding.ivLoginUsernameExpand.setOnClickListener(this)

        mBinding.btnRefreshVerifyCode.setOnClickListener(this)
        mBinding.btnLoginText.setOnClickListener(this)
        mBinding.registerPromise.setOnClickListener(this)
        mBinding.loginForget.setOnClickListener(this)


        // Clearing the account also wipes the password and the code, so another account's
        // credentials are never left in the form.
        mBinding.edtLoginUsername.setOnClearListener {
            mBinding.edtLoginPassword.setText("")
            mBinding.edtLoginVerifyCode.setText("")
        }
        mBinding.edtLoginUsername.addTextChangedListener(LoginTextWatcher(this, mBinding.edtLoginUsername))
        mBinding.edtLoginPassword.addTextChangedListener(LoginTextWatcher(this, mBinding.edtLoginPassword))
        // Checked shows the password in plain text; unchecked masks it again.
        mBinding.cbLoginPasswordVisibility.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mBinding.edtLoginPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()

            } else {
                mBinding.edtLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }


    }

    override fun showLoading(loadText: String) {
        // Loading UI goes to the delegated DialogDialogDelegation that this class implements
        // IDialogDelegation through.
        showDialog(loadText)
    }

    override fun hideLoading() {
        hideDialog()
    }

    override fun initPresenter(): XyLoginContract.Presenter {
        // The presenter gets this view and the repository from Injection, and the base class
        // exposes it as mPresenter.
        return XyLoginPresenter(this, Injection.provideXingyeRepository())
    }

    override val bindingInflater: (LayoutInflater) -> ViewBinding
        get() = XyActivityLoginBinding::inflate

    class UserAccountObserver(handler: Handler?, activity: XyLoginActivity) : ContentObserver(handler) {
        private val mActivity = WeakReference(activity)

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            mActivity.get()?.let {
                // Skipped while finishing. Otherwise the list is reloaded from the database and
                // the arrow's visibility is updated, so a stored account added or removed
                // elsewhere appears without reopening the screen.
                if (!it.isFinishing) {
                    it.mAccountList = UserDBManager.getUserList(it)
                    it.updateCleanNameUI()
                }
            }
        }
    }
}
