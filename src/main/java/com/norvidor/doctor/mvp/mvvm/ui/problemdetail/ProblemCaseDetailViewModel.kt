/*
 * Backs the screen for one problem claim case. It loads the case detail from the repository,
 * deletes or submits the case, and flattens the case's reported image errors into one adapter list
 * of titles, form items, existing photos and add tiles. Results reach the UI in three ways:
 * uiState carries each loading, list, delete, error or login outcome; mediaList and submitResponse
 * carry the photo list and the submit reply; the ObservableFields hold the loaded case, the
 * request and the card. The card drives several flags. Setting it recomputes photoSource through a
 * callback registered in init. getNewCaseImageList reads problemCaseEntity, so the case should be
 * loaded first.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

import android.graphics.Color
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.PhotoMedicalConstant
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import com.norvidor.doctor.mvp.data.entity.CaseErrorImage
import com.norvidor.doctor.mvp.data.entity.ERROR_BANK_CARD_BACK_LOST
import com.norvidor.doctor.mvp.data.entity.ERROR_BANK_CARD_FACE_LOST
import com.norvidor.doctor.mvp.data.entity.ERROR_BANK_CARD_NOT_CLEAR
import com.norvidor.doctor.mvp.data.entity.ERROR_BANK_CARD_NOT_MATCH
import com.norvidor.doctor.mvp.data.entity.ERROR_BANK_CARD_NOT_MATCH2
import com.norvidor.doctor.mvp.data.entity.ERROR_DATA_LOST
import com.norvidor.doctor.mvp.data.entity.ERROR_GUANGDONG
import com.norvidor.doctor.mvp.data.entity.ERROR_ID_BACK_LOST
import com.norvidor.doctor.mvp.data.entity.ERROR_ID_FACE_LOST
import com.norvidor.doctor.mvp.data.entity.ERROR_ID_NOT_CLEAR
import com.norvidor.doctor.mvp.data.entity.ERROR_ID_NOT_MATCH
import com.norvidor.doctor.mvp.data.entity.ERROR_LACK_OF_INVOICE
import com.norvidor.doctor.mvp.data.entity.ERROR_NOT_CLEAR
import com.norvidor.doctor.mvp.data.entity.ERROR_RELATIONSHIP
import com.norvidor.doctor.mvp.data.entity.EditMode
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.data.entity.TextType
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvvm.adapter.ItemInfo
import com.norvidor.doctor.mvp.mvvm.base.BaseViewModel
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult
import com.norvidor.doctor.mvp.mvvm.model.repository.ProblemCaseRepository
import com.norvidor.xingye.usecase.Bucket
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.CardHoldersFamily
import model.MCard

class ProblemCaseDetailViewModel(
    private val repository: ProblemCaseRepository
) : BaseViewModel() {
    /**
     * Each emit replaces the whole state object, so any field a caller leaves out falls back to
     * its default.
     */
    private val _uiState = MutableLiveData<ProblemDetailUiState>()
    val uiState: LiveData<ProblemDetailUiState> get() = _uiState

    /**
     * Created with the view model and kept for its whole life.
     */
    internal val photoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()
    /**
     * Filled by getBasicInfoList through postValue once the photos for the loaded case are ready.
     */
    val mediaList = MutableLiveData<List<MultiItemEntity>>()
    /**
     * Posted only after a successful submit, after the photo uploads have finished.
     */
    val submitResponse = MutableLiveData<PhotoClaimResponse>()
    /**
     * Supplies the mcId for the detail request and fallback bank values for the transfer form. Any
     * change fires the callback registered in init. ObservableField.set notifies only when the new
     * value differs from the old one.
     */
    val card = ObservableField<MCard>()
    var mCardTransferFamily: ObservableField<CardHoldersFamily> =
        ObservableField<CardHoldersFamily>()
    var mImgStrType: ObservableField<String> = ObservableField<String>()
    var mCacheBankNo: ObservableField<String> = ObservableField<String>()
    /**
     * Set to true by getNewCaseImageList when the case has transfer-information errors. Nothing in
     * this class ever sets it to false.
     */
    var hasBasic: ObservableField<Boolean> = ObservableField<Boolean>()


    /**
     * Set by getBasicInfoList after the detail loads. getNewCaseImageList reads the account name,
     * bank and number from here rather than from its argument.
     */
    val problemCaseEntity: ObservableField<ProblemCaseEntity> = ObservableField()
    /**
     * Filled in init, so the non-null assertion in submitProblemCase holds unless null is set
     * later.
     */
    val photoClaimRequest: ObservableField<PhotoClaimRequest> = ObservableField()
    val correctList: ObservableField<List<PhotoVo>> = ObservableField()
    /**
     * Holds 1, 3 or the customer-configured value chosen by updatePhotoSource.
     */
    val photoSource: ObservableField<Int> = ObservableField<Int>()

    /**
     * Lazy flags below read card only on first access and keep that value; a later card.set() does
     * not recompute them. The flags the init block reads are computed on each access instead, and
     * photoSource is recomputed whenever card is set.
     */
    private val isSpaceEightHospitalUnitId: Boolean
        get() = EcardListHelper.isSpaceEightHospitalUnitId(
            card.get()
        )

    private val isJiangSuWuJiangNH: Boolean by lazy {
        EcardListHelper.isJiangSuWuJiangNH(
            card.get()
        )
    }

    /**
     * Read only when hasPhotoSource is true, and looked up again on every read.
     */
    private val getPhotoSource: Int
        get() = CustomerConfig.openGalleryCamera(card.get())

    val useAccidentInfo: Boolean by lazy {
        CustomerConfig.useAccidentInfo(card.get())
    }

    /**
     * Compared with 0 when the transfer name item is built; 0 locks the account name field.
     */
    val isTransformEditable: Int by lazy {
        EcardListHelper.isAccountNameEditable(
            card.get()
        )
    }

    private val hasPhotoSource: Boolean
        get() = CustomerConfig.hasPhotoSource(
            card.get()
        )

    val isZhongyouinShandong: Boolean by lazy{
        EcardListHelper.isZhongyinShandong(
            card.get()
        )
    }

    val isHuaxiaBank: Boolean
        get() = EcardListHelper.isHuaxiaBank(
            card.get()
        )

    val isZhonghuaLianhe: Boolean by lazy {
        EcardListHelper.isZhonghualianhe(
            card.get()
        )
    }

    val isIdCardInfoFromServer: Boolean by lazy{
        EcardListHelper.getInstance().isIDcardInfoFromServer((card.get()))
    }

    /**
     * Computed once from the card present on first access, and null when the configuration returns
     * null.
     */
    val getBankList: ArrayList<String>? by lazy {
        CustomerConfig.getBankList(
            card.get()
        )
    }

    /**
     * Order matters here. The request must exist before any submit. photoSource gets a first value
     * from whatever card is present at construction, usually none, and the callback keeps it
     * current from then on.
     */
    init {
        photoClaimRequest.set(PhotoClaimRequest())
        updatePhotoSource()
        card.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Fires for any property change on card, not only for a new card, and recomputes the
            // source each time.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = updatePhotoSource()
        })
    }

    private fun updatePhotoSource() {
        // Source defaults to 1. A customer-configured source wins, and otherwise 3 is used unless
        // the card is Huaxia or the space-eight hospital unit, which keep 1. The infix `or`
        // evaluates both flags.
        var source = 1
        // Example: with no configured source and a card that is neither Huaxia nor the space-eight
        // unit, source becomes 3.
        if (hasPhotoSource){
            source = getPhotoSource
        }else if (!(isHuaxiaBank or isSpaceEightHospitalUnitId)){
            source = 3
        }
        photoSource.set(source)
    }



    /**
     * 收到图片问题
     * 准备好待处理案件的文件列表给展示列表adapter
     */
     internal fun getNewCaseImageList(entity: ProblemCaseEntity?): List<MultiItemEntity> {
        // Works in one pass. Each error is sorted by type into the ID group, the bank-info
        // summary, the bank image group or its own problem section. The list is then assembled in
        // a fixed order: transfer form, images title, ID group, bank group, other problems. A null
        // entity or a null error list gives an empty list.
        val allList = ArrayList<MultiItemEntity>()
        val idRelatedImagesList = ArrayList<MultiItemEntity>()
        val transferInfoList = ArrayList<MultiItemEntity>()
        val barkRelatedImagesList = ArrayList<MultiItemEntity>()
        val problemList = ArrayList<MultiItemEntity>()
        val idRelatedImagesContent = ProblemMedicalItem()
        val barkRelatedImagesContent = ProblemMedicalItem()
        // Every reason is added with a trailing newline, and the last one is cut off by substring
        // later. Example: reasons A and B give "A\nB\n", which is shown as "A\nB".
        val barkInfoIssuesSummary = StringBuilder("")
        val idIssuesSummary = StringBuilder("")
        val barkIssuesSummary = StringBuilder("")
        if (entity != null) {
            val caseErrorImages: List<CaseErrorImage>? = entity.caseErrorImages
            if (caseErrorImages != null) {
                for ((index, array) in caseErrorImages.withIndex()) {
                    when (array.errorType) {
                        ERROR_ID_NOT_MATCH, ERROR_ID_NOT_CLEAR -> {//身份证图片不符合要求
                            idIssuesSummary.append(array.errorReason)
                            idIssuesSummary.append("\n")
                            // The ID count stops at 2. Example: three ID errors leave error_count
                            // at 2. The bank count below has no cap.
                            if (idRelatedImagesContent.error_count < 2)
                                idRelatedImagesContent.error_count = idRelatedImagesContent.error_count + 1
                            val url = array.imgSrc //图片url
                            if (url != null) {
                                val fileModel = PhotoVo()
                                fileModel.bucket = Bucket.IDENTITY_IMG
                                fileModel.originalPath = url
                                fileModel.uploadStatus = 3
                                fileModel.setAutoRemoveMode()//设置照片 仅自动删除模式
                                fileModel.imageClassification =
                                    PhotoMedicalConstant.ID_RELATED_IMAGES.get()
                                fileModel.imgNo = array.imgNo
                                idRelatedImagesList.add(fileModel)
                            }
                        }
                        // A missing ID side adds its reason and raises the count, but it has no
                        // image to show.
                        ERROR_ID_FACE_LOST, ERROR_ID_BACK_LOST -> {
                            idIssuesSummary.append(array.errorReason)
                            idIssuesSummary.append("\n") //换行符
                            if (idRelatedImagesContent.error_count < 2)
                                idRelatedImagesContent.error_count =
                                    idRelatedImagesContent.error_count + 1
                        }
                        // A mismatched bank card counts twice: its reason goes into both the
                        // transfer-info summary and the bank image summary. That makes both the
                        // editable transfer form and the bank image group appear.
                        ERROR_BANK_CARD_NOT_MATCH -> {
                            barkInfoIssuesSummary.append(array.errorReason)
                            barkInfoIssuesSummary.append("\n") //换行符
                            barkIssuesSummary.append(array.errorReason)
                            barkIssuesSummary.append("\n") //换行符
                            barkRelatedImagesContent.error_count =
                                barkRelatedImagesContent.error_count + 1
                            val url = array.imgSrc //图片url
                            if (url != null) {
                                val fileModel = PhotoVo()
                                fileModel.bucket = Bucket.BANK_IMG
                                fileModel.originalPath = url
                                fileModel.uploadStatus = 3
                                fileModel.setAutoRemoveMode()//设置照片 仅自动删除模式
                                fileModel.imageClassification =
                                    PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                                fileModel.imgNo = array.imgNo
                                barkRelatedImagesList.add(fileModel)
                            }
                        }
                        // This type only opens the transfer form. It adds no bank image reason and
                        // no photo.
                        ERROR_BANK_CARD_NOT_MATCH2 -> {
                            barkInfoIssuesSummary.append(array.errorReason)
                            barkInfoIssuesSummary.append("\n") //换行符
                        }
                        ERROR_BANK_CARD_NOT_CLEAR -> {
                            barkIssuesSummary.append(array.errorReason)
                            barkIssuesSummary.append("\n") //换行符
                            barkRelatedImagesContent.error_count =
                                barkRelatedImagesContent.error_count + 1
                            val url = array.imgSrc //图片url
                            if (url != null) {
                                val fileModel = PhotoVo()
                                fileModel.originalPath = url
                                fileModel.uploadStatus = 3
                                fileModel.bucket = Bucket.BANK_IMG
                                fileModel.setAutoRemoveMode()//设置照片 仅自动删除模式
                                fileModel.imageClassification =
                                    PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                                fileModel.imgNo = array.imgNo
                                barkRelatedImagesList.add(fileModel)
                            }
                        }
                        // A missing bank card side adds a reason to the bank image group but does
                        // not raise its error count.
                        ERROR_BANK_CARD_FACE_LOST, ERROR_BANK_CARD_BACK_LOST -> {
                            barkIssuesSummary.append(array.errorReason)
                            barkIssuesSummary.append("\n")
                        }
                        // Each error of these types becomes its own section: a header item, the
                        // server photo if there is one, then an add tile. All three share one
                        // classification.
                        ERROR_LACK_OF_INVOICE, ERROR_NOT_CLEAR, ERROR_DATA_LOST, ERROR_RELATIONSHIP -> {
                            val problemItem = ProblemMedicalItem()
                            // The index keeps the classification unique when two errors share a
                            // reason. Example: reason X at index 4 gives "X4". Kotlin's nullable
                            // plus turns a null reason into "null4".
                            problemItem.typeName = array.errorReason + index
                            problemItem.errorName = array.errorReason ?: index.toString()
                            // True unless the case supports giving up payment and also requires
                            // extra bills. Example: give-up supported but no extra bills needed
                            // gives true.
                            if (ERROR_NOT_CLEAR == (array.errorType)) {
                                problemItem.dontCheckEmpty =
                                    !entity.isSupportGiveUpToPay || !entity.isAdditionalBillsOrOtherInformationRequired
                            }
                            problemList.add(problemItem)
                            val url = array.imgSrc //图片url
                            if (url != null) {
                                // Only sections that arrived with a server image start with a
                                // count of 1.
                                problemItem.error_count = 1
                                val fileModel = PhotoVo()
                                fileModel.originalPath = url
                                fileModel.bucket = Bucket.TPA
                                fileModel.uploadStatus = 3
                                fileModel.imgNo = array.imgNo
                                // The photo and the add tile use the header's typeName, which ties
                                // them to this section.
                                fileModel.imageClassification = problemItem.typeName!!
                                // Removal mode for unclear images: when give-up is supported, the
                                // photo cannot be removed and the flag is copied to the header;
                                // otherwise mustDelete picks automatic removal, and without it the
                                // user may also remove manually.
                                if (array.errorType == ERROR_NOT_CLEAR) {
                                    if (entity.isSupportGiveUpToPay) {
                                        fileModel.supportGiveUp = entity.isSupportGiveUpToPay
                                        problemItem.supportGiveUp = fileModel.supportGiveUp
                                        fileModel.setNotRemove()
                                    } else if (array.mustDelete()) {
                                        fileModel.setAutoRemoveMode()
                                    } //--设置照片 仅自动删除模式
                                    else {
                                        fileModel.setManualRemoveMode()
                                    } //--设置照片 既手动又自动删除模式
                                } else if (array.errorType == ERROR_RELATIONSHIP)
                                {
                                    // Relationship images go to their own bucket in place of the
                                    // TPA bucket set above.
                                    fileModel.bucket = Bucket.RELATION_IMG
                                    fileModel.setAutoRemoveMode()
                                }
                                else
                                {
                                    fileModel.setAutoRemoveMode() //设置照片 仅自动删除模式
                                }
                                problemList.add(fileModel)
                            }
                            val imgTail = PhotoVo()
                            imgTail.imageClassification = problemItem.typeName!!
                            imgTail.isAdd = true
                            // Copies the header's flag. It is set only on the unclear-image path
                            // with give-up supported and a server photo.
                            imgTail.supportGiveUp = problemItem.supportGiveUp
                            problemList.add(imgTail)
                        }
                        // Guangdong errors and any unknown type add nothing to the list.
                        ERROR_GUANGDONG -> {
                        }
                        else -> {
                        }
                    }
                }
            }


            //1.1.转账信息有误。
            if (barkInfoIssuesSummary.isNotEmpty()) {
                // The transfer form is built only when a bank-info reason exists. That comes from
                // the two bank mismatch types.
                hasBasic.set(true)
                val title = ProblemMedicalItem()
                title.titleName = "待您处理转账信息"
                title.errorName = barkInfoIssuesSummary.substring(
                    0,
                    barkInfoIssuesSummary.length - 1
                ).toString()
                title.isPhoto = false
                // The list is still empty here, so inserting at 0 makes the title the first item.
                transferInfoList.add(0, title)

                val nameItem = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_MAN_NAME,
                    problemCaseEntity.get()?.accountName,
                    EditMode.DISABLE, true
                )
                nameItem.newGroup = true
                // The name can be typed only when accident info is off and the account name is
                // editable, meaning isTransformEditable is not 0.
                nameItem.editMode = if (useAccidentInfo || isTransformEditable == 0) EditMode.DISABLE else EditMode.MANUAL
                transferInfoList.add(
                    nameItem
                )
                val bankItem = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_BANK,
                    problemCaseEntity.get()?.accountBank,
                    EditMode.CHOOSE, true
                )
                val cardItem = PhotoClaimItem(
                    PhotoClaimConstant.TRANSFER_ACCOUNT_NO,
                    problemCaseEntity.get()?.accountNo,
                    EditMode.CHOOSE, true
                )
                cardItem.isBank = isZhonghuaLianhe
                cardItem.textType = TextType.NUMBER
                // The accident-info tip takes priority, so the WuJiang tip shows only when
                // accident info is off.
                if (useAccidentInfo) {
                    cardItem.tip = SpannableStringUtils.getBuilder(
                        "若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请填写主被保险人的银行卡信息。"
                    ).setForegroundColor(Color.RED).create()
                } else if (isJiangSuWuJiangNH) {
                    cardItem.tip = SpannableStringUtils.getBuilder(
                        "若就诊人已满18周岁，请选择并填写就诊人的银行卡信息，否则请选择并填写主被保险人的银行卡信息。"
                    ).setForegroundColor(Color.RED).create()
                }
                cardItem.isLast = true
                // Where the values come from. For Huaxia, the bank name is fixed and the card's
                // number always replaces the case values. For server-sourced ID info, both come
                // from the card. Otherwise the case values stay, and only empty ones are filled
                // from the card.
                if (isHuaxiaBank) {
                    bankItem.value = "华夏银行"
                    cardItem.value = card.get()?.accountNum
                } else if (isIdCardInfoFromServer) {
                    bankItem.value = card.get()?.openingBank
                    cardItem.value = card.get()?.accountNum
                } else {
                    if (bankItem.value.isNullOrEmpty())
                        bankItem.value = card.get()?.openingBank
                    if (cardItem.value.isNullOrEmpty())
                        cardItem.value = card.get()?.accountNum
                }
                transferInfoList.add(bankItem)
                transferInfoList.add(cardItem)
                allList.addAll(transferInfoList) //转账信息
            }


            //2.收到图片问题
            if (idIssuesSummary.isNotEmpty() || barkIssuesSummary.isNotEmpty() || problemList.isNotEmpty()
            ) {
                val title = ProblemMedicalItem()
                title.titleName = "待您处理影像"
                title.isPhoto = false
                allList.add(title)
                if (idIssuesSummary.isNotEmpty()) {
                    idRelatedImagesContent.errorName = idIssuesSummary.substring(
                        0,
                        idIssuesSummary.length - 1
                    ).toString()
                    idRelatedImagesContent.typeName = PhotoMedicalConstant.ID_RELATED_IMAGES.get()
                    // The header goes in front of the photos already collected and the add tile
                    // goes last, giving the order header, photos, add tile.
                    idRelatedImagesList.add(0, idRelatedImagesContent)
                    val idTail = PhotoVo()
                    idTail.isAdd = true
                    idTail.imageClassification = PhotoMedicalConstant.ID_RELATED_IMAGES.get()
                    idRelatedImagesList.add(idTail)
                    allList.addAll(idRelatedImagesList) //身份证
                }
                if (barkIssuesSummary.isNotEmpty()) {
                    barkRelatedImagesContent.errorName = barkIssuesSummary.substring(
                        0,
                        barkIssuesSummary.length - 1
                    ).toString()
                    barkRelatedImagesContent.typeName =
                        PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                    // Same layout as the ID group: header first, then the bank photos, then one
                    // add tile.
                    barkRelatedImagesList.add(0, barkRelatedImagesContent)
                    val barkTail = PhotoVo()
                    barkTail.isAdd = true
                    barkTail.imageClassification = PhotoMedicalConstant.BANK_RELATED_IMAGES.get()
                    barkRelatedImagesList.add(barkTail)
                    allList.addAll(barkRelatedImagesList) //银行卡
                }
            }
            // Added outside the check above, but this list is non-empty only when the images title
            // has already been added.
            allList.addAll(problemList) //其他资料
        }
        return allList
    }

    /**
     * 删除待处理案件请求实现
     * @param caseNo 案件号
     */
    fun deleteProblemCase(caseNo: String) {
        // Runs on the main thread because emitProblemCasesUiState sets the LiveData value
        // directly.
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)

            // The success state leaves showLoading at false, which hides the loader that was shown
            // before.
            when (val result = repository.deleteProblemCase(caseNo)) {
                is MvResult.Success -> {
                    emitProblemCasesUiState(showDeleteSuccess = true)
                }

                is MvResult.Error -> {
                    // The login-expired case is found by exact message text. Any other message is
                    // shown after the failure prefix.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else {
                        emitProblemCasesUiState(showError = "删除待处理案件失败：${result.exception.message}")
                    }
                }
            }
        }

    }

    /**
     * 获取基本信息项列表
     * @param case 案件号
     */
    fun getBasicInfoList(case: String) {
        // A null card sends a null mcId to the repository.
        viewModelScope.launch(Dispatchers.Main) {
            emitProblemCasesUiState(showLoading = true)
            val data = repository.getProblemDetailByCaseNo(
                card.get()?.mcId,
                case
            )
            when (data) {
                is MvResult.Success<ProblemCaseEntity> -> {
                    val entity = data.data as ProblemCaseEntity
                    val basicInfoList = ArrayList<ItemInfo>()
                    // The basic info list is built off the main thread. The case is stored and the
                    // list emitted only after it completes.
                    withContext(Dispatchers.IO) {
                        addBasicInfo(basicInfoList, entity)
                    }
                    problemCaseEntity.set(entity)

                    // The basic info goes out before the photos load, so the list can show while
                    // the photos are still coming.
                    emitProblemCasesUiState(showListSuccess = basicInfoList)
                    val nList = withContext(Dispatchers.IO) {
                        loadCorrectPhotos(entity)
                    }
                    // postValue is used even though this coroutine is on the main dispatcher.
                    mediaList.postValue(nList)
                }

                is MvResult.Error -> {
                    if (data.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(showError = "登录信息过期，请重新登录", needLogin = true)
                    } else {
                        emitProblemCasesUiState(showError = "获取问题案件详情失败：${data.exception.message}")
                    }
                }
            }
        }
    }

    fun uploadPhoto(adapterList: List<MultiItemEntity>) {
        // Runs uploadPhotoItems on the main dispatcher for the items the adapter currently holds.
        viewModelScope.launch(Dispatchers.Main) {
            uploadPhotoItems(adapterList)
        }
    }

    /**
     * 成功上传图片后提交表单
     */
    internal fun submitProblemCase(photoVos: List<PhotoVo>) {
        launchOnUI {
            //上传图片
            withContext(Dispatchers.IO) {
                // Photos upload on the IO dispatcher and must finish before the request is sent.
                uploadPhotos(photoVos)
            }

            //提交
            val request = photoClaimRequest.get()!!
            // Sends whatever request object the field holds at this moment, including any edits
            // made to it during the upload.
            when (val result = repository.submitProblemCase(request)) {
                //提交成功之后的处理
                is MvResult.Success<PhotoClaimResponse> -> {
                    // The reply is posted before the state is reset, and the empty emit clears any
                    // loader or old error.
                    submitResponse.postValue(result.data as PhotoClaimResponse)
                    emitProblemCasesUiState()
                }
                //提交失败结果
                is MvResult.Error -> {
                    // Login expiry is found by matching the exact message text, as in the other
                    // calls.
                    if (result.exception.message == "登录信息过期，请重新登录") {
                        emitProblemCasesUiState(
                            showError = "登录信息过期，请重新登录",
                            needLogin = true
                        )
                    } else {
                        emitProblemCasesUiState(showError = "提交待处理案件失败：${result.exception.message}")
                    }
                }
            }
        }

    }

    /**
     * Maps the short form onto the full method. Every field other than loading and error is reset
     * to its default.
     */
    internal fun emitProblemCasesUiState(initLoading: Boolean, toastError: String) = emitProblemCasesUiState(showLoading = initLoading, showError = toastError)

    /**
     * Builds a fresh state each call and assigns it with setValue, so it must run on the main
     * thread.
     */
    internal fun emitProblemCasesUiState(
        showLoading: Boolean = false,
        showListSuccess: List<ItemInfo>? = null,
        showDeleteSuccess: Boolean? = null,
        showError: String? = null,
        showMessage: String? = null,
        needLogin: Boolean? = null
    ) {
        val uiState = ProblemDetailUiState(
            showLoading = showLoading,
            showListSuccess = showListSuccess,
            showDeleteSuccess = showDeleteSuccess,
            showError = showError,
            showMessage = showMessage,
            needLogin = needLogin
        )
        _uiState.value = uiState
    }


    /**
     * Each state is a complete snapshot. Only showLoading is required; a null field means that
     * outcome is not part of this state.
     */
    data class ProblemDetailUiState(
        val showLoading: Boolean,
        val showListSuccess: List<ItemInfo>? = null,
        val showDeleteSuccess: Boolean? = null,
        val showError: String? = null,
        val showMessage: String? = null,
        val needLogin: Boolean? = null
    )
}
