/*
 * Verifies a phone number by SMS code before binding a card account, then routes the user
 * according to the card state the server reports. The caller supplies the account name, phone
 * number, password and push message through getLaunchIntent. Tapping send asks the presenter for a
 * code, and on success the send button starts its countdown. A lifecycle-bound text watcher
 * enables submit once the code is long enough. Submitting passes the code to the presenter, which
 * calls back loginSuccess, loginFailed or noMobile. The content view is set by the lazy data
 * binding, not by layoutId.
 */
package com.norvidor.xingye.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.welveto.utils.CommAppUtils
import com.belvodor.lib.utils.ktx.colorRes
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.activity.ecard.BindNewAccountActivity
import com.norvidor.doctor.activity.ecard.EcardSettingPasswordActivity
import com.norvidor.doctor.activity.ecard.EcardVerifyPhoneActivity
import com.norvidor.doctor.activity.home.logic.GiftManager
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.xingye.ActivityManagers
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.ActivityVerifyBindPhoneBinding
import com.norvidor.xingye.presenter.VerifyBindPhoneNumberPresenter
import com.norvidor.xingye.presenter.contract.VerifyBindPhoneNumberContract
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarOnly
import java.lang.ref.WeakReference
import model.NotActiveCard
import model.User

class VerifyBindPhoneNumberActivity : BaseActivity<VerifyBindPhoneNumberContract.Presenter>(),
    VerifyBindPhoneNumberContract.View, View.OnClickListener {


    /**
     * The first access to binding calls setContentView, so whichever of initViews or initData
     * touches it first inflates the layout. The lifecycle owner is set so that bound expressions
     * follow this activity's lifecycle.
     */
    private val binding: ActivityVerifyBindPhoneBinding by lazy {
        DataBindingUtil.setContentView<ActivityVerifyBindPhoneBinding>(
            this,
            R.layout.activity_verify_bind_phone
        ).apply {
            lifecycleOwner = this@VerifyBindPhoneNumberActivity
        }
    }

    companion object {
        /*绑卡账号*/
        const val EXTRA_USER_NAME = "extra_user_name"

        /*需要绑定的手机号*/
        const val EXTRA_PHONE_NUMBER = "extra_phone_number"

        /*绑卡密码*/
        const val EXTRA_PASSWORD = "extra_password"

        /*推送消息*/
        const val EXTRA_PUSH_MESSAGE = "extra_push_message"
        /**
         * All four extras are required: the lazy properties below read them back with !!, so a
         * missing extra throws on first access.
         */
        fun getLaunchIntent(
            context: Context,
            userName: String,
            phoneNumber: String,
            password: String,
            pushMessage: String
        ): Intent {

            return Intent(context, VerifyBindPhoneNumberActivity::class.java).apply {
                putExtra(EXTRA_USER_NAME, userName)
                putExtra(EXTRA_PHONE_NUMBER, phoneNumber)
                putExtra(EXTRA_PASSWORD, password)
                putExtra(EXTRA_PUSH_MESSAGE, pushMessage)
            }
        }
    }

    /**
     * Each value is read lazily, once, and throws a NullPointerException if its extra is absent.
     */
    private val userName: String by lazy {
        intent.getStringExtra(EXTRA_USER_NAME)!!
    }

    private val phoneNumber: String by lazy {
        intent.getStringExtra(EXTRA_PHONE_NUMBER)!!
    }

    private val password: String by lazy {
        intent.getStringExtra(EXTRA_PASSWORD)!!
    }

    private val pushMessage: String by lazy {
        intent.getStringExtra(EXTRA_PUSH_MESSAGE)!!
    }

    override fun initData() {
        // Builds the hint from a fixed prefix and the number formatted by
        // CommAppUtils.phoneNumberShow, with the new_blue colour applied through
        // SpannableStringUtils.
        binding.tvWillSendVerifyCode.text = SpannableStringUtils.getBuilder("验证码将发送至：")
            .append(CommAppUtils.phoneNumberShow(phoneNumber))
            .setForegroundColor(
                R.color.new_blue.colorRes(this)
            ).create()

        // The watcher attaches itself to the code field on ON_START and detaches on ON_DESTROY, so
        // it needs no manual cleanup here.
        lifecycle.addObserver(VerifyCodeTextWatcher(this))

    }

    /**
     * Holds the activity only through a WeakReference, so this listener does not keep the activity
     * reachable. Once the activity has been collected, every callback does nothing.
     */
    class VerifyCodeTextWatcher(activity: VerifyBindPhoneNumberActivity) :
        TextWatcher, LifecycleEventObserver {
        private val reference = WeakReference<VerifyBindPhoneNumberActivity?>(activity)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            reference.get()?.apply {
                s?.let {
                    // The submit button is enabled only when the code is at least four characters
                    // long. For example, three characters disable it and four enable it. A null
                    // Editable leaves the button's state unchanged.
                    binding.btnSubmit.isEnabled = s.length > 3
                }
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            reference.get()?.apply {
                when (event) {
                    // Inside apply, this refers to the activity, so the label is needed to
                    // register the watcher itself.
                    Lifecycle.Event.ON_START -> binding.edtVerifyCode.addTextChangedListener(this@VerifyCodeTextWatcher)
                    Lifecycle.Event.ON_DESTROY -> binding.edtVerifyCode.removeTextChangedListener(
                        this@VerifyCodeTextWatcher
                    )
                    else -> {
                    }
                }

            }
        }
    }

    override fun initViews() {
        getStatusBarOnly {
            transparent()
        }
        binding.ivBackXy.setOnClickListener(this)
        binding.btnSendVerifyCode.setOnClickListener(this)
        binding.btnSubmit.setOnClickListener(this)

        // 设置 toolbar 距离顶部一个状态栏的高度
        binding.rlBindPhoneTitleBar.addStatusBarTopPadding()
    }

    /**
     * Clears the typed code and resets the send button so that the user can request a new code.
     */
    override fun loginFailed() {
        binding.edtVerifyCode.setText("")
        binding.btnSendVerifyCode.reset()
    }

    /**
     * Routes by card_state. A state of 0 saves the login, opens the next screen, broadcasts the
     * launch action, stores the user, starts activation of the first card and then finishes. A
     * state of 1 only starts activation using the stored account credentials. A state of 2 opens
     * phone verification and a state of 3 opens password setting. Any other value does nothing,
     * and only state 0 closes this screen. The phoneNumber parameter shadows the property of the
     * same name.
     */
    override fun loginSuccess(user: User, phoneNumber: String, tokenId: String?) {
        val card_list = user.card_list
        GiftManager.setIsAutoLogin(false)
        when (user.card_state) {
            0 -> {
                MbClickUtils.onClickEvent(this, "登录成功")
                ActivityUtils.saveLoginResult(this, user, userName, tokenId)
                MainAppLike.makeToast("登录成功")
                ActivityManagers.goToNextActivity(this, user, pushMessage)
                sendBroadcast(Intent("action.launch_app"))
                mPresenter.saveUserInfoToDb(user, userName)
                activateCard(card_list, true, "", "")

                this.finish()
            }
            1 -> activateCard(
                card_list,
                false,
                userName,
                password
            )
            2 -> {
                val intent = Intent(this, EcardVerifyPhoneActivity::class.java)
                intent.putExtra("ecard_phonenumber", phoneNumber)
                intent.putExtra("ecard_no", userName)
                startActivity(intent)
            }
            3 -> startActivity(
                EcardSettingPasswordActivity.getSettingPassword(
                    this,
                    phoneNumber,
                    userName,
                    null
                )
            )
        }
    }

    /**
     * Called when the account has no bound mobile number. It hands the card number and password to
     * the new-account binding screen, and this screen stays open.
     */
    override fun noMobile() {
        val intent = Intent(this, BindNewAccountActivity::class.java)
        intent.putExtra("ecard_no", userName)
        intent.putExtra("password", password)
        startActivity(intent)
    }

    private fun activateCard(
        cardList: List<NotActiveCard?>?, haveBind: Boolean, username: String?,
        password: String?
    ) {
        // A null or empty list, or a null first entry, starts nothing. Only the first card is ever
        // activated.
        if (cardList == null || cardList.isEmpty()) return
        val card = cardList[0] ?: return
        startActivity(
            CardActivateActivity.getLauncherIntentLogin(
                this,
                card,
                password,
                haveBind
            )
        )
    }

    override fun onClick(v: View?) {

        if (v == binding.btnSendVerifyCode) {
            mPresenter.getVerifyCode(phoneNumber)
        } else if (v == binding.btnSubmit) {
            // The code is sent exactly as typed, since length is the only check, done by the
            // watcher.
            mPresenter.submitVerify(userName, phoneNumber, binding.edtVerifyCode.text.toString())
        } else if (v == binding.ivBackXy) {
            finish()
        }
    }

    override fun showMessage(message: String) {
        Toaster.show(message)
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }

    /**
     * The presenter receives this activity as its view and the shared Retrofit API service.
     */
    override val mPresenter: VerifyBindPhoneNumberPresenter by lazy {
        VerifyBindPhoneNumberPresenter(
            this,
            RetrofitManager.getInstance().apiService
        )
    }

    /**
     * The countdown starts only after the presenter reports that the code was sent, so a failed
     * request leaves the button available to tap again.
     */
    override fun onGetVerifyCodeSuccess() {
        binding.btnSendVerifyCode.start()
    }

    override fun isLayout(): Boolean = false

    /**
     * The value is 0 because the binding inflates the layout itself.
     */
    override val layoutId: Int get() = 0

    override val titleString: String get() =
        "验证手机号"

    override fun lightSystemUi(): Boolean = true
}
