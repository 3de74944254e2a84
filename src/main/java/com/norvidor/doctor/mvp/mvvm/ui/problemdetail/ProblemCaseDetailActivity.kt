/*
 * Shows one problem claim case, chosen by the case number extra, as a basic-info list and a photo
 * and claim list. In the photo list the user adds, previews, deletes or toggles refund on images
 * and edits the transfer account fields, and the case can also be revoked or left. Intent extras
 * are read lazily. initData asks ProblemCaseDetailViewModel for the info list, and startObserve
 * routes its uiState, mediaList and submitResponse into the adapters, toasts and screen exits. The
 * view model's mImgStrType is shared state: the photo click handler sets it to the tapped
 * classification, and onActivityResult and the preview-delete callback read it to pick the target
 * group.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.recyclerview.widget.DividerItemDecoration
import com.welveto.utils.BitmapUtils
import com.welveto.utils.LuhnUtil
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.utils.ktx.colorRes
import com.belvodor.lib.utils.ktx.drawableRes
import com.belvodor.lib.utils.ktx.stringRes
import com.hjq.toast.Toaster
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.CommonAlertDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.activity.ecard.BankListActivity
import com.norvidor.doctor.activity.ecard.SelectLinkedMemberActivity
import com.norvidor.doctor.activity.ecard.dialog.OpeningBankSearchDialog
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.PhotoMedicalConstant
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.mvp.dialog.InputDialog
import com.norvidor.doctor.mvp.mvp.ui.adapter.ProblemMedicalAdapter
import com.norvidor.doctor.mvp.mvvm.adapter.ItemInfo
import com.norvidor.doctor.mvp.mvvm.adapter.ProblemCaseBasicInfoAdapter
import com.norvidor.doctor.mvp.mvvm.base.BaseVMActivity
import com.norvidor.doctor.mvp.mvvm.ui.uploadsuccess.ProblemCaseUploadSuccessActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.databinding.ActivityProblemCaseDetailBinding
import com.norvidor.xingye.usecase.Bucket
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import java.io.File
import model.CardHoldersFamily
import model.MCard
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.core.Layer

/**
 * 问题件详情
 *
 * @property problemCaseDetailViewModel 问题件详情vm
 * @property mPhotoPickerDialog 资料选择
 * @property dialog 凭证提示窗
 * @property mOpeningBankSearchDialog 城市和银行查询
 * @property mInputDialog 输入银行账号
 * @property mDeleteImageDialog 删除对话框
 * @property mDeleteCaseDialog 删除问题件
 * @property mAlertDialog 二次确认弹窗
 *
 */
class ProblemCaseDetailActivity : BaseVMActivity() {

    /**
     * Resolved through Koin, so its state survives configuration changes and reaches the screen
     * through the observers registered in startObserve.
     */
    private val problemCaseDetailViewModel by viewModel<ProblemCaseDetailViewModel>()

    /**
     * Case number passed by getLaunch; when it is missing, initData requests nothing and the
     * revoke dialog sends no delete request.
     */
    private val caseNo by lazy { intent.getStringExtra(EXTRA_DIVISIONAL_CASE_NO) }

    /**
     * The safe cast yields null when the extra is absent or not an MCard; selectBank later asserts
     * it with !!, so the bank search dialog needs a card.
     */
    private val card by lazy { intent.getSerializableExtra(EXTRA_CARD) as? MCard }

    /**
     * Defaults to false, which is what the three-argument getLaunch produces; it is only forwarded
     * to the upload-success screen.
     */
    private val isFromWeb by lazy { intent.getBooleanExtra(EXTRA_IS_FROM_WEB, false) }

