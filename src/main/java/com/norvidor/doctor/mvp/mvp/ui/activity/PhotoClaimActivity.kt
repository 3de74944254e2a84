package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.entity.ProgressBarEntity
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.presenter.PhotoClaimPresenter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimProgressAdapter
import kotlin.jvm.JvmStatic
import model.MCard

class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    /**
     * Read lazily because the intent exists only once the activity is created. The type is
     * non-null, so the first access throws if the launch intent has no EXTRA_MCARD extra.
     */
    private val mMcard: MCard by lazy { intent.getParcelableExtra(EXTRA_MCARD) }

    /**
     * getLaunchIntent never sets this extra, so an activity started through it always gets
     * INVOICE_TYPE_PAPER.
     */
    private val mInvoiceType: Int by lazy { intent.getIntExtra(EXTRA_INVOICE_TYPE, InvoiceConstant.INVOICE_TYPE_PAPER) }

    /**
     * Lazy because the presenter needs both intent values. Nothing may touch it before the intent
     * is available.
     */
    override val mPresenter: PhotoClaimPresenter by lazy {
     PhotoClaimPresenter(mMcard, mInvoiceType, this)
    }

    /** 银行卡列表 */
    override var mBankList: List<BankCardEntity> = ArrayList()

    // 当前步骤
    private var mCurrentStep: STEP = STEP.STEP_FIRST

    private var mImgStrType: String = ""

    // 转场动画
    private val nextTransition by lazy { ActivityTransitionUtils.getActivityNextTransition(this) }
    private val lastTransition by lazy { ActivityTransitionUtils.getActivityLastTransition(this) }

    /** 相册，照相 */
    private val mPhotoPickerDialog by lazy { PhotoPickerDialog(this) }

    /**
     * These view lookups run on first access. They must not run before the layout is set, or
     * findViewById returns null into a non-null property and throws.
     */
    private val mClPhotoClaimRoot by lazy { findViewById<CoordinatorLayout>(R.id.cl_photo_claim_root) }

    private val mTlPhotoClaim by lazy { findViewById<TitleLayout>(R.id.tl_photo_claim) }

    private val mRvProgress by lazy { findViewById<RecyclerView>(R.id.rv_photo_claim_progress) }

    private val mTvTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_photo_claim_title) }

    private val mRvBasicInfo by lazy { findViewById<RecyclerView>(R.id.rv_photo_claim_basic_info) }

    private val mRvClaimImage by lazy { findViewById<RecyclerView>(R.id.rv_photo_claim_image) }

    private val mRvMedicalPhotoClaim by lazy { findViewById<RecyclerView>(R.id.rv_photo_claim_medical_photo) }

    private val mRvCheckInfo by lazy { findViewById<RecyclerView>(R.id.rv_photo_claim_check_info) }

    private val mCbAgreement by lazy { findViewById<CheckBox>(R.id.cb_photo_claim_agreement) }

    private val mTvAgreement by lazy { findViewById<AppCompatTextView>(R.id.tv_photo_claim_agreement) }

    private val mBtnNextStep by lazy { findViewById<Button>(R.id.btn_photo_claim_next_step) }

    private val mGAgreement by lazy { findViewById<Group>(R.id.g_photo_claim_agreement) }

    private val mOpeningBankSearchDialog by lazy {
        // Building this dialog also forces the presenter to be created, since it is passed in.
        DialogManager.getOpeningBankSearchDialog(this, mPresenter)
    }

    private val mDeleteImageDialog by lazy { PhotoClaimDeleteImageDialog(this) }

    private val mViewToast by lazy { findViewById<View>(R.id.custom_toast_container) }

    /** bottom view group */
    private val mTvClaimCaseNo by lazy { findViewById<TextView>(R.id.tv_photo_claim_case_no) }

    private val mBtnCopy by lazy { findViewById<LinearLayout>(R.id.btn_copy) }

    private val mTvClaimApplyTime by lazy { findViewById<TextView>(R.id.tv_photo_claim_apply_time) }

    private val mTvClaimHint by lazy { findViewById<TextView>(R.id.tv_photo_claim_hint) }

    private val mBtnCheckRecord by lazy { findViewById<Button>(R.id.btn_photo_claim_check_record) }

    private val mGUploadSuccessful by lazy { findViewById<Group>(R.id.g_photo_claim_upload_successfully) }

    private val mVBgBottom by lazy { findViewById<View>(R.id.v_photo_claim_bg_bottom) }

    private val mNsvInfo by lazy { findViewById<NestedScrollView>(R.id.nsv_photo_claim_info) }

    private val mClAgreement by lazy { findViewById<ConstraintLayout>(R.id.cl_photo_claim_agreement) }

    private val mBankDialog by lazy { BottomDialogBanksChoose(this) }

    private val mInputDialog by lazy { DialogManager.getPromptInputDialog(this) }
    private val mDeleteDialog by lazy { DialogManager.getDeleteDialog(this) }
    private val mAlertDialog by lazy { DialogManager.getAlertDialog(this) }
    private val mClipboardManager by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private var resetBankCardPhoto: Boolean = false

    // 是否是由授权委托书页面返回
    private var backFromPowerOfAttorney = false

    private var broadcastReceiver: BroadcastReceiver? = null

    // region basic adapter
    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    private val mainColor by lazy { ColorUtil.getColor(HealthApplication.context, R.color.color_13C9D1) }

    /**
     * Filled once, on first access, with four entries in the order first, second, third, forth.
     * STEP also has four values, so changing one count without the other leaves them out of step.
     */
    private val mProgressAdapter by lazy {
        PhotoClaimProgressAdapter(this).apply {

            // 添加 progress image
            mProgressList.add(ProgressBarEntity().apply {
                drawableId = R.mipmap.ic_first_progress
            })

            mProgressList.add(ProgressBarEntity().apply {
                drawableId = R.mipmap.ic_second_progress
            })

            mProgressList.add(ProgressBarEntity().apply {
                drawableId = R.mipmap.ic_third_progress
            })

            mProgressList.add(ProgressBarEntity().apply {
                drawableId = R.mipmap.ic_forth_progress
            })

        }
    }

    private val mPicturePreview by lazy { PicturePreview(this) }
    private val mPhotoClaimOnClickListener by lazy {
        PhotoClaimOnClickListener()
    }
    // endregion

    private val mCommonDialog: CommonDialog by lazy {
        CommonDialog(this).apply {
            setOnHelpClickListener { CommonUtils.turnToActivity(RouterConfig.URL_CAREONLINE) }
        }
    }

    companion object {

        const val EXTRA_MCARD = "card"
        const val EXTRA_INVOICE_TYPE = "invoice_type"

        /** 上传识别 照片类型 */
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_FRONT_TYPE = 23
        /**
         * Photo type codes are distinct values from 17 to 25. Their order here does not follow
         * their numbers, so check for clashes by value, not by position.
         */
        const val TAG_PHOTO_ID_FRONT_TYPE = 19
        const val TAG_PHOTO_ID_BACK_TYPE = 20
        const val TAG_PHOTO_BANK_TYPE = 17
        const val TAG_PHOTO_CERTIFICATE_TYPE = 18

        const val TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE = 21
        const val TAG_PHOTO_ACCIDENT_ID_BACK_TYPE = 22
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_BACK_TYPE = 24
        const val TAG_PHOTO_POWER_OF_ATTORNEY_TYPE = 25

        /**
         * Request codes 0x01 to 0x07 must stay distinct, because an activity result is told apart
         * only by its request code.
         */
        const val REQUEST_CODE_SELECT_ACCIDENT_MAN = 0x01
        const val REQUEST_CODE_SELECT_TRANSFER_MAN = 0x02
        const val REQUEST_CODE_SELECT_BANK = 0x03
        const val REQUEST_CODE_CASE_TYPE = 0x04
        const val REQUEST_CODE_INSURED_UNIT = 0x05
        const val REQUEST_CODE_SELECT_ACCOUNT_TYPE = 0x06
        const val REQUEST_CODE_TAKE_BANK_CARD_PHOTO = 0x07

        /**
         * JvmStatic lets Java callers use PhotoClaimActivity.getLaunchIntent without going through
         * Companion.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            return Intent(context, PhotoClaimActivity::class.java).apply {
                putExtra(EXTRA_MCARD, card)
            }
        }

    }

    /**
     * There are four steps, matching the four progress images. mCurrentStep starts at STEP_FIRST.
     */
    enum class STEP {
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

}
