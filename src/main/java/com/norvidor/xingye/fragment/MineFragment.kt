/*
 * Renders a personal-account page from the default e-card held by EcardListHelper, showing name,
 * phone, masked ID number, company, bank account and a points total, and routes each row tap to
 * another screen. mDefaultCard is shared state: initData reads it, the Observer refreshes it, and
 * both then rebuild mFaceCheck through updateFaceCheck, so a later verification uses the current
 * card. The presenter drives the async parts and answers through checkCardSuccess,
 * queryTotalIntegralSuccess and uploadAvatarSuccess. The observer is registered in initData and
 * must be removed in onDestroyView.
 */
package com.norvidor.xingye.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.utils.FaceCheck
import com.hjq.toast.Toaster
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.MbClickUtils
import com.norvidor.doctor.activity.ecard.MailChangeActivity
import com.norvidor.doctor.activity.ecard.MobileMsgActivity
import com.norvidor.doctor.activity.ecard.StandbyHomeListActivity
import com.norvidor.doctor.activity.personal.ChangeBindPhoneActivity
import com.norvidor.doctor.activity.personal.FeedbackActivity
import com.norvidor.doctor.activity.personal.ModifyPasswordActivity
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.HeaderCreator
import com.norvidor.doctor.mvp.data.old.respone.TotalIntegralResponse
import com.norvidor.doctor.mvp.mvp.base.BaseFragment
import com.norvidor.doctor.provider.UserDBManager
import com.norvidor.xingye.R
import com.orhanobut.logger.Logger
import com.norvidor.xingye.activity.InviteDownloadAppActivity
import com.norvidor.xingye.activity.SelfPreservationActivity
import com.norvidor.xingye.activity.XyBankInfoActivity
import com.norvidor.xingye.activity.XySettingActivity
import com.norvidor.xingye.presenter.MineFragPresenter
import com.norvidor.xingye.presenter.contract.MineFragContract
import com.luck.picture.lib.basic.PictureSelector
import java.util.Observer
import model.MCard

class MineFragment : BaseFragment<MineFragContract.Presenter>(), MineFragContract.View, View.OnClickListener {

