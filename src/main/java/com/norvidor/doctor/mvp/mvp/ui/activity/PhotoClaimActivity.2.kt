/*
 * Holds the state of a multi-step photo claim screen: the views for progress, basic info, claim
 * images, medical photos, info confirmation, the agreement and the upload-success panel, plus the
 * dialogs, photo picker, step transitions and presenter it uses. Nearly every view and dialog is
 * created on first access through lazy delegates with LazyThreadSafetyMode.NONE, so they must only
 * be touched from the main thread once the layout is set. mCurrentStep holds one of four STEP
 * values and starts at STEP_FIRST. The presenter is built from the MCard passed in the launching
 * intent.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmAutoSizeDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.activity.ecard.dialog.OpeningBankSearchDialog
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.dialog.InputDialog
import com.norvidor.doctor.mvp.mvp.dialog.WheelSelectDialog
import com.norvidor.doctor.mvp.mvp.presenter.PhotoClaimPresenter
import com.norvidor.doctor.mvp.widgets.PhotoClaimLastTransition
import com.norvidor.doctor.mvp.widgets.PhotoClaimNextTransition
import com.norvidor.doctor.view.CustomerAutoSizeToast
import com.norvidor.xingye.R
import com.luck.picture.lib.basic.PictureSelector
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import model.MCard

/**
 * Acts as the View side of PhotoClaimContract, with the base activity typed to that contract's
 * Presenter.
 */
