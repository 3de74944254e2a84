/*
 * Runs the card activation screen. The user enters an ID number, an optional CVV, the initial and
 * new passwords, a mobile number and an SMS code, and may also need to supply ID or hand-held
 * photos, relationship-proof photos, a signature and a registration form before an activation
 * request goes out through the presenter. The companion's launch intents pack card fields into an
 * ActivateCardInfo extra, which onCreate reads before anything else. A tap on the activation
 * button validates the input and then calls activeCard, starts a face check, or first uploads
 * photos. Uploading hands off to uploadPhotosSuccess and then checkIdentitySuccess, which pick the
 * next step from mStep and the afterUploadPhotos continuation. Several fields are shared across
 * these calls: cardRequest, mStep, afterUploadPhotos and mUploadedPhotoList, plus the signature
 * URL and registration form held in TempDataStore.
 */
package com.norvidor.xingye.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveto.utils.Check
import com.welveto.utils.CommAppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.facecheck.network.entity.FaceCheckConfig
import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile
import com.belvodor.lib.facecheck.utils.FaceCheck
import com.belvodor.lib.ui.dialog.AlertDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.ui.widget.CountDownButton
import com.belvodor.lib.utils.DES3Utils
import com.belvodor.lib.utils.SpannableStringUtils
import com.belvodor.lib.utils.ktx.colorRes
import com.belvodor.lib.utils.ktx.isUrl
import com.google.android.material.appbar.MaterialToolbar
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.activity.ecard.EcardSettingPasswordActivity
import com.norvidor.doctor.activity.ecard.EcardVerifyPhoneActivity
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.entity.ActivateCardInfo
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.PhotoBo
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.HeaderCreator
import com.norvidor.doctor.mvp.data.old.respone.EbCheckXYIdentityNoResponse
import com.norvidor.doctor.mvp.data.request.ActivateCardRequest
import com.norvidor.doctor.mvp.data.request.CheckIdentityRequest
import com.norvidor.doctor.mvp.data.response.ActivateCardResponse
import com.norvidor.doctor.mvp.data.response.CheckIdentityResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.doctor.view.ImageViewWithDelLayout
import com.norvidor.doctor.view.keyboard.KeyboardType
import com.norvidor.doctor.view.keyboard.SecurityConfigure
import com.norvidor.doctor.view.keyboard.SecurityEditText
import com.norvidor.doctor.view.keyboard.SecurityKeyboard
import com.norvidor.xingye.R
import com.norvidor.xingye.presenter.CardActivatePresenter
import com.norvidor.xingye.presenter.contract.CardActivateContract
import com.norvidor.xingye.usecase.Bucket
import com.norvidor.xingye.utils.TempDataStore
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

import entity.RegForm

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

import norvidor.GlobalManager
import norvidor.UrlHelper

import model.MCard
import model.NotActiveCard

import net.belvodor.core.utils.MD5

import per.goweii.layer.core.Layer

/**
 * Screen controller and presenter view. It also acts as the single click listener for its buttons
 * and as the delete callback for the four ID photo tiles, so onClick and onDelClick tell the
 * source apart by comparing view references.
 */
