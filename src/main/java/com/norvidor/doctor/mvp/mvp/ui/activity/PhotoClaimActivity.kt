/*
 * Runs a four-step claim form: basic details, image upload, a confirmation list, and a completion
 * screen. Validation, loading and submission happen in a presenter, while this activity owns the
 * lists, dialogs and navigation. Each step has its own RecyclerView adapter. The presenter pushes
 * data in through the show* view callbacks, and user actions go back to it as calls that carry the
 * adapters' data lists. mCurrentStep is the shared state read by the next button and back
 * handling, and it is assigned only inside switchStep's idle callback. Picker and sub-screen
 * results return through onActivityResult, keyed by the request codes and photo tags in the
 * companion object, and are written into adapter rows looked up by title.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.presenter.PhotoClaimPresenter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import kotlin.jvm.JvmStatic
import model.MCard
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmAutoSizeDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.activity.ecard.dialog.OpeningBankSearchDialog
import com.norvidor.doctor.mvp.mvp.dialog.InputDialog
import com.norvidor.doctor.mvp.mvp.dialog.WheelSelectDialog
import com.norvidor.doctor.mvp.widgets.PhotoClaimLastTransition
import com.norvidor.doctor.mvp.widgets.PhotoClaimNextTransition
import com.norvidor.doctor.view.CustomerAutoSizeToast
import com.norvidor.xingye.R
import com.luck.picture.lib.basic.PictureSelector
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.EditMode
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.luck.picture.lib.entity.LocalMedia
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.ACCIDENT_MAN
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.ACCIDENT_MAN_ID
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.CONTRACT_MOBILE
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.MAIN_INSURANCE_MAN
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.MAIN_INSURANCE_MAN_ID
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.TRANSFER_ACCOUNT_NO
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.TRANSFER_MAN_NAME
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK
import com.norvidor.doctor.mvp.data.entity.PowerOfAttorney
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import model.CardHoldersFamily
import java.io.File
import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import com.norvidor.doctor.activity.dialog.CommonAlertDialog
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.data.entity.CaseType
import com.norvidor.doctor.mvp.dsl.setOnClickListeners
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import model.Customer
import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog
import com.norvidor.doctor.activity.ecard.dialog.OrganizationSearchDialog
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimImageItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimUserImage
import com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.OcrActivity
import com.norvidor.doctor.activity.dialog.TurntableDialog
import com.norvidor.doctor.activity.home.logic.AdHandler
import com.norvidor.doctor.data.entity.AccountTypeEntity
import com.norvidor.xingye.usecase.Bucket
import model.JsRecommendItemExt
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import com.welveto.utils.TimeUtil
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.mvp.ui.adapter.ProgressPhotoClaimAdapter
import com.belvodor.lib.utils.ktx.doOnMainThreadIdle
import java.util.Date
import android.content.ClipData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvidor.customized.CustomerConfig
import java.lang.ref.WeakReference

/**
 * Implements the contract's view side for the presenter. The four lateinit adapters are assigned
 * only in initItemInfoRecyclerView, which initViews calls. Any callback that reads an adapter
 * before that point would throw an UninitializedPropertyAccessException.
 */
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    /**
     * Each view is looked up lazily without synchronization (LazyThreadSafetyMode.NONE), so it
     * must be first read on the UI thread after the layout is set. This root is also the scene
     * root for the step transitions.
     */
    private val mClPhotoClaimRoot: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cl_photoclaim_root) }
    private val mTlPhotoClaim: Toolbar by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tl_photoclaim) }

    /**
     * Horizontal step indicator; switchStep moves its highlighted cell through
     * mProgressAdapter.switchStep.
     */
    private val mRvProgress: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_progress) }


    /**
     * The title comes from another module's R class; switchStep rewrites its text on every step
     * change.
     */
    private val mTvTitle: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(norvidor.protocal.R.id.tv_title) }

    /**
     * Step one list: editable claim fields, each found and updated by its title constant.
     */
    private val mRvBasicInfo: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_basic_info) }

    /**
     * Step two list of identity, bank card, accident and power-of-attorney image slots; each row
     * holds a first_image and a second_image.
     */
    private val mRvClaimImage: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_claim_image) }
    /**
     * Step two grid of medical photos, grouped under headers by image classification.
     */
    private val mRvMedicalPhotoClaim: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_medical_photoclaim) }

    /**
     * 信息确认
     */
    private val mRvCheckInfo: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_check_info) }
    /**
     * Must be checked before step three will submit. The click listener blocks submission and
     * scrolls to mClAgreement while it is unchecked.
     */
    private val mCbAgreement: CheckBox by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cb_agreement) }
    private val mTvAgreement: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_agreement) }

    /**
     * 下一步
     */
    internal val mBtnNextStep: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_next_step) }
    /**
     * Group that shows or hides the agreement views together; it is visible only on step three.
     */
    private val mGAgreement: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.g_agreement) }

    /**
     * 开户银行对话框
     */
    private val mOpeningBankSearchDialog: OpeningBankSearchDialog by lazy(LazyThreadSafetyMode.NONE) { OpeningBankSearchDialog(this@PhotoClaimActivity) }
    /**
     * Used only by showDeleteDialog to confirm leaving step one; its ok action finishes the
     * activity.
     */
    private val mDeleteImageDialog: DeleteImageDialog by lazy(LazyThreadSafetyMode.NONE) { DeleteImageDialog(this@PhotoClaimActivity) }

    /**
     * In-page toast used by showToastOrMessage when the loading dialog is not showing.
     */
    private val mViewToast: CustomerAutoSizeToast by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.view_toast) }
    /**
     * Filled with the response's case number in uploadSuccess; the copy button reads its text
     * back.
     */
    private val mTvClaimCaseNo: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_claim_case_no) }
    private val mBtnCopy: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_copy) }
    private val mTvClaimApplyTime: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_claim_apply_time) }
    private val mTvClaimHint: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_claim_hint) }
    private val mBtnCheckRecord: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_check_record) }
    /**
     * Group shown only on the completion step, holding the case number, time, hint and the copy
     * and record buttons.
     */
    private val mGUploadSuccessful: Group by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.g_upload_successful) }
    private val mVBgBottom: View by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.v_bg_bottom) }
    /**
     * Outer scroller; step three and the agreement check scroll it to a child's top.
     */
    private val mNsvInfo: NestedScrollView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.nsv_info) }
    private val mClAgreement: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cl_agreement) }

    //设置开户银行的dialog
    private val mBankDialog: WheelSelectDialog by lazy(LazyThreadSafetyMode.NONE) { WheelSelectDialog(this@PhotoClaimActivity) }
    private val mInputDialog: InputDialog by lazy(LazyThreadSafetyMode.NONE) { InputDialog(this@PhotoClaimActivity) }
    /**
     * Separate instance for deleting a medical photo. Its ok listener is replaced on every tap so
     * that it captures the tapped position.
     */
    private val mDeleteDialog: DeleteImageDialog by lazy(LazyThreadSafetyMode.NONE) { DeleteImageDialog(this@PhotoClaimActivity) }
    /**
     * Confirmation shown before submission only when CustomerConfig returns a non-blank submit
     * tip.
     */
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
        // The picker is reused for every photo request. showPhotoSelectDialog resets its max
        // count, request code and source flags before each show, so settings from an earlier
        // request do not leak into the next one.
        PhotoPickerDialog(this@PhotoClaimActivity).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            // Preview events from previewPhotos calls are routed to a listener built with this
            // activity.
            setExternalPreviewEventListener(PhotoClaimPhotoPreviewListener(this@PhotoClaimActivity))
        }
    }

    /**
     * A single colour shared by the toolbar background and the status-bar tint returned from
     * tintStatusColor.
     */
    private val mainColor: Int by lazy(PhotoClaimMainColorProvider)

    /**
     * Its itemCount sets the grid span count of mRvProgress, so every step cell takes one column
     * of a single row.
     */
    private val mProgressAdapter: ProgressPhotoClaimAdapter by lazy(PhotoClaimProgressAdapterFactory)

    private val mPicturePreview: PictureSelector by lazy(LazyThreadSafetyMode.NONE) { PictureSelector.create(this@PhotoClaimActivity) }

    /**
     * A single listener shared by all basic-info rows. It holds the activity weakly.
     */
    private val mPhotoClaimOnClickListener: PhotoClaimOnItemClickListener by lazy(LazyThreadSafetyMode.NONE) { PhotoClaimOnItemClickListener(this@PhotoClaimActivity) }

    /**
     * Confirmation shown after a new bank card photo is added. Cancel ("return to edit") marks the
     * bank photo as not needing reset and goes back to step one. Ok only dismisses.
     * setCancelable(false) forces the user to press one of the two buttons.
     */
    private val mCommonDialog: CommonConfirmDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonConfirmDialog(this).apply {
            setClickCancelListener {
                // 不需要重置银行卡照片
                resetBankCardPhoto = false
                switchStep(STEP.STEP_FIRST)
            }
            setClickOkListener {
                dismiss()
            }
            setCancelable(false)
        }
    }

    /**
     * Starts at STEP_FIRST, so a first switchStep(STEP_FIRST) returns early and the initial layout
     * has to match step one.
     */
    private var mCurrentStep = STEP.STEP_FIRST
    /**
     * Image classification of the medical group the user last tapped. It must be set before
     * pickPhoto(TAG_PHOTO_CERTIFICATE_TYPE), because showPhotoByAdd files the returned photos
     * under this value.
     */
    internal var mImgStrType = ""
    /**
     * Holds the entities behind the wheel dialog's rows. It is cleared and refilled on each
     * showHistoryCards call so that a selected position maps to the matching card.
     */
    private var mBankList: MutableList<BankCardEntity> = ArrayList()

    /**
     * Used when moving to a later step; lastTransition is used when moving back (see switchStep).
     */
    private val nextTransition: PhotoClaimNextTransition by lazy(LazyThreadSafetyMode.NONE) {
        PhotoClaimNextTransition(PhotoClaimNextTransitionListener(this))
    }
    private val lastTransition: PhotoClaimLastTransition by lazy(LazyThreadSafetyMode.NONE) {
        PhotoClaimLastTransition(PhotoClaimLastTransitionListener(this))
    }


    /**
     * A cast of the "card" extra. A missing extra makes the first access throw, and the presenter
     * reads it on construction.
     */
    private val mMcard: MCard by lazy { intent.getSerializableExtra("card") as MCard }
    /**
     * Defaults to 1 when the extra is absent, which is the case for intents from getLaunchIntent
     * because it puts only the card.
     */
    private val mInvoiceType: Int by lazy { intent.getIntExtra("invoice_type", 1) }
    /**
     * Created lazily on first use with this view and the card.
     */
    override val mPresenter: PhotoClaimPresenter by lazy { PhotoClaimPresenter(this, mMcard) }

    /**
     * Declaration order matters: switchStep compares steps with < (by ordinal) to decide between
     * the forward and backward transition.
     */
    enum class STEP {
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD,
        STEP_FORTH
    }

    private var broadcastReceiver: BroadcastReceiver? = PhotoClaimBroadcastReceiver()

    internal lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    internal lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    /**
     * Set just before the power-of-attorney page opens. onRestart consumes it once and asks the
     * presenter to reload that image.
     */
    private var backFromPowerOfAttorney = false
    override val layoutId: Int get() {
        return R.layout.activity_photo_claim
    }


    /**
     * Always empties the sub-bank value. The account number and bank name are emptied only when
     * their row is not EditMode.DISABLE, so locked values survive a payee change. A missing row
     * has a null editMode, which is not DISABLE, so updateValue is still called for that title.
     */
    private fun clearBankInfo() {
        val bankSubKey = PhotoClaimConstant.TRANSFER_SUB_BANK
        mBasicInfoAdapter.updateValue(bankSubKey, "")
        val accountKey = PhotoClaimConstant.TRANSFER_ACCOUNT_NO
        if (mBasicInfoAdapter.getItemByTitle(accountKey)?.editMode != EditMode.DISABLE) {
            mBasicInfoAdapter.updateValue(accountKey, "")
        }
        val bankKey = PhotoClaimConstant.TRANSFER_BANK
        if (mBasicInfoAdapter.getItemByTitle(bankKey)?.editMode != EditMode.DISABLE) {
            mBasicInfoAdapter.updateValue(bankKey, "")
        }
    }

    /**
     * 初始化toolbar
     */
    private fun initToolbar() {
        // Registers the toolbar as the action bar so the help item from onCreateOptionsMenu
        // appears on it.
        setSupportActionBar(mTlPhotoClaim)
        mTlPhotoClaim.apply {
            setNavigationIcon(R.drawable.common_back_black)
            // The back arrow goes through onBackPressed, so it walks back one step instead of
            // closing the screen.
            setNavigationOnClickListener { onBackPressed() }
            setBackgroundColor(mainColor)
        }
    }

    /**
     * 初始化重点信息
     */
    private fun initItemInfoRecyclerView() {
        //设置横向进度条
        mRvProgress.apply {
            // For example, four progress items give a four-column grid with one cell per step.
            layoutManager = GridLayoutManager(this@PhotoClaimActivity, mProgressAdapter.itemCount)
            adapter = mProgressAdapter
        }
        //填写基本信息
        mBasicInfoAdapter = PhotoClaimAdapter()
        mRvBasicInfo.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(true)
            adapter = mBasicInfoAdapter
        }
        mBasicInfoAdapter.setOnItemClickListener(mPhotoClaimOnClickListener)

        //上传影像资料
        mClaimImageAdapter = PhotoClaimImageItemAdapter()
        mRvClaimImage.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(true)
            adapter = mClaimImageAdapter
        }
        // The index argument is treated as a photo tag. Index 25 (power of attorney) opens the
        // attorney page instead of a picker. When the flag is set, the given url is previewed
        // read-only. Otherwise the index goes to pickPhoto, and the same value later returns as
        // the requestCode in showPhotoByAdd.
        mClaimImageAdapter.onImageClick = { index, delete, url ->
            when {
                index == TAG_PHOTO_POWER_OF_ATTORNEY_TYPE -> {
                    updatePowerOfAttorneyData()
                }

                delete -> {
                    //预览图片
                    mPhotoPickerDialog.previewPhotos(
                        mutableListOf(LocalMedia().apply { path = url }),
                        clickPosition = 0,
                        allowDelete = false
                    )
                }

                else -> {
                    //选择图片/拍照
                    mPresenter.pickPhoto(index)
                }
            }
        }
        mClaimImageAdapter.onUploadStatusClick = {
            showMessage(it)
        }
        // When the drawable cannot be loaded the list gets no divider.
        ContextCompat.getDrawable(this , R.drawable.shape_divider_white_10dp).let {
            if (it != null) {
                mRvClaimImage.addItemDecoration(
                    DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(
                            it
                        )
                    })
            }
        }
        //上传就诊材料
        mPhotoAdapter = PhotoClaimMedicalAdapter(mutableListOf())
        // Three columns; group headers take the whole row through the span lookup below.
        val photoMedicalLayoutManager = GridLayoutManager(
            this,
            3
        )
        mRvMedicalPhotoClaim.apply {
            layoutManager = photoMedicalLayoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = mPhotoAdapter
        }

        // For example, a header followed by four photos lays out as the header alone on a row,
        // then three photos, then one photo on a new row.
        photoMedicalLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //头部占3列
                return if (mPhotoAdapter.data[position] is PhotoClaimMedicalItem) 3 else 1
            }
        }
        ContextCompat.getDrawable(this , R.drawable.shape_divider_white_10dp).let {
            if (it != null) {
                mRvMedicalPhotoClaim.addItemDecoration(
                    DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
                        setDrawable(
                            it
                        )
                    })
            }
        }
        // Handles the add slot, a tapped photo, its delete icon and its upload-status badge.
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo_add_empty, R.id.iv_photo -> {
                    val photo = adapter.getItem(position)
                    // Empty and add placeholders start a pick for this group. The classification
                    // is stored first so showPhotoByAdd adds the results to the same group.
                    if (photo is PhotoVo && (photo.isEmpty || photo.isAdd)) {
                        mImgStrType = photo.imageClassification
                        mPresenter.pickPhoto(TAG_PHOTO_CERTIFICATE_TYPE)
                    } else if (photo is PhotoVo && !photo.originalPath.isNullOrEmpty()) {
                        //预览同一分类下的图片
                        val paths = arrayListOf<LocalMedia>()
                        // Stays -1 when no collected path equals the tapped one.
                        var previewIndex = -1
                        // Collects only real photos of the tapped group, in adapter order. For
                        // example, with a1, b1, a2, a3, tapping a3 gives paths [a1, a2, a3] and
                        // previewIndex 2. A repeated path resolves to its last match.
                        adapter.data.forEach {
                            if (it is PhotoVo && !it.isEmpty && !it.isAdd && it.imageClassification == photo.imageClassification) {
                                //记录当前预览图片的位置
                                if (TextUtils.equals(photo.originalPath, it.originalPath)) {
                                    previewIndex = paths.size
                                }

                                paths.add(LocalMedia().apply { path = it.originalPath })
                            }
                        }

                        mImgStrType = photo.imageClassification
                        // Deletion is allowed here. mImgStrType names this group while the preview
                        // is open.
                        mPhotoPickerDialog.previewPhotos(paths, clickPosition = previewIndex, allowDelete = true)
                    }
                }

                R.id.iv_photo_delete -> {
                    // The ok listener is rebound on each tap so removePhoto receives the position
                    // of the current tap and not an earlier one.
                    mDeleteDialog.setMessage("确定删除这张图片吗？")
                    mDeleteDialog.setClickOkListener {
                        mPhotoAdapter.removePhoto(position)
                    }
                    mDeleteDialog.setPosition(position)
                    mDeleteDialog.show()
                }

                R.id.v_upload_status -> {
                    val photoVo = adapter.getItem(position) as? PhotoVo
                    // The error text is shown only for uploadStatus 2; other statuses ignore the
                    // tap.
                    if (photoVo?.uploadStatus == 2) {
                        photoVo.uploadError?.let {
                            showMessage(it)
                        }
                    }
                }
            }
        }

        mCheckInfoAdapter = PhotoClaimCheckInfoAdapter()

        // Also used as the span size of header and field rows below, so the two values stay in
        // step.
        val checkSpanCount = 3
        val mCheckLayoutManager = GridLayoutManager(this, checkSpanCount)
        mRvCheckInfo.apply {
            layoutManager = mCheckLayoutManager
            setHasFixedSize(true)
            adapter = mCheckInfoAdapter
        }
        //设置分隔线条
        mRvCheckInfo.addItemDecoration(PhotoClaimCheckInfoAdapter.CustomItemDecoration())
        // PhotoClaimMedicalItem 和 PhotoClaimItem 占据 3列 的空间；否则只占一列。
        mCheckLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every item must be a MultiItemEntity, or the cast throws during layout.
                val item = mCheckInfoAdapter.data[position] as MultiItemEntity
                return if (item is PhotoClaimMedicalItem || item is PhotoClaimItem) checkSpanCount else 1
            }
        }

        mCheckInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // A section header's button jumps back to its step, matched by the header's
                // typeName text ("basic info" or "images"). Any other text does nothing.
                R.id.btn_medical_example -> {
                    val typeName = (adapter.data[position] as PhotoClaimMedicalItem).typeName
                    when (typeName) {
                        "基本信息" -> switchStep(STEP.STEP_FIRST)
                        "影像资料" -> switchStep(STEP.STEP_SECOND)
                    }
                }

                // Unlike the medical grid, this previews every real photo in the confirmation list
                // regardless of classification, with deletion disabled. previewIndex is found by
                // path as above.
                R.id.iv_photo -> {
                    val photoVo = adapter.data[position] as PhotoVo
                    val paths = arrayListOf<LocalMedia>()
                    var previewIndex = -1
                    adapter.data.forEach {
                        if (it is PhotoVo && !it.isEmpty && !it.isAdd) {
                            //记录当前预览图片的位置
                            if (TextUtils.equals(photoVo.originalPath, it.originalPath)) {
                                previewIndex = paths.size
                            }

                            paths.add(LocalMedia().apply { path = it.originalPath })
                        }
                    }

                    mImgStrType = photoVo.imageClassification
                    mPhotoPickerDialog.previewPhotos(paths, clickPosition = previewIndex, allowDelete = false)
                }

                // Shows the upload error whenever one is present, without checking uploadStatus.
                R.id.v_upload_status -> {
                    val photoVo = adapter.getItem(position) as? PhotoVo
                    photoVo?.uploadError?.let {
                        showMessage(it)
                    }
                }


            }
        }
    }

    /**
     * Acts only on step three. It submits all three adapters' data with the final flag true,
     * whereas the next button passes false. It returns true in every case so the long press is
     * consumed.
     */
    private fun onThirdStepLongClick(activity: PhotoClaimActivity, it: View): Boolean {
        if (activity.mCurrentStep == STEP.STEP_THIRD) {
            val basicInfoList = activity.mBasicInfoAdapter.data
            val imageClaimList = activity.mClaimImageAdapter.data
            val medicalList = activity.mPhotoAdapter.data
            activity.mPresenter.submit(basicInfoList, imageClaimList, medicalList, true)
        }
        return true
    }

    /**
     * 处理相册返回图片结果
     */
    private fun handlePhotoResult(data: Intent?, requestCode: Int) {
        data?.let {
            val photoList = PictureSelector.obtainSelectorList(it)
            if (photoList.isEmpty()) return

            mPresenter.getPhotoThroughHandle(photoList, requestCode)
        }

    }

    /**
     * 隐藏加载中进度框
     */
    override fun hideProgress() {
        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread {
            mLoading.cancel()
        }
    }


    /**
     * Refreshes the four step lists but not the progress strip.
     */
    private fun notifyAllAdapters() {
        mBasicInfoAdapter.notifyDataSetChanged()
        mPhotoAdapter.notifyDataSetChanged()
        mClaimImageAdapter.notifyDataSetChanged()
        mCheckInfoAdapter.notifyDataSetChanged()
    }

    /**
     * An empty entry keeps the dialog open with a toast. Non-empty input is validated by the
     * presenter, and refreshBankImage(null, input) runs so the bank card slots are emptied and the
     * tip names the new number. Title and value are set after show(), which prefills the current
     * number.
     */
    private fun openInputDialog(cardNo: String?) {
        mInputDialog.let { input ->
            input.show()
            input.setOnInput {
                if (it.isEmpty()) {
                    MainAppLike.makeToast("请输入转账账号")
                    return@setOnInput
                }
                mPresenter.validateBankCardNo(it)
                refreshBankImage(null, it)
                input.dismiss()
            }
            input.setTitle("转账账号")
            input.setValue(cardNo)
        }
    }


    /**
     * The presenter stores the entity even when it is null. Slots change only once the image list
     * has loaded. A card with accountImages ["u1"] sets the first slot to "u1" and the second to
     * "". A card whose accountImages is null leaves both slots unchanged. A null card empties both
     * slots.
     */
    private fun refreshBankImage(selectedBank: BankCardEntity?, bankCardNo: String?) {
        mPresenter.setBankEntity(selectedBank)
        if (mClaimImageAdapter.itemCount > 0) {
            // The tip names the account number when one is given and otherwise falls back to a
            // generic request.
            mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.let { adapter ->
                adapter.tips = bankCardNo?.let { "请上传卡号为 $it 的银行卡影像" }
                        ?: "请上传与身份证件一致的开户人银行卡"

            }

            selectedBank?.let {
                val accountImages = it.accountImages
                if (accountImages != null) {
                    updatePhotoEntityUrl(
                        mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.first_image,
                        if (accountImages.isNotEmpty()) accountImages[0] else ""
                    )
                    updatePhotoEntityUrl(
                        mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.second_image,
                        if (accountImages.size >= 2) accountImages[1] else ""
                    )
                }

            } ?: run {
                updatePhotoEntityUrl(
                    mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.first_image,
                    ""
                )
                updatePhotoEntityUrl(
                    mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.second_image,
                    ""
                )
            }
            mClaimImageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Runs when the payee is declared a minor: the presenter drops the chosen family member and
     * updates the payee row, then the bank fields are cleared.
     */
    private fun resetTransferMan() {
        mPresenter.setCardTransferFamily(null)
        mPresenter.updateTransferMan(mBasicInfoAdapter.getItemByTitle(TRANSFER_MAN_NAME))
        clearBankInfo()
    }

    /**
     * The adult case keeps the chosen member as payee and clears the bank fields, since the old
     * account belonged to someone else.
     */
    private fun applyTransferMan(cardHoldersFamily: CardHoldersFamily) {
        mBasicInfoAdapter.updateValue(TRANSFER_MAN_NAME, cardHoldersFamily.memberName)
        clearBankInfo()
    }

    private fun refreshAccidentVisibility() {
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data)
        }
    }

    /**
     * Hides the power-of-attorney slot on the presenter before recomputing which accident photos
     * are visible.
     */
    private fun refreshAccidentVisibilityHidingAttorney() {
        mPresenter.setShowPowerOfAttorney(false)
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data)
        }
    }

    /**
     * The "edit" path from a failed number check reopens the bank card OCR camera.
     */
    private fun openBankOcrFromValidation() {
        openBankOcr(true)
    }

    /**
     * The user keeps an unverified number. It is cached, written into the account field, and the
     * card's history images are fetched only when a payee name is already filled.
     */
    private fun applyBankNumber(bankNo: String) {
        mPresenter.setCacheBankNo(bankNo)
        mBasicInfoAdapter.updateValue(TRANSFER_ACCOUNT_NO, bankNo)
        mBasicInfoAdapter.getItemByTitle(TRANSFER_MAN_NAME)?.apply {
            if (!value.isNullOrBlank()) mPresenter.getHistoryBankCardList(
                value, mMcard.mcId,
                false,
                bankNo, "正在获取转账卡影像"
            )
        }
    }

    /**
     * Confirms leaving step one; only the ok action finishes the activity.
     */
    private fun showDeleteDialog() {
        mDeleteImageDialog.setMessage("是否放弃修改信息")
        mDeleteImageDialog.setClickOkListener { finish() }
        mDeleteImageDialog.show()
    }


    /**
     * 显示提示，如果loading还在显示，显示makeToast，如果提前消失，显示ViewToast
     */
    private fun showToastOrMessage(message: String) {
        if (mLoading.isShowing) MainAppLike.makeToast(message)
        else mViewToast.show(message, 0)
    }


    /**
     * These helpers are called only inside runOnUiThread from the matching overrides.
     */
    private fun showLoadingMessage(loadText: String) {
        mLoading.showMessage(loadText)
    }


    private fun showLoadingProgress(message: String, progress: Int) {
        mLoading.showProgress(message, progress)
    }


    /**
     * Marks a slot as a local file still to be uploaded (status 0). File.length() gives 0 for a
     * path that does not exist.
     */
    private fun updatePhotoEntity(photoVo: PhotoVo?, filePath: String) {
        photoVo?.let {
            it.originalPath = filePath
            it.uploadStatus = 0
            it.fileSize = File(filePath).length()
        }
    }

    /**
     * Marks a slot as already uploaded (status 1) and also sets imgSrc. For a URL or an empty
     * path, File.length() returns 0, so fileSize is 0.
     */
    private fun updatePhotoEntityUrl(photoVo: PhotoVo?, filePath: String) {
        photoVo?.let {
            it.originalPath = filePath
            it.imgSrc = filePath
            it.uploadStatus = 1
            it.fileSize = File(filePath).length()
        }
    }

    /**
     * Collects five values from the basic-info rows; a missing row yields null. The flag is set
     * before navigating so onRestart knows to refresh the attorney image on return.
     */
    private fun updatePowerOfAttorneyData() {
        val powerOfAttorney = PowerOfAttorney()
        powerOfAttorney.mainInsurerNameKey =
            mBasicInfoAdapter.getItemByTitle(MAIN_INSURANCE_MAN)?.value
        powerOfAttorney.mainInsurerIDNoKey =
            mBasicInfoAdapter.getItemByTitle(MAIN_INSURANCE_MAN_ID)?.value
        powerOfAttorney.mainInsurerPhoneKey =
            mBasicInfoAdapter.getItemByTitle(CONTRACT_MOBILE)?.value
        powerOfAttorney.insurerIDNoKey = mBasicInfoAdapter.getItemByTitle(ACCIDENT_MAN_ID)?.value
        powerOfAttorney.insurerNameKey = mBasicInfoAdapter.getItemByTitle(ACCIDENT_MAN)?.value
        backFromPowerOfAttorney = true
        mPresenter.goUpdatePowerOfAttorneyPage(powerOfAttorney)
    }

    private fun uploadSuccessTurnTable(response: PhotoClaimResponse) {
        // The turntable is requested only when the response flag is set.
        if (response.photo_claim_turntable)
            mPresenter.getTurnTable()

    }

    override fun gotoWebPage(url: String) {
        ActivityUtils.goToWebpage(this, url)
    }




    /**
     * The invoice type is set before the basic-info request, then the card's extra data is looked
     * up by card number.
     */
    override fun initData() {
        mPresenter.setInvoiceType(mInvoiceType)
        mPresenter.getBasicInfoList()
        mPresenter.findCardExtByCardNo(mMcard.mcNO)
    }

    override fun initViews() {

        // API 23 and later get dark status-bar icons and a layout under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        //初始化 toolbar
        initToolbar()
        //注册点击事件
        RxView.setOnClickListeners(PhotoClaimOnClickListener(this), 600,
                mBtnNextStep, mTvAgreement,
                mCbAgreement, mBtnCopy, mBtnCheckRecord
        )
        initItemInfoRecyclerView()

    }


    /**
     * Runs on return from any sub-screen. The extra-info row's status is recomputed each time,
     * while the attorney image is reloaded only once per visit to that page.
     */
    override fun onRestart() {
        super.onRestart()
        //重现初始化 extra info status
        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.EXTRA_INFO)?.let {
            mPresenter.refreshExtraStatus(it)
        }
        if (backFromPowerOfAttorney) {
            backFromPowerOfAttorney = false
            mPresenter.updatePowerOfAttorneyImg()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflates the help menu; its item opens the claim instructions in onOptionsItemSelected.
        menuInflater.inflate(R.menu.photo_claim_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            ActivityUtils.gotoClaimInstructions(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * For a non-OK result, only a cancelled bank card OCR does anything: it re-caches the number
     * currently in the account field. The base class receives every result at the end.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_TAKE_BANK_CARD_PHOTO && resultCode == Activity.RESULT_CANCELED) {
                val itemAccountNo = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
                mPresenter.setCacheBankNo(itemAccountNo?.value)
            }
        } else {
            when (requestCode) {
                REQUEST_CODE_SELECT_ACCIDENT_MAN -> {
                    // A null family means the card holder picked themselves, so the card's own
                    // name and ID fill the accident-person rows.
                    val selectedFamily = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    mPresenter.updateCardHolderFamily(selectedFamily)
                    if (selectedFamily != null) {
                        //点击了某一个家庭成员之,基本信息第二项
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN, selectedFamily.memberName)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_ID, selectedFamily.identityNo)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP,
                                FamilyListHelper.getRelationNameByType(selectedFamily.relationship))
                    } else {
                        //点击了本人
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN, mMcard.name)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_ID, mMcard.pin)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "本人")
                    }

                    // 被保险人变更后刷新基本信息
                    if (mBasicInfoAdapter.data.isNotEmpty()) {
                        mPresenter.refreshPhotoClaim(mBasicInfoAdapter.data)
                    }
                    // 当与本人关系发生变化时，影响到证件照片可见性
                    if (mPhotoAdapter.data.isNotEmpty()) {
                        mPresenter.refreshRelationShip(mPhotoAdapter.data)
                    }
                    // 当被保险人不是或是本人时，意外险，报案受伤部位照片可见/不可见
                    if (mClaimImageAdapter.data.isNotEmpty()) {
                        mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data)
                    }

                }

                REQUEST_CODE_SELECT_TRANSFER_MAN -> {
                    val selectedFamily = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    // The presenter records the picked member; null means the card holder chose
                    // themselves.
                    mPresenter.setCardTransferFamily(selectedFamily)//记录属性
                    val name = PhotoClaimConstant.TRANSFER_MAN_NAME
                    val itemPayee = mBasicInfoAdapter.getItemByTitle(name)
                    val oldPayee = itemPayee?.value
                    if (selectedFamily != null) {
                        mBasicInfoAdapter.updateValue(name, selectedFamily.memberName)
                    } else {
                        //点击了本人
                        mBasicInfoAdapter.updateValue(name, mMcard.name)
                    }

                    // TextUtils.equals treats two nulls as equal. Choosing self compares against
                    // the card holder's name, so bank info is cleared only when the payee changes.
                    if (!TextUtils.equals(oldPayee, selectedFamily?.memberName ?: mMcard.name)) {
                        //收款人变更,清除已选择的银行信息
                        clearBankInfo()
                    }

                }
                REQUEST_CODE_SELECT_BANK -> {
                    // A missing "bank" extra leaves the current bank name unchanged.
                    val selectedBank = data?.getStringExtra("bank")
                    if (selectedBank != null) {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, selectedBank)
                    }

                }
                REQUEST_CODE_CASE_TYPE -> {
                    if (data != null) {
                        // The dialog flag decides whether the presenter keeps the case type.
                        // Without it the type is still shown in the row, but the presenter's case
                        // type is cleared.
                        val showDialog = data.getBooleanExtra("dialog", false)
                        val caseType = data.getSerializableExtra("case_type") as? CaseType
                        if (caseType != null) {
                            mBasicInfoAdapter.updateValue(PhotoClaimConstant.CASE_TYPE, caseType.caseType)

                            if (showDialog) {
                                mPresenter.setCaseType(caseType)
                                val dialog = CommonAlertDialog(this)
                                dialog.show()
                                dialog.setConfirmText("我知道了")
                                // chronicDiseaseFlag 1 and 2 each pick a two-point notice with red
                                // highlights. Any other value yields null tips on the dialog.
                                val builder: SpannableStringBuilder? = when (caseType.chronicDiseaseFlag) {
                                    1 -> SpannableStringUtils.getBuilder("1.门诊慢性病报销必须先走").append("【医保统筹】").setForegroundColor(Color.RED)
                                            .append("后再提申请；\n").append("2.一次理赔申请发票总金额合计不得超过").append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）").create()
                                    2 -> SpannableStringUtils.getBuilder("1.本次理赔申请使用您").append("【补充医保个人账户储存额】").setForegroundColor(Color.RED)
                                            .append("报销，请勿提交任何门诊慢性病资料；\n").append("2.一次理赔申请发票总金额合计不得超过").append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）").create()
                                    else -> null
                                }

                                // Certificate tips on the medical list are refreshed only when
                                // that list has data.
                                if (mPhotoAdapter.data.isNotEmpty()) {
                                    mPresenter.refreshCertificationTips(mPhotoAdapter.data)
                                }
                                dialog.setTipsGravity(Gravity.START)
                                dialog.setTips(builder)
                            } else {
                                mPresenter.setCaseType(null)
                            }


                        }


                    }

                }
                REQUEST_CODE_INSURED_UNIT -> {

                    val customer = data?.getSerializableExtra("customer") as? Customer
                    if (customer != null) {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.INSURED_UNIT, customer.unitName)
                        mPresenter.setCustomer(customer)
                    }
                }
                // Manual entry opens the input dialog on the current number. An OCR result writes
                // the number and wraps the single returned image in a new card, so
                // refreshBankImage fills the first slot and empties the second.
                REQUEST_CODE_TAKE_BANK_CARD_PHOTO -> {
                    if (data != null) {
                        val bankManualInput = data.getBooleanExtra("is_manual", false)
                        if (bankManualInput) {
                            val itemAccountNo = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)

                            itemAccountNo?.let {
                                openInputDialog(it.value ?: "")
                            }
                        } else {
                            val bankCardNo = data.getStringExtra("bank_card_no")
                            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankCardNo)
                            val bankCardEntity = BankCardEntity()
                            // A missing image path becomes "", so the first slot is emptied rather
                            // than left unchanged.
                            bankCardEntity.accountImages = listOf(data.getStringExtra("bank_path") ?: "")
                            bankCardEntity.accountNo = bankCardNo
                            refreshBankImage(bankCardEntity, bankCardNo)
                        }
                    }
                }
                else -> {
                    //处理上传照片
                    if (requestCode in 17..24) {
                        handlePhotoResult(data, requestCode)
                    }
                }

            }


        }

        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        // Detaches click listeners from three of the registered views before the base teardown.
        setOnClickListeners(null, mBtnNextStep, mTvAgreement, mCbAgreement)
        super.onDestroy()

    }



    /**
     * Back walks one step backwards. Step one asks before abandoning, and the completion step
     * simply closes.
     */
    override fun onBackPressed() {
        when (mCurrentStep) {
            STEP.STEP_FIRST -> showDeleteDialog()
            STEP.STEP_SECOND -> switchStep(STEP.STEP_FIRST)
            STEP.STEP_THIRD -> switchStep(STEP.STEP_SECOND)
            STEP.STEP_FORTH -> finish()
        }
    }



    override fun openBankOcr(isBankCard: Boolean) {
        // Bank card mode opens the OCR camera; otherwise the account number is typed in manually.
        if (isBankCard){
            // request code 7: bank card OCR result
            startActForResult(OcrActivity.getLaunchBankOcrIntent(this),REQUEST_CODE_TAKE_BANK_CARD_PHOTO)
        }else{
            val itemByTitle = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
            itemByTitle?.apply {
                openInputDialog(value?:"")
            }
        }
    }

    /**
     * The dialog is prefilled with the current bank name when there is one. A pick writes the name
     * into the bank row and closes the dialog.
     */
    override fun selectBank() {
        mOpeningBankSearchDialog.show()
        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value?.let {
            mOpeningBankSearchDialog.setOpeningBank(it)
        }

        mOpeningBankSearchDialog.setMcard(mMcard)
        mOpeningBankSearchDialog.setOnSelectBankListener(object : OpeningBankSearchDialog.OnSelectBankListener {
            override fun onSelect(bank: String) {
                mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK,bank)
                mOpeningBankSearchDialog.cancel()
            }
        })
    }

    /**
     * A new search dialog is built on every call, starting from the presenter's organization.
     */
    override fun selectOrganization(organizationEntity: OrganizationEntity) {
        val searchDialog = OrganizationSearchDialog(this)
        searchDialog.show()
        searchDialog.setOrganization(organizationEntity)
        searchDialog.setOnSelectOrganizationListener(PhotoClaimSelectOrganizationListener(searchDialog, this))
    }

    /**
     * Type 1 asks whether the payee is an adult: minor resets the payee, adult applies the member.
     * Type 2 asks the same for the power of attorney: adult just refreshes visibility, minor also
     * hides the attorney slot. Other types show a dialog with only the button labels set, and it
     * cannot be dismissed by back.
     */
    override fun showAdultOrNot(cardHoldersFamily: CardHoldersFamily,type:Int) {
        var dialog = CommonConfirmDialog(this)
        dialog.show()
        dialog.setCancelable(false)
        dialog.setCancelText("未成年")
        dialog.setConfirmText("已成年")
        when(type){
            1->{
                dialog.setMsg(R.string.photo_claim_18_adult_or_not.stringRes(applicationContext))
                dialog.setClickCancelListener {
                    resetTransferMan()
                }
                dialog.setClickOkListener{
                    applyTransferMan(cardHoldersFamily)
                }
            }
            2->{
                dialog.setMsg(R.string.poa_adult_or_not.stringRes(applicationContext))
                dialog.setClickOkListener {
                    refreshAccidentVisibility()
                }
                dialog.setClickCancelListener{
                    refreshAccidentVisibilityHidingAttorney()
                }
            }
        }

    }

    /**
     * A valid number is written and, with a payee name present, history card images are fetched.
     * An invalid one asks the user either to re-scan (left) or to keep the number anyway (right).
     */
    override fun showBankValidationResult(bankNo: String, validate: Boolean) {
        if (validate){
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO,bankNo)
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value.apply {
                if (this == null || isNullOrEmpty()){

                }else{
                    mPresenter.getHistoryBankCardList(this,mMcard.mcId,
                        false,bankNo,"正在获取转账卡影像")
                }

            }
        }else{
            val confirmNoTipDialog = CommonConfirmNoTipDialog(this)
            confirmNoTipDialog.show()
            confirmNoTipDialog.setRightText("确认正确")
            confirmNoTipDialog.setLeftText("去修改")
            confirmNoTipDialog.hideLeft(false)
            confirmNoTipDialog.setTips("为避免影响打款，请确认您输入的银行账号${bankNo}是正确的")
            confirmNoTipDialog.setLeftClickListener{
                openBankOcrFromValidation()
            }

            confirmNoTipDialog.setRightClickListener {
                applyBankNumber(bankNo)
            }
        }
    }

    /**
     * The adapter uses focusPosition to mark the row that still needs filling; the full refresh
     * redraws it.
     */
    override fun showBasicFillLocation(position: Int) {
        mBasicInfoAdapter.focusPosition = position
        mBasicInfoAdapter.notifyDataSetChanged()
    }



    /**
     * After the rows are replaced, an account number that arrives with a payee name is validated
     * straight away. That can trigger showBankValidationResult and a history image fetch.
     */
    override fun showBasicInfoList(list: List<PhotoClaimItem>) {
        mBasicInfoAdapter.updateAll(list)
        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME).apply {
            if (this?.value.isNullOrEmpty()){

            }else{
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO).apply {
                    if (this?.value.isNullOrEmpty()){

                    }else{
                        mPresenter.validateBankCardNo(this?.value!!)
                    }
                }

            }
        }
    }

    override fun showCheckInfo(infoList: List<MultiItemEntity>) {
        mCheckInfoAdapter.updateList(infoList)
    }

    override fun showClaimFillLocation(position: Int) {
        mClaimImageAdapter.focusPosition = position
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showClaimImageList(list: MutableList<PhotoClaimImageItem>) {
        mClaimImageAdapter.updateList(list)
    }

    /**
     * Only values starting with "http" are marked uploaded; other paths keep their current status.
     * Type 8 writes the same front and back images into both accident-person rows. Other types
     * only trigger the refresh.
     */
    override fun showClaimUserImage(image: PhotoClaimUserImage) {
        // image type 5: main insured person, 6: transfer bank card, 8: accident person;
        // upload status 1 marks an image that is already on the server
        when(image.image_type){
            5->{
                mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN).apply {
                    this?.first_image?.originalPath = image.img_front
                    if (image.img_front != null && image.img_front!!.startsWith("http")){
                        this?.first_image?.uploadStatus = 1
                    }
                    this?.second_image?.originalPath = image.img_back
                    if (image.img_back != null && image.img_back!!.startsWith("http")){
                        this?.second_image?.uploadStatus = 1
                    }
                }
            }
            6->{
                mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK).apply bankItem@{
                    this?.first_image?.originalPath = image.img_front
                    this?.first_image.apply {
                        if (!image.img_front.isNullOrEmpty() && image.img_front!!.startsWith("http")){
                            this?.uploadStatus = 1
                        }
                    }
                    this?.second_image?.originalPath = image.img_back
                    this?.second_image?.apply {
                        if (!image.img_back.isNullOrEmpty()){
                            // A stored back-side image on the bank card row makes the tip ask the
                            // user to keep only the card-number side.
                            this@bankItem?.tips = "请删除多余银行卡影像，仅保留银行卡卡号面"
                            if (image.img_back != null && image.img_back!!.startsWith("http")){
                                this@apply.uploadStatus = 1
                            }
                        }


                    }

                }
            }
            8->{
                mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN).apply {
                    this?.first_image?.originalPath = image.img_front
                    if (image.img_front != null && image.img_front!!.startsWith("http")){
                        this?.first_image?.uploadStatus = 1
                    }
                    this?.second_image?.originalPath = image.img_back
                    if (image.img_back != null && image.img_back!!.startsWith("http")){
                        this?.second_image?.uploadStatus = 1
                    }
                }
                mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS).apply {
                    this?.first_image?.originalPath = image.img_front
                    if (image.img_front != null && image.img_front!!.startsWith("http")){
                        this?.first_image?.uploadStatus = 1
                    }
                    this?.second_image?.originalPath = image.img_back
                    if (image.img_back != null && image.img_back!!.startsWith("http")){
                        this?.second_image?.uploadStatus = 1
                    }
                }
            }
        }
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showCreditImageList(list: List<MultiItemEntity>) {
        mPhotoAdapter.updateList(list)

    }

    override fun showHistoryCardDialog() {
        // Uses the presenter's default arguments; unlike applyBankNumber, no account number or
        // loading text is passed.
        mPresenter.getHistoryBankCardList(
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value,
            mMcard.mcId
        )
    }

    /**
     * An empty history falls back to OCR or manual entry. Otherwise account numbers fill the
     * wheel, and a null number shows as "null" through toString.
     */
    override fun showHistoryCards(list: List<BankCardEntity>, isBankCard: Boolean) {
        if (list.isEmpty()) {
            openBankOcr(isBankCard)
        } else {
            mBankList.clear()
            mBankList.addAll(list)
            mBankDialog.show()
            mBankDialog.setDataList(list.map { it.accountNo.toString() })
            // Selecting a card refreshes its images first, then writes each non-null field; null
            // fields leave the current row values unchanged.
            mBankDialog.onSelectItem = { position ->
                val bankCardEntity = mBankList[position]
                refreshBankImage(bankCardEntity, bankCardEntity.accountNo)
                bankCardEntity.accountBank?.let {
                    // 银行
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, it)
                }
                bankCardEntity.accountNo?.let {
                    // 账号
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, it)
                }
                bankCardEntity.accountType?.let {
                    // 账户类型
                    mPresenter.setAccountType(AccountTypeEntity(bankCardEntity.accountTypeString, it))
                }
                bankCardEntity.accountSubBank?.let {
                    // 辖区行
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, it)
                }

            }
            // "Use another card" takes the same fallback as an empty history.
            mBankDialog.onUseOtherBankCard = {
                openBankOcr(isBankCard)
            }
        }
    }

    override fun showMedicalFillLocation(position: Int) {
        mPhotoAdapter.focusPosition = position
        // Also asks the adapter to scroll to the focused photo group.
        mPhotoAdapter.autoScroll = true
        mPhotoAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            showToastOrMessage(message)
        }
    }

    /**
     * Single-slot tags use only photoList[0], so the list must not be empty. The requestCode here
     * is the photo tag passed to pickPhoto.
     */
    override fun showPhotoByAdd(photoList: List<String>, requestCode: Int) {
        when (requestCode) {
            TAG_PHOTO_BANK_TYPE -> {
                // 银行卡
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK)?.first_image,
                    photoList[0]
                )
                // A new bank card photo opens a summary of the payee, bank and account. Cancel
                // returns to step one (see mCommonDialog) so the user can correct them.
                mCommonDialog.show()
                mCommonDialog.setTitleName("转账信息确认")
                mCommonDialog.setMsg(
                    SpannableStringUtils
                        .getBuilder("检测到您的银行卡影像有变动，为避免影响打款，请确认转账信息是否正确:\n")
                        .append("\n")
                        .append("转账开户人：")
                        .append(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value?:"")
                        .append("\n")
                        .append("转账开户行：")
                        .append(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value?:"")
                        .append("\n")
                        .append("转账账号：")
                        .append(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.value.orEmpty())
                        .append("\n")
                        .create()
                        .toString()
                )
                mCommonDialog.setConfirmText("确认无误")
                mCommonDialog.setCancelText("返回修改")
                mCommonDialog.setMsgGravity(Gravity.START)
            }
            TAG_PHOTO_ID_FRONT_TYPE -> {
                // 正面主被保人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN)?.first_image,
                    photoList[0]
                )
            }
            TAG_PHOTO_ID_BACK_TYPE -> {
                // 反面主被保人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN)?.second_image,
                    photoList[0]
                )
            }
            TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE -> {
                // 正面意外人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN)?.first_image,
                    photoList[0]
                )
            }
            TAG_PHOTO_ACCIDENT_ID_BACK_TYPE -> {
                // 反面意外人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN)?.second_image,
                    photoList[0]
                )
            }
            TAG_PHOTO_ACCIDENT_DOCUMENTS_FRONT_TYPE -> {
                // 正面意外人证件
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS)?.first_image,
                    photoList[0]
                )
            }
            TAG_PHOTO_ACCIDENT_DOCUMENTS_BACK_TYPE -> {
                // 反面意外人证件
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS)?.second_image,
                    photoList[0]
                )
            }
            TAG_PHOTO_POWER_OF_ATTORNEY_TYPE -> {
                // 授权委托书
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.POWER_OF_ATTORNEY)?.first_image,
                    photoList[0]
                )
            }
            // Every returned file becomes a PhotoVo with image type 7, the TPA bucket and status
            // 0, grouped under mImgStrType. The early return skips the image-list refresh, which
            // this case does not change.
            TAG_PHOTO_CERTIFICATE_TYPE -> {
                val list = ArrayList<PhotoVo>()
                for (file in photoList) {
                    val photoVo = PhotoVo().apply {
                        bucket = Bucket.TPA
                        originalPath = file
                        imageType = 7
                        imageClassification = mImgStrType
                        uploadStatus = 0
                        fileSize = File(file).length()
                    }
                    list.add(photoVo)
                }
                mPhotoAdapter.addPhotoList(mImgStrType, list)
                return
            }
        }
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showPhotoSelectDialog(requestCode: Int, photoSource: Int, count: Int) {
        // Count and request code are reset on every call because the picker instance is shared.
        mPhotoPickerDialog.setMaxSelector(count)
        mPhotoPickerDialog.setRequestCode(requestCode)
        // Source 2 allows the camera only and 3 the album only, while 0 and 1 allow both. Any
        // other value keeps the flags from the previous call.
        when (photoSource) {
            2 -> {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(false)
            }

            3 -> {
                mPhotoPickerDialog.showCamera(false)
                mPhotoPickerDialog.showAlbum(true)
            }

            0, 1 -> {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(true)
            }
        }
        mPhotoPickerDialog.show()
    }

    override fun showProgress(loadText: String) {
        runOnUiThread {
            showLoadingMessage(loadText)
        }
    }

    /**
     * A new dialog is built per call; tapping its picture opens the recommendation detail, and the
     * item is set after show().
     */
    override fun showTurnTable(recommendItemExt: JsRecommendItemExt?) {
        val cardDialog = TurntableDialog(this)
        cardDialog.onClickOkListener = object: TurntableDialog.OnClickOkListener{
            override fun onClickPic() {
                AdHandler.showRecommendDetail(this@PhotoClaimActivity,recommendItemExt)
            }
        }
        cardDialog.show()
        cardDialog.recommendItemExt = recommendItemExt
    }

    override fun showUploadProgress(message: String, progress: Int) {
        runOnUiThread {
            showLoadingProgress(message, progress)
        }
    }

    /**
     * Request code -1 means start without a result and close this screen.
     */
    override fun startActForResult(intent: Intent, requestCode: Int) {
        if (requestCode == -1) {
            startActivity(intent)
            finish()
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


    override fun switchStep(page: STEP) {
        // Repeating the current step does nothing, so callers can request a step freely.
        if (mCurrentStep == page) {
            return
        }
        when (page) {
            STEP.STEP_FIRST -> mProgressAdapter.switchStep(1)
            STEP.STEP_SECOND -> {
                // Step two loads each image list only once, when it is still empty, so images
                // picked earlier survive going back and forth.
                if (mClaimImageAdapter.data.isEmpty()) {
                    mPresenter.getClaimImageList()
                }
                if (mPhotoAdapter.data.isEmpty()) {
                    mPresenter.getCreditImageItem()
                }
                mProgressAdapter.switchStep(2)
            }
            STEP.STEP_THIRD -> {
                mProgressAdapter.switchStep(3)
                // The confirmation list is rebuilt from all three adapters every time step three
                // opens, then the scroller returns to the progress strip.
                mPresenter.getCheckInfo(mBasicInfoAdapter.data, mClaimImageAdapter.data, mPhotoAdapter.data)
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
            // Enum ordinals decide direction. For example, THIRD to FIRST gives 2 < 0, which is
            // false, so lastTransition plays.
            val isNext = mCurrentStep < page
            mCurrentStep = page
            // The completion step swaps views without a transition animation.
            if (page != STEP.STEP_FORTH) {
                TransitionManager.beginDelayedTransition(
                    mClPhotoClaimRoot,
                    if (isNext) nextTransition else lastTransition
                )
            }
            when (page) {
                STEP.STEP_FIRST -> {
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
                // Only the success group becomes visible; no step list is shown again.
                STEP.STEP_FORTH -> {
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
    override val titleString: String get() {
        return "拍照理赔"
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun tintStatusColor(): Int {
        return mainColor
    }


    /**
     * Besides the refreshes, each list's height is reset to WRAP_CONTENT so it re-measures to its
     * new content.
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

    /**
     * A null card is ignored; only the sub-bank row is filled from a non-null one.
     */
    override fun showBankCardEntity(bankCardEntity: BankCardEntity?) {
        if (bankCardEntity == null) return
        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, bankCardEntity.accountSubBank)
    }

    /**
     * The success message "操作成功" ("operation successful") requests the turntable at once. Any
     * other message is shown in a dialog that cannot be cancelled, and the turntable waits until
     * that dialog is dismissed. The apply time is the device's current date.
     */
    override fun uploadSuccess(response: PhotoClaimResponse) {
        switchStep(STEP.STEP_FORTH)
        mTvClaimCaseNo.text = response.caseNo
        mTvClaimApplyTime.text = TimeUtil.getDateYmd(Date())
        mTvClaimHint.text = response.hint
        if (TextUtils.equals(response.message, "操作成功")) {
            if (response.photo_claim_turntable) {
                mPresenter.getTurnTable()
            }
        } else {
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
        // Setting the state from code does not go through the click listener, so checkCard is not
        // called again.
        mCbAgreement.isChecked = check
    }

    /**
     * Holds the activity weakly and returns early once it is gone.
     */
    class PhotoClaimOnItemClickListener(activity: PhotoClaimActivity) : OnItemClickListener {

        private val mWeakReference = WeakReference<PhotoClaimActivity>(activity)

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val activity = mWeakReference.get()
            if (activity == null || adapter.data == null) {
                // check not null
                return
            }

            // Every basic-info row must be a PhotoClaimItem, or this cast throws.
            val item = adapter.data[position] as PhotoClaimItem
            when (item.title) {
                PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                    val itemTransferName = activity.mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)
                    // The account number row needs a payee first. When the payee row exists but is
                    // empty, it shows a message and focuses that row. A missing payee row lets the
                    // click through to the presenter.
                    if (itemTransferName != null && TextUtils.isEmpty(itemTransferName.value)) {
                        activity.showMessage("请先选择就诊人")
                        activity.showBasicFillLocation(activity.mBasicInfoAdapter.getPosition(itemTransferName))
                        return
                    }
                    activity.mPresenter.onItemClick(item.title, activity.mBasicInfoAdapter.data)
                }
                else -> {
                    activity.mPresenter.onItemClick(item.title, activity.mBasicInfoAdapter.data)
                }
            }
        }
    }

    class PhotoClaimOnClickListener(activity: PhotoClaimActivity) : View.OnClickListener {

        private val mWeakActivity = WeakReference<PhotoClaimActivity>(activity)

        override fun onClick(v: View?) {
            val activity = mWeakActivity.get()
            if (activity == null) {
                return
            }
            when {
                v == activity.mBtnNextStep -> {
                    // Steps one and two ask the presenter to check their data; the presenter
                    // decides whether to advance. Any other step means the confirmation screen,
                    // since the button is hidden on completion.
                    when (activity.mCurrentStep) {
                        STEP.STEP_FIRST -> {
                            activity.mPresenter.checkBasicFilled(activity.mBasicInfoAdapter.data)
                        }
                        STEP.STEP_SECOND -> {
                            activity.mPresenter.checkIdFilled(activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data)
                        }
                        else -> {
                            if (!activity.mCbAgreement.isChecked) {
                                val string = activity.getString(R.string.proxy_claim_protocol_agreement)
                                activity.showMessage(string)
                                activity.mNsvInfo.smoothScrollTo(0, activity.mClAgreement.top)
                            } else {
                                // 提交时，增加弹窗
                                val submitTip = CustomerConfig.getPhotoClaimSubmitTip(activity.mMcard)
                                // A blank tip submits immediately. Otherwise submission waits for
                                // the confirm button in mAlertDialog. Both paths pass false as the
                                // final flag.
                                if (submitTip.isNotBlank()) {
                                    activity.mAlertDialog.apply {
                                        show()
                                        setTitleName("提示")
                                        setCancelText("取消")
                                        setConfirmText("确认")
                                        setMsg(submitTip)
                                        setClickOkListener {
                                            activity.mPresenter.submit(activity.mBasicInfoAdapter.data, activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data, false)
                                        }
                                    }
                                } else {
                                    activity.mPresenter.submit(activity.mBasicInfoAdapter.data, activity.mClaimImageAdapter.data, activity.mPhotoAdapter.data, false)
                                }
                            }
                        }
                    }
                }
                // The agreement text and the checkbox both reach checkCard; the text passes false
                // and the checkbox passes true.
                v == activity.mTvAgreement -> {
                    activity.mPresenter.checkCard(false)
                }
                v == activity.mCbAgreement -> {
                    // The card is checked only when the box becomes checked; unchecking does
                    // nothing.
                    if (activity.mCbAgreement.isChecked) {
                        activity.mPresenter.checkCard(true)
                    }
                }
                v == activity.mBtnCheckRecord -> {
                    ActivityUtils.gotoClaimsProgress(activity,  activity.mMcard, "拍照理赔记录")
                }
                v == activity.mBtnCopy -> {
                    // Copies the displayed case number as plain text, labelled "claim case
                    // number".
                    val data = ClipData.newPlainText("理赔案件号", activity.mTvClaimCaseNo.text)
                    activity.mClipboardManager.setPrimaryClip(data)
                    activity.showMessage("理赔案件号已复制")
                }
            }
        }
    }

    companion object {

        /**
         * These keys must match the ones read by mMcard and mInvoiceType.
         */
        const val EXTRA_MCARD = "card"
        const val EXTRA_INVOICE_TYPE = "invoice_type"

        /** 上传识别 照片类型 */
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_FRONT_TYPE = 23
        const val TAG_PHOTO_ID_FRONT_TYPE = 19
        const val TAG_PHOTO_ID_BACK_TYPE = 20
        const val TAG_PHOTO_BANK_TYPE = 17
        const val TAG_PHOTO_CERTIFICATE_TYPE = 18

        const val TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE = 21
        const val TAG_PHOTO_ACCIDENT_ID_BACK_TYPE = 22
        const val TAG_PHOTO_ACCIDENT_DOCUMENTS_BACK_TYPE = 24
        const val TAG_PHOTO_POWER_OF_ATTORNEY_TYPE = 25

        /**
         * Request codes for sub-screens and bank card OCR, handled in onActivityResult.
         */
        const val REQUEST_CODE_SELECT_ACCIDENT_MAN = 0x01
        const val REQUEST_CODE_SELECT_TRANSFER_MAN = 0x02
        const val REQUEST_CODE_SELECT_BANK = 0x03
        const val REQUEST_CODE_CASE_TYPE = 0x04
        const val REQUEST_CODE_INSURED_UNIT = 0x05
        const val REQUEST_CODE_SELECT_ACCOUNT_TYPE = 0x06
        const val REQUEST_CODE_TAKE_BANK_CARD_PHOTO = 0x07

        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            return Intent(context, PhotoClaimActivity::class.java).apply {
                putExtra(EXTRA_MCARD, card)
            }
        }

    }

}
