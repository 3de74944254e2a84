/*
 * Screen for re-submitting an offline problem claim case. initData asks the presenter for the case
 * detail and the return address, and results come back through the View callbacks.
 * getDivisionDetailSuccess stores mProblemClaimDetail, fills the header and notes, and has the
 * presenter build the problem list that mNewAdapter shows. Taps on list rows add, preview or
 * delete photos, or set and clear each row's refund_type ("001" is offered as 退件, "002" as 归档).
 * Submission then takes one of two paths chosen by isSpecialCase: a PhotoClaimRequest via
 * addPhotoClaim, or addImagesAndSubmit with a refund map. The second path may first detour through
 * a return-method choice and the address editor, and resumes in onActivityResult using the stored
 * mFundClaimFlag and mClaimReturnAddressEntity.
 */
package com.norvidor.xingye.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welveto.utils.SystemBarV2Helper
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.utils.ktx.colorRes
import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.CommonAlertDialog
import com.norvidor.doctor.activity.dialog.CommonThreeItemBottomDialog
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import com.norvidor.doctor.mvp.data.entity.ClaimReturnAddressEntity
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.ProblemClaimDetail
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemOfflineMedicalAdapter
import com.norvidor.doctor.mvp.mvvm.binding.isGONE
import com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessActivity
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R
import com.norvidor.xingye.presenter.ProblemPhotoUploadPresenter
import com.norvidor.xingye.presenter.contract.ProblemPhotoUploadContract
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import model.MCard
import per.goweii.layer.core.Layer
import java.io.File

/**
 * 描述：线下案件提交
 */