class CardActivateActivity : BaseActivity<CardActivateContract.Presenter>(), ImageViewWithDelLayout.DelCallback,
    CardActivateContract.View, View.OnClickListener {
    /**
     * Holds the launch builders, the extra keys, the photo request codes and the step values. The
     * launch mode is stored under ECARD_TAG: ECARD_LOGIN (0, also used when the extra is missing),
     * ECARD_INSURANCE (1) or ECARD_BIND (2).
     */
    companion object {

        /*ecard*/
        const val ECARD_LOGIN = 0
        const val ECARD_INSURANCE = 1
        const val ECARD_BIND = 2

        /**
         * Builds a launch intent from an MCard in insurance mode. No ECARD_HAVEBIND extra is
         * added, so mHaveBind keeps its default of false. Integer flags such as needSignature
         * become booleans only when they equal 1, so 0, 2 or any other value reads as false.
         */
        @JvmStatic
        fun getLauncherIntentInsurance(context: Context?, card: MCard): Intent {
            val activateCardInfo = ActivateCardInfo().apply {
                mcId = card.mcId
                // Starts with an empty initial password; initState also turns an empty password
                // into "" before the screen is used.
                cardPassword = ""
                cardHaveCVV2Code = card.have_cvv2.toInt()
                cardIssuser = card.issuer.toInt()
                cardNO = card.mcNO
                customerType = card.customer_type.toInt()
                isNeedSign = card.needSignature == 1
                isNeedRegForm = card.needRegForm == 1
                isNeedUserIdcard = card.needUserImages == 1
                insuranceCompany = card.insuranceCompany
                isNeedRelationshipImg = card.needRelationshipImg == 1
                unitId = card.unitId.toInt()
                agtId = card.agtId
                pin = card.PIN
                agtName = card.agtName
                mcMobile = card.mcMobile
                isNeedIdentityNo = card.needIdentityNo == 1
                isCanModifyMobile = card.canModifyMobile == 1
                name = card.name
                idType = card.idType.toInt()
                // needFaceCheck is converted with toInt first, unlike the other flags that are
                // compared directly.
                isNeedFaceCheck = card.needFaceCheck.toInt() == 1
                setIsNormal(card.isNormal)
                other_attrs = card.other_attrs
                unitName = card.unitName
            }
            return Intent(context, CardActivateActivity::class.java).apply {
                putExtra(EXTRA_ACTIVATE_CARD_INFO, activateCardInfo)
                putExtra(ECARD_TAG, ECARD_INSURANCE)
            }
        }

        /**
         * Builds a login-mode intent from a NotActiveCard, carrying the entered password and
         * whether the card was already bound. That flag later chooses activeFlag 1 in activeCard
         * and skips the follow-up screens in activateSuccess.
         */
        fun getLauncherIntentLogin(
            context: Context?,
            card: NotActiveCard,
            password: String?,
            haveBind: Boolean
        ): Intent {
            val activateCardInfo = ActivateCardInfo().apply {
                cardPassword = password
                cardHaveCVV2Code = card.have_cvv2.toInt()
                cardIssuser = card.issuer.toInt()
                cardNO = card.card_no
                customerType = card.customer_type.toInt()
                isNeedSign = card.needSignature == 1
                isNeedRegForm = card.needRegForm == 1
                isNeedUserIdcard = card.needUserImages == 1
                insuranceCompany = card.insuranceCompany
                agtId = card.agtId
                agtName = card.agtName
                unitId = card.unitId
                other_attrs = card.other_attrs
                unitName = card.unitName
                pin = card.pin
                mcMobile = card.mobile_no
                isNeedRelationshipImg = card.needRelationshipImg == 1
                isNeedIdentityNo = card.needIdentityNo == 1
                isCanModifyMobile = card.canModifyMobile == 1
                name = card.name
                idType = card.idType
                mcId = card.mcId
                isNeedFaceCheck = card.needFaceCheck == 1
                setIsNormal(card.isNormal)
            }
            return Intent(context, CardActivateActivity::class.java).apply {
                putExtra(EXTRA_ACTIVATE_CARD_INFO, activateCardInfo)
                putExtra(ECARD_HAVEBIND, haveBind)
                putExtra(ECARD_TAG, ECARD_LOGIN)
            }
        }

        /**
         * Extra keys shared by the launch builders and initIntentData; both sides must use the
         * same strings.
         */
        const val EXTRA_ACTIVATE_CARD_INFO = "activate_card_info"
        const val ECARD_TAG = "mcard_tag"
        const val ECARD_HAVEBIND = "mcard_havebind"
        /**
         * Request codes passed to PhotoPickerDialog.setRequestCode; onActivityResult and
         * showAddPhotos switch on these same values to decide which photo slot receives the picked
         * image.
         */
        const val REQUEST_ID_FRONT = 17
        const val REQUEST_ID_BACK = 18
        const val REQUEST_RELATIONSHIP = 19
        const val REQUEST_CHECK_FACE = 20

        const val REQUEST_HOLD_1 = 21

        const val REQUEST_HOLD_2 = 22

        /**
         * Used both as the header item's typeName and as each relationship photo's
         * imageClassification. This makes photos group under that header, and the adapter can
         * count or remove them by title.
         */
        const val TYPE_RELATIONSHIP = "关系证明"

        /**
         * Values for mStep. uploadPhotosSuccess and checkIdentitySuccess read mStep to decide
         * whether to open a web page, send the activation, or start the face check after photos
         * are uploaded.
         */
        const val STEP_OPEN_URL = 33
        const val STEP_ACTIVATE_CARD = 34
        const val STEP_FACE_CHECK = 35
    }

    /**
     * Launch mode read from ECARD_TAG; it selects the validation in initIntentData, the activeFlag
     * in activeCard and the navigation in activateSuccess.
     */
    private var mEcardTag = 0
    var mRelationShipAdapter: PhotoClaimMedicalAdapter? = null
    private var mTextEcardNO: TextView? = null
    /**
     * Base face check entity built in initState from the card's name and PIN; before a face check
     * that follows identity OCR, it is copied with the OCR name and the decrypted ID number.
     */
    private var mFaceCheckEntity: FaceCheckEntity? = null
    private var mPersonalProfile: PersonalProfile? = null
    private var mTlBar: MaterialToolbar? = null
    private var mLlName: View? = null
    private var mEditIDCard: EditText? = null
    private var mEditCvvCode: SecurityEditText? = null
    private var mTextNowPasswordLabel: TextView? = null
    private var mEditNowPassword: SecurityEditText? = null //初始密码
    private var mTextNewPasswordLabel: TextView? = null
    private var mEditNewPassword: SecurityEditText? = null
    private var mCheckShowPassword: CheckBox? = null //密码密文
    private var mEditMobile: EditText? = null
    private var mEditVerifyCode: EditText? = null
    private var mBtnSendVerifyCode: CountDownButton? = null
    private var mBtnActivation: TextView? = null //激活保险卡
    private var mTextPromise1: TextView? = null
    private var mCheckBoxAgree: CheckBox? = null //同意用户协议
    private var mLayoutAgree: View? = null
    private var mLayoutSign: View? = null
    private var mTvSigned: TextView? = null
    private var mTvReged: TextView? = null
    private var mLayoutReg: View? = null
    private var mIdlIdBack: ImageViewWithDelLayout? = null
    private var mIdlIdFront: ImageViewWithDelLayout? = null
    private var mTvIdIntro: TextView? = null
    private var mRvActiveRelationship: RecyclerView? = null //关系证明
    private var mTvUserName: TextView? = null
    /**
     * Set after a successful face check so the next activation attempt skips it;
     * activateCardSuccess clears it again when the server answers with code 364549.
     */
    private var hasVerified = false
    /**
     * Becomes true only in sendMessageVerifyCodeSuccess and is cleared by MobileTextWatcher on any
     * edit of the mobile field. Activation is refused while it is false, so editing the number
     * forces a fresh code.
     */
    private var hasGetVerifyCode = false //是否请求过验证码
    /**
     * Created in initViews, attached in onResume and removed in onPause, so only edits made while
     * the screen is resumed clear the SMS state.
     */
    private var mMobileTextWatcher: MobileTextWatcher? = null
    private var mActivateCardInfo: ActivateCardInfo? = null
    private var mRequestManager: RequestManager? = null
    private var clCardActiveRoot: ViewGroup? = null
    private var securityKeyboard: SecurityKeyboard? = null
    private var mTvHoldTips: AppCompatTextView? = null
    private var mIdlIdHold1: ImageViewWithDelLayout? = null
    private var mIdlIdHold2: ImageViewWithDelLayout? = null
    private var activeSafety: View? = null
    private var llIdTitle: View? = null
    private var rlHoldCertification: View? = null
    private var tvSignTitle: AppCompatTextView? = null
    /**
     * Created lazily and reused for every relationship photo delete; each use resets its titles
     * and listener.
     */
    private val mDeleteImageDialog: NormalDialog by lazy {
        NormalDialog(this)
    }
    /**
     * Created lazily on the first showPhotoSelectDialog call; the preview calls use ?. so they do
     * nothing until the dialog exists.
     */
    private var mSelectImageDialog: PhotoPickerDialog? = null

    //身份证正面照
    private val mFrontPhoto = PhotoVo()

    //身份证反面照
    private val mBackPhoto = PhotoVo()

    //手持证件照片一
    private val mHold1Photo = PhotoVo()

    //手持证件照片二
    private val mHold2Photo = PhotoVo()
    /**
     * Starts true; initState keeps it false only when the card says no ID number is needed and a
     * PIN is present to prefill. It also gates the identity check in the STEP_ACTIVATE_CARD branch
     * of uploadPhotosSuccess.
     */
    private var needIdentityNo = true //是否需要填写身份证号
    /**
     * Overridden to true in initState when the card has no mobile number, so the field is never
     * locked while empty.
     */
    private var canModifyMobile = true //是否可修改手机号
    private var mSupportPay = false //是否支持支付
    /**
     * Only read from the intent in login mode; it forces activeFlag 1 and skips the
     * post-activation navigation.
     */
    private var mHaveBind = false //是否绑定过，true为已绑定过
    /**
     * Tracks the visibility state of the new password field; onClick flips it on each tap of the
     * show-password checkbox.
     */
    private var mChecktag = 0 //密码是否显示的标志，0为隐藏，1为显示
    /**
     * Classification of the relationship photo group being picked or previewed; showAddPhotos tags
     * new photos with it and onPreviewDelete removes by it.
     */
    private var mSelectPhotoType: String = CardActivateActivity.TYPE_RELATIONSHIP
    /**
     * One request object reused across attempts. activeCard fills the card and password fields,
     * checkIdentitySuccess adds the OCR identity fields, and showChangeIdentity clears them
     * through emptyOcrInfo. isOcrComplete decides whether the identity check can be skipped.
     */
    private val cardRequest = ActivateCardRequest()
    /**
     * Current step for the upload and identity-check callbacks; set just before each upload
     * starts.
     */
    private var mStep = STEP_ACTIVATE_CARD
    /**
     * Continuation run after upload and OCR; replaced by every flow that uploads, so only the most
     * recent flow's action runs.
     */
    private var afterUploadPhotos: (() -> Unit)? = null
    /**
     * Copy of the last uploaded photo list in the activate and face-check steps.
     * checkIdentitySuccess and the activeCard continuation send this list because their callbacks
     * no longer receive it.
     */
    private var mUploadedPhotoList = mutableListOf<PhotoVo>()

    //用户选择更换手机号
    private var wantChangeMobile: Boolean = false

    /**
     * Rebuilt through newBuilder in initState and before each OCR-based face check; start always
     * uses the latest instance.
     */
    private var mFaceCheck: FaceCheck = FaceCheck.Builder().build()

    /**
     * Passed together with the personal profile into the FaceCheckEntity built in initState.
     */
    private var mFaceCheckConfig: FaceCheckConfig = FaceCheckConfig(
        "FACE_LICENSE_ID_PLACEHOLDER",
        "idl-license.face-android"
    )

    /**
     * Created lazily on first access, with this activity as the view and the shared API service.
     */
    override val mPresenter: CardActivateContract.Presenter by lazy {
        CardActivatePresenter(this, RetrofitManager.getInstance().apiService)
    }

    override val layoutId: Int get() {
        return R.layout.activity_card_or_phone_activate_new
    }

    override val titleString: String get() {
        return "激活卡片"
    }

    override fun tintStatus() = true

    override fun lightSystemUi() = true

    override fun tintStatusColor() = Color.WHITE

    /**
     * Closes the loading dialog opened by showProgress.
     */
    override fun hideProgress() {
        mLoading.cancel()
    }

    /**
     * Clears any registration form left in TempDataStore so an earlier screen's form is not sent.
     * Reads clCardActiveRoot for the secure keyboard, so initViews must already have run. Each ID
     * photo slot gets the identity bucket and imageType 5; requestActive later keeps only uploaded
     * photos with imageType 5 as user images.
     */
    override fun initData() {
        TempDataStore.updateRegForm(null)

        val securityConfigure = SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER)
        securityKeyboard = SecurityKeyboard(clCardActiveRoot, securityConfigure)

        HeaderCreator.getInstance().initHeadersMap()

        mFrontPhoto.bucket = Bucket.IDENTITY_IMG
        mFrontPhoto.imageType = 5
        mBackPhoto.bucket = Bucket.IDENTITY_IMG
        mBackPhoto.imageType = 5
        mHold1Photo.bucket = Bucket.IDENTITY_IMG
        mHold1Photo.imageType = 5
        mHold2Photo.bucket = Bucket.IDENTITY_IMG
        mHold2Photo.imageType = 5

        // Keeps the signature label in sync with TempDataStore; TextUtils.isEmpty treats both null
        // and "" as not signed. This also reacts when showChangeIdentity or onDestroy clears the
        // URL.
        TempDataStore.getSignatureUrl().observe(this, androidx.lifecycle.Observer {
            if (isNeedSign()) {
                if (TextUtils.isEmpty(it)) {
                    mTvSigned?.text = "未签名"
                } else {
                    mTvSigned?.text = "已签名"
                }
            }
        })
        // Any non-null form counts as supplied; onClick writes the ID number and phone back into
        // it, which fires this observer again.
        TempDataStore.getRegReform().observe(this, androidx.lifecycle.Observer {
            if (isNeedReg()) {
                if (it == null) {
                    mTvReged?.text = "未补充"
                } else {
                    mTvReged?.text = "已补充"
                }
            }
        })
        initState()
    }

    /**
     * Prepares the face check and the field states from the launch data. On a successful face
     * check, the listener sets hasVerified and re-runs activeCard with the current field values; a
     * cancel does nothing. It also sets up mobile and ID editability, which sections are visible,
     * labels, and the relationship photo grid.
     */
    fun initState() {
        changeTextHint()
        val mCard: MCard = obtainCard()
        mRequestManager = Glide.with(this)

        // Profile fields fall back to "" when the card has no name, PIN or id.
        val basicInfo =
            PersonalProfile(
                mCard.name ?: "",
                mCard.PIN ?: "", mCard.mcId ?: "",
                "https://m.provider.example/views/xieyi/xy-smrz.jsp", true
            )
        mPersonalProfile = basicInfo
        mFaceCheckEntity = FaceCheckEntity(basicInfo, mFaceCheckConfig)
        mFaceCheck = mFaceCheck.newBuilder().setFaceCheckEntity(mFaceCheckEntity!!)
            .setOnResultListener(object : FaceCheck.OnResultListener {
                override fun onResult(faceCheckResultEntity: FaceCheckResultEntity) {
                    if (faceCheckResultEntity.isSuccess) {
                        hasVerified = true
                        // Despite its name, this value is the ID number text and is passed as
                        // activeCard's idCard argument.
                        val mPhone = mEditIDCard?.text.toString().trim()
                        val mCvvCode = mEditCvvCode?.text.toString().trim()
                        val mNowPassword = mEditNowPassword?.text.toString()
                        val mNewPassword = mEditNewPassword?.text.toString()
                        val mRisknumber = mEditMobile?.text.toString().trim()
                        val mVerifyCode = mEditVerifyCode?.text.toString().trim()
                        activeCard(
                            mPhone, mCvvCode, mNowPassword,
                            mNewPassword, mRisknumber, mVerifyCode
                        )
                    }
                }

                override fun onCancel() {

                }

            })
            .setHeaderProvider(CardActivateHeaderProvider()).setTestServer(false).build()
        mTextPromise1?.setOnClickListener(this)
        // Editability is decided here, then adjusted below. An empty mobile number always leaves
        // the field editable; a card that needs no ID number but has no PIN to prefill still asks
        // the user for one.
        canModifyMobile = mActivateCardInfo!!.isCanModifyMobile
        needIdentityNo = mActivateCardInfo!!.isNeedIdentityNo
        // The name row stays only for normal cards that carry a name.
        if (!mActivateCardInfo!!.isNormal() || TextUtils.isEmpty(mActivateCardInfo!!.name)) {
            mLlName?.visibility = android.view.View.GONE
        }

        //手机号和证件号的处理
        if (!TextUtils.isEmpty(mActivateCardInfo!!.mcMobile)) {
            mEditMobile?.setText(mActivateCardInfo!!.mcMobile)
        } else if (!canModifyMobile) {
            canModifyMobile = true
        }
        mEditMobile?.isEnabled = canModifyMobile
        if (!needIdentityNo) {
            if (TextUtils.isEmpty(mActivateCardInfo!!.pin)) {
                needIdentityNo = true
            } else {
                mEditIDCard?.setText(mActivateCardInfo!!.pin)
            }
        }
        mEditIDCard?.isEnabled = needIdentityNo

        // The hand-held photo instructions are set only when user photos are required and the ID
        // type is not one of the front/back types checked by isIdCard.
        if (isNeedUserIdCard() && !isIdCard()) {
            val idName =
                CommAppUtils.idnoType(mActivateCardInfo!!.idType.toString(), "身份证件")

            mTvHoldTips?.text =

                "为了确保账号安全，平台需要验证是否本人激活。请上传您的手持" +
                        idName +
                        "的照片，并保证照片上的以下信息真实有效且清晰可见：\n" +
                        "1.手持证件人的五官；\n" +
                        "2.证件上的所有信息。"

        }

        toggleIdCardLayout()
        toggleSignLayout(mCard)
        toggleRegLayout()

        tvSignTitle?.text = SpannableStringUtils.getBuilder("请阅读")
                .append("《示例应用使用协议》")
                .setForegroundColor(ContextCompat.getColor(this, R.color.new_main_blue))
                .append("并完成签名").create()

        mTextEcardNO?.text = mActivateCardInfo!!.cardNO
        mTvUserName?.text = mActivateCardInfo!!.name
        // The CVV row is shown only when cardHaveCVV2Code is 1.
        activeSafety?.visibility =
            if (mActivateCardInfo!!.cardHaveCVV2Code == 1) android.view.View.VISIBLE else android.view.View.GONE
        // A null password becomes "" so later reads of cardPassword get a string.
        if (TextUtils.isEmpty(mActivateCardInfo!!.cardPassword)) {
            mActivateCardInfo!!.cardPassword = ""
        }

        // mSupportPay was set by setSupportCard in initIntentData, which runs before this.
        if (mSupportPay) {
            mTextNowPasswordLabel?.text = "初始支付密码: "
            mTextNewPasswordLabel?.text = "修改支付密码: "
        } else {
            mTextNowPasswordLabel?.text = "初始服务号密码: "
            mTextNewPasswordLabel?.text = "修改服务号密码: "
        }

        mTvIdIntro?.text =
            SpannableStringUtils.getBuilder("请上传您")
                .append("身份证")
                .setForegroundColor("#ff0000".toColorInt())
                .append("的正、反面影像")
                .setForegroundColor(R.color.text_black.colorRes(this))
                .create()

        // The relationship grid starts with two items: a full-width header and an empty add tile.
        // activeCard relies on this, since two or fewer items means no photo was added.
        if (mActivateCardInfo!!.isNeedRelationshipImg) {
            mRvActiveRelationship?.isVisible = true
            mRvActiveRelationship?.isNestedScrollingEnabled = false
            mRvActiveRelationship?.setHasFixedSize(true)
            val newData: MutableList<MultiItemEntity> = mutableListOf()

            val tvType =
                PhotoClaimMedicalItem().apply {
                    this.typeName = TYPE_RELATIONSHIP
                }

            newData.add(tvType)

            val addPhoto = PhotoVo().apply {
                imageClassification = TYPE_RELATIONSHIP
                isEmpty = true
            }
            newData.add(addPhoto)
            mRelationShipAdapter = PhotoClaimMedicalAdapter(newData)

            val manager = GridLayoutManager(this, 3)


            mRvActiveRelationship?.layoutManager = manager
            mRvActiveRelationship?.adapter = mRelationShipAdapter


            val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)

            itemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_divider_white_10dp
                )!!
            )

            mRvActiveRelationship?.addItemDecoration(itemDecoration)

            // A header spans all 3 columns and a photo takes one, so photos flow three per row
            // under their header.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (mRelationShipAdapter?.getItem(position)) {
                        is PhotoClaimMedicalItem -> 3
                        else -> 1
                    }
                }
            }

            // A delete tap opens the shared confirm dialog; the deletion itself happens in
            // DeleteImageClickListener for this position. A tap on the empty or add tile opens the
            // picker for the remaining slots, up to 5 per classification. For example, with 3
            // photos already present remainCount is 2; with 5 it is 0 and a toast blocks the pick.
            // A tap on a filled tile previews all photos of that classification.
            mRelationShipAdapter?.setOnItemClickListener { adapter, view, position ->
                val firstEntity = adapter.getItem(position)

                when (view.id) {

                    R.id.iv_photo_delete -> {
                        mDeleteImageDialog.setTitle("确定删除这张图片吗？")
                        mDeleteImageDialog.setCancelTitle("取消")
                        mDeleteImageDialog.setConfirmTitle("确定")
                        mDeleteImageDialog.setOnLayerClickListener(object :
                            DeleteImageClickListener(this, position) {
                            override fun afterDelete(entityList: MutableList<MultiItemEntity>?) {
                            }

                        })
                        mDeleteImageDialog.show()
                    }

                    R.id.iv_photo, R.id.iv_photo_add_empty -> {

                        if (firstEntity !is PhotoVo) return@setOnItemClickListener

                        mSelectPhotoType = firstEntity.imageClassification

                        if (firstEntity.isEmpty || firstEntity.isAdd) {
                            val remainCount =
                                5 - (mRelationShipAdapter?.getPhotoCountByTitle(
                                    mSelectPhotoType
                                ) ?: 0)
                            if (remainCount < 1) {
                                showToast("最多添加5张${TYPE_RELATIONSHIP}")
                                return@setOnItemClickListener
                            } else {
                                showPhotoSelectDialog(REQUEST_RELATIONSHIP, remainCount)
                            }

                        } else if (!TextUtils.isEmpty(firstEntity.originalPath)) {
                            val dots = arrayListOf<LocalMedia>()

                            var index = -1

                            // Builds the preview list from the real photos of the tapped
                            // classification. index is the tapped photo's position in that
                            // filtered list, so the preview opens on it; if two photos share a
                            // path the later one wins, and if none match it stays -1.
                            adapter.data
                                .filterIndexed { _, multiItemEntity ->
                                    multiItemEntity is PhotoVo && !multiItemEntity.isEmpty && !multiItemEntity.isAdd
                                            && TextUtils.equals(
                                        multiItemEntity.imageClassification,
                                        firstEntity.imageClassification
                                    )
                                }
                                .forEachIndexed { _, multiItemEntity ->
                                    multiItemEntity as PhotoVo
                                    if (TextUtils.equals(
                                            firstEntity.originalPath,
                                            multiItemEntity.originalPath
                                        )
                                    ) {
                                        index = dots.size
                                    }

                                    val media = LocalMedia().apply {
                                        setPath(multiItemEntity.originalPath)
                                    }
                                    dots.add(media)
                                }

                            mSelectImageDialog?.previewPhotos(dots, null, index, true)
                        }
                    }

                    else -> {}
                }

            }

        }


    }

    /**
     * 单张图片预览
     */
    private fun previewSinglePhoto(photoPath: String) {
        // Shows one picked photo in the picker's previewer starting at index 0; it is used for the
        // four ID tiles.
        val media = LocalMedia().apply {
            setPath(photoPath)
        }

        val list = ArrayList<LocalMedia>(1)
        list.add(media)

        mSelectImageDialog?.previewPhotos(list, null, 0, false)
    }


    /**
     * Binds all views and routes their clicks to onClick through this activity. The four photo
     * tiles also report deletions to onDelClick.
     */
    override fun initViews() {
        mTlBar = findViewById(R.id.tl_card_activate)
        mTextEcardNO =
            findViewById(R.id.ecard_no)
        mLlName = findViewById(R.id.ll_name)
        mEditIDCard =
            findViewById(R.id.edit_id_card)
        mEditCvvCode = findViewById(R.id.edit_cvv)
        mTextNowPasswordLabel =
            findViewById(R.id.init_password_lable)
        mEditNowPassword = findViewById(R.id.edit_now_password)
        mTextNewPasswordLabel =
            findViewById(R.id.edit_password_lable)
        mEditNewPassword = findViewById(R.id.edit_new_password)
        mCheckShowPassword =
            findViewById(R.id.register_password_visible)
        mEditMobile = findViewById(R.id.edit_mobile)
        mEditVerifyCode =
            findViewById(R.id.edit_verify_code)
        mBtnSendVerifyCode =
            findViewById(R.id.btn_send_verfy_code)
        mBtnSendVerifyCode?.setOnClickListener(this)
        mBtnActivation = findViewById(R.id.activation_button)
        mBtnActivation?.setOnClickListener(this)
        mCheckShowPassword?.setOnClickListener(this)
        mTextPromise1 = findViewById(R.id.register_promise)
        mTextPromise1?.movementMethod =
            LinkMovementMethod.getInstance()
        mCheckBoxAgree =
            findViewById(R.id.register_agree_checkbox)
        mLayoutAgree =
            findViewById(R.id.register_agree_checkbox_layout)
        mLayoutAgree?.setOnClickListener(this)
        mLayoutSign = findViewById(R.id.layout_sign)
        mTvSigned = findViewById(R.id.tv_signed)
        mTvReged = findViewById(R.id.tv_reged)
        mLayoutReg = findViewById(R.id.layout_reg)
        mIdlIdBack = findViewById(R.id.idl_id_back)
        mIdlIdFront = findViewById(R.id.idl_id_front)
        mTvIdIntro = findViewById(R.id.tv_id_intro)
        mRvActiveRelationship =
            findViewById(R.id.rv_active_relationship)
        mTvUserName = findViewById(R.id.tv_user_name)
        clCardActiveRoot = findViewById(R.id.cl_card_active_root)
        mTvHoldTips = findViewById(R.id.tv_hold_tips)
        mIdlIdHold1 = findViewById(R.id.idl_id_hold_1)
        mIdlIdHold2 = findViewById(R.id.idl_id_hold_2)
        activeSafety = findViewById(R.id.active_safety)
        llIdTitle = findViewById(R.id.ll_id_title)
        rlHoldCertification = findViewById(R.id.rl_hold_certification)
        tvSignTitle = findViewById(R.id.tv_sign_title)
        mLayoutSign?.setOnClickListener(this)
        mLayoutReg?.setOnClickListener(this)
        mIdlIdFront?.setOnClickListener(this)
        mIdlIdBack?.setOnClickListener(this)
        mIdlIdFront?.setDelCallback(this)
        mIdlIdBack?.setDelCallback(this)
        mIdlIdHold1?.setOnClickListener(this)
        mIdlIdHold2?.setOnClickListener(this)
        mIdlIdHold1?.setDelCallback(this)
        mIdlIdHold2?.setDelCallback(this)


        // Only created here; registration happens in onResume.
        mMobileTextWatcher = MobileTextWatcher(this)

        // The navigation icon closes the screen with finish, which skips the registration form
        // clearing in onBackPressed.
        mTlBar?.run {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.common_back_black)
            setBackgroundColor(tintStatusColor())
            setNavigationOnClickListener {
                finish()
            }
        }


    }

    /**
     * initIntentData must run before super.onCreate so the launch data exists when the base class
     * builds the screen. If the data is invalid, finish is called, but super.onCreate is still
     * invoked because Android requires it. deniedScreenShot is applied only on the valid path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!initIntentData()) {
            finish()
            super.onCreate(savedInstanceState)
            return
        }
        GlobalManager.deniedScreenShot(window, true)
        super.onCreate(savedInstanceState)
    }

    /**
     * 参数验证和初始化
     */
    private fun initIntentData(): Boolean {
        // Returns false when the ActivateCardInfo extra is missing, or, in bind mode, when the
        // card number is empty or issuer or CVV flag is -1. A tag that matches none of the three
        // modes still returns true without calling setSupportCard.
        mEcardTag = this.intent.getIntExtra(ECARD_TAG, ECARD_LOGIN)
        mActivateCardInfo =
            this.intent.getParcelableExtra(EXTRA_ACTIVATE_CARD_INFO)
        if (mActivateCardInfo == null) {
            return false
        }
        if (mEcardTag == ECARD_LOGIN) {
            mHaveBind = this.intent.getBooleanExtra(ECARD_HAVEBIND, false)
            setSupportCard(mActivateCardInfo!!.customerType)
        } else if (mEcardTag == ECARD_INSURANCE) {
            setSupportCard(mActivateCardInfo!!.customerType)
        } else if (mEcardTag == ECARD_BIND) {
            if (TextUtils.isEmpty(mActivateCardInfo!!.cardNO) || mActivateCardInfo!!.cardIssuser == -1 || mActivateCardInfo!!.cardHaveCVV2Code == -1) {
                return false
            }
            setSupportCard(mActivateCardInfo!!.customerType)
        }
        return true
    }

    /**
     * User photos are needed either because the card requires them or because the user chose to
     * change the mobile number in showInvalidMobileDialog.
     */
    private fun isNeedUserIdCard(): Boolean {
        return mActivateCardInfo!!.isNeedUserIdcard || wantChangeMobile
    }

    /**
     * idType 1 or 100 takes the front/back photo and OCR path; any other type uses the hand-held
     * photos.
     */
    private fun isIdCard(): Boolean {
        return mActivateCardInfo!!.idType == 1 || mActivateCardInfo!!.idType == 100
    }

    private fun isNeedSign(): Boolean {
        return mActivateCardInfo!!.isNeedSign
    }

    private fun isNeedReg(): Boolean {
        return mActivateCardInfo!!.isNeedRegForm
    }

    /**
     * 激活成功后的跳转
     */
    private fun activateSuccess(cardState: Int, mobile: String?, isDifferent: Boolean) {
        if (mEcardTag == ECARD_LOGIN) {
            if (!mHaveBind) {
                when (cardState) {
                    2 -> if (isDifferent) {
                        startActivity(
                            EcardSettingPasswordActivity.getSettingPassword(
                                this,
                                mobile,
                                mActivateCardInfo!!.cardNO,
                                mEditMobile!!.text.toString()
                            )
                        )
                    } else {
                        /*跳转至验证手机页*/
                        val intent = Intent(
                            this, EcardVerifyPhoneActivity::class.java
                        )
                        intent.putExtra("ecard_phonenumber", mobile)
                        intent.putExtra("ecard_no", mActivateCardInfo!!.cardNO)
                        startActivity(intent)
                    }
                    3 -> {

                        /*跳转设置密码页*/
                        val intent = Intent(
                            this, EcardSettingPasswordActivity::class.java
                        )
                        intent.putExtra("ecard_phonenumber", mobile)
                        intent.putExtra("ecard_no", mActivateCardInfo!!.cardNO)
                        startActivity(intent)
                    }
                }
            }
            finish()
        } else if (mEcardTag == ECARD_INSURANCE) {
            finish()
        } else if (mEcardTag == ECARD_BIND) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * 立即激活
     */
    private fun activeCard(
        idCard: String,
        cvvCode: String?,
        nowPassword: String,
        newPassword: String,
        mobile: String,
        verifyCode: String
    ) {
        // The ID number and mobile are encrypted before they go into the request. When photos are
        // needed, the request is filled, the photos are uploaded, and the activation is sent later
        // from the upload callbacks. Otherwise it is sent right away with only the signature image
        // and registration form.
        val iIdCard = DES3Utils.encryptMode(idCard)
        val imobile = DES3Utils.encryptMode(mobile)
        if (needUploadImage()) {
            val photoList = mutableListOf<PhotoVo>()
            if (isNeedUserIdCard()) {
                if (isIdCard()) {
                    photoList.add(mFrontPhoto)
                    photoList.add(mBackPhoto)
                } else {
                    photoList.add(mHold1Photo)
                    if (!TextUtils.isEmpty(mHold2Photo.originalPath)) {
                        photoList.add(mHold2Photo)
                    }
                }
            }
            // activeFlag is 1 for a card already bound, 2 in bind mode, and 3 otherwise; the same
            // rule is repeated in the no-photo branch.
            if (mHaveBind) {
                cardRequest.activeFlag = 1
            } else {
                if (mEcardTag == ECARD_BIND) {
                    cardRequest.activeFlag = 2
                } else {
                    cardRequest.activeFlag = 3
                }
            }
            cardRequest.mcNo = mActivateCardInfo!!.cardNO
            cardRequest.cvv2 = cvvCode
            cardRequest.idCardNo = iIdCard
            cardRequest.mobileNo = imobile
            cardRequest.verifyCode = verifyCode
            cardRequest.email = null
            // Each password is sent twice: DES3-encrypted, and as MD5 of the upper-cased card
            // number followed by the password. For card "ab12" and password "123456", the MD5
            // input is "AB12123456".
            cardRequest.oldPw = DES3Utils.encryptMode(nowPassword)
            cardRequest.newPw = DES3Utils.encryptMode(newPassword)
            cardRequest.oldPassWord = MD5.md5(
                mActivateCardInfo!!.cardNO.uppercase(Locale.getDefault()) + nowPassword
            )
            cardRequest.newPassWord = MD5.md5(
                mActivateCardInfo!!.cardNO.uppercase(Locale.getDefault()) + newPassword
            )
            // Two or fewer items means only the header and the add tile remain, so the method
            // stops here with a toast before any upload. The request fields set above stay filled.
            if (mActivateCardInfo!!.isNeedRelationshipImg) {
                val relationShipDatas = mRelationShipAdapter?.data
                if (relationShipDatas != null) {
                    if (relationShipDatas.size <= 2) {
                        showToast("请上传关系证明影像")
                        return
                    }

                    // Relationship photos are moved into the relation bucket so they upload
                    // separately from the identity images.
                    relationShipDatas.forEach {
                        if (it is PhotoVo && !it.isAdd && !it.isEmpty) {
                            it.bucket = Bucket.RELATION_IMG
                            photoList.add(it)
                        }
                    }
                }
            }

            // In STEP_ACTIVATE_CARD, this continuation runs only through realCheckIdentity when
            // OCR data is already complete; it sends the list cached in uploadPhotosSuccess.
            afterUploadPhotos = {
                requestActive(mUploadedPhotoList)
            }
            mStep = STEP_ACTIVATE_CARD
            mPresenter.uploadPhotos(photoList)
        } else {
            if (mHaveBind) {
                cardRequest.activeFlag = 1
            } else {
                if (mEcardTag == ECARD_BIND) {
                    cardRequest.activeFlag = 2
                } else {
                    cardRequest.activeFlag = 3
                }
            }
            cardRequest.mcNo = mActivateCardInfo!!.cardNO
            cardRequest.cvv2 = cvvCode
            cardRequest.idCardNo = iIdCard
            cardRequest.mobileNo = imobile
            cardRequest.verifyCode = verifyCode
            cardRequest.email = null
            cardRequest.oldPw = DES3Utils.encryptMode(nowPassword)
            cardRequest.newPw = DES3Utils.encryptMode(newPassword)
            cardRequest.oldPassWord = MD5.md5(
                mActivateCardInfo!!.cardNO.uppercase(Locale.getDefault()) + nowPassword
            )
            cardRequest.newPassWord = MD5.md5(
                mActivateCardInfo!!.cardNO.uppercase(Locale.getDefault()) + newPassword
            )
            // Without photo upload, the only image is the signature with type 9, and only when a
            // signature is required.
            val imageList = mutableListOf<PhotoBo>()
            if (isNeedSign()) {
                imageList.add(PhotoBo(TempDataStore.getSignatureUrl().value, 9))
            }

            if (isNeedReg()) {
                val regForm = convertRegForm()
                if (isNeedSign()) {
                    regForm.sign_img = TempDataStore.getSignatureUrl().value
                }
                cardRequest.regForm = regForm
            }

            cardRequest.imgList = imageList

            mPresenter.activateCard(cardRequest)

        }
    }

    /**
     * 是否需要上传图片
     */
    private fun needUploadImage(): Boolean {
        return mActivateCardInfo!!.isNeedUserIdcard || mActivateCardInfo!!.isNeedRelationshipImg
    }

    /**
     * Uploads the ID photos for a step reached before the activate button is tapped (signature,
     * registration form, face check); uploadPhotosSuccess then goes on by mStep.
     */
    private fun uploadPhotoButNotTapActiveCard() {
        // Builds the same identity photo list as activeCard, without relationship photos. The list
        // is empty when no user images are needed and is still passed to the presenter; the caller
        // sets mStep and afterUploadPhotos beforehand.
        val photoList = mutableListOf<PhotoVo>()
        if (isNeedUserIdCard()) {
            if (isIdCard()) {
                photoList.add(mFrontPhoto)
                photoList.add(mBackPhoto)
            } else {
                photoList.add(mHold1Photo)
                if (!TextUtils.isEmpty(mHold2Photo.originalPath)) {
                    photoList.add(mHold2Photo)
                }
            }
        }
        mPresenter.uploadPhotos(photoList)
    }

    /**
     * 根据客户类型判断是否支持支付
     */
    private fun setSupportCard(customerType: Int) {
        // Tests bit 0 of customerType: 3 or 1 enables pay, 2 does not. It never resets the flag to
        // false.
        if (customerType and 1 > 0) {
            mSupportPay = true
        }
    }

    /**
     * The length comes from the issuer, and a LengthFilter caps typing at that many characters;
     * for 6 the hint asks for 6 digits. onClick checks the same length again.
     */
    fun changeTextHint() {
        val amount = EcardListHelper.passwordAmount(mActivateCardInfo!!.cardIssuser)
        mEditNewPassword?.hint = "请输入" + amount + "位密码"
        mEditNewPassword?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(amount))
    }

    override fun onClick(v: View) {
        // An empty or malformed number stops with a toast. A valid one is first checked by the
        // server through checkMobileNo, and the SMS goes out only from checkMobileNoSuccess.
        if (v === mBtnSendVerifyCode) {
            val mobile = mEditMobile?.text.toString()

            if (TextUtils.isEmpty(mobile)) {
                showToast("请输入手机号")
                return
            }
            if (GlobalManager.isMobileNO(mobile)) {
                //校验手机号后请求验证码
                mPresenter.checkMobileNo(mActivateCardInfo!!.cardNO, mobile)
            } else {
                showToast("请输入正确格式的手机号")
                return
            }


        } else if (v === mBtnActivation) {
            //立即激活卡片
            val mIDCard = mEditIDCard?.text.toString().trim()
            // When the card has a PIN, the entered ID number must match it exactly; when the PIN
            // is empty, any non-empty value passes.
            if (mIDCard == "") {
                showToast("请输入证件号")
                return
            } else if ((!TextUtils.isEmpty(mActivateCardInfo!!.pin)
                        && TextUtils.equals(mIDCard, mActivateCardInfo!!.pin))
            ) {
                //不判定
            } else if (!TextUtils.isEmpty(mActivateCardInfo!!.pin) && !TextUtils.equals(
                    mIDCard,
                    mActivateCardInfo!!.pin
                )
            ) {
                showToast("您输入的证件号与承保证件号不一致!")
                return
            }
            // A card with cardHaveCVV2Code 0 sends a null CVV; any other value requires the field
            // to be filled.
            var mCvvCode: String? = mEditCvvCode?.text.toString().trim()
            if (mActivateCardInfo!!.cardHaveCVV2Code == 0) {
                mCvvCode = null
            } else {
                if (mCvvCode == "") {
                    showToast("请输入卡片背面三位安全码")
                    return
                }
            }
            val mNowPassword = mEditNowPassword?.text.toString()
            if (mNowPassword == "") {
                showToast("请输入卡片初始密码")
                return
            }
            val mNewPassword = mEditNewPassword?.text.toString()
            // The new password must have exactly the issuer's length and be numeric; with length
            // 6, "12345a" or "1234" is rejected.
            val amount = EcardListHelper.passwordAmount(mActivateCardInfo!!.cardIssuser)
            if (mNewPassword.length != amount || !Check.isNumber(mNewPassword)) {
                showToast("请输入" + amount + "位数字密码")
                return
            }
            val mRisknumber = mEditMobile?.text.toString().trim()
            if (!GlobalManager.isMobileNO(mRisknumber)) {
                showToast("请输入正确的手机号")
                return
            }
            // Refuses activation until an SMS was sent successfully after the last mobile edit.
            if (!hasGetVerifyCode) {
                showToast("请重新获取验证码")
                return
            }
            val mVerifyCode = mEditVerifyCode?.text.toString().trim()
            if (mVerifyCode == "") {
                showToast("请输入验证码")
                return
            }

            // A required signature must exist in TempDataStore, and a required registration form
            // must have been supplied; the form then receives the card's ID number and mobile
            // number and is stored back.
            if (isNeedSign() || isNeedReg()) {
                if (isNeedSign() && !TempDataStore.hasSignatureUrl()) {
                    showToast(getString(R.string.please_complete_sign))
                    return
                }

                if (isNeedReg()) {
                    val regReform = TempDataStore.getRegReform().value

                    if (regReform == null) {
                        showToast("请补充信息")
                        return
                    } else {
                        regReform.id_no = mActivateCardInfo!!.id_no
                        regReform.phone = mActivateCardInfo!!.mcMobile
                        TempDataStore.updateRegForm(regReform)
                    }
                }
            }

            // The agreement checkbox is checked only when no signature is required, because
            // toggleSignLayout shows the sign section instead of the checkbox in that case.
            if (!isNeedSign()) {
                if (mCheckBoxAgree != null && !mCheckBoxAgree!!.isChecked) {
                    showToast(
                        if (EcardListHelper.isJianYi(mActivateCardInfo))
                            "请阅读并同意《示例医疗用户使用协议》"
                        else getString(R.string.please_read_account_protocol)
                    )
                    return
                }
            }

            // ID types need both the front and back images (front checked first); other types need
            // the first hand-held photo, while the second is optional.
            if (needUploadImage()) {
                if (isNeedUserIdCard()) {
                    if (isIdCard()) {
                        if (TextUtils.isEmpty(mFrontPhoto.originalPath)) {
                            showToast("请上传身份证人像面影像")
                            return
                        } else if (TextUtils.isEmpty(mBackPhoto.originalPath)) {
                            showToast("请上传身份证国徽面影像")
                            return
                        }
                    } else {
                        if (TextUtils.isEmpty(mHold1Photo.originalPath)) {
                            showToast("请上传您手持身份证件的影像!")
                            return
                        }
                    }
                }

                // The encrypted ID number is stored before any upload so realCheckIdentity and the
                // face-check continuation can read it.
                cardRequest.idCardNo = DES3Utils.encryptMode(mIDCard)
                // A face check is needed and has not passed yet. Only front/back ID types can
                // continue. For a normal card that is not anonymous, the check starts at once with
                // the card's profile. Anonymous or non-normal cards first upload photos and run
                // OCR, then check against the OCR name and ID. A successful check re-enters
                // activeCard through the listener set in initState.
                if (mActivateCardInfo!!.isNeedFaceCheck && !hasVerified) {
                    if (isIdCard()) {
                        if (mActivateCardInfo!!.isNormal()) {
                            if (mActivateCardInfo!!.isAnonymous) {
                                mStep = STEP_FACE_CHECK
                                // Runs after OCR; if either the OCR name or the ID number is null,
                                // nothing starts and the user stays on the form.
                                afterUploadPhotos = {

                                    cardRequest.identityName?.let { name ->
                                        cardRequest.idCardNo?.let { id ->
                                            mFaceCheck = mFaceCheck.newBuilder()
                                                .setFaceCheckEntity(
                                                    mFaceCheckEntity?.copy(
                                                        mPersonalProfile!!.copy(name, DES3Utils.decrypt(id))
                                                    )!!
                                                )
                                                .build()

                                            mFaceCheck.start(this)
                                        }
                                    }

                                }
                                uploadPhotoButNotTapActiveCard()
                            } else {
                                mFaceCheck.start(this)
                            }
                        } else {
                            mStep = STEP_FACE_CHECK
                            afterUploadPhotos = {

                                cardRequest.identityName?.let { name ->
                                    cardRequest.idCardNo?.let { id ->
                                        mFaceCheck = mFaceCheck.newBuilder()
                                            .setFaceCheckEntity(
                                                mFaceCheckEntity?.copy(
                                                    mPersonalProfile!!.copy(name, DES3Utils.decrypt(id))
                                                )!!
                                            )
                                            .build()

                                        mFaceCheck.start(this)
                                    }
                                }
                            }
                            uploadPhotoButNotTapActiveCard()
                        }
                    } else {
                        showToast("您的承保证件不是身份证，无法激活，请联系客服!")
                    }
                } else {
                    // No face check is pending, so activation goes straight to activeCard with the
                    // validated values.
                    activeCard(
                        mIDCard,
                        mCvvCode,
                        mNowPassword,
                        mNewPassword,
                        mRisknumber,
                        mVerifyCode
                    )
                }
            } else {
                // Without photos, an anonymous card cannot be face-checked and only gets a toast;
                // other cards start the check directly.
                if (mActivateCardInfo!!.isNeedFaceCheck && !hasVerified) {
                    if (mActivateCardInfo!!.isAnonymous) {
                        Toaster.show("您的卡片是不记名卡，不能进行身份认证，请联系客服!")
                    } else {
                        mFaceCheck.start(this)
                    }
                } else {
                    activeCard(
                        mIDCard,
                        mCvvCode,
                        mNowPassword,
                        mNewPassword,
                        mRisknumber,
                        mVerifyCode
                    )
                }
            }

        } else if (v === mCheckShowPassword) {
            //密码密文显示
            mCheckShowPassword?.isChecked = mChecktag != 1
            // When mChecktag is 0, the password is shown with HideReturnsTransformationMethod and
            // the tag becomes 1; when it is 1, the text is masked again and the tag returns to 0.
            mEditNewPassword?.setTransformationMethod(
                if (mChecktag == 1) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            )
            mChecktag = if (mChecktag == 0) 1 else 0
            mEditNewPassword?.run {
                // Changing the transformation resets the cursor, so it is moved back to the end of
                // the text.
                setSelection(text.toString().length)
            }
        } else if (v === mLayoutSign) {
            // The ID photos are uploaded before the signature page opens. With a signature already
            // present, uploadPhotosSuccess runs the continuation at once; otherwise OCR runs first
            // so the page can receive the recognised name through generateUrlParam.
            mStep = STEP_OPEN_URL
            afterUploadPhotos = {
                if (!TempDataStore.hasSignatureUrl()) {
                    ActivityUtils.goToWebpage(
                        this,
                        ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + generateUrlParam()
                    )
                } else {
                    ActivityUtils.goToWebpage(
                        this,
                        ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + generateUrlParam() + "&sign_pic_url=" + TempDataStore.obtainSignatureUrlEncode(),
                        obtainCard()
                    )
                }
            }
            uploadPhotoButNotTapActiveCard()
        } else if (v === mLayoutReg) {
            // Same upload-then-open sequence for the registration form page; the stored form is
            // passed in, along with whether no signature is required.
            mStep = STEP_OPEN_URL
            afterUploadPhotos = {
                ActivityUtils.gotoSupplement(
                    this,
                    ActivityUtils.ACTIVATE_INFO_SUPPLEMENT + generateUrlParam(),
                    TempDataStore.getRegReform().value,
                    !isNeedSign()
                )
            }
            uploadPhotoButNotTapActiveCard()
        } else if (v === mTextPromise1) {
            // The agreement link opens with the card parameters built by generateUrlParam.
            ActivityUtils.gotoAppProtocol(this, generateUrlParam())
        } else if (v === mLayoutAgree) {
            // The whole agreement row toggles the checkbox, not just the box itself.
            if (mCheckBoxAgree == null) {
                return
            }
            mCheckBoxAgree!!.isChecked = !mCheckBoxAgree!!.isChecked
        } else if (v === mIdlIdFront) {
            // An empty tile opens the picker for one image; a filled tile previews it. The other
            // three tiles follow the same rule.
            if (TextUtils.isEmpty(mFrontPhoto.originalPath)) {
                showPhotoSelectDialog(REQUEST_ID_FRONT, 1)
            } else {
                previewSinglePhoto(mFrontPhoto.originalPath!!)
            }
        } else if (v === mIdlIdBack) {
            if (TextUtils.isEmpty(mBackPhoto.originalPath)) {
                showPhotoSelectDialog(REQUEST_ID_BACK, 1)
            } else {
                previewSinglePhoto(mBackPhoto.originalPath!!)
            }
        } else if (v === mIdlIdHold1) {

            if (TextUtils.isEmpty(mHold1Photo.originalPath)) {
                showPhotoSelectDialog(REQUEST_HOLD_1, 1)
            } else {
                previewSinglePhoto(mHold1Photo.originalPath!!)
            }

        } else if (v === mIdlIdHold2) {

            if (TextUtils.isEmpty(mHold2Photo.originalPath)) {
                showPhotoSelectDialog(REQUEST_HOLD_2, 1)
            } else {
                previewSinglePhoto(mHold2Photo.originalPath!!)
            }
        }
    }

    /**
     * Opens the loading dialog with the given text; hideProgress closes it.
     */
    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }


    override fun showToast(msg: String) {
        Toaster.show(msg)
    }

    /**
     * On success, the returned mobile number is decrypted before use. When the server sends an
     * activation tip, navigation waits for the dialog's confirm button; otherwise a toast shows
     * and navigation follows immediately. A null body does nothing. Code 364549 also clears
     * hasVerified so the next tap repeats the face check; every failure shows the server message
     * if present.
     */
    override fun activateCardSuccess(data: BaseResponse<ActivateCardResponse>) {
        if (data.isSuccessful) {
            data.body?.let { body ->
                body.mobileNo = DES3Utils.decrypt(body.mobileNo)
                if (!TextUtils.isEmpty(body.activeTip)) {
                    val activateDialog = AlertDialog(this)
                    activateDialog.show()
                    activateDialog.setConfirmTitle("我知道了")
                    activateDialog.showDescription(true)
                    activateDialog.setDescription(body.activeTip)
                    activateDialog.setOnLayerClickListener(object :
                        AlertDialog.OnLayerClickListener {
                        override fun onClickYes(baseLayer: Layer) {
                            activateSuccess(
                                body.cardState,
                                body.mobileNo,
                                body.isDifferentMobile
                            )
                        }

                    })

                } else {
                    showToast("激活成功")
                    activateSuccess(
                        body.cardState,
                        body.mobileNo,
                        body.isDifferentMobile
                    )
                }
            }

        } else {
            if (data.code == 364549) {
                hasVerified = false
                data.msg?.let { showToast(it) }
            } else {
                data.msg?.let { showToast(it) }
            }
        }
    }

    override fun activateCardFail(error: String) {
        showToast(error)
    }

    /**
     * Starts the button countdown and unlocks activation; both are undone by MobileTextWatcher
     * when the number changes.
     */
    override fun sendMessageVerifyCodeSuccess() {
        mBtnSendVerifyCode?.start()
        hasGetVerifyCode = true
    }

    /**
     * Attaching here and detaching in onPause keeps the watcher active only while the screen is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        mEditMobile?.addTextChangedListener(mMobileTextWatcher)
    }

    override fun onPause() {
        super.onPause()
        mEditMobile?.removeTextChangedListener(mMobileTextWatcher)
    }

    /**
     * Clears the shared signature URL so it does not carry over to another activation, and stops
     * the countdown button. The registration form is cleared in onBackPressed and initData
     * instead.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMobileTextWatcher = null
        TempDataStore.updateSignatureUrl("")
        mBtnSendVerifyCode?.reset()
    }

    /**
     * Dispatches by mStep once the presenter finishes uploading. STEP_OPEN_URL opens the page
     * directly when a signature exists and otherwise runs the identity check first.
     * STEP_ACTIVATE_CARD runs the identity check only for a required ID number on a front/back
     * type, and otherwise sends the activation. STEP_FACE_CHECK always goes through the identity
     * check.
     */
    override fun uploadPhotosSuccess(list: List<PhotoVo>) {
        when (mStep) {
            STEP_OPEN_URL -> {
                if (TempDataStore.hasSignatureUrl()) {
                    afterUploadPhotos?.invoke()
                } else {
                    realCheckIdentity(list)
                }
            }

            STEP_ACTIVATE_CARD -> {
                // The list is cached before the identity check because checkIdentitySuccess sends
                // mUploadedPhotoList, not a parameter.
                if (needIdentityNo && isIdCard()) {
                    mUploadedPhotoList.clear()
                    mUploadedPhotoList.addAll(list)
                    realCheckIdentity(list)
                } else {
                    requestActive(list)
                }
            }

            STEP_FACE_CHECK -> {
                mUploadedPhotoList.clear()
                mUploadedPhotoList.addAll(list)
                realCheckIdentity(list)
            }

            else -> {
            }

        }
    }

    /**
     * Skips the server call and runs the continuation when the OCR fields are already complete.
     * Otherwise, it copies the uploaded server paths onto the front and back slots by matching
     * originalPath, then asks the server to check the identity with those images, the encrypted ID
     * number and the card number. Hand-held photos match neither slot.
     */
    private fun realCheckIdentity(list: List<PhotoVo>) {
        if (cardRequest.isOcrComplete()) {
            afterUploadPhotos?.invoke()
        } else {
            list.forEach {
                if (TextUtils.equals(it.originalPath, mFrontPhoto.originalPath)) {
                    mFrontPhoto.imgSrc = it.imgSrc
                } else if (TextUtils.equals(
                        it.originalPath,
                        mBackPhoto.originalPath
                    )
                ) {
                    mBackPhoto.imgSrc = it.imgSrc
                }
            }
            val checkIdentityRequest = CheckIdentityRequest()
            checkIdentityRequest.identityFace = mFrontPhoto.imgSrc
            checkIdentityRequest.identityBack = mBackPhoto.imgSrc
            checkIdentityRequest.identityNo = cardRequest.idCardNo
            checkIdentityRequest.cardNo = mActivateCardInfo!!.cardNO

            mPresenter.checkIdentity(checkIdentityRequest)
        }
    }

    override fun uploadPhotosFailed(error: String) {
        showToast(error)
    }

    /**
     * Stores the recognised validity dates, name and address in cardRequest when data is non-null,
     * then continues by mStep. For STEP_ACTIVATE_CARD, the activation is sent directly with the
     * cached upload list.
     */
    override fun checkIdentitySuccess(data: CheckIdentityResponse?) {
        data?.let {
            cardRequest.apply {
                identityStartDate = it.startDate
                identityEndDate = it.endDate
                identityName = it.name
                identityAddress = it.address
            }
        }
        when (mStep) {
            STEP_OPEN_URL -> {
                afterUploadPhotos?.invoke()
            }

            STEP_ACTIVATE_CARD -> {
                requestActive(mUploadedPhotoList)
            }

            STEP_FACE_CHECK -> {
                afterUploadPhotos?.invoke()
            }

            else -> {}
        }
    }

    override fun checkIdentityFail(error: String) {
        showToast(error)
    }

    override fun checkMobileNoFailed(error: String) {
        showToast(error)
    }

    /**
     * Hides the soft keyboard, then reacts to the server's check of the number. A virtual number
     * first asks whether to keep it: keeping it goes on to the invalid-number check or sends the
     * SMS, while changing it only closes the dialog. An invalid number opens
     * showInvalidMobileDialog. A failed check shows the server message in an alert.
     */
    override fun checkMobileNoSuccess(
        response: BaseResponse<EbCheckXYIdentityNoResponse>,
        mobile: String
    ) {
        KeyboardUtils.hideSoftInput(this) //强制隐藏键盘
        if (response.isSuccessful) {
            // A successful response is assumed to carry a body; a null body would throw here.
            val data = response.body!!
            if (data.isVirtualMobile()) {
                //是虚拟号
                showNormalDialog(
                    data.virtualMobileTips, "使用当前手机号", "更换手机号",
                    object : NormalDialog.OnLayerClickListener {
                        override fun onClickNo(baseLayer: Layer) {
                            baseLayer.dismiss()
                        }

                        override fun onClickYes(baseLayer: Layer) {
                            baseLayer.dismiss()
                            if (data.isInvalidMobileNo()) {
                                showInvalidMobileDialog(data, mobile)
                            } else {
                                realSendVerifyCode(mobile, data)
                            }
                        }
                    }
                )
            } else if (data.isInvalidMobileNo()) {
                showInvalidMobileDialog(data, mobile)
            } else {
                realSendVerifyCode(mobile, data)
            }
        } else {
            val invalidMobileDialog = AlertDialog(this)
            invalidMobileDialog.setConfirmTitle("确定")
            invalidMobileDialog.setTitle(response.msg)
            invalidMobileDialog.show()
        }
    }

    /**
     * Requests the SMS, then replaces the card's face-check and user-image flags with the server's
     * answer for this mobile number, and refreshes the ID photo section. The flags change before
     * the SMS success callback arrives.
     */
    internal fun realSendVerifyCode(
        mobile: String,
        data: EbCheckXYIdentityNoResponse
    ) {

        //验证码
        mPresenter.sendMessageVerifyCode(mobile)
        mActivateCardInfo!!.isNeedFaceCheck = data.isNeedFaceCheckByMobile()
        mActivateCardInfo!!.isNeedUserIdcard = data.isNeedUserImages()
        toggleIdCardLayout()
    }

    /**
     * Builds the final image list and sends the activation. User photos with imageType 5 use ""
     * for an empty path, the path itself when it is already a URL, and otherwise the uploaded
     * server path. A required signature is added as type 9, with "" when absent. Relationship
     * photos are matched to uploaded ones by originalPath and joined with commas.
     */
    private fun requestActive(uploadPhotoList: List<PhotoVo>) {
        //组装数据
        val imgList = mutableListOf<PhotoBo>()
        if (isNeedUserIdCard()) {
            uploadPhotoList.forEach {
                if (it.imageType != null && it.imageType!!.toInt() == 5) {
                    imgList.add(
                        PhotoBo(
                            if (TextUtils.isEmpty(it.originalPath)) {
                                ""
                            } else if (it.originalPath?.isUrl() == true) {
                                it.originalPath
                            } else {
                                it.imgSrc
                            }, 5
                        )
                    )
                }
            }
        }
        if (isNeedSign()) {
            imgList.add(PhotoBo(TempDataStore.getSignatureUrl().value ?: "", 9))
        }

        if (isNeedReg()) {
            val regForm = convertRegForm()

            if (isNeedSign()) {
                regForm.sign_img = TempDataStore.getSignatureUrl().value
            }
            cardRequest.regForm = regForm
        }

        if (mActivateCardInfo!!.isNeedRelationshipImg) {
            val builder = java.lang.StringBuilder()
            // Iterates over a copy of the adapter data, so adapter changes during the loop do not
            // affect it.
            ArrayList(mRelationShipAdapter!!.data).forEach {
                if (it is PhotoVo && !it.isAdd && !it.isEmpty) {

                    for (photoVo in uploadPhotoList) {
                        if (TextUtils.equals(
                                photoVo.originalPath,
                                it.originalPath
                            )
                        ) {
                            builder.append(photoVo.imgSrc).append(",")
                            break
                        }
                    }
                }
            }
            // Removes the trailing comma; for example, "a,b," becomes "a,b". An empty builder
            // leaves relationshipImg unchanged.
            if (!TextUtils.isEmpty(builder)) {
                cardRequest.relationshipImg = builder.substring(0, builder.length - 1)
            }
        }


        cardRequest.imgList = imgList
        mPresenter.activateCard(cardRequest)
    }

    /**
     * Called whenever the front or back image changes. An existing signature is cleared with a
     * notice because the user must sign again. The OCR data is always cleared, so the next upload
     * repeats the identity check.
     */
    private fun showChangeIdentity() {
        if (TempDataStore.hasSignatureUrl()) {
            val activateDialog = AlertDialog(this)
            activateDialog.setConfirmTitle("确定")
            activateDialog.setTitle("提示")
            activateDialog.showDescription(true)
            activateDialog.setDescription("您更换了人像面影像，您需要重新签名")
            activateDialog.show()

            TempDataStore.updateSignatureUrl("")
        }
        cardRequest.emptyOcrInfo()
    }

    /**
     * Defaults give yes/no button titles; callers such as checkMobileNoSuccess pass their own.
     */
    private fun showNormalDialog(
        text: String?,
        confirmStr: String? = "是",
        cancelStr: String? = "否",
        listener: NormalDialog.OnLayerClickListener
    ) {
        val invalidMobileDialog = NormalDialog(this)
        invalidMobileDialog.setTitle(text)
        invalidMobileDialog.setCancelTitle(cancelStr)
        invalidMobileDialog.setConfirmTitle(confirmStr)
        invalidMobileDialog.setOnLayerClickListener(listener)
        invalidMobileDialog.show()
    }

    /**
     * Reuses one picker dialog, but resets the preview listener, maximum count and request code on
     * every call. Deleting inside the preview removes that position from the relationship group
     * named by mSelectPhotoType; the long-press handler returns false.
     */
    private fun showPhotoSelectDialog(resquestCode: Int, maxSelectNum: Int) {
        if (mSelectImageDialog == null) {
            mSelectImageDialog = PhotoPickerDialog(this)
        }

        mSelectImageDialog?.apply {
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    mRelationShipAdapter?.run {
                        removePhotoByTitle(mSelectPhotoType, position)
                    }
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }

            })
        }
        mSelectImageDialog?.setMaxSelector(maxSelectNum)
        mSelectImageDialog?.setRequestCode(resquestCode)
        mSelectImageDialog?.show()
    }

    /**
     * Only RESULT_OK picks with one of the five photo request codes are handled; a non-empty
     * selection goes to the presenter with its code. showAddPhotos switches on the same codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_ID_FRONT,
                REQUEST_ID_BACK,
                REQUEST_RELATIONSHIP,
                //20 is face check's code
                REQUEST_HOLD_1,
                REQUEST_HOLD_2 -> {
                    val photeList = PictureSelector.obtainSelectorList(data)
                    if (photeList.isNotEmpty()) {
                        mPresenter.handlePhotoList(photeList, requestCode)
                    }
                }
            }
        }

    }

    /**
     * Single-slot codes take only the first path. imgSrc is reset to "" so a previous upload path
     * is not reused. Changing the front or back image triggers showChangeIdentity, and filling the
     * first hand-held slot reveals the second tile.
     */
    override fun showAddPhotos(photos: List<String>, requestCode: Int) {
        when (requestCode) {
            REQUEST_ID_FRONT -> {
                mFrontPhoto.originalPath = photos[0]
                mFrontPhoto.imgSrc = ""
                mIdlIdFront?.loadImageCenterCrop(mRequestManager!!, mFrontPhoto.originalPath)
                showChangeIdentity()
            }

            REQUEST_ID_BACK -> {
                mBackPhoto.originalPath = photos[0]
                mBackPhoto.imgSrc = ""
                mIdlIdBack?.loadImageCenterCrop(mRequestManager!!, mBackPhoto.originalPath)
                showChangeIdentity()
            }

            REQUEST_RELATIONSHIP -> {
                val list = mutableListOf<PhotoVo>()
                photos.forEach {
                    list.add(PhotoVo().apply {
                        originalPath = it
                        imageClassification = mSelectPhotoType
                    })
                }

                // New relationship photos are tagged and added under the classification chosen
                // when the picker opened.
                mRelationShipAdapter?.addPhotoList(mSelectPhotoType, list)


            }

            REQUEST_HOLD_1 -> {
                mHold1Photo.originalPath = photos[0]
                mHold1Photo.imgSrc = ""
                mIdlIdHold1?.loadImageCenterCrop(mRequestManager!!, mHold1Photo.originalPath)
                mIdlIdHold2?.isVisible = true
            }

            REQUEST_HOLD_2 -> {
                mHold2Photo.originalPath = photos[0]
                mHold2Photo.imgSrc = ""
                mIdlIdHold2?.isVisible = true
                mIdlIdHold2?.loadImageCenterCrop(mRequestManager!!, mHold2Photo.originalPath)
            }
        }

    }

    /**
     * Deleting the front or back image also clears the OCR data and any signature through
     * showChangeIdentity. Deleting the first hand-held photo shifts the second photo up when one
     * exists: with A and B, deleting A leaves B in the first slot and the second empty. With no
     * second photo, the second tile is hidden.
     */
    override fun onDelClick(v: View?) {
        if (v === mIdlIdFront) {
            showChangeIdentity()
            mFrontPhoto.originalPath = ""
            mFrontPhoto.imgSrc = ""
        } else if (v === mIdlIdBack) {
            showChangeIdentity()
            mBackPhoto.originalPath = ""
            mBackPhoto.imgSrc = ""
        } else if (v === mIdlIdHold1) {
            if (TextUtils.isEmpty(mHold2Photo.originalPath)) {
                mHold1Photo.originalPath = ""
                mHold1Photo.imgSrc = ""
                mIdlIdHold1?.resetPic()
                mIdlIdHold2?.isInvisible = true
            } else {
                mHold1Photo.originalPath = mHold2Photo.originalPath
                mHold2Photo.originalPath = ""
                mHold2Photo.imgSrc = ""
                mIdlIdHold1?.loadImageCenterCrop(mRequestManager!!, mHold1Photo.originalPath)
                mIdlIdHold2?.resetPic()
            }
        } else if (v === mIdlIdHold2) {
            mHold2Photo.originalPath = ""
            mHold2Photo.imgSrc = ""
            mIdlIdHold2?.resetPic()
        }

    }

    /**
     * Drops the supplied registration form so it is not reused by the next activation.
     */
    override fun onBackPressed() {
        TempDataStore.updateRegForm(null)
        super.onBackPressed()
    }


    /**
     * Holds the activity through a WeakReference so the watcher does not keep it alive. Any change
     * to the mobile text clears the SMS flag and wantChangeMobile and resets the countdown button.
     */
    class MobileTextWatcher(activity: CardActivateActivity) :
        TextWatcher {
        private val mActivity: WeakReference<CardActivateActivity> = WeakReference(activity)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            mActivity.get()?.run {
                hasGetVerifyCode = false
                wantChangeMobile = false
                mBtnSendVerifyCode?.reset()
            }
        }

        override fun afterTextChanged(s: Editable?) {}

    }

    /**
     * Explains why the number is invalid. Choosing no keeps the number without requiring photos
     * and refreshes the ID section. Choosing yes sets wantChangeMobile, which makes
     * isNeedUserIdCard true, and then sends the SMS.
     */
    internal fun showInvalidMobileDialog(
        data: EbCheckXYIdentityNoResponse,
        mobile: String
    ) {
        showNormalDialog(
            data.tips,
            listener = object : NormalDialog.OnLayerClickListener {
                override fun onClickNo(baseLayer: Layer) {
                    wantChangeMobile = false
                    toggleIdCardLayout()
                    baseLayer.dismiss()
                }

                override fun onClickYes(baseLayer: Layer) {
                    baseLayer.dismiss()
                    wantChangeMobile = true
                    realSendVerifyCode(mobile, data)

                }
            })
    }

    /**
     * The registration row is visible only when the card needs a registration form.
     */
    private fun toggleRegLayout() {
        if (isNeedReg()) {
            mLayoutReg?.visibility = android.view.View.VISIBLE
        } else {
            mLayoutReg?.visibility = android.view.View.GONE
        }
    }

    /**
     * A required signature replaces the agreement checkbox row with the sign row; without one, the
     * checkbox is shown and onClick checks it before activating.
     */
    private fun toggleSignLayout(mcard: MCard) {
        if (isNeedSign()) {
            mLayoutAgree?.isGone = true
            mLayoutSign?.isVisible = true
        } else {
            mLayoutAgree?.isVisible = true
            mLayoutSign?.isGone = true
        }
        mTextPromise1?.setOnClickListener(this)
    }

    /**
     * Shows either the front/back ID section or the hand-held section depending on the ID type, or
     * hides both when no user images are needed. It is called again whenever the flags or
     * wantChangeMobile change.
     */
    private fun toggleIdCardLayout() {
        if (isNeedUserIdCard()) {
            if (isIdCard()) {
                llIdTitle?.isVisible = true
                rlHoldCertification?.isVisible = false
            } else {
                rlHoldCertification?.isVisible = true
                llIdTitle?.isVisible = false
            }
        } else {
            llIdTitle?.isVisible = false
            rlHoldCertification?.isVisible = false
        }
    }

    /**
     * Builds web page parameters starting from the card's URL parameters. sign_pic_url is added
     * when the signature value is non-null, and idname uses the OCR name when present, otherwise
     * the card name.
     */
    private fun generateUrlParam(): String {
        val mcard = obtainCard()
        val builder = StringBuilder(UrlHelper.getCardInfoForUrlParameter(mcard))
        if (TempDataStore.getSignatureUrl().value != null) {
            builder.append("&sign_pic_url=")
                .append(TempDataStore.obtainSignatureUrlEncode())
        }
        builder.append("&idname=")

        if (TextUtils.isEmpty(cardRequest.identityName)) {
            builder.append(mcard.name)
        } else {
            builder.append(cardRequest.identityName)
        }

        return builder.toString()
    }


    /**
     * Starts from the CommAppUtils.copy of the stored form, cast to RegForm. A validity_start
     * equal to the fixed value checked here clears both validity dates, and id_no and phone are
     * overwritten with the current field input.
     */
    private fun convertRegForm(): RegForm {
        val reform = CommAppUtils.copy(TempDataStore.getRegReform().value) as RegForm
        if (TextUtils.equals("1900年01月01日", reform.validity_start)) {
            reform.validity_start = null
            reform.validity_end = null
        }

        reform.id_no = mEditIDCard?.text.toString()
        reform.phone = mEditMobile?.text.toString()

        return reform
    }

    /**
     * Rebuilds an MCard from the launch data for URL parameters, the face-check profile and page
     * navigation. With no launch data it returns a default MCard. agtName is first set to "" and
     * then overwritten by the card's agent name.
     */
    private fun obtainCard(): MCard {
        return MCard().apply {
            mActivateCardInfo?.let {
                mcNO = it.cardNO
                issuer = it.cardIssuser.toShort()
                agtName = ""
                mcId = it.mcId
                insuranceCompany = it.insuranceCompany
                hide_apps = ""
                unitName = ""
                unitId = it.unitId
                agtName = it.agtName
                agtId = it.agtId
                other_attrs = it.other_attrs
                name = it.name
                idType = it.idType
                PIN = it.pin
            }

        }
    }
}