    /**
     * 资料选择
     */
    private val mPhotoPickerDialog by lazy {
        // Picked photos are neither cropped nor left uncompressed: they are compressed at quality
        // 90 and come back through onActivityResult.
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                // Removes from the group stored in mImgStrType, so it relies on the click handler
                // having set that type before the preview opened; the !! throws if it is still
                // null.
                override fun onPreviewDelete(position: Int) {
                    // 图片预览界面删除
                    mPhotoAdapter.removePhotoByTitle(problemCaseDetailViewModel.mImgStrType.get()!!, position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * 凭证提示窗
     */
    private val dialog: CommonAlertDialog by lazy {
        CommonAlertDialog(this)
    }
    /**
     * 城市和银行查询
     * @property mOpeningBankSearchDialog
     */
    private val mOpeningBankSearchDialog by lazy {
        OpeningBankSearchDialog(this)
    }

    /**
     * 输入银行账号
     */
    private val mInputDialog by lazy {
        InputDialog(this)
    }

    /**
     * 删除对话框
     */
    private val mDeleteImageDialog: DeleteImageDialog by lazy {
        DeleteImageDialog(this)
    }
    /**
     * 删除问题件
     */
    private val mDeleteCaseDialog: NormalDialog by lazy {
        // Confirming calls deleteProblemCase only when caseNo is present, and dismisses in every
        // case; success arrives as showDeleteSuccess in uiState, which finishes the screen with
        // RESULT_OK.
        NormalDialog(this).apply {
            setConfirmTitle("确认撤销")
            setCancelTitle("取消")
            setTitle("确认撤销理赔？")
            setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                override fun onClickYes(layer: Layer) {
                    caseNo?.let {
                        problemCaseDetailViewModel.deleteProblemCase(it)
                    }
                    layer.dismiss()
                }
            })
        }
    }

    /**
     * 二次确认弹窗
     */
    private val mAlertDialog: CommonConfirmNoTipDialog by lazy {
        // One instance is reused for every give-up tap, and each tap replaces its title, tips and
        // right-hand listener.
        CommonConfirmNoTipDialog(this)
    }

    //数据绑定
    private val binding: ActivityProblemCaseDetailBinding by lazy {
        // The first access inflates the layout and makes it the content view; setting the
        // lifecycle owner lets LiveData used in the layout update the views.
        DataBindingUtil.setContentView<ActivityProblemCaseDetailBinding>(
            this,
            R.layout.activity_problem_case_detail
        ).also {
            it.lifecycleOwner = this
        }
    }
    /**
     * 问题件详情
     */
    private val mBasicInfoAdapter by lazy { ProblemCaseBasicInfoAdapter() }

    /**
     * 照片列表
     */
    internal val mPhotoAdapter by lazy { ProblemMedicalAdapter(ArrayList()) }

    /**
     * 初始化图片列表
     *
     */
    private fun initPhotoRecyclerView() {
        // Child clicks are routed by view id: photo tiles preview or open the picker, the delete
        // icon removes one photo, the status view shows the upload error, and the give-up button
        // toggles the refund type.
        mPhotoAdapter.setUpRecyclerView(binding.rvPhotoError)
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, pos ->
            when (view.id) {
                norvidor.protocal.R.id.iv_photo, R.id.iv_photo_add_empty -> {
                    val item = adapter.getItem(pos)
                    if (item is PhotoVo) {
                        // Stored before any branch so that the later picker result and preview
                        // delete know which group the photo belongs to.
                        problemCaseDetailViewModel.mImgStrType.set(item.imageClassification)
                        // Empty placeholders and add tiles fall through to the picker; any other
                        // tile previews, if it has a path, and returns.
                        val canPreview = !(item.isEmpty || item.isAdd)
                        if (canPreview) {
                            if (!TextUtils.isEmpty(item.originalPath)) {
                                // Photos that came from the server can be deleted in preview only
                                // while their item is in manual remove mode.
                                val canDelete = item.isManualRemoveMode() || !item.isFromWeb()
                                mPhotoAdapter.previewPhotos(
                                    item,
                                    canDelete
                                ) { position, dataList ->
                                    mPhotoPickerDialog.previewPhotos(
                                        dataList,
                                        null,
                                        position,
                                        canDelete
                                    )
                                }
                            }
                            return@setOnItemChildClickListener
                        }

                        // Bank images are capped at one: if that group already holds a photo a
                        // toast stops the pick, otherwise the picker allows a single selection.
                        if (item.imageClassification == PhotoMedicalConstant.BANK_RELATED_IMAGES.get()) {
                            val errorItem =
                                mPhotoAdapter.getErrorItemByType(item.imageClassification)
                            if (errorItem != null) {
                                if (errorItem.size > 0) {
                                    Toaster.show("只能添加1张银行卡影像")
                                    return@setOnItemChildClickListener
                                }
                            }
                            mPhotoPickerDialog.setMaxSelector(1)
                        } else if (item.imageClassification == PhotoMedicalConstant.ID_RELATED_IMAGES.get()) {
                            // For ID images with error_count 4 and size 1, countCanAdd is 3 and
                            // the picker allows 3; with size 3, countCanAdd is 1, size exceeds it,
                            // and a toast stops the pick.
                            val errorItem =
                                mPhotoAdapter.getErrorItemByType(item.imageClassification)
                            val countCanAdd: Int
                            if (errorItem != null) {
                                countCanAdd = errorItem.error_count - errorItem.size
                                if (errorItem.size > countCanAdd) {
                                    Toaster.show("只能添加" + errorItem.error_count + "张证件影像")
                                    return@setOnItemChildClickListener
                                }
                            } else {
                                // 没有错误项时默认最多选2张
                                countCanAdd = 2
                            }
                            mPhotoPickerDialog.setMaxSelector(countCanAdd)
                        } else {
                            // Any other classification allows up to 9 photos per pick.
                            mPhotoPickerDialog.setMaxSelector(9)
                        }
                        mPhotoPickerDialog.show()
                        // 按上传来源显示拍照/相册入口
                        when (problemCaseDetailViewModel.photoSource.get()) {
                            0, 1 -> {
                                mPhotoPickerDialog.apply {
                                    showCamera(true)
                                    showAlbum(true)
                                }
                            }

                            2 -> mPhotoPickerDialog.apply {
                                showCamera(true)
                                showAlbum(false)
                            }

                            3 -> mPhotoPickerDialog.apply {
                                showCamera(false)
                                showAlbum(true)
                            }

                            else -> {}
                        }

                    }
                }
                // 删除图片
                R.id.iv_photo_delete -> {
                    // A new dialog is built for each tap, so the listener removes the photo at
                    // this tap's position.
                    val normalDialog = NormalDialog(this)
                    normalDialog.setTitle("确定删除这张图片吗？")
                    normalDialog.setOnLayerClickListener(object :
                        NormalDialog.OnLayerClickListener {
                        override fun onClickYes(layer: Layer) {
                            mPhotoAdapter.removePhoto(pos)
                            layer.dismiss()
                        }
                    })
                    normalDialog.show()

                }
                R.id.v_upload_status -> {
                    val item = adapter.getItem(pos)
                    if (item is PhotoVo) {
                        // Only tiles with a recorded upload error show a toast; on other tiles the
                        // tap does nothing.
                        val uploadError = item.uploadError
                        if (uploadError != null) {
                            MainAppLike.makeToast(uploadError)
                        }
                    }
                }
                // 放弃赔付
                R.id.btn_give_up -> {
                    // The cast throws if the row at this position is not a ProblemMedicalItem.
                    val byPos = adapter.getItem(pos) as ProblemMedicalItem
                    mAlertDialog.show()
                    //如果是放弃赔付,则需要确认是否要放弃赔付
                    byPos.let {
                        // An empty refund_type offers to give up, and confirming sets "003" for
                        // the group named by typeName; any other value offers to continue, and
                        // confirming resets it to empty.
                        if (it.refund_type == "") {
                            mAlertDialog.setTitle("放弃赔付")//标题
                            mAlertDialog.setTips("您确定放弃赔付该影像吗？")
                            mAlertDialog.setLeftText("取消")
                            mAlertDialog.setRightText("确定")
                            mAlertDialog.setRightClickListener {
                                mPhotoAdapter.setRefundTypeByTitle(it.typeName, "003")
                            }
                        } else {
                            mAlertDialog.setTitle("继续赔付")//标题
                            mAlertDialog.setTips("您确定要继续赔付吗？")
                            mAlertDialog.setLeftText("取消")
                            mAlertDialog.setRightText("确定")
                            mAlertDialog.setRightClickListener {
                                mPhotoAdapter.setRefundTypeByTitle(it.typeName, "")
                            }
                        }
                    }

                }
            }
        }
        // Whole-row clicks act only on PhotoClaimItem rows and edit the transfer field named by
        // the row's title.
        mPhotoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is PhotoClaimItem) {
                when (item.title) {
                    PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
                        // The account number is editable when isHuaxiaBank is true or the ID card
                        // info did not come from the server; the current value, or an empty
                        // string, prefills the input.
                        if (problemCaseDetailViewModel.isHuaxiaBank || !problemCaseDetailViewModel.isIdCardInfoFromServer) {
                            openInputDialog(item.value ?: "")
                        }
                    }

                    PhotoClaimConstant.TRANSFER_MAN_NAME -> {
                        // The payee can be changed only when isTransformEditable equals 2; the
                        // choice comes back under REQUEST_CODE_SELECT_TRANSFER_MAN.
                        if (problemCaseDetailViewModel.isTransformEditable == 2) {
                            startActivityForResult(
                                SelectLinkedMemberActivity.getLauncherIntent(
                                    MainAppLike.context,
                                    card,
                                    false,
                                ), REQUEST_CODE_SELECT_TRANSFER_MAN
                            )
                        }
                    }

                    PhotoClaimConstant.TRANSFER_BANK -> {
                        // The bank is editable only when neither flag holds; a non-empty bank list
                        // from the view model opens BankListActivity, otherwise the search dialog
                        // opens.
                        if (!problemCaseDetailViewModel.isIdCardInfoFromServer && !problemCaseDetailViewModel.isHuaxiaBank) {
                            val list = problemCaseDetailViewModel.getBankList
                            if (list != null && list.isNotEmpty()) {
                                startActivityForResult(
                                    BankListActivity.getLauncherIntent(
                                        MainAppLike.context, list
                                    ), REQUEST_CODE_SELECT_BANK
                                )
                            } else {
                                selectBank()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
        // Only the row titled 原因 opens the alert, which shows that row's full value.
        mBasicInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ItemInfo
            if ("原因".equals(item.title, false)) {
                dialog.show()
                dialog.setTips(item.value)
                dialog.setTitle("原因")
                dialog.setConfirmText("确定")
            }
        }
    }

    /**
     * 转账账号
     */
    private fun openInputDialog(cardNo: String) {
        // The listener is set after show(); an empty entry keeps the dialog open with a toast, and
        // a non-empty one goes through validateBankCardNo before the dialog closes.
        mInputDialog.show()
        mInputDialog.setOnInput {
            if (it.isEmpty()) {
                MainAppLike.makeToast("请输入转账账号")
            } else {
                validateBankCardNo(it)
                mInputDialog.dismiss()
            }
        }
        mInputDialog.setTitle("转账账号")
        mInputDialog.setValue(cardNo)
    }

    /**
     * Prefills the dialog with the current bank, if any, and writes the chosen bank back into the
     * TRANSFER_BANK row; card!! throws when no card extra was given.
     */
    private fun selectBank() {
        mOpeningBankSearchDialog.show()
        val item = mPhotoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)
        item?.value?.let {
            mOpeningBankSearchDialog.setOpeningBank(it)
        }
        mOpeningBankSearchDialog.setMcard(card!!)
        mOpeningBankSearchDialog.setOnSelectBankListener(object :
            OpeningBankSearchDialog.OnSelectBankListener {
            override fun onSelect(bank: String) {
                mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bank)
                mOpeningBankSearchDialog.cancel()
            }
        })
    }

