/*
 * Shows one family member of the card holder as two lists and submits it. The member's fields are
 * in rvInfo, filled by the presenter through showItemList, and the relationship-proof photos are
 * in rvPhotos. initViews reads the member and mode extras before anything else, because
 * titleString, isAdd and isEditable all depend on them; initData then requests the items and
 * builds the photo grid. Items with editMode 1 go through mPresenter.onItemClick, and the View
 * callbacks below open the pickers and write each choice back into mInfoAdapter at the given
 * position. The submit button sends a validated NewAddFamilyRequest plus the photos to addFamily
 * or modifyEktFamily, or in CANCEL mode confirms and calls cancelModifyFamily; each success
 * callback returns RESULT_OK and finishes.
 */
package com.norvidor.xingye.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.annotation.IntDef
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.DeleteImageDialog
import com.norvidor.doctor.common.IdcardValidator
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.mvp.data.InfoItemConstant
import com.norvidor.doctor.mvp.data.entity.InfoItemEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.SelectItemEntity
import com.norvidor.doctor.mvp.data.old.request.EbXyCancelModifyFamily
import com.norvidor.doctor.mvp.data.request.FamilyInfo
import com.norvidor.doctor.mvp.data.request.NewAddFamilyRequest
import com.norvidor.doctor.mvp.data.request.TYPE_MEDICINE_INSURANCE_NONE
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.adapter.FamilyMedicalAdapter
import com.norvidor.xingye.adapter.InformationAdapter
import com.norvidor.xingye.databinding.ActivityFamilyInformationBinding
import com.norvidor.xingye.dialog.DivideSelectAreaDialog
import com.norvidor.xingye.presenter.FamilyInformationPresenter
import com.norvidor.xingye.presenter.contract.FamilyInformationContract
import com.norvidor.xingye.usecase.Bucket
import com.welveto.utils.CommAppUtils
import model.CardHoldersFamily
import norvidor.GlobalManager
import java.io.File
import java.util.Calendar

/**
 * A family member of the card holder's self-service preservation. Without a member it adds one;
 * with one it shows it in one of the [EditMode]s: VIEW only, CANCEL (read only, the pending
 * application can be withdrawn) or EDIT (changed and sent again).
 */
