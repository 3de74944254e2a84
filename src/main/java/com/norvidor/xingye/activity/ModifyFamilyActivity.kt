/*
 * Edits the record of one family member attached to the user's default card, then submits the
 * changes through the presenter. initData copies the passed family object into a request object
 * and asks the presenter for the info rows. showFamilyInfo then fills the info list and asks for
 * the photo rows, and showPhotoInfo fills the photo grid. Picked photos come back through
 * onActivityResult and are filed under whichever photo group was tapped last. Submit runs
 * checkFill, which validates the rows and copies typed values into the same request before
 * modifyFamily is called; success returns RESULT_OK and finishes.
 */
package com.norvidor.xingye.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welveto.utils.IdCardUtils
import com.welveto.utils.TimeUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.belvodor.lib.utils.ktx.drawableRes
import com.hjq.toast.Toaster
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.common.IdcardValidator
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.InfoItemConstant.BIRTHDAY
import com.norvidor.doctor.mvp.data.InfoItemConstant.CHILDREN_SCHOOL
import com.norvidor.doctor.mvp.data.InfoItemConstant.CLASS_NAME
import com.norvidor.doctor.mvp.data.InfoItemConstant.GENDER
import com.norvidor.doctor.mvp.data.InfoItemConstant.ID_NUMBER
import com.norvidor.doctor.mvp.data.InfoItemConstant.NAME
import com.norvidor.doctor.mvp.data.InfoItemConstant.PHONE_NUMBER
import com.norvidor.doctor.mvp.data.InfoItemConstant.WORK_UNIT
import com.norvidor.doctor.mvp.data.entity.InfoItemEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.SelectItemEntity
import com.norvidor.doctor.mvp.data.old.request.EbModifyFamilyRequest
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.FamilyMedicalAdapter
import com.norvidor.xingye.adapter.InformationAdapter
import com.norvidor.xingye.dialog.SchoolSelectDialog
import com.norvidor.xingye.presenter.ModifyFamilyPresenter
import com.norvidor.xingye.presenter.contract.ModifyFamilyContract
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

import java.io.File
import java.util.ArrayList

import norvidor.GlobalManager

import model.CardHoldersFamily
import model.MCard

import per.goweii.layer.core.Layer