    /**
     * 放弃修改确认弹窗
     * 返回时显示
     */
    private fun showDeleteDialog() {
        // Confirming finishes the screen with RESULT_CANCELED; the listener is set again on each
        // call to the same dialog instance.
        mDeleteImageDialog.setMessage("是否放弃修改信息")
        mDeleteImageDialog.setClickOkListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        mDeleteImageDialog.show()
    }


    /**
     * The number goes straight into the row when the field is not editable, equals mCacheBankNo,
     * or passes LuhnUtil.checkString. Otherwise the user either confirms it, which also caches it
     * so the same number skips the prompt next time, or goes back to the input with it prefilled.
     */
    private fun validateBankCardNo(bankNo: String) {
        // 账号可编辑、与已确认的账号不同且未通过校验时，需二次确认
        if ((problemCaseDetailViewModel.isHuaxiaBank || !problemCaseDetailViewModel.isIdCardInfoFromServer) &&
            !(TextUtils.equals(bankNo, problemCaseDetailViewModel.mCacheBankNo.get()) || LuhnUtil.checkString(bankNo))
        ) {
            val dialog = CommonConfirmNoTipDialog(this)
            dialog.show()
            dialog.setRightText("确认正确")
            dialog.setLeftText("去修改")
            dialog.hideLeft(false)
            dialog.setTips("为避免影响打款，请确认您输入的银行账号${bankNo}是正确的")
            dialog.setLeftClickListener { openInputDialog(bankNo) }
            dialog.setRightClickListener {
                problemCaseDetailViewModel.mCacheBankNo.set(bankNo)
                mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankNo)
            }
        } else {
            mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankNo)
        }
    }

    override fun initData() {
        // Without a case number no info is requested, but the card is always set in the view
        // model, even when null, because the submit observer reads it back from there.
        if (caseNo != null) {
            problemCaseDetailViewModel.getBasicInfoList(caseNo!!)
        }
        problemCaseDetailViewModel.card.set(card)
    }

    override fun initView() {
        // Runs first because it touches binding, which inflates and sets the content view that the
        // rest of this method uses.
        initPhotoRecyclerView()
        binding.detailviewmodel = problemCaseDetailViewModel
        binding.infoadapter = mBasicInfoAdapter
        binding.photoAdapter = mPhotoAdapter

        // The toolbar's back arrow goes through onBackPressed, so it also shows the discard
        // confirmation.
        binding.tlProblemCaseDetail.apply {
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.common_back_black)
            setNavigationOnClickListener { onBackPressed() }
            setBackgroundColor(tintStatusColor())
        }
        // The divider is added only when the drawable resolves.
        val drawable = R.drawable.shape_divider_white_1dp.drawableRes(this)
        if (drawable != null) {
            val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(drawable)
            binding.rvBasicInfo.addItemDecoration(dividerItemDecoration)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_SELECT_BANK -> {
                    if (data != null) {
                        val bank = data.getStringExtra("bank")
                        if (bank != null) {
                            mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, bank)
                        }
                    }
                }

                REQUEST_CODE_SELECT_TRANSFER_MAN -> {
                    // The chosen family member is stored in the view model even when it is null;
                    // without one, the row falls back to the card holder's name, if the card has
                    // one.
                    val family = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    problemCaseDetailViewModel.mCardTransferFamily.set(family)
                    if (family != null) {
                        mPhotoAdapter.updateValue(
                            PhotoClaimConstant.TRANSFER_MAN_NAME,
                            family.getMemberName()
                        )
                    } else {
                        card?.let {
                            it.name?.let {
                                mPhotoAdapter.updateValue(PhotoClaimConstant.TRANSFER_MAN_NAME, it)
                            }
                        }
                    }

                }

                // Both request codes are read as picker selections, and an empty selection changes
                // nothing.
                909, 188 -> {

                    val resultList = PhotoPickerDialog.getResultList(
                        applicationContext,
                        PictureSelector.obtainSelectorList(data)
                    )
                    if (resultList.isEmpty()) {
                        return
                    }
                    val photos: MutableList<PhotoVo> = ArrayList()
                    for (bucket in resultList) {
                        // Each picked path becomes a new PhotoVo in the TPA bucket with
                        // uploadStatus 0 and the picked file's size. ID images get a text
                        // watermark when isZhongyouinShandong holds, and their originalPath is
                        // then whatever addTextWaterMark returns.
                        val photoVo = PhotoVo().apply {
                            this.bucket = Bucket.TPA
                            // 证件影像在特定项目下需要添加水印
                            this.originalPath =
                                if (problemCaseDetailViewModel.mImgStrType.get() == PhotoMedicalConstant.ID_RELATED_IMAGES.get() && problemCaseDetailViewModel.isZhongyouinShandong) {
                                    BitmapUtils.addTextWaterMark(bucket, resources)
                                } else {
                                    bucket
                                }
                            this.imageClassification = problemCaseDetailViewModel.mImgStrType.get()!!
                            this.uploadStatus = 0
                            val file = File(bucket)
                            fileSize = file.length()
                        }
                        photos.add(photoVo)
                    }
                    // The whole batch is added to the group named by mImgStrType, the same value
                    // used as every new photo's classification.
                    mPhotoAdapter.addPhotoListByType(
                        problemCaseDetailViewModel.mImgStrType.get()!!, photos
                    )
                }
            }
        }
    }

    /**
     * Adds the delete action; selecting it opens the revoke confirmation in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_delete, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            mDeleteCaseDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    private var mTipsCallback: Observable.OnPropertyChangedCallback? = null

    override fun startObserve() {
        // One uiState emission can carry several fields, and every non-null one is handled in this
        // order; the loading dialog is shown or cancelled on every emission according to
        // showLoading.
        problemCaseDetailViewModel.uiState.observe(this) {
            it.run {
                showListSuccess?.apply {
                    mBasicInfoAdapter.replaceData(this)
                }
                showDeleteSuccess?.apply {
                    MainAppLike.makeToast("撤销成功！")
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                showError?.apply {
                    // Errors and messages use MainAppLike.makeToast while the loading dialog is
                    // showing and Toaster otherwise.
                    if (mLoading.isShowing) {
                        MainAppLike.makeToast(this)
                    } else {
                        Toaster.show(this)
                    }
                }
                showMessage?.apply {
                    if (mLoading.isShowing) {
                        MainAppLike.makeToast(this)
                    } else {
                        Toaster.show(this)
                    }
                }
                // Only a true needLogin toasts and logs out through ActivityUtils.
                needLogin?.apply {
                    if (this) {
                        MainAppLike.makeToast("登录信息过期，请重新登录")
                        ActivityUtils.logout(this@ProblemCaseDetailActivity)
                    }
                }
                if (showLoading) {
                    mLoading.showMessage("")
                } else {
                    mLoading.cancel()
                }
            }
        }
        problemCaseDetailViewModel.mediaList.observe(this) {
            mPhotoAdapter.updateList(it)
        }
        // A submit response opens the success screen with the response, the view model's card and
        // isFromWeb, then finishes this screen with RESULT_OK.
        problemCaseDetailViewModel.submitResponse.observe(this) {
            MainAppLike.makeToast("保存成功")
            startActivity( ProblemCaseUploadSuccessActivity.getIntentLaunch(
                this,
                it,
                problemCaseDetailViewModel.card.get(),
                isFromWeb
            ))
            setResult(Activity.RESULT_OK)
            finish()
        }
        // Resolved once, then captured by the callback for every rebuild of the tips.
        val tipsColor = R.color.text_gray_6.colorRes(applicationContext)
        val tipsCallback = object :
            Observable.OnPropertyChangedCallback() {
            // Rebuilds the whole reading tip each time problemCaseEntity reports a change after
            // registration, so the text is written only after such a change. Items 1 to 3 are
            // fixed. When isAdditionalWarmPromptRequired holds, items 4 and 5 follow; otherwise
            // only item 4 does, and while the entity is null nothing is added after item 3.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val spannableStringBuilder = SpannableStringUtils.getBuilder("注：")
                    .setForegroundColor(Color.RED)
                    .setBold()
                    .append("请您在提交信息前认真阅读本内容：\n\n")
                    .setForegroundColor(Color.BLACK)
                    .setBold()
                    .append("1.待您处理案件需14日内补齐资料，逾期处理案件将自动关闭；您可在资料齐全后重新拍照理赔，感谢您的支持与配合，谢谢；\n\n")
                    .setForegroundColor(tipsColor)
                   .append("2.请您先配合处理此案件，可补充完整资料或撤销案件，补充资料提交后案件将恢复处理；若撤销案件，则下一案件启动处理；\n\n")
                    .setForegroundColor(tipsColor)
                    .setProportion(0.9f)
                    .append("3.您此次上传的影像材料将覆盖先前的不清晰、不完整的材料，平台将以此为准用于理赔;\n\n")
                    .setForegroundColor(tipsColor)
                problemCaseDetailViewModel.problemCaseEntity.get()?.let {
                    if (it.isAdditionalWarmPromptRequired) {
                        spannableStringBuilder.append("4.本次仅对当前案件问题进行处理，新发票请单独上传，本案件不予赔付；\n\n")
                            .setForegroundColor(tipsColor)
                            .setProportion(0.9f)
                        spannableStringBuilder.append("5.请您在上传材料前仔细核对材料内容，以便理赔流程顺利进行。\n\n")
                            .setForegroundColor(tipsColor)
                            .setProportion(0.9f)
                    } else {
                        spannableStringBuilder
                            .append("4.请您在上传材料前仔细核对材料内容，以便理赔流程顺利进行。\n\n")
                            .setForegroundColor(tipsColor)
                            .setProportion(0.9f)
                    }
                }
                // The closing line embeds the advisory_services string, and the final styling
                // applies colorPrimary at 0.9 proportion.
                spannableStringBuilder.append("如有疑问请在工作时间通过“首页-${R.string.advisory_services.stringRes(this@ProblemCaseDetailActivity)}” 转人工咨询，谢谢!")
                binding.tvReadTips.text = spannableStringBuilder
                    .setForegroundColor(R.color.colorPrimary.colorRes(applicationContext))
                    .setProportion(0.9f)
                    .create()
            }
        }
        mTipsCallback = tipsCallback
        // Registered by hand on an observable field rather than through a lifecycle-aware
        // observer, so onDestroy has to remove it.
        problemCaseDetailViewModel.problemCaseEntity.addOnPropertyChangedCallback(tipsCallback)


    }

    override fun onDestroy() {
        // The view model can outlive this activity, and the callback captures binding and the
        // activity, so it is removed here to stop the view model keeping them reachable.
        mTipsCallback?.let {
            problemCaseDetailViewModel.problemCaseEntity.removeOnPropertyChangedCallback(it)
        }
        mTipsCallback = null
        super.onDestroy()
    }

    override val titleString: String get() = "待您处理案件"

    override fun lightSystemUi(): Boolean {
        return true
    }

    override fun tintStatus(): Boolean {
        return true
    }

    /**
     * Also used as the toolbar background in initView.
     */
    override fun tintStatusColor(): Int {
        return Color.WHITE
    }

    /**
     * Back never finishes directly; it always asks for confirmation through showDeleteDialog.
     */
    override fun onBackPressed() {
        showDeleteDialog()
    }

    companion object {
        const val EXTRA_DIVISIONAL_CASE_NO = "divisionalCaseNo"
        const val EXTRA_CARD = "card"
        const val EXTRA_IS_FROM_WEB = "is_from_web"
        const val REQUEST_CODE_SELECT_BANK = 1
        const val REQUEST_CODE_SELECT_TRANSFER_MAN = 2
        /**
         * Builds the launch intent without the web flag, so isFromWeb reads false.
         */
        @JvmStatic
        fun getLaunch(
            context: Context,
            divisionalCaseNo: String,
            card: MCard
        ): Intent {
            return Intent(context, ProblemCaseDetailActivity::class.java).apply {
                putExtra(EXTRA_DIVISIONAL_CASE_NO, divisionalCaseNo)
                putExtra(EXTRA_CARD, card)
            }
        }
        /**
         * Same as the other overload, plus the flag that is later forwarded to the upload-success
         * screen.
         */
        @JvmStatic
        fun getLaunch(
            context: Context,
            divisionalCaseNo: String,
            card: MCard,
            isFromWeb: Boolean
        ): Intent {
            return Intent(context, ProblemCaseDetailActivity::class.java).apply {
                putExtra(EXTRA_DIVISIONAL_CASE_NO, divisionalCaseNo)
                putExtra(EXTRA_CARD, card)
                putExtra(EXTRA_IS_FROM_WEB, isFromWeb)
            }
        }

    }
}
