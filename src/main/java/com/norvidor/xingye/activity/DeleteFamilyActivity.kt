/*
 * Collects a written reason and up to five proof photos for a family member, then submits them as
 * a deletion request through the presenter. initData reads the extras written by getLauncher. In
 * edit mode it asks the presenter for the existing application, whose data comes back in
 * showDelTpaFamilySuccess. Otherwise it fills the name and ids from the passed family object and
 * starts the grid with a header and an empty placeholder. Picked photos arrive in onActivityResult
 * and are stored in FamilyMedicalAdapter, grouped by image classification. onClick validates the
 * input, fills the shared mDeleteFamilyRequest and sends it, and the presenter's callbacks finish
 * the screen with a result code.
 */
package com.norvidor.xingye.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.utils.ktx.drawableRes
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.request.DeleteFamilyRequest
import com.norvidor.doctor.mvp.data.response.DelTpaFamilyResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.FamilyMedicalAdapter
import com.norvidor.xingye.presenter.DeleteFamilyPresenter
import com.norvidor.xingye.presenter.contract.DeleteFamilyContract
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import norvidor.GlobalManager
import model.CardHoldersFamily
import java.io.File

class DeleteFamilyActivity : BaseActivity<DeleteFamilyContract.Presenter>(), DeleteFamilyContract.View, View.OnClickListener {
    private val mTlMyInformation by lazy(LazyThreadSafetyMode.NONE) { findViewById<Toolbar>(R.id.tl_invite_download_app) }
    private val mRvPhotos by lazy(LazyThreadSafetyMode.NONE) { findViewById<RecyclerView>(R.id.rv_photos) }
    private val mBtnSubmit by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_submit) }
    private val mTvFamilyName by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(R.id.tv_family_name) }
    private val mEdtReasonDesc by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.tv_reason_desc) }

    /**
     * Reused only for the discard-changes prompt in showDeleteDialog; deleting a single photo
     * builds a fresh DeleteImageDialog each time instead.
     */
    private val mDeleteImageDialog by lazy(LazyThreadSafetyMode.NONE) { DeleteImageDialog(this) }
    private val mAlertDialog by lazy(LazyThreadSafetyMode.NONE) { CommonConfirmDialog(this) }
    /**
     * Single adapter shared by the span lookup, the click handlers, the picker callbacks and the
     * submit check, so every photo change goes through it.
     */
    private val mPhotoAdapter: FamilyMedicalAdapter by lazy { FamilyMedicalAdapter(ArrayList()) }
    /**
     * Crop is off and compression is on at quality 90. Deleting from the preview removes the photo
     * at the preview index within the currently selected image type, so that index must count only
     * photos of that type, in adapter order, as built in the click handler.
     */
    private val mPhotoPickerDialog: PhotoPickerDialog by lazy(LazyThreadSafetyMode.NONE) {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    mPhotoAdapter.removePhotoByTitle(mPhotoAdapter.getSelectImageType(), position)
                }

                // Returning false leaves long-press handling to the picker library.
                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
        }
    }
    /**
     * mcId is read from the default card on first access; memberId, smemberId and applyReason are
     * filled in later, either from the launch extra, from the server response or on submit.
     */
    private val mDeleteFamilyRequest: DeleteFamilyRequest by lazy {
        DeleteFamilyRequest().apply {
            mcId = EcardListHelper.getInstance().defaultCard.mcId
        }
    }
    private var mCardHoldersFamily: CardHoldersFamily? = null
    private var isEdit: Boolean = false

    override val mPresenter: DeleteFamilyContract.Presenter by lazy { DeleteFamilyPresenter(this) }

    override fun initData() {
        // The safe cast yields null when the extra is missing or has another type; every later use
        // reaches it through ?. so a null family is tolerated.
        mCardHoldersFamily = intent.getSerializableExtra(EXTRA_CARD_HOLDER_FAMILY) as? CardHoldersFamily
        isEdit = intent.getBooleanExtra(EXTRA_IS_EDIT, false)
        if (isEdit) {
            // In edit mode only smemberId is taken from the passed object; the name, ids, reason
            // and photos are all replaced by the server response in showDelTpaFamilySuccess.
            mPresenter.getDelTpaFamily(mDeleteFamilyRequest.mcId, mCardHoldersFamily?.smemberId)
        } else {
            mCardHoldersFamily?.run {
                mTvFamilyName.text = memberName
                mDeleteFamilyRequest.memberId = memberId
                mDeleteFamilyRequest.smemberId = smemberId
            }

            // The grid starts as a full-width header followed by one empty PhotoVo, which acts as
            // the tap target for adding the first photo.
            val items: MutableList<MultiItemEntity> = ArrayList()
            val photoClaimMedicalItem = PhotoClaimMedicalItem("上传证件影像")
            photoClaimMedicalItem.tips = "请上传关系变化证明（如离婚证明、户口注销证明等）"
            photoClaimMedicalItem.required = true
            items.add(photoClaimMedicalItem)
            val photoVo = PhotoVo()
            photoVo.imageClassification = "证件影像"
            photoVo.isEmpty = true
            items.add(photoVo)
            mPhotoAdapter.updateList(items)
        }
    }

    override val layoutId: Int get() {
        return R.layout.activity_delete_family
    }

    override fun initViews() {
        setSupportActionBar(mTlMyInformation)
        mTlMyInformation.title = "变更家属"
        mTlMyInformation.setNavigationIcon(R.drawable.common_back)
        mTlMyInformation.setNavigationOnClickListener { onBackPressed() }

        mPhotoAdapter.setHasStableIds(true)
        val spanCount = 3
        val layoutManager = GridLayoutManager(this, spanCount)
        mRvPhotos.layoutManager = layoutManager
        mRvPhotos.adapter = mPhotoAdapter
        mRvPhotos.setHasFixedSize(true)
        // Section headers and the empty placeholder take the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: items [header, photo, photo, add tile] give spans 3, 1, 1, 1, so the
                // header fills the first row and the two photos and the add tile share the second
                // row.
                return when (mPhotoAdapter.data[position] as MultiItemEntity) {
                    is PhotoVo -> if ((mPhotoAdapter.data[position] as PhotoVo).isEmpty) spanCount else 1
                    is PhotoClaimMedicalItem -> spanCount
                    else -> 1
                }
            }
        }
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo, R.id.iv_photo_add_empty -> {
                    // Taps on anything other than a PhotoVo are ignored.
                    val photoVo: PhotoVo = adapter.data[position] as? PhotoVo ?: return@setOnItemChildClickListener
                    // Both the empty placeholder and the add tile record which classification the
                    // picker is filling; onActivityResult and onPreviewDelete read that value
                    // back.
                    if (photoVo.isEmpty || photoVo.isAdd) {
                        mPhotoAdapter.setSelectImageType(photoVo.imageClassification)
                        showPhotoSelectDialog()
                    } else if (!TextUtils.isEmpty(photoVo.originalPath)) {
                        val photoList: MutableList<LocalMedia> = ArrayList()
                        // The preview index counts only real photos of the tapped classification.
                        // Example: with adapter data [header, A, B, add], tapping B builds [A, B]
                        // and opens the preview at index 1.
                        var selectPosition = -1
                        for (data in adapter.data) {
                            if (data is PhotoVo && !data.isEmpty && !data.isAdd && data.imageClassification == photoVo.imageClassification) {
                                if (TextUtils.equals(photoVo.originalPath, data.originalPath)) {
                                    selectPosition = photoList.size
                                }
                                photoList.add(LocalMedia().apply { path = data.originalPath })
                            }
                        }
                        mPhotoPickerDialog.previewPhotos(photoList, clickPosition = selectPosition, allowDelete = mPhotoAdapter.getCanDelete())
                    }
                }
                R.id.iv_photo_delete -> {
                    // The position is captured at click time and the photo is removed only after
                    // the user confirms.
                    DeleteImageDialog(this).apply {
                        setMessage("确定删除这张图片吗？")
                        setClickOkListener { mPhotoAdapter.removePhoto(position) }
                        setPosition(position)
                        show()
                    }
                }
            }
        }

        // The divider is added only when the drawable resolves; otherwise the list has no item
        // decoration.
        R.drawable.shape_divider_white.drawableRes(this)?.run {
            mRvPhotos.addItemDecoration(DividerItemDecoration(this@DeleteFamilyActivity, DividerItemDecoration.VERTICAL).apply {
                setDrawable(this@run)
            })
        }

        // Submit clicks are routed to onClick through this activity's View.OnClickListener.
        RxView.setOnClickListeners(this, mBtnSubmit)
        // Strip line breaks from the entered reason
        mEdtReasonDesc.filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
            val text = source?.toString() ?: return@InputFilter null
            // Example: pasting "a\nb" inserts "ab". Returning null keeps the typed text unchanged.
            if (text.contains("\n")) {
                text.replace("\n".toRegex(), "")
            } else {
                null
            }
        })
    }

    override fun onDestroy() {
        // Detaching the adapter before the superclass teardown lets the RecyclerView release its
        // references to it.
        mRvPhotos.adapter = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        mCardHoldersFamily?.run {
            // The screen is left directly unless newCheckState is non-zero and isPass is false.
            // Example: state 0 leaves; state 1 with isPass true leaves; state 1 with isPass false
            // asks first. A null family also falls through to the prompt.
            if ((newCheckState != 0 && !isPass) == false) {
                setResult(Activity.RESULT_CANCELED)
                super.onBackPressed()
                return
            }
        }

        showDeleteDialog()
    }

    private fun showDeleteDialog() {
        // The confirm listener is set again on each call; confirming finishes with
        // RESULT_CANCELED.
        mDeleteImageDialog.setMessage("是否放弃修改信息")
        mDeleteImageDialog.setClickOkListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        mDeleteImageDialog.show()
    }

    override fun onClick(v: View?) {
        when (v) {
            mBtnSubmit -> {
                // The reason is checked before the photos. On failure a toast is shown, the
                // keyboard is opened on the field, and nothing is sent.
                if (mEdtReasonDesc.text.isNullOrBlank()) {
                    showMessage("请填写减少原因")
                    GlobalManager.showSoftInput(mEdtReasonDesc, true)
                    return
                }

                if (mPhotoAdapter.isEmpty()) {
                    showMessage("请添加证件影像")
                    return
                }

                GlobalManager.hideSoftInput(mEdtReasonDesc)
                // The typed reason always overwrites any reason loaded from the server in edit
                // mode.
                mDeleteFamilyRequest.applyReason = mEdtReasonDesc.text.toString()
                if (isEdit) {
                    // In edit mode the user must confirm a dialog that quotes the previous
                    // check_remark before the same request is sent.
                    showAlertDialog(
                        SpannableStringUtils.getBuilder("上次审核失败的原因是:\n\"").append(mCardHoldersFamily?.check_remark.toString())
                            .append("\"，\n您确定已经输入了正确的变更信息吗？").create().toString(),
                        "继续修改", "提交申请"
                    ) {
                        mPresenter.deleteFamily(mDeleteFamilyRequest, mPhotoAdapter.getPhotos())
                    }
                } else {
                    mPresenter.deleteFamily(mDeleteFamilyRequest, mPhotoAdapter.getPhotos())
                }
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The reset menu exists only in edit mode, so the handler below can be reached only there.
        if (isEdit) {
            menuInflater.inflate(R.menu.menu_reset_delete_family, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reset -> {
                // Confirming asks the presenter to cancel the pending application; the outcome
                // arrives in cancelSuccess.
                showAlertDialog("您确定要放弃减少该家属吗?", "取消", "确定") {
                    mPresenter.cancelDelTpaApply(mDeleteFamilyRequest.mcId, mCardHoldersFamily?.smemberId)
                }
            }
        }

        return true
    }

    /**
     * Rebuilds the form from the saved application. The name, ids and reason are copied into both
     * the views and the request before the photo grid is rebuilt.
     */
    override fun showDelTpaFamilySuccess(response: DelTpaFamilyResponse) {
        mTvFamilyName.text = response.memberName
        mEdtReasonDesc.setText(response.applyReason)
        mDeleteFamilyRequest.memberId = response.memberId
        mDeleteFamilyRequest.smemberId = response.smemberId
        mDeleteFamilyRequest.applyReason = response.applyReason

        val items: MutableList<MultiItemEntity> = ArrayList()
        val photoClaimMedicalItem = PhotoClaimMedicalItem("上传证件影像")
        photoClaimMedicalItem.tips = "请上传关系变化证明（如离婚证明、户口注销证明等）"
        photoClaimMedicalItem.required = true
        items.add(photoClaimMedicalItem)
        // Example: two returned paths give [header, photo, photo, add tile]; a null list gives
        // [header, empty placeholder]; an empty list gives [header, add tile].
        response.images?.run {
            forEach {
                items.add(PhotoVo().apply {
                    imageClassification = "证件影像"
                    originalPath = it
                })
            }
            items.add(PhotoVo().apply {
                imageClassification = "证件影像"
                isEmpty = false
                isAdd = true
            })
        } ?: PhotoVo().apply {
            imageClassification = "证件影像"
            isEmpty = true
        }.run { items.add(this) }

        mPhotoAdapter.updateList(items)
    }

    override fun updateAdapter() {
        // Redraws every item, because the presenter does not say which ones changed.
        mPhotoAdapter.notifyDataSetChanged()
    }

    override fun closeActivity() {
        // Closing from the presenter is reported as a cancellation, while deleteFamilySuccess and
        // cancelSuccess return RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun cancelSuccess(msg: String) {
        // An empty message finishes the screen without a toast.
        if (msg.length > 0) {
            showMessage(msg)
        }
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showPhotoSelectDialog() {
        // The remaining slots are five minus the photos already in the adapter. Example: 3 photos
        // allow 2 more; 5 photos show the limit toast and the picker does not open.
        var maxSelector = 5 - mPhotoAdapter.getPhotos().size
        if (maxSelector <= 0) {
            MainAppLike.makeToast("最多上传5张照片")
            return
        }
        mPhotoPickerDialog.setMaxSelector(maxSelector)
        // This request code is the one matched in onActivityResult.
        mPhotoPickerDialog.setRequestCode(REQUEST_CODE_PHOTO)
        mPhotoPickerDialog.run {
            showCamera(true)
            showAlbum(true)
            show()
        }
    }

    override fun deleteFamilySuccess(message: String) {
        showMessage(message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The dialog is shown before its texts and listeners are set. Cancel dismisses it, and confirm
     * runs only the given action.
     */
    private fun showAlertDialog(
        msg: String, cancelText: String, okText: String, action: () -> Unit,
    ) {
        mAlertDialog.show()
        mAlertDialog.setMsg(msg)
        mAlertDialog.setCancelText(cancelText).setClickCancelListener {
            mAlertDialog.dismiss()
        }
        mAlertDialog.setConfirmText(okText).setClickOkListener {
            action()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_PHOTO -> {
                // An empty selection, such as a cancelled picker, leaves the adapter untouched.
                val medias: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
                if (medias.isEmpty()) return
                // Each picked file becomes a PhotoVo with its path, file size, the classification
                // recorded at tap time and upload status 0, and all of them are appended to that
                // classification.
                val photoVos: MutableList<PhotoVo> = ArrayList(medias.size)
                for (media in medias) {
                    val photoVo = PhotoVo().apply {
                        originalPath = media.availablePath
                        fileSize = File(media.availablePath).length()
                        imageClassification = mPhotoAdapter.getSelectImageType()
                        uploadStatus = 0
                    }
                    photoVos.add(photoVo)
                }
                mPhotoAdapter.addPhotoList(mPhotoAdapter.getSelectImageType(), photoVos)
            }
        }
    }

    override fun showProgress(loadText: String) {
        // Wrapped in runOnUiThread so the presenter can call these methods from any thread.
        runOnUiThread {
            mLoading.showMessage(loadText);
        }
    }

    override fun hideProgress() {
        runOnUiThread {
            mLoading.cancel();
        }
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            MainAppLike.makeToast(message)
        }

    }

    companion object {
        private const val EXTRA_CARD_HOLDER_FAMILY = "card_holder_family"
        private const val EXTRA_IS_EDIT = "is_edit"
        const val REQUEST_CODE_PHOTO = 1
        /**
         * The family object is stored as a Serializable extra, matching getSerializableExtra in
         * initData. isEdit defaults to false, which means a new application.
         */
        fun getLauncher(context: Context, cardHoldersFamily: CardHoldersFamily?, isEdit: Boolean = false): Intent {
            return Intent(context, DeleteFamilyActivity::class.java).apply {
                putExtra(EXTRA_CARD_HOLDER_FAMILY, cardHoldersFamily)
                putExtra(EXTRA_IS_EDIT, isEdit)
            }
        }
    }

    /**
     * Matches the toolbar title set in initViews.
     */
    override val titleString: String get() {
        return "变更家属"
    }

    override fun tintStatus(): Boolean {
        return true
    }
}