class ModifyFamilyActivity : BaseActivity<ModifyFamilyContract.Presenter>(), ModifyFamilyContract.View,
    View.OnClickListener {

    companion object {
        const val EXTRA_CARD_HOLDER_FAMILY = "card_holder_family"
        /**
         * Passed to the picker in showPhotoSelectDialog, and the only request code
         * onActivityResult acts on.
         */
        const val REQUEST_CODE_PHOTO = 1

        /**
         * The family object travels as a serializable extra and is read back in initData. A null
         * argument is allowed, and it leaves mCardHoldersFamily null there.
         */
        fun getLauncher(context: Context, cardHoldersFamily: CardHoldersFamily?): Intent {
            val intent = Intent(context, ModifyFamilyActivity::class.java)
            intent.putExtra(EXTRA_CARD_HOLDER_FAMILY, cardHoldersFamily)
            return intent
        }
    }

    private val mTlModifyFamilyInformation: Toolbar by lazy {
        findViewById<Toolbar>(R.id.tl_modify_family_information)
    }

    private val mRvInfo: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_info)
    }

    private val mRvPhotos: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_photos)
    }

    private val mGBottom: Group by lazy {
        findViewById<Group>(R.id.g_bottom)
    }

    private val mBtnSubmit: AppCompatButton by lazy {
        findViewById<AppCompatButton>(R.id.btn_submit)
    }

    /**
     * Set once in initData. The safe cast leaves it null when the extra is absent or of another
     * type, and that null is still handed to both presenter loads.
     */
    private var mCardHoldersFamily: CardHoldersFamily? = null

    private val mFamilyInfoAdapter: InformationAdapter by lazy { InformationAdapter() }

    private val mPhotoAdapter: FamilyMedicalAdapter by lazy { FamilyMedicalAdapter(ArrayList()) }

    /**
     * Read only while initData fills the request, so the default card is looked up only when a
     * family object was passed.
     */
    private val mCard: MCard by lazy {
        EcardListHelper.getInstance().defaultCard
    }

    /**
     * Single request object shared by every step. initData seeds it from the passed family, the
     * ID-number callback overwrites birthday and gender, checkFill overwrites the typed fields,
     * and onClick sends it.
     */
    private val mModifyTpaFamily: EbModifyFamilyRequest by lazy { EbModifyFamilyRequest() }

    private val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
            setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                override fun onPreviewDelete(position: Int) {
                    // The preview list built in the photo click handler holds only the selected
                    // group's photos. So the position here indexes that filtered list, and the
                    // delete is scoped to the same group through getSelectImageType.
                    mPhotoAdapter.removePhotoByTitle(mPhotoAdapter.getSelectImageType(), position)
                }

                override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
                    return false
                }
            })
        }
    }

    private val mSchoolSelectDialog: SchoolSelectDialog by lazy {
        SchoolSelectDialog(this).apply {
            // All three callbacks write into the row found by CHILDREN_SCHOOL. The two fixed
            // choices also dismiss the layer, while a typed school name leaves the dialog's own
            // handling to close it.
            setOnLayerClickListener(object : SchoolSelectDialog.OnLayerClickListener {

                override fun onClickNoGoingToShool(layer: Layer, item: String) {
                    mFamilyInfoAdapter.updateValue(item, CHILDREN_SCHOOL, true)
                    layer.dismiss()
                }

                override fun onClickGraduated(layer: Layer, item: String) {
                    mFamilyInfoAdapter.updateValue(item, CHILDREN_SCHOOL, true)
                    layer.dismiss()
                }

                override fun onSchoolNameResult(schoolName: String) {
                    mFamilyInfoAdapter.updateValue(schoolName, CHILDREN_SCHOOL, true)
                }
            })
        }
    }

    override val mPresenter: ModifyFamilyContract.Presenter by lazy { ModifyFamilyPresenter(this) }

    override val layoutId get() = R.layout.activity_modify_family

    override fun initData() {
        mCardHoldersFamily = intent.getSerializableExtra(EXTRA_CARD_HOLDER_FAMILY) as? CardHoldersFamily

        mCardHoldersFamily?.let {
            mModifyTpaFamily.apply {
                // Only fields present on the passed object are copied. The birthday is formatted
                // only when non-null, otherwise the request keeps its default.
                memberId = it.memberId.toInt()
                mcNO = mCard.mcNO
                if (it.birthday != null) {
                    birthday = TimeUtil.getDateYmd(it.birthday)
                }
                memberName = it.memberName
                gender = it.gender
                relationship = it.relationship
                idType = it.idType
                identityNo = it.identityNo
                smemberId = it.smemberId
                img_src1 = it.img_src1
                img_src2 = it.img_src2
            }
        }
        // Starts the load chain: showFamilyInfo follows, and it in turn triggers the photo load.
        mPresenter.getFamilyInfo(mCardHoldersFamily)
    }

    override fun initViews() {
        setSupportActionBar(mTlModifyFamilyInformation)
        mTlModifyFamilyInformation.setNavigationIcon(R.drawable.common_back)
        mTlModifyFamilyInformation.setNavigationOnClickListener { onBackPressed() }

        mRvInfo.apply {
            layoutManager = LinearLayoutManager(this@ModifyFamilyActivity)
            adapter = mFamilyInfoAdapter
        }
        // Runs when an ID number has been entered, and derives birthday and gender from it. An
        // empty map changes nothing. An invalid birthday shows a toast and returns before any row
        // or request field is touched. Once the birthday is written, it stays written even if the
        // gender check below fails.
        mFamilyInfoAdapter.onCompleteIdNo = onCompleteIdNo@{
            val map = IdCardUtils.getBirAgeSex(it)
            if (!map.isEmpty()) {
                val birthday = map["birthday"] ?: ""
                if (!TimeUtil.isValidDate(birthday)) {
                    MainAppLike.makeToast("请确认身份证输入正确")
                    return@onCompleteIdNo
                }
                mFamilyInfoAdapter.run {
                    updateValue(birthday, getItemPosition(BIRTHDAY))
                    mModifyTpaFamily.birthday = birthday
                    val gender = IdcardValidator.getGenderByIdCardNo(it)
                    // Gender codes 1 and 2 map to selection indexes 0 and 1 (gender - 1). Any
                    // other code only shows the toast.
                    if (gender == 1 || gender == 2) {
                        mModifyTpaFamily.gender = gender
                        updateSelection(
                            CardHoldersFamily.getGenderTextByNumber(gender), gender - 1,
                            getItemPosition(GENDER),
                            true
                        )
                    } else {
                        MainAppLike.makeToast("请确认身份证输入正确")
                    }
                }
            }
        }
        mFamilyInfoAdapter.onSelectItemClick = {
            it.title.ordinal
        }
        // requestFocus moves focus onto the tapped row, so the soft-input show or hide below
        // applies to that row.
        mFamilyInfoAdapter.setOnItemClickListener { adapter, view, position ->
            view.requestFocus()
            val item = adapter.data[position]
            if (item is InfoItemEntity) {
                val entity = item
                // edit mode: 0 typed input, 1 picked through the presenter, 2 read-only
                when (entity.editMode) {
                    0 -> {
                        GlobalManager.showSoftInput(view.findViewById<EditText>(R.id.il_value), true)
                    }
                    1 -> {
                        GlobalManager.hideSoftInput(view)
                        // The presenter decides what picker to open for the row; for the school
                        // row it answers through showChildrenSchool.
                        this.mPresenter.onFamilyInfoItemClick(entity.title, position)
                    }
                    2 -> {
                        GlobalManager.hideSoftInput(view)
                    }
                }
            }
        }
        // Stable ids let the grid keep item identity across updateList and removePhoto changes.
        mPhotoAdapter.setHasStableIds(true)
        val gridLayoutManager = GridLayoutManager(this, 3)
        mRvPhotos.apply {
            layoutManager = gridLayoutManager
            adapter = mPhotoAdapter
            setHasFixedSize(true)
        }

        // With three columns, claim header items and empty placeholders span the full width of 3.
        // Ordinary photos take span 1, so they sit three to a row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val entity = mPhotoAdapter.data[position] as MultiItemEntity
                return if (entity is PhotoClaimMedicalItem || entity is PhotoVo && entity.isEmpty) 3 else 1
            }
        }

        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_photo, R.id.iv_photo_add_empty -> {
                    val page = adapter.data[position]
                    if (page is PhotoVo) {
                        // Recording the group first means a photo picked next, or a photo deleted
                        // from preview, lands in this group.
                        mPhotoAdapter.setSelectImageType(page.imageClassification)
                        // Empty placeholders and add tiles open the picker instead of a preview.
                        // The picker may still refuse if the photo limit is reached.
                        if (page.isEmpty ||
                            page.isAdd
                        ) {
                            showPhotoSelectDialog()
                            return@setOnItemChildClickListener
                        } else {
                            if (!TextUtils.isEmpty(page.originalPath)) {
                                val actions = adapter.data
                                val previews = ArrayList<LocalMedia>()
                                var selectIndex = -1

                                // Collects the real photos of the tapped group in adapter order,
                                // and marks the tapped one by matching paths. Example: the group
                                // holds A, B and C and B is tapped, so previews is [A, B, C] and
                                // selectIndex is 1. If several entries share B's path, the last
                                // match wins; if none matches, selectIndex stays -1.
                                actions.forEach {
                                    if (it is PhotoVo && !it.isEmpty && !it.isAdd &&
                                        it.imageClassification == page.imageClassification
                                    ) {
                                        if (page.originalPath == it.originalPath) {
                                            selectIndex = previews.size
                                        }
                                        previews.add(LocalMedia().apply {
                                            path = it.originalPath
                                        })
                                    }
                                }

                                mPhotoPickerDialog.previewPhotos(
                                    previews,
                                    clickPosition = selectIndex,
                                    allowDelete = mPhotoAdapter.getCanDelete()
                                )
                            }
                        }
                    }
                }
                // The photo is removed only after the confirm dialog's OK, and it is removed by
                // its adapter position.
                R.id.iv_photo_delete -> {
                    val dialog = DeleteImageDialog(this)
                    dialog.setMessage("确定删除这张图片吗？")
                    dialog.setClickOkListener {
                        mPhotoAdapter.removePhoto(position)
                    }
                    dialog.setPosition(position)
                    dialog.show()
                }
            }
        }

        // Each divider is added only when the drawable resource resolves to non-null.
        R.drawable.line_diviver_gray_e.drawableRes(applicationContext)?.let {
            mRvInfo.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL).apply {
                setDrawable(it)
            })
        }

        R.drawable.shape_divider_white.drawableRes(applicationContext)?.let {
            mRvPhotos.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL).apply {
                setDrawable(it)
            })
        }
        // Routes submit taps to onClick below.
        RxView.setOnClickListeners(this, mBtnSubmit)
    }

    /**
     * Walks the rows in display order and stops at the first InfoItemEntity with an empty value,
     * naming its title in the toast. Values are copied into the request while walking, so a failed
     * check can leave earlier fields already updated. Rows of other types are not validated here;
     * gender and birthday reach the request only through initData or the ID-number callback.
     */
    private fun checkFill(): Boolean {
        val data = mFamilyInfoAdapter.data
        for (entity in data) {
            if (entity is InfoItemEntity) {
                val infoAdapterItemEntity = entity
                if (TextUtils.isEmpty(infoAdapterItemEntity.value)) {
                    MainAppLike.makeToast("请填写" + infoAdapterItemEntity.title.get())
                    return false
                }
                when (infoAdapterItemEntity.title) {
                    NAME -> mModifyTpaFamily.memberName = infoAdapterItemEntity.value.toString()
                    ID_NUMBER -> mModifyTpaFamily.identityNo = infoAdapterItemEntity.value.toString()
                    CHILDREN_SCHOOL -> mModifyTpaFamily.childrenSchool = infoAdapterItemEntity.value.toString()
                    CLASS_NAME -> mModifyTpaFamily.className = infoAdapterItemEntity.value.toString()
                    // A phone number that GlobalManager.isMobileNO rejects fails the whole check,
                    // even though the row is non-empty.
                    PHONE_NUMBER -> {
                        if (!GlobalManager.isMobileNO(infoAdapterItemEntity.value.toString())) {
                            Toaster.show("请输入正确的手机号")
                            return false
                        }
                        mModifyTpaFamily.mobileNo = infoAdapterItemEntity.value.toString()
                    }
                    WORK_UNIT -> mModifyTpaFamily.unitName = infoAdapterItemEntity.value.toString()
                    else -> {}
                }
            } else {
                val isSelect = entity is SelectItemEntity
            }
        }
        // Photos are checked only after every row has passed.
        if (mPhotoAdapter.isEmpty()) {
            MainAppLike.makeToast("请上传证件影像")
            return false
        }
        return true
    }

    override fun modifyFamilySuccess(cardHoldersFamily: CardHoldersFamily?) {
        Toaster.show("提交成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PHOTO) {
            val selectList = PictureSelector.obtainSelectorList(data)

            if (selectList.isEmpty()) {
                return
            }

            // Converts the selected media into file paths. File(it).length() is then read from
            // each path.
            val stringList = PhotoPickerDialog.getResultList(applicationContext, selectList)

            // Each new entry takes the currently selected group and starts with uploadStatus 0.
            // addPhotoList then files the whole batch under that same group.
            val photoInfoList = ArrayList<PhotoVo>().apply {
                stringList.forEach {
                    add(PhotoVo().apply {
                        originalPath = it
                        fileSize = File(it).length()
                        imageClassification = mPhotoAdapter.getSelectImageType()
                        uploadStatus = 0
                    })
                }
            }

            mPhotoAdapter.addPhotoList(mPhotoAdapter.getSelectImageType(), photoInfoList)
        }
    }

    private fun showPhotoSelectDialog() {
        // The limit counts everything getPhotos returns. Example: one photo already present gives
        // maxSelect 1, while two or more give 0 or less, show the toast and never open the picker.
        val maxSelect = (2 - mPhotoAdapter.getPhotos().size)
        if (maxSelect <= 0) {
            MainAppLike.makeToast("最多上传2张照片")
            return
        }
        mPhotoPickerDialog.apply {
            setMaxSelector(maxSelect)
            setRequestCode(REQUEST_CODE_PHOTO)
            showCamera(true)
            showAlbum(true)
            show()
        }
    }

    /**
     * Only the submit button is handled, and nothing is sent unless checkFill returns true.
     */
    override fun onClick(v: View?) {
        when (v) {
            mBtnSubmit -> {
                if (checkFill()) {
                    mPresenter.modifyFamily(
                        this.mModifyTpaFamily,
                        mPhotoAdapter.getPhotos()
                    )
                }
            }
        }
    }

    /**
     * Photo info is requested only after the info rows arrive, so the two loads always run in that
     * order.
     */
    override fun showFamilyInfo(list: List<MultiItemEntity>) {
        mFamilyInfoAdapter.updateList(list)
        mPresenter.getPhotoInfo(mCardHoldersFamily)
    }

    /**
     * The isShowing guards on hide and show make repeated presenter calls harmless for the loading
     * dialog.
     */
    override fun hideProgress() {
        mLoading.apply {
            if (isShowing) {
                cancel()
            }
        }
    }

    override fun showProgress(loadText: String) {
        mLoading.apply {
            if (!isShowing) {
                showMessage(loadText)
            }
        }
    }

    override fun showPhotoInfo(list: List<MultiItemEntity>) {
        mPhotoAdapter.updateList(list)
    }

    override val titleString get() = "修改家属信息"

    /**
     * The position is not used; the dialog's callbacks find the school row by CHILDREN_SCHOOL
     * instead.
     */
    override fun showChildrenSchool(position: Int) {
        mSchoolSelectDialog.show()
    }

    override fun tintStatus() = true

    /**
     * Refreshes every row, for presenter-side changes to the info list that have no finer notify.
     */
    override fun updateAdapter() {
        mFamilyInfoAdapter.notifyDataSetChanged()
    }
}