    /**
     * Null until initData runs, and also when the helper has no default card; every click branch
     * reads it with ?. so taps then pass null extras or do nothing.
     */
    private var mDefaultCard: MCard? = null
    /**
     * Each lazy lookup runs findViewById on mRootView once and caches that view for the life of
     * the fragment object, so none may be read before the root view exists.
     */
    private val mTvSetting by lazy { mRootView.findViewById<TextView>(R.id.tv_setting) }
    private val mTvUserName by lazy { mRootView.findViewById<TextView>(R.id.tv_user_name) }
    private val mTvUserPhone by lazy { mRootView.findViewById<TextView>(R.id.tv_user_phone) }
    private val mTvUserBean by lazy { mRootView.findViewById<TextView>(R.id.tv_user_bean) }
    private val mTvUserName2 by lazy { mRootView.findViewById<TextView>(R.id.tv_user_name_2) }
    private val mTvCompany by lazy { mRootView.findViewById<TextView>(R.id.tv_company) }
    private val mLayoutUserPhone by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_user_phone) }
    private val mLayoutCardPhone by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_card_phone) }
    private val mLayoutClaimReturnAddress by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_claim_return_address) }
    private val mTvIdentitycard by lazy { mRootView.findViewById<TextView>(R.id.tv_identitycard) }
    private val mLayoutFaceCheck by lazy { mRootView.findViewById<RelativeLayout>(R.id.rl_identitycard_face_check) }
    private val mLayoutBankcard by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_bankcard) }
    private val mLayoutPassword by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_password) }
    private val mLayoutFeedback by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_feedback) }
    private val mLayoutSelfService by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_self_service) }
    private val mLayoutInviteDownload by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_invite) }
    private val mLayoutKf by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_kf) }
    private val mLayoutFk by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_fk) }
    private val mLayoutSelfEmail by lazy { mRootView.findViewById<RelativeLayout>(R.id.layout_self_email) }
    private val mTvBankNo by lazy { mRootView.findViewById<TextView>(R.id.tv_bank_no) }

    //人脸
    private var mFaceCheck = FaceCheck.Builder().build()
    /**
     * Rebuilt on every updateFaceCheck call and only kept so the entity can be built from it.
     */
    private var mPersonalProfile: PersonalProfile? = null
    private var mFaceCheckEntity: FaceCheckEntity? = null
    /**
     * Shared, unchanged config that is reused for every entity updateFaceCheck creates.
     */
    private var mFaceCheckConfig = FaceCheckConfig("YOUR_FACE_LICENSE_ID", "idl-license.face-android")

    /**
     * Rebuilds mFaceCheck from the current default card, using an empty string for any missing
     * card or field, and derives the new instance through newBuilder so settings from the previous
     * build carry over; it must run after mDefaultCard changes or checkCardSuccess would verify
     * stale identity data.
     */
    private fun updateFaceCheck() {
        val name = mDefaultCard?.name.orEmpty()
        val idCard = mDefaultCard?.pin.orEmpty()
        val electricity = mDefaultCard?.mcId.orEmpty()
        val protocolUrl = "https://m.provider.example/views/xieyi/smrz.jsp"


        mPersonalProfile = PersonalProfile(name, idCard, electricity, protocolUrl, true, "人脸验证成功，即将返回", "返回")
        // The !! cannot throw here because the field was assigned on the line above.
        mFaceCheckEntity = FaceCheckEntity(mPersonalProfile!!, mFaceCheckConfig)


        mFaceCheck = mFaceCheck.newBuilder().setFaceCheckEntity(mFaceCheckEntity!!)
                .setOnResultListener(object : FaceCheck.OnResultListener {
                    override fun onResult(faceCheckResultEntity: FaceCheckResultEntity) {
                        // Only a successful result gets feedback; a failed result and onCancel are
                        // silently ignored.
                        if (faceCheckResultEntity.isSuccess) {
                            Toaster.show("认证成功")
                        }
                    }

                    override fun onCancel() {

                    }
                }).setHeaderProvider(object : FaceCheck.HeaderProvider {
                    // Hands the library HeaderCreator's current header map as returned, with no
                    // copy made here.
                    override fun onRequiredHeader(): MutableMap<String, String> {
                        return HeaderCreator.getInstance().headerMap
                    }

                })
                .setTestServer(false)
                .build()
    }


    /**
     * Presenter callback for checkCard: true launches verification with the most recently built
     * mFaceCheck, false only tells the user they are already verified.
     */
    override fun checkCardSuccess(needFaceCheck: Boolean) {
        if (needFaceCheck) {
            mFaceCheck.start(requireActivity())
        } else {
            Toaster.show("您已验证，无需再次验证！")
        }
    }


    /**
     * The observer is added before the card is read, so any change the helper reports afterwards
     * reaches this fragment. The company text set below is a placeholder that updateInfo later
     * replaces with the card's unitName.
     */
    override fun initData() {
        EcardListHelper.getInstance().addObserver(value)
        mDefaultCard = EcardListHelper.getInstance().defaultCard
        val user = UserStateHelper.getInstance().user
        if (user != null) {
            mTvUserName.text = user.real_name
            mTvCompany.text = "示例公司"
        }
        // The result arrives asynchronously in queryTotalIntegralSuccess.
        mPresenter.queryTotalIntegral()
        updateFaceCheck()
    }


    /**
     * All thirteen rows share this fragment as listener; onClick tells them apart by comparing the
     * clicked view with each cached field.
     */
    override fun initViews() {
        mTvSetting.setOnClickListener(this)
        mLayoutUserPhone.setOnClickListener(this)
        mLayoutCardPhone.setOnClickListener(this)
        mLayoutBankcard.setOnClickListener(this)
        mLayoutFaceCheck.setOnClickListener(this)
        mLayoutPassword.setOnClickListener(this)
        mLayoutFeedback.setOnClickListener(this)
        mLayoutSelfService.setOnClickListener(this)
        mLayoutSelfEmail.setOnClickListener(this)
        mLayoutInviteDownload.setOnClickListener(this)
        mLayoutKf.setOnClickListener(this)
        mLayoutFk.setOnClickListener(this)
        mLayoutClaimReturnAddress.setOnClickListener(this)

    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picker results are dropped without touching the avatar.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 188: picture chosen, 909: image cropped
        if (requestCode == 188 || requestCode == 909) {
            // Only the first selected item is used; its path goes to the presenter, which reports
            // back through the View contract.
            val media = PictureSelector.obtainSelectorList(data)[0]
            val path = media.availablePath
            mPresenter.updateAvatar(path)
        }
    }


    /**
     * Every branch first logs a click event through MbClickUtils, then navigates or acts; a view
     * not listed falls through to the empty else.
     */
    override fun onClick(v: View) {
        when (v) {
            mTvSetting -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_设置")
                val settings = Intent(context, XySettingActivity::class.java)
                context?.startActivity(settings)
            }
            mLayoutBankcard -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_银行卡")
                startActivity(XyBankInfoActivity.getLauncherIntent(context, "银行卡", mDefaultCard?.accountNum, mDefaultCard?.mcNO))
            }
            mLayoutFaceCheck -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_人脸验证")
                // With no default card the tap only logs the event.
                mDefaultCard?.let {
                    Logger.d(it.isIdentityCard)
                    if (it.isIdentityCard) {
                        // The presenter check runs only for ID-type cards that have a card number;
                        // a null mcNO skips it with no message.
                        it.mcNO?.let { mcNO ->
                            mPresenter.checkCard(mcNO)
                        }
                    } else {
                        MainAppLike.makeToast("您的承保证件不是身份证，不能进行人脸认证，请联系客服")
                    }
                }
            }
            mLayoutFeedback -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_意见反馈")
                val intentFeedback = Intent(context, FeedbackActivity::class.java)
                context?.startActivity(intentFeedback)
            }
            mLayoutPassword -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_修改密码")
                val intentUpdatePwd = Intent(context, ModifyPasswordActivity::class.java)
                context?.startActivity(intentUpdatePwd)
            }
            mLayoutUserPhone -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_账号绑定手机号")
                // Passes the account's bound mobile from UserStateHelper, not the card's mcMobile
                // shown on screen.
                val intent = Intent(context, ChangeBindPhoneActivity::class.java).apply {
                    putExtra("mobile_no", UserStateHelper.getInstance().userMobile)
                }
                startActivity(intent)
            }
            mLayoutCardPhone -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_理赔使用手机号")
                val intent = Intent(requireContext(), MobileMsgActivity::class.java).apply {
                    // The whole card object is put in the extra, which compiles only because MCard
                    // is Serializable or Parcelable.
                    putExtra("mcard", mDefaultCard)
                }
                startActivity(intent)
            }
            mLayoutSelfEmail -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_邮箱")
                val intent = Intent(requireContext(), MailChangeActivity::class.java).apply {
                    putExtra("ecard_no", mDefaultCard?.mcNO)
                    putExtra("ecard_mail", mDefaultCard?.mcEmail)
                }
                startActivity(intent)
            }
            mLayoutInviteDownload -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_邀请下载")
                startActivity(Intent(requireContext(), InviteDownloadAppActivity::class.java))
            }
            mLayoutSelfService -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_自助保全")

                val ecardList = EcardListHelper.getInstance().ecardList
                // Opens only when the helper holds at least one card; a null or empty list shows a
                // toast instead.
                if (ecardList != null && !ecardList.isEmpty()) {
                    val settings = Intent(context, SelfPreservationActivity::class.java)
                    startActivity(settings)
                } else {
                    MainAppLike.makeToast("该账号没有卡")
                }

            }
            mLayoutKf -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_我的客服")
                ActivityUtils.startXiaoNeng(context, "我的")
            }
            mLayoutFk -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_我的副卡")
                val intent = Intent(requireContext(), StandbyHomeListActivity::class.java)
                // The extra under "cardid" carries the full card object, not an ID.
                intent.putExtra("cardid", mDefaultCard)
                intent.putExtra("title", "我的副卡")
                requireContext().startActivity(intent)
            }
            mLayoutClaimReturnAddress -> {
                MbClickUtils.onClickEvent(requireContext(), "我的_寄件地址")
                ActivityUtils.goToActivity("寄件地址", requireActivity())
            }
            else -> {
            }
        }
    }

    /**
     * java.util.Observer callbacks run on whatever thread calls notifyObservers, so the UI work is
     * posted to the main thread; when the fragment has no activity the update is skipped entirely.
     */
    private val value = Observer { _, _ ->
        activity?.runOnUiThread {
            mDefaultCard = EcardListHelper.getInstance().defaultCard
            updateInfo()
            updateFaceCheck()
        }
    }

    /**
     * Refreshes the views from the cached card without asking the helper again, so the latest card
     * arrives only through initData or the observer.
     */
    override fun onResume() {
        super.onResume()
        updateInfo()
    }


    override fun onStop() {
        super.onStop()
        // Dismisses any loading dialog still open when the page leaves the screen.
        hideProgress()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addObserver in initData; without it the helper would keep calling into a
        // fragment whose views are gone.
        EcardListHelper.getInstance().deleteObserver(value)
    }

    /**
     * A null response shows "0" rather than leaving an older value in place.
     */
    override fun queryTotalIntegralSuccess(response: TotalIntegralResponse?) {
        response?.run {
            mTvUserBean.text = user_integral.toString()
        } ?: let {
            mTvUserBean.text = "0"
        }
    }




    override val layoutId: Int = R.layout.xy_fragment_mine

    /**
     * Created lazily on first use with this fragment as its view.
     */
    override val mPresenter: MineFragPresenter by lazy { MineFragPresenter(this) }


    override fun showProgress(loadText: String) {
        mLoadingDialog.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoadingDialog.cancel()
    }

    /**
     * Stores the new avatar URL both in the in-memory user state and in the local user database,
     * keyed by the current user ID.
     */
    override fun uploadAvatarSuccess(avatarUrl: String) {
        UserStateHelper.getInstance().updateUserHeadThumb(avatarUrl)
        UserDBManager.updateHeadThumb(context, UserStateHelper.getInstance().userId,
                avatarUrl)
    }

    /**
     * Does nothing while there is no default card, so the views keep whatever initData or an
     * earlier call set.
     */
    fun updateInfo() {
        val defaultCard = mDefaultCard
        if (defaultCard != null) {
            mTvUserName.text = defaultCard.name
            mTvUserName2.text = defaultCard.name
            mTvUserPhone.text = defaultCard.mcMobile
            val identityCard = defaultCard.pin
            // A pin of three characters or fewer leaves the previous text in place. Longer ones
            // keep the first two characters and the last one around a fixed twelve asterisks,
            // whatever the length: "A1234567" becomes "A1************7".
            if (!TextUtils.isEmpty(identityCard) && identityCard.length > 3 && mTvIdentitycard != null) {
                val start = identityCard.substring(0, 2)
                val end = identityCard.substring(identityCard.length - 1)
                mTvIdentitycard.text = "$start************$end"
            }
            if (mTvCompany != null) {
                mTvCompany.text = defaultCard.unitName
            }
            mTvBankNo.text = defaultCard.accountNum
            // CustomerConfig decides per card whether the self-service row is hidden; it is made
            // visible again when a later card is not excluded.
            mLayoutSelfService.visibility = if (CustomerConfig.needHideAppFunction(defaultCard, "zzbq")) View.GONE else View.VISIBLE
        }
    }

    companion object {

        /**
         * Builds the fragment with no arguments; all data comes from the helpers in initData.
         */
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
