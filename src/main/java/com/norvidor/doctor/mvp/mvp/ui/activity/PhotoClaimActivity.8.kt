/*
 * Runs a four-step photo claim flow for the card passed in the launch intent: fill in basic
 * details, upload images, confirm the details, then show the submitted result. switchStep drives
 * the flow. It first updates the progress list and asks the presenter for any data the target step
 * still lacks, then swaps the visible panels on main-thread idle under an animated transition. The
 * presenter answers through the View contract methods (notifyAdapter, showBankCardEntity,
 * uploadSuccess, changeCheckBox), and the ones that touch layout wrap their work in runOnUiThread.
 * The three lateinit adapters must be assigned before any step switch, because the transitions and
 * switchStep read them.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.welveto.utils.TimeUtil
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmAutoSizeDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog
import com.norvidor.doctor.activity.ecard.dialog.OpeningBankSearchDialog
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.dialog.InputDialog
import com.norvidor.doctor.mvp.mvp.dialog.WheelSelectDialog
import com.norvidor.doctor.mvp.mvp.presenter.PhotoClaimPresenter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.ProgressPhotoClaimAdapter
import com.norvidor.doctor.mvp.utils.doOnMainThreadIdle
import com.norvidor.doctor.mvp.widgets.PhotoClaimLastTransition
import com.norvidor.doctor.mvp.widgets.PhotoClaimNextTransition
import com.norvidor.doctor.view.CustomerAutoSizeToast
import com.norvidor.xingye.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.util.Date
import kotlin.jvm.JvmStatic
import model.MCard

class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    companion object {
        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            val intent = Intent(context, PhotoClaimActivity::class.java)
            intent.putExtra("card", card)
            return intent
        }
    }

    /**
     * Not assigned in this class body; reading any of these before assignment throws
     * UninitializedPropertyAccessException, and both transitions capture them when first built.
     */
    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    private val mMcard: MCard by lazy { intent.getSerializableExtra("card") as MCard }
    /**
     * Falls back to 1 when the intent carries no "invoice_type" extra.
     */
    private val mInvoiceType: Int by lazy { intent.getIntExtra("invoice_type", 1) }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_claim
    }

    /**
     * 理赔阶段
     */
    enum class STEP {
        /**
         * Declaration order matters: switchStep compares steps with <, which uses ordinals, so
         * FIRST < SECOND < THIRD < FORTH decides forward versus backward animation.
         */
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD,
        STEP_FORTH
    }

    /**
     * Updated only inside the deferred idle block, so two switchStep calls made before the main
     * thread goes idle both compare against the old step.
     */
    private var mCurrentStep = STEP.STEP_FIRST

    /**
     * 上一步动画
     */
    private val lastTransition by lazy {
        // Built on the first backward switch, capturing the views and adapters at that moment; it
        // is then reused for every later backward switch.
        PhotoClaimLastTransition(
            mClAgreement,
            mBtnNextStep,
            mTvTitle,
            mRvProgress,
            mTvTitle,
            mBtnCopy,
            mClaimImageAdapter,
            mBasicInfoAdapter,
            mPhotoAdapter,
            mProgressAdapter,
            this
        )
    }

    /**
     * 下一步动画
     */
    private val nextTransition by lazy {
        // Built lazily on the first forward switch with the same views and adapters as
        // lastTransition.
        PhotoClaimNextTransition(
            mClAgreement,
            mBtnNextStep,
            mTvTitle,
            mRvProgress,
            mTvTitle,
            mBtnCopy,
            mClaimImageAdapter,
            mBasicInfoAdapter,
            mPhotoAdapter,
            mProgressAdapter,
            this
        )
    }

    private val mProgressAdapter by lazy { ProgressPhotoClaimAdapter() }
    private val mPicturePreview by lazy { PictureSelector.create(this) }

    private val mPhotoClaimOnClickListener by lazy { PhotoClaimOnItemClickListener() }

    /**
     * Does the data and progress work synchronously, and defers the panel changes until the main
     * thread is idle.
     */
    override fun switchStep(page: STEP) {
        // A repeated request for the current step does nothing, so calling switchStep(STEP_FIRST)
        // right after launch has no effect.
        if (mCurrentStep == page) {
            return
        }
        when (page) {
            STEP.STEP_FIRST -> mProgressAdapter.switchStep(1)
            STEP.STEP_SECOND -> {
                // Fetches only when the list is empty, so returning to step two keeps images
                // already loaded instead of reloading them.
                if (mClaimImageAdapter.data.isEmpty()) {
                    mPresenter.getClaimImageList()
                }
                if (mPhotoAdapter.data.isEmpty()) {
                    mPresenter.getCreditImageItem()
                }
                // The progress adapter takes a 1-based step number, one more than the enum
                // ordinal.
                mProgressAdapter.switchStep(2)
            }
            STEP.STEP_THIRD -> {
                mProgressAdapter.switchStep(3)
                // Hands the current contents of all three editing lists to the presenter to build
                // the confirmation data.
                mPresenter.getCheckInfo(mBasicInfoAdapter.data, mClaimImageAdapter.data, mPhotoAdapter.data)
                // Scrolls so the progress list sits at the top of the scroll view when the
                // confirmation page opens.
                mNsvInfo.smoothScrollTo(0, mRvProgress.top)
            }
            STEP.STEP_FORTH -> {
                mProgressAdapter.switchStep(4)
                if (EcardListHelper.isDingHe(mMcard)) {
                    mBtnCheckRecord.text = "查看进度"
                }
            }
        }
        // 界面切换在主线程空闲时执行
        doOnMainThreadIdle({
            // Read before mCurrentStep is overwritten; going from STEP_THIRD back to STEP_SECOND
            // gives false and picks lastTransition.
            val isNext = mCurrentStep < page
            mCurrentStep = page
            // The final step switches panels without an animation.
            if (page != STEP.STEP_FORTH) {
                // Must run before the visibility and text changes below so the transition records
                // the start state and animates to the end state.
                TransitionManager.beginDelayedTransition(
                    mClPhotoClaimRoot,
                    if (isNext) nextTransition else lastTransition
                )
            }
            when (page) {
                STEP.STEP_FIRST -> {
                    // Each branch sets the visibility of every panel its step owns, so arriving
                    // from either neighbouring step leaves only this step's panels shown.
                    mRvBasicInfo.visibility = View.VISIBLE
                    mRvClaimImage.visibility = View.GONE
                    mRvMedicalPhotoClaim.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mTvTitle.text = "填写基本资料"
                    mBtnNextStep.text = "下一步"
                }
                STEP.STEP_SECOND -> {
                    mRvClaimImage.visibility = View.VISIBLE
                    mRvMedicalPhotoClaim.visibility = View.VISIBLE
                    mRvBasicInfo.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mTvTitle.text = "上传影像"
                    mBtnNextStep.text = "下一步"
                }
                STEP.STEP_THIRD -> {
                    mGAgreement.visibility = View.VISIBLE
                    mRvCheckInfo.visibility = View.VISIBLE
                    mRvBasicInfo.visibility = View.GONE
                    mRvClaimImage.visibility = View.GONE
                    mRvMedicalPhotoClaim.visibility = View.GONE
                    mBtnNextStep.text = "确认并提交"
                    mTvTitle.text = "确认信息"
                }
                STEP.STEP_FORTH -> {
                    // Nothing in this method makes the bottom background or the next button
                    // visible again once the final step hides them.
                    mVBgBottom.visibility = View.GONE
                    mBtnNextStep.visibility = View.GONE
                    mGAgreement.visibility = View.GONE
                    mRvCheckInfo.visibility = View.GONE
                    mTvTitle.text = "完成提交"
                    mGUploadSuccessful.visibility = View.VISIBLE
                    if (EcardListHelper.isDingHe(mMcard)) {
                        mBtnCheckRecord.text = "查看进度"
                    }
                }
            }
        })
    }

    /**
     * 放大
     */
    private fun previewPhotos(clickPosition: Int, list: List<LocalMedia>, allowDelete: Boolean) {

    }

    override val mPresenter: PhotoClaimPresenter by lazy {
        PhotoClaimPresenter()
    }

    /**
     * The transition root, and also the anchor that hideProgress pins the progress list to.
     */
    private val mClPhotoClaimRoot by bindView<ConstraintLayout>(R.id.cl_image_group)
    private val mTlPhotoClaim by bindView<Toolbar>(R.id.tlPhotoClaim)
    private val mRvProgress: RecyclerView by bindView(R.id.rv_photo_claim_progress)
    private val mTvTitle: AppCompatTextView by bindView(R.id.tv_photo_claim_title_top)
    private val mRvBasicInfo: RecyclerView by bindView(R.id.rv_photo_claim_base_info)
    private val mRvClaimImage: RecyclerView by bindView(R.id.rv_photo_claim_image)
    private val mRvMedicalPhotoClaim: RecyclerView by bindView(R.id.rv_photo_claim_medical)
    private val mRvCheckInfo: RecyclerView by bindView(R.id.rv_photo_claim_check_info)
    private val mCbAgreement by bindView<CheckBox>(R.id.cb_agreement)
    private val mTvAgreement by bindView<TextView>(R.id.tv_agreement)
    private val mBtnNextStep by bindView<Button>(R.id.btn_next_step)
    private val mGAgreement by bindView<Group>(R.id.g_agreement)
    private val mOpeningBankSearchDialog by lazy { OpeningBankSearchDialog.newInstance() }
    private val mDeleteImageDialog by lazy { DeleteImageDialog.newInstance() }
    private val mViewToast by lazy {
        CustomerAutoSizeToast(
            this,
            getString(R.string.bank)
        )
    }
    private val mTvClaimCaseNo by bindView<AppCompatTextView>(R.id.tvClaimNumber)
    private val mBtnCopy by bindView<AppCompatButton>(R.id.btnCopy)
    private val mTvClaimApplyTime by bindView<AppCompatTextView>(R.id.tvClaimApplyTime)
    private val mTvClaimHint by bindView<AppCompatTextView>(R.id.tvClaimHint)
    private val mBtnCheckRecord by bindView<AppCompatButton>(R.id.btn_check_progress)
    private val mGUploadSuccessful by bindView<Group>(R.id.g_successful)
    private val mVBgBottom by bindView<View>(R.id.view_bg_bottom)
    private val mNsvInfo by bindView<NestedScrollView>(R.id.nsv_info)
    private val mClAgreement by bindView<ConstraintLayout>(R.id.cl_agreement)

    private val mBankDialog by lazy {
        WheelSelectDialog.newInstance()
    }

    private val mInputDialog by lazy {
        InputDialog.newInstance()
    }

    private val mDeleteDialog by lazy {
        DeleteImageDialog.newInstance()
    }

    /**
     * Builds a dialog whose cancel button reads "放弃" and whose confirm button reads "再想想", with
     * setCancelInside(true) applied.
     */
    private fun initAlertDialog(): CommonConfirmAutoSizeDialog {
        return CommonConfirmAutoSizeDialog.newInstance().apply {
            cancelText = "放弃"
            confirmText = "再想想"
            this.setCancelInside(true)
        }
    }

    private val mAlertDialog by lazy {
        initAlertDialog()
    }

    private val mClipboardManager by lazy {
        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
    }

    private val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog.newInstance().apply {
            setOnDismissListener {
                mPhotoPickerDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Computed once on first use and returned by tintStatusColor for the status bar tint.
     */
    @get:ColorInt
    private val mainColor by lazy { ResourcesKtx.getMainColor(this) }

    private val mCommonDialog: CommonConfirmDialog by lazy {
        CommonConfirmDialog.createInstance()
    }

    override fun getTitleString(): String {
        return "拍照理赔"
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return mainColor
    }

    /**
     * Pins the progress list's top edge to the top of cl_image_group. runOnUiThread runs this at
     * once on the UI thread and posts it from any other thread.
     */
    override fun hideProgress() {
        runOnUiThread {
            mRvProgress.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = R.id.cl_image_group
            }
        }
    }

    /**
     * Refreshes all four adapters, then resets the three editing lists to WRAP_CONTENT so they are
     * measured again to fit their new item counts.
     */
    override fun notifyAdapter() {
        runOnUiThread {
            mBasicInfoAdapter.notifyDataSetChanged()
            mClaimImageAdapter.notifyDataSetChanged()
            mPhotoAdapter.notifyDataSetChanged()
            mProgressAdapter.notifyDataSetChanged()
            mRvBasicInfo.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            mRvClaimImage.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            mRvMedicalPhotoClaim.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun showBankCardEntity(bankCardEntity: BankCardEntity?) {
        // A null result leaves the form unchanged; otherwise only the sub-bank field, found by its
        // constant key, receives the entity's accountSubBank.
        if (bankCardEntity == null) return
        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, bankCardEntity.accountSubBank)
    }

    override fun uploadSuccess(response: PhotoClaimResponse) {
        // The panel swap is deferred to main-thread idle, while the case number, date and hint
        // below are set right away.
        switchStep(STEP.STEP_FORTH)
        mTvClaimCaseNo.text = response.caseNo
        // The apply time shown is the device's current date, not a value taken from the response.
        mTvClaimApplyTime.text = TimeUtil.getDateYmd(Date())
        mTvClaimHint.text = response.hint
        // Exact match against the success message "操作成功"; TextUtils.equals returns false when the
        // message is null, so a null message goes to the dialog branch.
        if (TextUtils.equals(response.message, "操作成功")) {
            if (response.photo_claim_turntable) {
                mPresenter.getTurnTable()
            }
        } else {
            // The dialog cannot be dismissed by back or outside taps, and the turntable is
            // requested only after it closes, so the two never show at the same time.
            val mNotifyDialog = NotifyMessageDialog(this)
            mNotifyDialog.show()
            mNotifyDialog.setCancelable(false)
            mNotifyDialog.setMessage("", response.message)
            mNotifyDialog.setOnDismissListener {
                if (response.photo_claim_turntable) {
                    mPresenter.getTurnTable()
                }
            }
        }
    }

    override fun changeCheckBox(check: Boolean) {
        // Lets the presenter set the agreement checkbox shown on the confirmation step.
        mCbAgreement.isChecked = check
    }
}