class ProblemPhotoUploadActivity : BaseActivity<ProblemPhotoUploadContract.Presenter>(),
    ProblemPhotoUploadContract.View, View.OnClickListener {

    /**
     * Intent extra keys and the request code shared by the launcher, the lazy flag readers and
     * onActivityResult.
     */
    companion object {

        const val EXTRA_DIVISION_NO = "division_no"
        const val EXTRA_IS_FROM_WEB = "is_from_web"
        /**
         * Holds the specialCase argument of getLaunchIntent and is read back as isSpecialCase,
         * despite the key's name.
         */
        const val EXTRA_PHOTO_CLAIM_REASON = "photo_claim_reason"

        /**
         * Passed to startActivityForResult when the return-address editor is opened from
         * submitCase, and matched again in onActivityResult to resume the submission.
         */
        const val REQUEST_EDIT_CLAIM_RETURN_ADDRESS = 1

        /**
         * Builds the launch intent. specialCase and isFromWeb are nullable, and a null value is
         * read back as false by the lazy getBooleanExtra readers through their default.
         */
        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            division_no: String,
            specialCase: Boolean? = null,
            isFromWeb: Boolean? =false
        ): Intent {
            val intent = Intent(context, ProblemPhotoUploadActivity::class.java).apply {
                putExtra(EXTRA_DIVISION_NO, division_no)
                putExtra(EXTRA_IS_FROM_WEB, isFromWeb)
                putExtra(EXTRA_PHOTO_CLAIM_REASON, specialCase)
            }
            return intent
        }
    }

    /**
     * Views are looked up on first access, unsynchronized (NONE), so they must only be touched on
     * the main thread after the layout is in place.
     */
    private val mIvBackXy: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.iv_back_xy) }

    private val mRvNew: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.rv_new) }

    private val mBtnUpload: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_upload) }

    private val mBtnOriginImages: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_origin_images) }

    private val mTvDivisionNo: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_division_no) }

    private val mTvMainInsuranceMan: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_main_insurance_man) }

    private val mTvApplyDate: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_apply_date) }

    private val mTvErrorReason: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_error_reason) }

    private val mBtnDelete: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_delete) }

    private val mBtnFundsToPay: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_funds_to_pay) }

    private val mTvFundTips: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_fund_tips) }

    private val mTvReadTips: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_read_tips) }

    private val mBtnGiveUpToPay: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_give_up_to_pay) }

    private val mLlErrorReason: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.ll_error_reason) }

    /**
     * Only forwarded to the success screen opened by addPhotoClaimSuccess.
     */
    private val isFromWeb: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_FROM_WEB, false)
    }

    /**
     * Chooses nearly every branch: the note text, the visibility of the give-up-all button, the
     * submit path, the delete behaviour and isReviewFailedCase.
     */
    private val isSpecialCase: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_PHOTO_CLAIM_REASON, false)
    }

    /**
     * Used only by showDeleteDialog, which every back action goes through.
     */
    private val finishTipDialog: NormalDialog by lazy(LazyThreadSafetyMode.NONE) {
        NormalDialog(this@ProblemPhotoUploadActivity)
    }

    /**
     * 问题单证
     */
    internal val mNewAdapter: ProblemOfflineMedicalAdapter by lazy { OfflineMedicalAdapterProvider() }

    /**
     * 问题单
     */
    internal var mProblemClaimDetail: ProblemClaimDetail? = null

    /**
     * One bottom sheet reused for per-row give-up, give-up-all, case withdrawal and return-method
     * choice. Each use resets its options, title, message and listener, so only the last assigned
     * listener is active.
     */
    private val mRefundDialog: CommonThreeItemBottomDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonThreeItemBottomDialog(this)
    }

    /**
     * Shared by the per-row confirmations and the bulk revert confirmation, and each use replaces
     * its listener.
     */
    private val mChooseAlertDialog: NormalDialog by lazy(LazyThreadSafetyMode.NONE) {
        NormalDialog(this)
    }

    /**
     * Shows the full doubt reason when the error-reason row is tapped.
     */
    private val mAlertDialog: CommonAlertDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonAlertDialog(this)
    }

    /**
     * Confirms deleting a special case before presenter.deleteCase runs.
     */
    private val mDeleteDialog: NormalDialog by lazy {
        NormalDialog(this)
    }

    /**
     * Supplies mcId for the address lookup and the special-case request, the holder name for the
     * header, and the card passed on to the success screen.
     */
    private val mCard: MCard by lazy { CardProvider()!! }

    /**
     * Confirms fund payment before submitCase(1, false) runs.
     */
    private val mFundToPayDialog: NormalDialog by lazy {
        NormalDialog(this)
    }

    /**
     * Presenter whose results arrive through the overridden View methods
     * (getDivisionDetailSuccess, showErrorList, addPhotoClaimSuccess and others).
     */
    override val mPresenter: ProblemPhotoUploadPresenter by lazy { ProblemPhotoUploadPresenter(this) }

    /**
     * Only used in the special-case path. caseId, cardId and bucketType are filled in
     * getDivisionDetailSuccess, and isFund is overwritten on each submitCase.
     */
    private val mAddPhotoClaimRequest: PhotoClaimRequest by lazy { PhotoClaimRequestProvider() }
    private var mInsertPosition = 1
    /**
     * Classification of the row last tapped. onActivityResult tags picked photos with it and
     * inserts them under that type, so it has to be set before the picker opens.
     */
    internal var mInsertType:String=""

    /**
     * Picker configured to skip cropping and compress to quality 90. Its results come back through
     * onActivityResult with the PictureSelector request codes.
     */
    internal val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            setExternalPreviewEventListener(PhotoPreviewEventListener(this@ProblemPhotoUploadActivity))
        }
    }

    /**
     * Return address, filled either by the presenter's showClaimReturnAddress or by the editor's
     * result. It is checked and displayed before a return-by-shipping submission.
     */
    internal var mClaimReturnAddressEntity: ClaimReturnAddressEntity? = null

    /**
     * Reused both to prompt for setting an address and to confirm an existing address, so its
     * title, buttons and listener are replaced each time.
     */
    internal val mConfirmReturnAddressDialog: NormalDialog by lazy {
        NormalDialog(this)
    }

    override val layoutId: Int get() {
        return R.layout.xy_activity_problem_upload
    }

    override val titleString: String get() {
        return "上传影像"
    }

    /**
     * Posts to the UI thread so the presenter may call these from any thread.
     */
    override fun showMessage(message: String) {
        runOnUiThread {
            MainAppLike.makeToast(message)
        }
    }

    override fun showProgress(loadText: String) {
        runOnUiThread {
            mLoading.showMessage(loadText)
        }
    }

    override fun hideProgress() {
        runOnUiThread {
            mLoading.cancel()
        }
    }

    /**
     * The detail request runs only when the division number extra is present. The return-address
     * request always runs, keyed by the card's mcId.
     */
    override fun initData() {
        val divisionNo = intent.getStringExtra(EXTRA_DIVISION_NO)
        if (divisionNo != null) {
            mPresenter.getDivisionDetail(divisionNo)
        }
        mPresenter.getClaimReturnAddress(mCard.mcId)
    }

    override fun initViews() {
        SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor(), 0f)

        // All listed views route to onClick, which tells them apart by identity.
        RxView.setOnClickListeners(
            this,
            mIvBackXy,
            mBtnDelete,
            mBtnUpload,
            mBtnFundsToPay,
            mBtnOriginImages,
            mBtnGiveUpToPay,
            mLlErrorReason
        )

        mBtnDelete.text = cancelCaseTitle
        // Bulk give-up and revert is not offered for special cases.
        mBtnGiveUpToPay.visibility =
            if (isSpecialCase) View.GONE else View.VISIBLE
        mNewAdapter.setUpRecyclerView(mRvNew)

        // The observer keeps the bulk button's label in step with the rows' refund types. It only
        // overrides onChanged, so it reacts to full data-set change notifications and not to
        // item-range ones.
        if (!isSpecialCase) {
            val adapterDataObserver: RecyclerView.AdapterDataObserver =
                object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        // If every row is "001", the label becomes 撤销退件, and "002" gives 撤销归档.
                        // With "" the label becomes giveUpAllTitle, which onClick compares
                        // against. Any other value leaves the label unchanged.
                        when (mNewAdapter.getAllRefundType()) {
                            "001" -> {
                                mBtnGiveUpToPay.text = "撤销退件"
                            }

                            "002" -> {
                                mBtnGiveUpToPay.text = "撤销归档"
                            }

                            "" -> {
                                mBtnGiveUpToPay.text = giveUpAllTitle
                            }
                        }
                    }
                }

            mNewAdapter.registerAdapterDataObserver(adapterDataObserver)
        }

        // Handles taps on row children. Rows may be PhotoVo or ProblemMedicalItem, depending on
        // the child that was tapped.
        mNewAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo_add_empty,
                R.id.iv_photo -> {
                    val item = adapter.getItem(position)
                    if (item is PhotoVo) {
                        // Set before the branch, so a preview tap also changes the type used for
                        // the next insert.
                        mInsertType = item.imageClassification
                        // Empty and add slots open the picker, and the chosen photos are inserted
                        // by mInsertType in onActivityResult.
                        if (item.isEmpty || item.isAdd) {
                            mInsertPosition = position
                            mPhotoPickerDialog.show()
                        } else {
                            if (!TextUtils.isEmpty(item.originalPath)) {
                                // isShowDelete “true”表示使用的是可控制是否删除的任务查看器，
                                // “false”表示使用的纯预览功能
                                val isShowDelete = !(!item.isManualRemoveMode() && item.isFromWeb())
                                mNewAdapter.previewPhotos(
                                    item,
                                    isShowDelete,
                                    PhotoPreviewFunction(
                                        this@ProblemPhotoUploadActivity,
                                        isShowDelete
                                    )
                                )
                            }
                        }
                    }
                }

                // The photo is removed only after the user confirms.
                R.id.iv_photo_delete -> {
                    val deleteImageDialog = DeleteImageDialog(this@ProblemPhotoUploadActivity)
                    deleteImageDialog.setMessage("确定删除这张图片吗？")
                    deleteImageDialog.setClickOkListener { mNewAdapter.removePhoto(position) }
                    deleteImageDialog.setPosition(position)
                    deleteImageDialog.show()
                }

                // A give-up button row is treated as a ProblemMedicalItem. An empty refund_type
                // means the row has not been given up yet.
                R.id.btn_give_up -> {
                    val item: ProblemMedicalItem =
                        adapter.getItem(position) as ProblemMedicalItem
                    val thiz = this@ProblemPhotoUploadActivity

                    if (item.refund_type == "") {
                        // For review-failed special cases, giving up is a single confirmation
                        // handled by ConfirmRefundType003Listener. Otherwise the user picks 退件 or
                        // 归档 in the bottom sheet.
                        if (isReviewFailedCase()) {
                            mChooseAlertDialog.apply {
                                setTitle("放弃赔付")
                                showDescription(true)
                                setDescriptionText("您确定放弃赔付该影像吗？")
                                setCancelTitle("取消")
                                setConfirmTitle("确定")
                                setOnLayerClickListener(ConfirmRefundType003Listener(thiz, item))
                            }.show()
                        } else {
                            // The sheet is shown first and then configured, and the text setters
                            // run on the shown instance.
                            mRefundDialog.show()
                            mRefundDialog.setOptionsText("退件", "归档")
                            mRefundDialog.setTitle("放弃赔付")
                            mRefundDialog.setMsg("您确定放弃赔付该影像吗？")
                            mRefundDialog.onThreeItemClickListener = (
                                RefundTypeOptionListener(
                                    thiz,
                                    item
                                )
                            )
                        }
                    } else {
                        val mChooseAlertDialog: NormalDialog = mChooseAlertDialog
                        // Reverting a given-up row: review-failed cases get 继续赔付 wording, and
                        // others get 撤销 plus the current type.
                        if (isReviewFailedCase()) {
                            mChooseAlertDialog.apply {
                                setTitle("继续赔付")
                                showDescription(true)
                                setDescriptionText("您确定要继续赔付吗？")
                                setCancelTitle("取消")
                                setConfirmTitle("确定")
                                setOnLayerClickListener(
                                    ClearRefundTypeListener(
                                        thiz,
                                        item
                                    )
                                )
                            }.show()
                        } else {
                            // "002" maps to 归档, and any other non-empty value maps to 退件.
                            val title = if (item.refund_type == "002") {
                                "归档"
                            } else {
                                "退件"
                            }

                            mChooseAlertDialog.apply {
                                setTitle("撤销$title")
                                showDescription(true)
                                setDescriptionText("您确定要撤销${title}吗？")
                                setCancelTitle("取消")
                                setConfirmTitle("确定")
                                setOnLayerClickListener(
                                    ClearRefundTypeSecondListener(
                                        thiz,
                                        item
                                    )
                                )
                            }.show()
                        }
                    }
                }

                // Tapping a photo's status indicator shows its upload error, if it has one.
                R.id.v_upload_status -> {
                    val item: Any? = adapter.getItem(position)
                    if (item is PhotoVo) {
                        val uploadError = item.uploadError
                        if (uploadError != null) {
                            MainAppLike.makeToast(uploadError)
                        }
                    }
                }
            }
        }
    }

    /**
     * 拍照或选图完成后会回调此方法
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                PictureConfig.REQUEST_CAMERA, PictureConfig.CHOOSE_REQUEST -> {
                    // Selected media are turned into paths by PhotoPickerDialog. Each path becomes
                    // a PhotoVo with upload status 0, the current mInsertType, and a size from
                    // File.length (0 if the file does not exist).
                    val selectListPictureFile = PictureSelector.obtainSelectorList(data)
                    val mResultListPath =
                        PhotoPickerDialog.getResultList(
                            applicationContext,
                            selectListPictureFile
                        )
                    // An empty selection adds nothing.
                    if (mResultListPath.isNotEmpty()) {
                        val photoVoList = mResultListPath.map { path ->
                            PhotoVo().also {
                                it.originalPath = path
                                it.uploadStatus = 0
                                it.imageClassification = mInsertType
                                it.fileSize = File(path).length()
                            }
                        }
                        mNewAdapter.addPhotoListByType(mInsertType, photoVoList)
                    }
                }

                // Resumes a submission that was paused to set the return address.
                REQUEST_EDIT_CLAIM_RETURN_ADDRESS -> {
                    val claimReturnAddressEntity: ClaimReturnAddressEntity? =
                        data.getParcelableExtra("claim_return_address")

                    // A missing or empty address aborts the pending submission with a toast, and
                    // the user must start the submission again.
                    if (claimReturnAddressEntity == null || claimReturnAddressEntity.isEmpty()) {
                        MainAppLike.makeToast("您没有设置退件联系地址")
                        return
                    }

                    // Tells the whole-case return flow apart from the per-row submission.
                    val isCaseReturn =
                        data.getBooleanExtra(
                            "is_case_return",
                            false
                        )

                    mClaimReturnAddressEntity = claimReturnAddressEntity
                    // If the detail has not loaded, nothing is submitted.
                    mProblemClaimDetail?.let {
                        if (isCaseReturn) {
                            checkClaimReturnAddressAndSubmit(it, null, null, true)
                        } else {
                            // mFundClaimFlag is the value stored by the submitCase call that
                            // opened the editor, because the flag does not travel through the
                            // editor.
                            checkClaimReturnAddressAndSubmit(
                                caseInfo = it,
                                refundMap = mNewAdapter.getRefundNoMap(),
                                isFund = mFundClaimFlag
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the loaded case and configures the screen from it. Ends by asking the presenter for
     * the list, which comes back through showErrorList.
     */
    override fun getDivisionDetailSuccess(detail: ProblemClaimDetail) {
        if (isSpecialCase) {
            // Only the special-case request needs these fields, and bucketType is fixed at 1.
            mAddPhotoClaimRequest.caseId = detail.divisionalCaseId.toString()
            mAddPhotoClaimRequest.cardId = mCard.mcId
            mAddPhotoClaimRequest.bucketType = 1

            //可以在界面上展示这个标签
            mNewAdapter.showGiveUp = detail.backPendingImgReason == 1
        } else {
            //是否显示放弃收据按钮入口
            mNewAdapter.showGiveUp = true
        }
        // isShown is true only while the button and its ancestors are visible. So the button is
        // hidden only when it was showing and the case has no error images.
        if (mBtnGiveUpToPay.isShown) {
            val errorImageList = detail.errorImageList
            if (errorImageList.isNullOrEmpty()) {
                isGONE(mBtnGiveUpToPay, true)
            }
        }
        // Stored here so that onClick, isReviewFailedCase and the submit paths can read the case
        // later.
        mProblemClaimDetail = detail
        mTvMainInsuranceMan.text = mCard.name
        mTvDivisionNo.text = detail.divisionalCaseNo.toString()
        mTvApplyDate.text = detail.createTime.toString()
        // A null or empty doubt reason is shown as 无.
        mTvErrorReason.text = if (detail.doubtReason.isNullOrEmpty()) {
            "无"
        } else {
            detail.doubtReason.toString()
        }
        val descriptionBuilder = SpannableStringUtils.getBuilder("注：")
        val descriptionC6 = R.color.text_gray_6.colorRes(applicationContext)

        // Special cases get three numbered notes and others get one. A fund-payment note is added
        // as the next number only when canFund is true.
        if (isSpecialCase) {
            descriptionBuilder
                .setForegroundColor(Color.RED).setBold()
                .append("请您在提交信息前认真阅读本内容：\n\n")
                .setForegroundColor(Color.BLACK).setBold()
                .append("1.待您处理案件需14日内补齐资料，逾期处理案件将自动关闭；您可在资料齐全后重新拍照理赔，感谢您的支持与配合，谢谢；\n\n")
                .setForegroundColor(descriptionC6)
                .append("2.请您先配合处理此案件，可补充完整资料或撤销案件，补充资料提交后案件将恢复处理；若撤销案件，则下一案件启动处理；\n\n")
                .setForegroundColor(descriptionC6).setProportion(0.9f)
                .append("3.本次仅对当前案件问题进行处理，新发票请单独上传，本案件不予赔付；").setForegroundColor(
                    descriptionC6
                )
                .setProportion(0.9f)

            // Without canFund, the fund-payment button and its tip are removed.
            if (detail.canFund) {
                descriptionBuilder
                    .append("\n\n4.若您无法提供门诊、住院、生育、意外报销的相关资料，可走基金赔付(使用我的余额赔付)。")
                    .setForegroundColor(descriptionC6).setProportion(0.9f)
            } else {
                mBtnFundsToPay.visibility = View.GONE
                mTvFundTips.visibility = View.GONE
            }
        } else {
            descriptionBuilder
                .setForegroundColor(Color.RED).setBold()
                .append("请您在提交信息前认真阅读本内容：\n\n")
                .setForegroundColor(Color.BLACK).setBold()
                .append("1.本次仅对当前案件问题进行处理，新发票请单独上传，本案件不予赔付；").setForegroundColor(
                    descriptionC6
                )
                .setProportion(0.9f)
            if (detail.canFund) {
                descriptionBuilder
                    .append("\n\n2.若您无法提供门诊、住院、生育、意外报销的相关资料，可走基金赔付(使用我的余额赔付)。")
                    .setForegroundColor(descriptionC6).setProportion(0.9f)
            } else {
                mBtnFundsToPay.visibility = View.GONE
                mTvFundTips.visibility = View.GONE
            }
        }
        // The closing line uses the advisory_services string resource in the text.
        descriptionBuilder.append("\n\n如有疑问请在工作时间通过“首页-${R.string.advisory_services.stringRes(this)}” 转人工咨询，谢谢!")
            .setForegroundColor(R.color.colorPrimary.colorRes(applicationContext))
            .setProportion(0.9f)
        mTvReadTips.text = descriptionBuilder.create()

        // Asks the presenter to build the rows from the detail. They arrive later through
        // showErrorList.
        mPresenter.generateErrorList(detail)
    }

    /**
     * Special-case submit result: opens the success screen with the response, the card and
     * isFromWeb, then closes this screen with RESULT_OK.
     */
    override fun addPhotoClaimSuccess(photoClaimResponse: PhotoClaimResponse) {
        showMessage("保存成功")
        val intentLaunch = ProblemCaseUploadSuccessActivity.getIntentLaunch(
            this,
            photoClaimResponse,
            mCard,
            isFromWeb
        )
        startActivity(intentLaunch)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Presenter result for the address lookup started in initData.
     */
    override fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity) {
        mClaimReturnAddressEntity = claimReturnAddressEntity
    }

    /**
     * giveUpAllTitle also works as a mode marker, because onClick compares the button's text to
     * it.
     */
    private val cancelCaseTitle: String by lazy { getString(R.string.withdrawal_of_claims) }
    private val giveUpAllTitle: String by lazy { getString(R.string.give_up_all) }

    /**
     * Branches on the clicked view's identity for the views registered in initViews.
     */
    override fun onClick(v: View?) {
        when (v) {

            // Goes through onBackPressed, so the back icon also asks for confirmation.
            mIvBackXy -> {
                onBackPressed()
            }

            //撤销退件 / 撤销归档
            mBtnGiveUpToPay -> {
                // The label equals giveUpAllTitle when the rows carry no refund type, so the
                // button offers to give up all rows. Otherwise it offers to revert all of them.
                if (mBtnGiveUpToPay.text == giveUpAllTitle) {
                    mRefundDialog.show()
                    mRefundDialog.setOptionsText("退件", "归档")
                    mRefundDialog.setTitle("放弃赔付")
                    mRefundDialog.setMsg("您确定放弃赔付所有问题票据吗？")
                    mRefundDialog.onThreeItemClickListener = (object :
                        CommonThreeItemBottomDialog.OnThreeItemClickListener {
                        override fun onFirstOptionClick() {
                            // The first option (退件) sets "001" on every row and the second (归档)
                            // sets "002". The resulting change updates the label through the
                            // observer.
                            mNewAdapter.setAllRefundType("001")
                        }

                        override fun onSecondOptionClick() {
                            mNewAdapter.setAllRefundType("002")
                        }
                    })

                } else {
                    val refundType = mNewAdapter.getAllRefundType()

                    // "002" gives 归档, and any other value gives 退件.
                    val title = if (refundType == "002") {
                        "归档"
                    } else {
                        "退件"
                    }

                    mChooseAlertDialog.apply {
                        setTitle("撤销$title")
                        showDescription(true)
                        setDescriptionText("您确定要撤销所有${title}吗？")
                        setCancelTitle("取消")
                        setConfirmTitle("确定")
                        setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                // Clears the refund type on every row.
                                mNewAdapter.setAllRefundType("")
                            }
                        })
                    }.show()
                }
            }

            mBtnUpload -> {
                // A normal upload: not a fund payment, and the image count is enforced.
                submitCase(0, true)
            }

            mBtnOriginImages -> {
                // Special cases open the original images directly, skipping empty URLs. Other
                // cases look them up by case number through ActivityUtils.
                if (isSpecialCase) {
                    val originalPath =
                        mProblemClaimDetail?.images?.filterNot { TextUtils.isEmpty(it) } ?: mutableListOf()
                    startActivity(
                        ProblemOriginPhotoActivity.getLaunchIntent(
                            this,
                            originalPath as ArrayList<String>
                        )
                    )
                } else {
                    mProblemClaimDetail?.let {
                        ActivityUtils.checkOfflineProblemOriginalImg(this, it.divisionalCaseNo)
                    }
                }
            }

            mBtnDelete -> {

                // Nothing can be withdrawn until the detail has loaded.
                if (mProblemClaimDetail == null) {
                    return
                }

                // Special cases are deleted after one confirmation, and deleteSuccess closes the
                // screen. Deletion is skipped when divisionalCaseNo is null.
                if (isSpecialCase) {
                    var msg = "删除后所有数据无法恢复，确认删除案件？"
                    mDeleteDialog.apply {
                        setTitle(msg)
                        setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                            override fun onClickYes(layer: Layer) {
                                layer.dismiss()
                                mProblemClaimDetail?.let {
                                    it.divisionalCaseNo?.let { caseNo ->
                                        mPresenter.deleteCase(caseNo)
                                    }
                                }
                            }
                        })
                        show()
                    }
                } else {
                    // Withdrawing a normal case: 退件 leads to a second choice of return method, and
                    // 归档 calls presenter.submitCase(detail, null, 1).
                    mRefundDialog.show()
                    mRefundDialog.setOptionsText("退件", "归档")
                    mRefundDialog.setTitle(cancelCaseTitle)
                    mRefundDialog.setMsg("您确定${cancelCaseTitle}该案件吗？")
                    mRefundDialog.onThreeItemClickListener = (object : CommonThreeItemBottomDialog.OnThreeItemClickListener {
                        override fun onFirstOptionClick() {
                            // The same sheet instance is reconfigured in place for the
                            // return-method choice, and its listener is replaced by
                            // ReturnAddressOptionListener.
                            mRefundDialog.run {
                                show()
                                setOptionsText("退分行人事", "顺丰到付")
                                title="请选择退件资料的退回方式"
                                setMsg("")
                                onThreeItemClickListener = ReturnAddressOptionListener(this@ProblemPhotoUploadActivity)

                            }
                        }

                        override fun onSecondOptionClick() {
                            mProblemClaimDetail?.let {
                                mPresenter.submitCase(it, null, 1)
                            }
                        }

                    })
                }
            }

            //基金赔付
            mBtnFundsToPay -> {
                // Fund payment and give-up cannot be combined, so fund payment is refused while
                // any row is given up.
                if (mNewAdapter.hasGiveUpClaim()) {
                    CommonAlertDialog(this).apply {
                        show()
                        setTips("请确认基金赔付还是放弃赔付，不可双重选择，谢谢！")
                        setConfirmText("确定")
                    }
                    return
                }
                mFundToPayDialog.run {
                    setConfirmTitle("确认")
                    setTitle("提示")
                    showDescription(true)
                    setDescriptionText("门诊、住院、生育、意外的报销，因无法提供缺少的医疗资料或协议免责项目，同意将对应发票按基金进行赔付（仅限员工，家属无基金保障）")

                    setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            layer.dismiss()
                            // A fund submission has flag 1 and skips the image-count check.
                            submitCase(1, false)
                        }
                    })
                    show()
                }
            }

            mLlErrorReason -> {
                // The isShowing guard keeps repeated taps from stacking calls on the open dialog.
                if (!mAlertDialog.isShowing) {
                    mAlertDialog.show()
                    mAlertDialog.setTitle("错误原因")
                    mAlertDialog.setConfirmText("确定")
                    mAlertDialog.setTips(mProblemClaimDetail?.doubtReason)
                }
            }
        }
    }

    /**
     * Set on each submitCase and stays -1 before the first one. onActivityResult reads it when
     * resuming a submission after the address editor.
     */
    private var mFundClaimFlag = -1

    /**
     * fundClaimFlag is 0 for a normal upload and 1 for fund payment, and mustAddImage enforces the
     * image-count check. The special path sends mAddPhotoClaimRequest with isFund and the
     * adapter's photos. The normal path sends addImagesAndSubmit with the rows' refund map.
     */
    private fun submitCase(fundClaimFlag: Int, mustAddImage: Boolean) {
        mFundClaimFlag = fundClaimFlag
        if (isSpecialCase) {
            mAddPhotoClaimRequest.isFund = fundClaimFlag

            // In the special path a failed check only shows the message, and the else branch keeps
            // the request from being sent.
            if (!mNewAdapter.isAllNormalRefundTypeIsAdded() && mustAddImage) {
                showMessage("请添加正确数量影像")
            } else {
                mPresenter.addPhotoClaim(
                    mAddPhotoClaimRequest,
                    mProblemClaimDetail,
                    mNewAdapter.getPhotoEntityList()
                )
            }

        } else {
            if (!mNewAdapter.isAllNormalRefundTypeIsAdded() && mustAddImage) {
                showMessage("请添加正确数量影像")
                return
            }
            mProblemClaimDetail?.let { caseInfo ->
                val refundMap = mNewAdapter.getRefundNoMap()
                // If any row is marked "001", a return method must be chosen first. For example,
                // {a:"001", b:"002"} opens the chooser, and {b:"002"} submits at once.
                if (refundMap.containsValue("001")) {
                    mRefundDialog.run {
                        show()
                        setOptionsText("退分行人事", "顺丰到付")
                        title="请选择退件资料的退回方式"
                        setMsg("")
                        onThreeItemClickListener = (object : CommonThreeItemBottomDialog.OnThreeItemClickListener {
                            override fun onFirstOptionClick() {
                                // The first option submits at once with returnType 0.
                                mPresenter.addImagesAndSubmit(
                                    caseInfo = caseInfo,
                                    list = mNewAdapter.getPhotoEntityList(),
                                    imageMap = refundMap,
                                    fundClaimFlag = fundClaimFlag,
                                    returnType = 0
                                )
                            }

                            override fun onSecondOptionClick() {
                                // The second option needs a complete address. If it is missing,
                                // the user is sent to the editor, and onActivityResult continues
                                // the submission afterwards.
                                if (mClaimReturnAddressEntity == null || mClaimReturnAddressEntity?.hasMissingInfo() == true) {
                                    mConfirmReturnAddressDialog.run {
                                        setConfirmTitle("去设置")
                                        setTitle("您尚未设置退件联系地址，是否前往设置？")

                                        setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                                            override fun onClickYes(layer: Layer) {
                                                layer.dismiss()
                                                startActivityForResult(ClaimReturnAddressActivity.getEditLauncher(
                                                    this@ProblemPhotoUploadActivity,
                                                    true
                                                ), REQUEST_EDIT_CLAIM_RETURN_ADDRESS)
                                            }
                                        })
                                        show()
                                    }
                                    return
                                }
                                //检查退件联系方式并提交
                                checkClaimReturnAddressAndSubmit(caseInfo = caseInfo, refundMap = refundMap, isFund = fundClaimFlag, isCaseReturn = false)
                            }

                        })
                    }
                } else {
                    // With no "001" rows, the submission goes out without a returnType argument.
                    mPresenter.addImagesAndSubmit(
                        caseInfo = caseInfo,
                        list = mNewAdapter.getPhotoEntityList(),
                        imageMap = refundMap,
                        fundClaimFlag = fundClaimFlag
                    )
                }
            }
        }
    }

    // 检查退件方式并提交
    internal fun checkClaimReturnAddressAndSubmit(caseInfo:ProblemClaimDetail ,refundMap:Map<String, String>? = null
                                                 ,isFund :Int? = null ,isCaseReturn:Boolean = false) {
        // Shows the stored address for confirmation, and CaseSubmitConfirmListener receives the
        // case, the map, the fund flag and the whole-case flag. With no stored address, the
        // description text is null.
        mConfirmReturnAddressDialog.run {
            // Missing name, phone or address parts are shown as empty lines.
            val addressText = mClaimReturnAddressEntity?.let {
                SpannableStringUtils.getBuilder(it.name ?: "")
                    .append("\n").append(it.phone ?: "")
                    .append("\n").append(it.address ?: "")
                    .append("\n").append("\n")
                    .append("*如需修改，请前往“我的”-“寄件地址”")
                    .setForegroundColor(Color.RED)
                    .create()
            }
            setTitle("请确认退件联系地址")
            setConfirmTitle("确定")
            showDescription(true)
            setDescriptionText(addressText)
            setDescriptionGravity(Gravity.START)
            setOnLayerClickListener(CaseSubmitConfirmListener(isCaseReturn,this@ProblemPhotoUploadActivity,caseInfo,refundMap,isFund))
            show()
        }
    }

    /**
     * Normal-path submit result. The screen closes with RESULT_OK only after the user dismisses
     * the notice.
     */
    override fun addImagesAndSubmitSuccess() {
        CommonAlertDialog(this).apply {
            show()
            setTips("提交成功")
            setConfirmText("我知道了")
            setOnConfirmClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Rows built by the presenter from the loaded detail are handed to the adapter here.
     */
    override fun showErrorList(list: List<MultiItemEntity>) {
        mNewAdapter.updateList(list)
    }

    /**
     * 撤销成功
     */
    override fun divisionalCaseBackSuccess() {
        // Like deleteSuccess, reports success and closes with RESULT_OK.
        showMessage("撤销成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deleteSuccess() {
        showMessage("撤销成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Confirms leaving. Only confirming finishes the screen, with RESULT_CANCELED.
     */
    private fun showDeleteDialog() {
        finishTipDialog.setTitle("是否放弃修改信息")
        finishTipDialog.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
            override fun onClickYes(layer: Layer) {
                layer.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
        finishTipDialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super is not called, so back only closes the screen through the confirmation dialog.
        showDeleteDialog()
    }

    /*
      false 撤销
      true 放弃
    */
    private fun isReviewFailedCase(): Boolean {
        // True only for special cases whose loaded detail reports isSupportGiveUpToPay. It is
        // false while the detail is still null.
        return isSpecialCase && mProblemClaimDetail?.isSupportGiveUpToPay() == true
    }

}
