/*
 * Drives a four-step photo claim screen. It sets up a progress row, a basic-info list, an
 * image-item list, a three-column medical photo grid and a three-column check grid, and sends
 * their clicks to the presenter, a photo picker dialog or a delete dialog. Picked images come back
 * through handlePhotoResult and go to the presenter with their request code. On the third step, a
 * long click passes the data of the first three adapters to the presenter's submit. The four
 * adapters are lateinit and are assigned only in initItemInfoRecyclerView, so that method must run
 * before clearBankInfo or onThirdStepLongClick reads them.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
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
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.xingye.R
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    /**
     * The steps of the flow, in order. mCurrentStep holds one of them, and the check-grid header
     * buttons can jump back to the first two.
     */
    enum class STEP {
        STEP_FIRST,
        STEP_SECOND,
        STEP_THIRD,
        STEP_FORTH
    }

    /**
     * Starts at STEP_FIRST. onThirdStepLongClick acts only while this equals STEP_THIRD.
     */
    private var mCurrentStep = STEP.STEP_FIRST        //当前步骤

    //step1
    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter      //个人信息适配器

    //step2
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter

    //step3
    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    //step4
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter

    //当前图片分类
    private var mImgStrType = ""

    /**
     * Always blanks the sub-bank value, but blanks the account number and bank only when their
     * item is not EditMode.DISABLE, so locked values are kept. If getItemByTitle finds no item,
     * the safe call gives null, which differs from DISABLE, so updateValue is still called for
     * that key.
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
        setSupportActionBar(mTlPhotoClaim)
        mTlPhotoClaim.apply {
            setNavigationIcon(R.drawable.common_back_black)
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
            // The span count equals the number of progress items, so all progress items share one
            // row, one column each.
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
        mBasicInfoAdapter.onItemClickListener = mPhotoClaimOnClickListener

        //上传影像资料
        mClaimImageAdapter = PhotoClaimImageItemAdapter()
        mRvClaimImage.apply {
            layoutManager = LinearLayoutManager(this@PhotoClaimActivity)
            setHasFixedSize(true)
            adapter = mClaimImageAdapter
        }
        // Index 25 goes to updatePowerOfAttorneyData. Otherwise, a true second argument previews
        // that single url with no delete button, and any other tap asks the presenter to pick a
        // photo for that index.
        mClaimImageAdapter.setOnImageClick { index, delete, url ->
            when {
                index == 25 -> {
                    updatePowerOfAttorneyData()
                }

                delete -> {
                    //预览图片
                    mPhotoPickerDialog.previewPhotos(
                        mutableListOf(LocalMedia().apply { path = url }),
                        position = 0,
                        showDelete = false
                    )
                }

                else -> {
                    //选择图片/拍照
                    mPresenter.pickPhoto(index = index)
                }
            }
        }
        // Taps on an item's upload status show the message text that the adapter passes back.
        mClaimImageAdapter.setOnUploadStatusClick {
            showMessage(it)
        }
        // getDrawable may return null. The divider is added only when the drawable exists;
        // otherwise the list has no divider.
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

        // Example: a header followed by four photos puts the header alone in row one, three photos
        // in row two and the fourth photo alone in row three.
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
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo_add_empty, R.id.iv_photo -> {
                    val photo = adapter.getItem(position)
                    // An empty or add slot opens the picker with request 18. Its classification is
                    // stored in mImgStrType first, so that field names the category being filled.
                    if (photo is PhotoVo && (photo.isEmpty || photo.isAdd)) {
                        mImgStrType = photo.imageClassification
                        mPresenter.pickPhoto(18)
                    } else if (photo is PhotoVo && !photo.originalPath.isNullOrEmpty()) {
                        //预览同一分类下的图片
                        val paths = arrayListOf<LocalMedia>()
                        // previewIndex takes paths.size just before the matching photo is added,
                        // which is its position in the filtered list. Example: same-class photos
                        // A1, then A2 (tapped), give paths [A1, A2] and index 1. It stays -1 if no
                        // path matches, and with duplicate paths the last match wins.
                        var previewIndex = -1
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
                        mPhotoPickerDialog.previewPhotos(paths, position = previewIndex, showDelete = true)
                    }
                }

                R.id.iv_photo_delete -> {
                    mDeleteDialog.setMessage("确定删除这张图片吗？")
                    // removePhoto gets the position that was tapped when this dialog was set up,
                    // and the dialog is also given that position.
                    mDeleteDialog.setClickOkListener {
                        mPhotoAdapter.removePhoto(position)
                    }
                    mDeleteDialog.setPosition(position)
                    mDeleteDialog.show()
                }

                R.id.v_upload_status -> {
                    val photoVo = adapter.getItem(position) as? PhotoVo
                    // The error text is shown only for uploadStatus 2. Any other status, or a null
                    // error, shows nothing.
                    if (photoVo?.uploadStatus == 2) {
                        photoVo.uploadError?.let {
                            showMessage(it)
                        }
                    }
                }
            }
        }

        mCheckInfoAdapter = PhotoClaimCheckInfoAdapter()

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
                val item = mCheckInfoAdapter.data[position] as MultiItemEntity
                return if (item is PhotoClaimMedicalItem || item is PhotoClaimItem) checkSpanCount else 1
            }
        }

        mCheckInfoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.btn_medical_example -> {
                    // The cast expects the button to sit on a PhotoClaimMedicalItem row. A
                    // typeName other than the two listed does nothing.
                    val typeName = (adapter.data[position] as PhotoClaimMedicalItem).typeName
                    when (typeName) {
                        "基本信息" -> switchStep(STEP.STEP_FIRST)
                        "影像资料" -> switchStep(STEP.STEP_SECOND)
                    }
                }

                R.id.iv_photo -> {
                    val photoVo = adapter.data[position] as PhotoVo
                    val paths = arrayListOf<LocalMedia>()
                    var previewIndex = -1
                    // Unlike the medical grid, the preview set here is every non-empty, non-add
                    // photo in the check list, whatever its classification. It uses the same index
                    // rule, and deletion is turned off.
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
                    mPhotoPickerDialog.previewPhotos(paths, position = previewIndex, showDelete = false)
                }

                R.id.v_upload_status -> {
                    val photoVo = adapter.getItem(position) as? PhotoVo
                    // Here any non-null uploadError is shown, whatever the uploadStatus is.
                    photoVo?.uploadError?.let {
                        showMessage(it)
                    }
                }


            }
        }
    }

    /**
     * Always returns true, so the long click counts as handled even outside step three, where
     * nothing is submitted. The final true is passed to submit as it stands.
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
        // A null Intent or an empty selection stops here without calling the presenter. Otherwise
        // the list and requestCode go to getPhotoThroughHandle.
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
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so callers on background threads can hide the dialog.
        runOnUiThread {
            mLoading.cancel()
        }
    }

}