class PhotoClaimActivity :
    BaseActivity<PhotoClaimContract.Presenter>(),
    PhotoClaimContract.View {

    /**
     * Each findViewById here runs on first read, not at construction, so reading one before the
     * content view is set finds no view.
     */
    private val mClPhotoClaimRoot: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cl_photoclaim_root) }
    private val mTlPhotoClaim: Toolbar by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tl_photoclaim) }

    private val mRvProgress: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_progress) }


    /**
     * This id comes from a different R class than the other views, so the view is looked up in the
     * same layout but declared in another resource module.
     */
    private val mTvTitle: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(norvidor.protocal.R.id.tv_title) }

    private val mRvBasicInfo: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_basic_info) }

    private val mRvClaimImage: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_claim_image) }
    private val mRvMedicalPhotoClaim: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_medical_photoclaim) }

    /**
     * 信息确认
     */
    private val mRvCheckInfo: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_check_info) }
    private val mCbAgreement: CheckBox by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cb_agreement) }
    private val mTvAgreement: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_agreement) }

    /**
     * 下一步
     */
    private val mBtnNextStep: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_next_step) }
    private val mGAgreement: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.g_agreement) }

    /**
     * 开户银行对话框
     */
    private val mOpeningBankSearchDialog: OpeningBankSearchDialog by lazy(LazyThreadSafetyMode.NONE) { OpeningBankSearchDialog(this@PhotoClaimActivity) }
    /**
     * This and mDeleteDialog below are two separate lazy properties, so each creates its own
     * DeleteImageDialog instance.
     */
    private val mDeleteImageDialog: DeleteImageDialog by lazy(LazyThreadSafetyMode.NONE) { DeleteImageDialog(this@PhotoClaimActivity) }

    private val mViewToast: CustomerAutoSizeToast by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.view_toast) }
    private val mTvClaimCaseNo: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_claim_case_no) }
    private val mBtnCopy: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_copy) }
    private val mTvClaimApplyTime: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_claim_apply_time) }
    private val mTvClaimHint: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_claim_hint) }
    private val mBtnCheckRecord: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_check_record) }
    private val mGUploadSuccessful: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.g_upload_successful) }
    private val mVBgBottom: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.v_bg_bottom) }
    private val mNsvInfo: NestedScrollView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.nsv_info) }
    private val mClAgreement: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cl_agreement) }

    //设置开户银行的dialog
    private val mBankDialog: WheelSelectDialog by lazy(LazyThreadSafetyMode.NONE) { WheelSelectDialog(this@PhotoClaimActivity) }
    private val mInputDialog: InputDialog by lazy(LazyThreadSafetyMode.NONE) { InputDialog(this@PhotoClaimActivity) }
    private val mDeleteDialog: DeleteImageDialog by lazy(LazyThreadSafetyMode.NONE) { DeleteImageDialog(this@PhotoClaimActivity) }
    private val mAlertDialog: CommonConfirmAutoSizeDialog by lazy(LazyThreadSafetyMode.NONE) { CommonConfirmAutoSizeDialog(this@PhotoClaimActivity) }

    //剪切板管理
    private val mClipboardManager by lazy { getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager }

    /**
     * 是否重置BankCard银行卡图片，在进来之前默认为true，代表需要重置
     * 点击取消返回后，认为不需要重置
     */
    private var resetBankCardPhoto = true

    /**
     * 选择图片的对话框，不裁剪，压缩质量90
     */
    private val mPhotoPickerDialog by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPickerDialog(this@PhotoClaimActivity).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            // Preview events from the picker go to a listener that holds this activity.
            setExternalPreviewEventListener(PhotoPreviewEventListener(this@PhotoClaimActivity))
        }
    }

    /**
     * Read once on first use through Context.getColor and cached.
     */
    private val mainColor: Int by lazy { getColor(R.color.color_EEF3FF) }

    private val mProgressAdapter: ProgressAdapter by lazy(LazyThreadSafetyMode.NONE) { ProgressAdapter() }

    private val mPicturePreview: PictureSelector by lazy(LazyThreadSafetyMode.NONE) { PictureSelector.create(this@PhotoClaimActivity) }

    private val mPhotoClaimOnClickListener: PhotoClaimOnItemClickListener by lazy(LazyThreadSafetyMode.NONE) { PhotoClaimOnItemClickListener(this@PhotoClaimActivity) }

    private val mCommonDialog: CommonConfirmDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonConfirmDialog(this).apply {
            // The flag is cleared before switchStep runs, so the return to the first step happens
            // with resetBankCardPhoto already false.
            setClickCancelListener {
                // 不需要重置银行卡照片
                resetBankCardPhoto = false
                switchStep(STEP.STEP_FIRST)
            }
            // OK only closes the dialog and leaves the current step unchanged.
            setClickOkListener {
                dismiss()
            }
            // Back press and outside touches cannot close the dialog, so the user must pick cancel
            // or OK.
            setCancelable(false)
        }
    }

    /**
     * Starts at the first step each time the activity is created.
     */
    private var mCurrentStep = STEP.STEP_FIRST
    internal var mImgStrType = ""
    /**
     * Starts empty and is replaced as a whole, since it is a var.
     */
    private var mBankList: MutableList<BankCardEntity> = ArrayList()

    private val nextTransition: PhotoClaimNextTransition by lazy(LazyThreadSafetyMode.NONE) {
        // Each transition gets its own callback object, one for moving forward and one for moving
        // back.
        PhotoClaimNextTransition(NextTransitionCallback())
    }
    private val lastTransition: PhotoClaimLastTransition by lazy(LazyThreadSafetyMode.NONE) {
        PhotoClaimLastTransition(LastTransitionCallback())
    }


    /**
     * If the intent carries no "card" extra, the cast of null to the non-null MCard throws on
     * first access; reading mPresenter triggers this read.
     */
    private val mMcard: MCard by lazy { intent.getSerializableExtra("card") as MCard }
    /**
     * Falls back to 1 when the intent has no "invoice_type" extra.
     */
    private val mInvoiceType: Int by lazy { intent.getIntExtra("invoice_type", 1) }
    /**
     * Built lazily, so the presenter and the MCard it needs are created on first use, not at
     * construction.
     */
    private val mPresenter: PhotoClaimPresenter by lazy { PhotoClaimPresenter(this, mMcard) }

    /**
     * Declared in order, so ordinal comparisons follow the step sequence from first to fourth.
     */
    enum class STEP {
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD,
        STEP_FORTH
    }

    /**
     * Created when the activity is constructed rather than lazily; the nullable var allows it to
     * be cleared later.
     */
    private var broadcastReceiver: BroadcastReceiver? = PhotoClaimBroadcastReceiver()
}