class FamilyInformationActivity : BaseActivity<FamilyInformationContract.Presenter>(),
    FamilyInformationContract.View, View.OnClickListener {

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(EditMode.VIEW, EditMode.CANCEL, EditMode.EDIT)
    annotation class EditMode {
        companion object {
            const val VIEW = 0
            const val CANCEL = 1
            const val EDIT = 2
        }
    }

    companion object {
        const val EXTRA_CARD_HOLDER_FAMILY = "card_holder_family"
        const val EXTRA_EDIT_MODE = "edit_mode"
        /**
         * The picker is opened with this code, and onActivityResult ignores results that come back
         * with any other code.
         */
        const val REQUEST_CODE_PHOTO = 1
        /**
         * Tags every photo's imageClassification and is the key addPhotoList files new photos
         * under, so stored and new photos land in the same group.
         */
        private const val PHOTO_TYPE = "关系证明"
        /**
         * showPhotoSelectDialog subtracts the photos already held; with 3 held, the picker allows
         * 2 more, and with 5 it refuses with a toast.
         */
        private const val MAX_PHOTOS = 5
        /**
         * choose shows these as the dialog items and writes back the text at the tapped index.
         */
        private val ID_TYPES = listOf("身份证", "护照", "其他")
        private val RELATIONSHIPS = listOf("配偶", "父母", "子女", "兄弟姐妹", "岳父母", "其他")

        /**
         * A null member opens the screen in add mode whatever editMode says. initViews reads the
         * member back with getSerializableExtra.
         */
        @JvmStatic
        fun getLauncher(context: Context, cardHoldersFamily: CardHoldersFamily?, @EditMode editMode: Int): Intent {
            return Intent(context, FamilyInformationActivity::class.java).apply {
                putExtra(EXTRA_CARD_HOLDER_FAMILY, cardHoldersFamily)
                putExtra(EXTRA_EDIT_MODE, editMode)
            }
        }
    }

    private lateinit var mBinding: ActivityFamilyInformationBinding
    private var mCardHoldersFamily: CardHoldersFamily? = null
    /**
     * Same default as the getIntExtra fallback in initViews, so a missing mode extra means EDIT.
     */
    private var mEditMode = EditMode.EDIT
    /**
     * Province and city are kept apart because the insured-city item only shows them joined. They
     * are filled from the member in initData and from the area dialog, and buildRequest sends them
     * with "" when null.
     */
    private var mInsuredProvince: String? = null
    private var mInsuredCity: String? = null

    private val mInfoAdapter: InformationAdapter by lazy { InformationAdapter() }
    private val mPhotoAdapter: FamilyMedicalAdapter by lazy { FamilyMedicalAdapter(ArrayList()) }

    /**
     * Created on first use. It serves both picking (no crop, compressed at quality 90) and
     * previewPhoto.
     */
    private val mPhotoPickerDialog: PhotoPickerDialog by lazy {
        PhotoPickerDialog(this).apply {
            setCrop(false)
            setCompress(true)
            setCompressQuality(90)
        }
    }

    override val mPresenter: FamilyInformationContract.Presenter by lazy { FamilyInformationPresenter(this) }

    override val layoutId: Int
        get() = R.layout.activity_family_information

    /**
     * Add mode is tested first, so a null member always gets the add title, even when a VIEW or
     * CANCEL mode was passed.
     */
    override val titleString: String
        get() = when {
            mCardHoldersFamily == null -> "添加家属"
            mEditMode == EditMode.EDIT -> "修改家属信息"
            else -> "家属信息"
        }

    override fun isLayout(): Boolean = false

    override fun tintStatus(): Boolean = true

    private val isAdd: Boolean
        get() = mCardHoldersFamily == null

    /**
     * Add mode is always editable, regardless of the mode extra.
     */
    private val isEditable: Boolean
        get() = isAdd || mEditMode == EditMode.EDIT

    override fun initViews() {
        // The extras must be read before the title and bottom bar are set up below. The `as?` cast
        // turns a missing or mistyped extra into null, which means add mode.
        mCardHoldersFamily = intent.getSerializableExtra(EXTRA_CARD_HOLDER_FAMILY) as? CardHoldersFamily
        mEditMode = intent.getIntExtra(EXTRA_EDIT_MODE, EditMode.EDIT)
        mBinding = ActivityFamilyInformationBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.tlInviteDownloadApp)
        supportActionBar?.title = titleString
        mBinding.tlInviteDownloadApp.setNavigationIcon(R.drawable.common_back)
        mBinding.tlInviteDownloadApp.setNavigationOnClickListener { onBackPressed() }

        mBinding.rvInfo.layoutManager = LinearLayoutManager(this)
        mBinding.rvInfo.adapter = mInfoAdapter
        mInfoAdapter.onCompleteIdNo = { idNo -> fillFromIdNo(idNo) }
        mInfoAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position]
            if (item is InfoItemEntity) {
                // Mode 0 focuses the item's il_value input and opens the keyboard. Mode 1 hides
                // the keyboard and lets the presenter pick a dialog from the item title. Any other
                // mode only hides the keyboard.
                when (item.editMode) {
                    0 -> GlobalManager.showSoftInput(view.findViewById(R.id.il_value), true)
                    1 -> {
                        GlobalManager.hideSoftInput(view)
                        mPresenter.onItemClick(item.title, position)
                    }
                    else -> GlobalManager.hideSoftInput(view)
                }
            }
        }

        // Delete icons appear only when the photos may be changed.
        mPhotoAdapter.setCanDelete(isEditable)
        val gridLayoutManager = GridLayoutManager(this, 3)
        // The header and the empty placeholder take the full 3-span row, while each photo and the
        // add tile take one cell. For example, a header, two photos and an add tile lay out as the
        // header row followed by a row of three cells.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val entity = mPhotoAdapter.data[position]
                return if (entity is PhotoClaimMedicalItem || entity is PhotoVo && entity.isEmpty) 3 else 1
            }
        }
        mBinding.rvPhotos.layoutManager = gridLayoutManager
        mBinding.rvPhotos.adapter = mPhotoAdapter
        mPhotoAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                // The tapped tile's classification is set on the adapter first. Empty or add tiles
                // open the picker only when editable; a real photo with a path opens the preview.
                R.id.iv_photo, R.id.iv_photo_add_empty -> if (item is PhotoVo) {
                    mPhotoAdapter.setSelectImageType(item.imageClassification)
                    if (item.isEmpty || item.isAdd) {
                        if (isEditable) showPhotoSelectDialog()
                    } else if (!TextUtils.isEmpty(item.originalPath)) {
                        previewPhoto(item)
                    }
                }
                // The position is captured at click time; the photo is removed only when the
                // dialog's OK is pressed.
                R.id.iv_photo_delete -> if (isEditable) {
                    DeleteImageDialog(this).apply {
                        setMessage("确定删除这张图片吗？")
                        setClickOkListener { mPhotoAdapter.removePhoto(position) }
                        setPosition(position)
                        show()
                    }
                }
            }
        }

        when {
            // isEditable is checked first, so add mode shows "提交" even if CANCEL was passed. Only
            // CANCEL on an existing member shows the withdraw button; otherwise the bar is hidden.
            isEditable -> {
                mBinding.gBottom.visibility = View.VISIBLE
                mBinding.btnSubmit.text = "提交"
            }
            mEditMode == EditMode.CANCEL -> {
                mBinding.gBottom.visibility = View.VISIBLE
                mBinding.btnSubmit.text = "撤销申请"
            }
            else -> mBinding.gBottom.visibility = View.GONE
        }
        mBinding.btnSubmit.setOnClickListener(this)
    }

    override fun initData() {
        // Seeds the insured province and city from the member, so an edit that never opens the
        // area dialog still sends them.
        mCardHoldersFamily?.let {
            mInsuredProvince = it.medicineInsuranceProvince
            mInsuredCity = it.medicineInsuranceCity
        }
        // Add mode always asks the presenter for editable items.
        mPresenter.getItemList(mCardHoldersFamily, if (isAdd) EditMode.EDIT else mEditMode)
        showPhotos()
    }

    /**
     * The list is built as the header, then each stored non-blank path marked uploaded
     * (uploadStatus 1), then in editable mode a trailing tile. That tile is the empty placeholder
     * when only the header precedes it, and the add tile otherwise. For example, two stored paths
     * give four entries ending in an add tile.
     */
    private fun showPhotos() {
        val list = mutableListOf<MultiItemEntity>()
        list.add(PhotoClaimMedicalItem(PHOTO_TYPE, null, "请上传与家属关系证明影像（户口本、结婚证或出生证明）", null))
        mCardHoldersFamily?.relationImgSrcs?.filter { !TextUtils.isEmpty(it) }?.forEach {
            list.add(PhotoVo().apply {
                imageClassification = PHOTO_TYPE
                bucket = Bucket.RELATION_IMG
                uploadStatus = 1
                originalPath = it
            })
        }
        if (isEditable) {
            list.add(PhotoVo().apply {
                imageClassification = PHOTO_TYPE
                tips2 = "请上传关系证明"
                if (list.size == 1) isEmpty = true else isAdd = true
            })
        }
        mPhotoAdapter.updateList(list)
    }

    /**
     * Gathers only real photos, in adapter order. The start index is the last one whose path
     * equals the tapped photo's path.
     */
    private fun previewPhoto(photo: PhotoVo) {
        val previews = ArrayList<LocalMedia>()
        var selectIndex = 0
        mPhotoAdapter.data.forEach {
            if (it is PhotoVo && !it.isEmpty && !it.isAdd) {
                if (it.originalPath == photo.originalPath) selectIndex = previews.size
                previews.add(LocalMedia().apply { path = it.originalPath })
            }
        }
        mPhotoPickerDialog.previewPhotos(previews, null, selectIndex, false)
    }

    private fun showPhotoSelectDialog() {
        val maxSelect = MAX_PHOTOS - mPhotoAdapter.getPhotos().size
        if (maxSelect <= 0) {
            MainAppLike.makeToast("最多上传${MAX_PHOTOS}张照片")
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

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, or with nothing picked, leave the grid unchanged.
        if (requestCode != REQUEST_CODE_PHOTO) return
        val selectList = PictureSelector.obtainSelectorList(data)
        if (selectList.isEmpty()) return
        // New photos are marked uploadStatus 0, unlike the stored ones. Their size is read from
        // disk, and File.length gives 0 for a missing file.
        val photos = PhotoPickerDialog.getResultList(applicationContext, selectList).map {
            PhotoVo().apply {
                originalPath = it
                fileSize = File(it).length()
                imageClassification = PHOTO_TYPE
                bucket = Bucket.RELATION_IMG
                uploadStatus = 0
            }
        }
        mPhotoAdapter.addPhotoList(PHOTO_TYPE, photos)
    }

    /**
     * A complete ID number fills birthday and gender.
     */
    private fun fillFromIdNo(idNo: String) {
        // Invalid numbers change nothing. Only an 18-character number yields a birthday, from
        // characters 6–13; for example, "19900512" there becomes "1990-05-12". Gender 1 or 2
        // selects option gender − 1, and any other value leaves the gender as it is. The list is
        // refreshed once at the end.
        if (!IdcardValidator.isValidatedAllIdcard(idNo)) return
        if (idNo.length == 18) {
            mInfoAdapter.updateValue(
                "${idNo.substring(6, 10)}-${idNo.substring(10, 12)}-${idNo.substring(12, 14)}",
                InfoItemConstant.BIRTHDAY
            )
        }
        val gender = IdcardValidator.getGenderByIdCardNo(idNo)
        if (gender == 1 || gender == 2) {
            mInfoAdapter.updateSelection(
                CardHoldersFamily.getGenderTextByNumber(gender), gender - 1,
                mInfoAdapter.getItemPosition(InfoItemConstant.GENDER)
            )
        }
        mInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Gives the trimmed input text or the selected text. It returns "" for a missing item or one
     * of another type, so later comparisons never see null.
     */
    private fun valueOf(title: InfoItemConstant): String {
        return when (val item = mInfoAdapter.getItemByTitle(title)) {
            is InfoItemEntity -> item.value?.toString()?.trim() ?: ""
            is SelectItemEntity -> item.mSelected
            else -> ""
        }
    }

    /**
     * The filled-in member, or null (with the reason shown) when something is missing or wrong.
     */
    private fun buildRequest(): NewAddFamilyRequest? {
        // Stops at the first blank field in list order and toasts its title. The insured-city
        // field alone may be blank, and only when the insurance choice is "无医保". Checks then run
        // in order: ID number, then photos.
        for (entity in mInfoAdapter.data) {
            if (entity is InfoItemEntity && TextUtils.isEmpty(entity.value)) {
                if (entity.title == InfoItemConstant.HEALTH_INSURED_CITY &&
                    valueOf(InfoItemConstant.HEALTH_INSURED) == "无医保") continue
                MainAppLike.makeToast("请填写" + entity.title.get())
                return null
            }
            if (entity is SelectItemEntity && TextUtils.isEmpty(entity.mSelected)) {
                MainAppLike.makeToast("请选择" + entity.title.get())
                return null
            }
        }
        val idType = CommAppUtils.getCertificateType(valueOf(InfoItemConstant.ID_TYPE))
        val identityNo = valueOf(InfoItemConstant.ID_NUMBER)
        // The ID-number check runs only when getCertificateType returns 1; other types accept any
        // non-blank number.
        if (idType == 1 && !IdcardValidator.isValidatedAllIdcard(identityNo)) {
            MainAppLike.makeToast("请输入正确的身份证号码")
            return null
        }
        if (mPhotoAdapter.getPhotos().isEmpty()) {
            MainAppLike.makeToast("请上传关系证明影像")
            return null
        }
        // A selected position of 0–4 is sent as 1–5; for example, position 2 becomes 3. No
        // selection (-1) or any later option is sent as TYPE_MEDICINE_INSURANCE_NONE.
        val insured = (mInfoAdapter.getItemByTitle(InfoItemConstant.HEALTH_INSURED) as? SelectItemEntity)?.selectedPosition ?: -1
        val info = FamilyInfo().apply {
            mcNO = EcardListHelper.getInstance().defaultCard?.mcNO ?: ""
            // -1 marks a new member, since there is no stored member in add mode.
            memberId = mCardHoldersFamily?.memberId ?: -1
            memberName = valueOf(InfoItemConstant.NAME)
            this.idType = idType
            this.identityNo = identityNo
            // Any gender text other than "女" is sent as 1.
            gender = if (valueOf(InfoItemConstant.GENDER) == "女") 2 else 1
            birthday = valueOf(InfoItemConstant.BIRTHDAY)
            relationship = FamilyListHelper.getRelationTypeByName(valueOf(InfoItemConstant.RELATIONSHIP))
            workingCity = valueOf(InfoItemConstant.WORK_CITY)
            isMedicineInsurance = if (insured in 0..4) insured + 1 else TYPE_MEDICINE_INSURANCE_NONE
            medicineInsuranceProvince = mInsuredProvince ?: ""
            medicineInsuranceCity = mInsuredCity ?: ""
            startRelationTime = valueOf(InfoItemConstant.PRESERVATION_TIME)
        }
        return NewAddFamilyRequest("ANDROID", info)
    }

    override fun onClick(v: View?) {
        if (v != mBinding.btnSubmit) return
        if (isEditable) {
            // A null request has already shown its reason, so nothing is sent.
            val request = buildRequest() ?: return
            if (isAdd) {
                mPresenter.addFamily(request, mPhotoAdapter.getPhotos())
            } else {
                mPresenter.modifyEktFamily(request, mPhotoAdapter.getPhotos())
            }
        } else if (mEditMode == EditMode.CANCEL) {
            // Uses the member's own mcId, or the default card's when that is null.
            val family = mCardHoldersFamily ?: return
            AlertDialog.Builder(this)
                .setMessage("确定撤销该家属的申请吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    showProgress("")
                    mPresenter.cancelModifyFamily(EbXyCancelModifyFamily().apply {
                        memberId = family.memberId
                        mcId = family.mcId ?: EcardListHelper.getInstance().defaultCard?.mcId
                    })
                }
                .show()
        }
    }

    /**
     * Writes the chosen text into the item at position, passing true as updateValue's third
     * argument.
     */
    private fun choose(title: String, items: List<String>, position: Int) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which ->
                mInfoAdapter.updateValue(items[which], position, true)
            }
            .show()
    }

    override fun showCertification(position: Int) {
        choose("证件类型", ID_TYPES, position)
    }

    override fun showRelationShip(position: Int) {
        choose("与本人关系", RELATIONSHIPS, position)
    }

    /**
     * Only positions holding an InfoItemEntity open the dialog. The insured-city item keeps
     * province and city apart for the request and shows them joined; any other item shows the
     * city, or the province when the city is empty.
     */
    override fun showSelectArea(position: Int) {
        val item = mInfoAdapter.data.getOrNull(position) as? InfoItemEntity ?: return
        DivideSelectAreaDialog(this).apply {
            setNeedCity(true)
            onResult = { province, city ->
                if (item.title == InfoItemConstant.HEALTH_INSURED_CITY) {
                    mInsuredProvince = province
                    mInsuredCity = city
                    mInfoAdapter.updateValue("$province$city", position, true)
                } else {
                    mInfoAdapter.updateValue(city.ifEmpty { province }, position, true)
                }
            }
        }.show()
    }

    override fun showDatePicker(position: Int) {
        val calendar = Calendar.getInstance()
        // The picker starts on today and blocks future dates. Its month is 0-based, hence month +
        // 1: year 2020, month 0, day 5 gives "2020-01-05".
        DatePickerDialog(this, { _, year, month, day ->
            mInfoAdapter.updateValue(String.format("%04d-%02d-%02d", year, month + 1, day), position, true)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
            datePicker.maxDate = System.currentTimeMillis()
        }.show()
    }

    override fun showMessage(message: String) {
        Toaster.show(message)
    }

    override fun showItemList(list: List<MultiItemEntity>) {
        mInfoAdapter.updateList(list)
    }

    override fun updateAdapter() {
        mInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Each success callback reports RESULT_OK to the starting activity and closes the screen.
     */
    override fun addFamilySuccess() {
        Toaster.show("提交成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun deleteSuccess() {
        Toaster.show("删除成功")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun cancelModifyFamilySuccess() {
        Toaster.show("已撤销")
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The isShowing checks keep repeated calls from showing or cancelling the loading dialog
     * twice.
     */
    override fun showProgress(loadText: String) {
        if (!mLoading.isShowing) mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        if (mLoading.isShowing) mLoading.cancel()
    }
}
