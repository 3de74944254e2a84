/*
 * Drives a multi-step photo claim form for one card: it builds the basic-info rows, the ID and
 * bank image rows and the medical document rows off the main thread, checks each step before the
 * view moves on, then uploads every chosen image and submits one PhotoClaimRequest. Selections
 * made in the view (accident person, case type, bank card, unit, organization) come back through
 * setters into presenter fields, and later builders and checks read those fields. Per-card flags
 * are lazy, so each is computed once from the card and CustomerConfig. setInvoiceType must run
 * before the first list is built. The request is filled by checkBasicInfo and the upload callback,
 * and every Rx subscription is tracked until dispose().
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.welveto.utils.GsonHelper
import com.welveto.utils.JsonUtil
import com.welveto.utils.LuhnUtil
import com.welveto.utils.TimeUtil
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.lib.utils.ktx.stringRes
import com.google.gson.JsonParseException
import com.norvidor.customized.CustomerConfig
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog
import com.norvidor.doctor.activity.ecard.BankListActivity
import com.norvidor.doctor.activity.ecard.CaseTypeAutoSizeActivity
import com.norvidor.doctor.activity.ecard.CustomerListAutoSizeActivity
import com.norvidor.doctor.activity.ecard.SelectLinkedMemberActivity
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.data.entity.AccountTypeEntity
import com.norvidor.doctor.data.entity.CaseType
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant
import com.norvidor.doctor.mvp.data.PhotoClaimSignConstant
import com.norvidor.doctor.mvp.data.PhotoMedicalConstant
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.entity.CardExtEntity
import com.norvidor.doctor.mvp.data.entity.EditMode
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.doctor.mvp.data.entity.PhotoBo
import com.norvidor.doctor.mvp.data.entity.PhotoClaimImageItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.PowerOfAttorney
import com.norvidor.doctor.mvp.data.entity.TextType
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.CheckPhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.request.GetUserImagesRequest
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.activity.PhotoClaimActivity
import com.norvidor.xingye.R
import com.norvidor.xingye.usecase.Bucket
import com.norvidor.xingye.usecase.PhotoEntityUploadFileUseCase
import com.norvidor.xingye.usecase.UseCase
import com.norvidor.xingye.usecase.UseCaseHandler
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import norvidor.DES3Utils
import norvidor.GlobalManager
import norvidor.PreferenceUtils
import model.CardHoldersFamily
import model.Customer
import model.MCard
import retrofit2.HttpException

/**
 * Presenter bound to one view and one card for its whole life; mView is also cast to Activity or
 * Context for logout, dialogs and signature checks, so the view must be an Activity.
 */
class PhotoClaimPresenter(internal var mView: PhotoClaimContract.View, private var card: MCard) : PhotoClaimContract.Presenter {

  private var mAccountTypeEntity: AccountTypeEntity? = null
  /**
   * Bank card currently chosen for the transfer; getHistoryBankCardList sets it to the last card
   * it returns, setBankEntity can override it, and handleClaimImageList reads its number and
   * accountImages.
   */
  internal var mBankCardEntity: BankCardEntity? = null

  /**
   * Holds every subscription made here so that dispose() cancels them together; by RxJava rules,
   * anything added after disposal is disposed at once.
   */
  private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
  /**
   * Last known transfer account number. It starts as "" and is set from the prefilled row, the
   * history list or setCacheBankNo. validateBankCardNo accepts a number equal to it without
   * running the Luhn check.
   */
  private var mCacheBankNo: String? = ""
  /**
   * Person chosen as the accident person. The accident image item, the power-of-attorney logic and
   * the accident fields of both requests all read it; updateCardHolderFamily replaces it.
   */
  internal var mCardHoldersFamily: CardHoldersFamily? = null
  /**
   * Case type picked on the case-type screen; it chooses the red certification tip on the
   * medical-documents header and gives chronicDiseaseFlag to the request.
   */
  private var mCaseType: CaseType? = null
  /**
   * 可转账的开户人
   */
  private var mCardTransferFamily: CardHoldersFamily? = null
  /**
   * Whether a power-of-attorney image row is appended to the ID image list; refreshPhotoClaim and
   * setShowPowerOfAttorney set it.
   */
  private var showPowerOfAttorney: Boolean = false
  /**
   * Card extension data from findCardExtByCardNo. getCreditImageItem reads it only when no image
   * types are configured, so kinship images appear only if this response came back first.
   */
  private var mCardExtEntity: CardExtEntity? = null
  /**
   * Agent organization seeded from the card when organizations are shown; setOrganization changes
   * its fields in place and checkBasicInfo copies them into the request.
   */
  private var mOrganizationEntity: OrganizationEntity? = null
  /**
   * Insured unit chosen for the claim; it is set automatically when the card has exactly one
   * customer, and checkBasicInfo copies its name and id.
   */
  private var mCustomer: Customer? = null
  /**
   * Invoice type, 1 by default; the value 2 makes isHospitalClaim true. Lazy flags read it once,
   * so a later change does not reach them.
   */
  private var invoiceType = 1

  /**
   * Use case that uploads the claim images; submit runs it through UseCaseHandler and reports
   * progress back to the view.
   */
  private val photoEntityUploadFileUseCase: PhotoEntityUploadFileUseCase = PhotoEntityUploadFileUseCase()
  /**
   * One request object reused across attempts; fields from an earlier checkBasicInfo or upload
   * stay set unless a later call overwrites them.
   */
  private val mPhotoClaimRequest: PhotoClaimRequest by lazy {
    PhotoClaimRequest()
  }
  /**
   * True only when setAccountType last got an entity whose type is 0; it starts true before any
   * call.
   */
  var mIsBankCard: Boolean = true

  /**
   * Linked-card case in which claim details come from the main card (related-info config 1);
   * names, IDs and account come from findMainCardResponse and the accident person always needs
   * documents.
   */
  private val isLiandaiUseMain by lazy {
    isLianDaika && CustomerConfig.getPhotoClaimRelatedInfo(card) == 1
  }

  /**
   * Linked-card case that uses the current card (related-info config 0);
   * refreshAccidentPhotoVisibility then leaves the accident image item as it is.
   */
  private val isLiandaiAndCurrent by lazy {
    EcardListHelper.isLianDaiKa(card) && CustomerConfig.getPhotoClaimRelatedInfo(card) == 0
  }
  private val isLianDaika by lazy {
    EcardListHelper.isLianDaiKa(card)
  }
  private val isSpaceEightHospitalUnitId by lazy {
    EcardListHelper.isSpaceEightHospitalUnitId(card)
  }

  private val isJiangSuWuJiangNH by lazy {
    EcardListHelper.isJiangSuWuJiangNH(card)
  }

  private val isIdCardInfoFromServer by lazy {
    EcardListHelper.getInstance().isIDcardInfoFromServer(card)
  }

  private val isShowNewCardName by lazy {
    EcardListHelper.getInstance().isShowNewCardName(card)
  }

  private val isHuaxiaBank by lazy {
    EcardListHelper.isHuaxiaBank(card)
  }

  private val isDianJian by lazy {
    EcardListHelper.isDianJian(card)
  }

  private val isYinLian by lazy {
    EcardListHelper.isYinLian(card)
  }
  /**
   * Shows the accident-person rows when one of the listed card checks or a positive select type
   * holds, and never when invoiceType is 1. Because it is lazy, the invoice type at its first read
   * decides the result for the presenter's lifetime.
   */
  private val isShowAccidentPerson by lazy {
    (CustomerConfig.getSelectAccidentPersonType(card) > 0 || EcardListHelper.isHuaxiaBank(card)
        || EcardListHelper.isRenbaoFour(card) || EcardListHelper.isYinLian(card) || EcardListHelper.isGuoTaiJunAn(card) || isLiandaiUseMain)
             && invoiceType != 1
  }

  /**
   * Apply-money row is hidden only when the config returns 2; any other value shows it.
   */
  private val isShowApplyMoney by lazy {
    CustomerConfig.needShowApplyMoney(card) != 2
  }
  private val isShowUnitInClaim by lazy {
    EcardListHelper.isShowUnitInClaim(card)
  }
  private val customerListSize by lazy {
    EcardListHelper.getCustomerListSize(card)
  }
  /**
   * Case-type row appears only for the two card kinds that have case-type screens, and onItemClick
   * passes 1 or 2 to that screen depending on which one it is.
   */
  private val isShowCaseType by lazy {
    isDiantouJiangXi || isHuBeiZhongyanGongYe
  }
  private val isDiantouJiangXi by lazy {
    EcardListHelper.isDiantouJiangXi(card)
  }

  private val isHuBeiZhongyanGongYe by lazy {
    EcardListHelper.isHuBeiZhongyanGongYe(card)
  }

  private val isShowOrganization by lazy {
    CustomerConfig.showOrganization(card)
  }

  private val isShowSubBank by lazy {
    EcardListHelper.isShowSubBank(card)
  }

  /**
   * Extra-info row needs both the config flag and a hospital claim, so it also depends on
   * invoiceType at first read.
   */
  private val isShowExtraInfo by lazy {
    CustomerConfig.needExtraInfo(card) && isHospitalClaim
  }
  private val isJiangXiRenbao by lazy {
      EcardListHelper.isJiangXiRenbao(card)
  }
  private val isXingfuRenshou by lazy {
      EcardListHelper.isXingfuRenShou(card)
  }

  private val bankList by lazy {
    CustomerConfig.getBankList(card)
  }

  /**
   * Int mode for the transfer account holder: 1 makes the row manual, 2 makes it chosen from
   * linked members and fills the transfer ID fields, and any other value disables it.
   */
  private val isTransformEditable by lazy {
    EcardListHelper.isAccountNameEditable(card)
  }

  /**
   * Sign type for the agreement step. It is read from a constant, so on every code path it equals
   * SIGN_NO_TYPE's value, and checkCard and checkBasicInfo compare against it.
   */
  private val mSignType by lazy {
    PhotoClaimSignConstant.SIGN_NO_TYPE.get()
  }
  /**
   * 是否需要补充额外的信息
   */
  private val isNeedExtraInfo by lazy {
    CustomerConfig.needExtraInfo(card)
  }

  /**
   * When true, pickPhoto uses the configured photoSource as picker type instead of the card-based
   * default.
   */
  private val hasPhotoSource by lazy {
    CustomerConfig.hasPhotoSource(card)
  }

  private val photoSource by lazy {
    CustomerConfig.openGalleryCamera(card)
  }

  private val isZhongyouinShandong by lazy {
    EcardListHelper.isZhongyinShandong(card)
  }

  private val isDingHe by lazy {
    EcardListHelper.isDingHe(card)
  }

  /**
   * Hospital claim means invoiceType 2; it gates the extra-info row and the default area set for
   * other claim types.
   */
  private val isHospitalClaim by lazy {
    invoiceType == 2
  }

  /**
   * Configured image categories for the medical list; when non-null they replace the built-in
   * kinship and medical-document sections entirely.
   */
  private val mPhotoClaimImgTypes by lazy {
    CustomerConfig.getPhotoClaimImgTypes(card)
  }

  private val isIndustrialBank by lazy {
    EcardListHelper.isIndustrialBank(card)
  }

  private val isZhonghuaLianhe by lazy {
    EcardListHelper.isZhonghualianhe(card)
  }

  private val isShangiWuling by lazy {
    EcardListHelper.isShangqiWuling(card)
  }

  /**
   * Card extension data is fetched for every card except the isShangiWuling kind, which builds
   * kinship images from the accident person instead.
   */
  private val needGetCardExt by lazy {
    !isShangiWuling
  }

  private val canEditTransferBank by lazy {
    !isIdCardInfoFromServer && !isHuaxiaBank && !isDianJian
  }

  /**
   * Bank name the history card list is filtered to; handleBasicInfoList sets it from a disabled
   * bank row, and blank means no filter.
   */
  private var mLimitedBankName: String? = ""

  /**
   * Owner is "self" when the selected person's relation type maps to the name 本人; with no selected
   * person it returns false.
   */
  private fun isOwnerSelf(): Boolean {
    return mCardHoldersFamily != null && TextUtils.equals(FamilyListHelper.getRelationNameByType(mCardHoldersFamily!!.relationship), "本人")
  }

  private fun isOwnerSelf(holdersFamily: CardHoldersFamily?): Boolean {
    return holdersFamily != null && TextUtils.equals(FamilyListHelper.getRelationNameByType(holdersFamily.relationship), "本人")
  }

  /**
   * Extra info counts as needing confirmation until the stored flag says otherwise; the default
   * and the reset in getBasicInfoList are both true.
   */
  private fun needConfirmExtraInfo(): Boolean {
    return PreferenceUtils.getBoolean(MainAppLike.context, "additional_need_confirmed", true)
  }

  /**
   * Saved extra info for this card, keyed by card number; empty means nothing has been supplied
   * yet.
   */
  private val extraInfo: String
    get() = PreferenceUtils.getString(MainAppLike.context, "additional_info" + card.mcNO, "")

  private fun getRedColorText(tips: String) = SpannableStringUtils.getBuilder(tips).setForegroundColor(Color.RED).create()

  /**
   * Builds the two-point red-highlighted tip for chronicDiseaseFlag 1 or 2; any other flag gives
   * an empty text, which clears the tip where it is used.
   */
  private fun getCaseTypeCertification(c: CaseType): SpannableStringBuilder {
    return when (c.chronicDiseaseFlag) {
      1 -> {
        SpannableStringUtils.getBuilder("1.门诊慢性病报销必须先走")
            .append("【医保统筹】").setForegroundColor(Color.RED)
            .append("后再提申请；\n")
            .append("2.一次理赔申请发票总金额合计不得超过")
            .append("【2000】").setForegroundColor(Color.RED)
            .append("元（超出2000，请走线下理赔）").create()
      }
      2 ->
        SpannableStringUtils.getBuilder("1.本次理赔申请使用您")
            .append("【补充医保个人账户储存额】").setForegroundColor(Color.RED)
            .append("报销，请勿提交任何门诊慢性病资料；\n")
            .append("2.一次理赔申请发票总金额合计不得超过")
            .append("【2000】").setForegroundColor(Color.RED)
            .append("元（超出2000，请走线下理赔）").create()
      else -> SpannableStringBuilder("")
    }
  }

  /**
   * Classifies the person as adult, not adult or unknown. An ID number is used only when the ID
   * type is an identity card and the number is non-empty; otherwise the birthday is used, and with
   * neither value, or a null person, the result is ACCIDENT_MAN_UNKNOWN.
   */
  private fun isOwnerAdult(accident: CardHoldersFamily?): Int {
    val isAdult = if (accident != null) {
      when {
        accident.isIdentityCard && !accident.identityNo.isNullOrEmpty() -> {
          // 使用身份证号计算
          val isAdult = TimeUtil.isAdultByID(accident.identityNo)
          if (isAdult) ACCIDENT_MAN_IS_ADULT else ACCIDENT_MAN_NOT_ADULT
        }
        accident.birthday != null -> {
          // 没有身份证号时用生日计算
          if (TimeUtil.isAdultByBirthday(accident.birthday)) {
            ACCIDENT_MAN_IS_ADULT
          } else {
            ACCIDENT_MAN_NOT_ADULT
          }
        }
        else -> {
          ACCIDENT_MAN_UNKNOWN
        }
      }
    } else ACCIDENT_MAN_UNKNOWN
    return isAdult
  }

  /**
   * Clears the signature picture, the stored power-of-attorney data and the extra-info
   * confirmation before building the basic rows on an IO thread. The finished list goes to the
   * view on the main thread; a failure is only logged, so the view then gets no list.
   */
  override fun getBasicInfoList() {
    EcardListHelper.getInstance().setActivateCardSignPicture("")
    EcardListHelper.getInstance().setActivateCardSignPictureEncode("")
    // reset power of attorney preference
    PreferenceUtils.putString(MainAppLike.context_2, "power_of_attorney_data", "")
    PreferenceUtils.putBoolean(MainAppLike.context, "additional_need_confirmed", true)
    Observable.just(card)
        .map {
          handleBasicInfoList()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<PhotoClaimItem>> {
          override fun onComplete() {}

          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onNext(t: List<PhotoClaimItem>) {
            mView.showBasicInfoList(t)
          }

          override fun onError(e: Throwable) {
            e.message?.let { message ->
              Logger.e(message)
            }
          }
        })
  }

  /**
   * Power-of-attorney image slot with one visible image of type 15. Its path comes from the
   * selected person's authorizationImgUrl, which updatePowerOfAttorneyImg sets after the
   * authorization page.
   */
  private fun generatePowerOfAttorneyData(): PhotoClaimImageItem {
    return PhotoClaimImageItem().apply {
      main_title = PhotoClaimImageConstant.POWER_OF_ATTORNEY
      first_title = ""
      can_delete = false
      tips = R.string.poa_tips.stringRes(MainAppLike.context)
      is_hide_second = true
      first_image_default = R.drawable.shape_add_signature_photo
      first_image = PhotoVo().apply {
        imageType = 15
        originalPath = mCardHoldersFamily?.authorizationImgUrl
      }
    }
  }

  /**
   * Works on a copy of the list, finds the medical-documents header, sets its tip from the current
   * case type (left as is when none is chosen) and shows the copy. If no header matches, it throws
   * NoSuchElementException to the caller.
   */
  override fun refreshCertificationTips(list: MutableList<MultiItemEntity>) {

    val tmpList = mutableListOf<MultiItemEntity>()
    tmpList.addAll(list)
    for (item in tmpList) {
      if (item is PhotoClaimMedicalItem) {
        if (item.typeName == PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()) {
          mCaseType?.let {
            item.realTip = getCaseTypeCertification(it)
          }
          mView.showCreditImageList(tmpList)
          return
        }
      }
    }

    throw NoSuchElementException("Collection contains no element matching the predicate.")
  }

  // 无就诊人或证件类型未知时也按身份证处理
  private fun showAccidentIdCardTip() = mCardHoldersFamily?.idType == null
      || mCardHoldersFamily?.idType == 1
      || mCardHoldersFamily?.idType == 100

  /**
   * Accident-person image item with two images of type 8 taken from the person's stored paths.
   * ID-card layout and titles are used only for identity-type IDs outside the main-card linked
   * case; otherwise a generic documents layout is used. With no selected person the item comes
   * back with neither layout nor images.
   */
  private fun getAccidentItem(): PhotoClaimImageItem {
    return PhotoClaimImageItem().apply {
      mCardHoldersFamily?.let { holder ->
        if (showAccidentIdCardTip() && !isLiandaiUseMain) {
          first_title = "人像面"
          second_title = "国徽面"
          first_image_default = R.drawable.ic_front_identity_card
          second_image_default = R.drawable.ic_back_identity_card
          main_title = PhotoClaimImageConstant.ACCIDENT_MAN
          tips = "请上传就诊人的身份证正反面影像(子女未成年支持：身份证/出生证明/户口簿-需包含子女页及与主被保险人的关系页）"
        } else {
          main_title = PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS
          first_title = ""
          second_title = ""
          first_image_default = R.drawable.ic_add_photo
          second_image_default = R.drawable.ic_add_photo
          tips = "请上传就诊人的证件影像(子女未成年支持：身份证/出生证明/户口簿-需包含子女页及与主被保险人的关系页）"
        }
        is_hide_second = false
        // Empty paths become ""; File("").length() is 0, so a missing image reports size 0 while
        // still being marked uploaded.
        val src1 = if (TextUtils.isEmpty(holder.img_src1)) "" else holder.img_src1
        first_image = PhotoVo(src1, 8).apply {
          bucket = Bucket.IDENTITY_IMG
          originalPath = src1
          uploadStatus = 1
          fileSize = File(src1).length()
        }
        val src2 = if (TextUtils.isEmpty(holder.img_src2)) "" else holder.img_src2
        second_image = PhotoVo(src2, 8).apply {
          bucket = Bucket.IDENTITY_IMG
          originalPath = src2
          uploadStatus = 1
          fileSize = File(src2).length()
        }
      }
    }
  }

  /**
   * Only for the isShangiWuling card kind, this rebuilds the kinship section from the accident
   * person: for self it removes the section, otherwise it puts a required header, one PhotoVo per
   * stored URL and an add button at the front. For example, two URLs give header(size 2), two
   * images and the add button at indexes 0 to 3.
   */
  private fun getShangQiwulingRelation(itemList: MutableList<MultiItemEntity>) {
    if (isShangiWuling) {
      val tmpList = mutableListOf<MultiItemEntity>()

      mCardHoldersFamily?.let { holder ->
        if (isOwnerSelf()) {
          //是本人移除家庭关系凭证
          itemList.removeFamilyRelationship()
        } else {
          PhotoClaimMedicalItem().apply {
            typeName = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
            required = true
            size = holder.familyRelationImgSrcs?.size ?: 0
            tmpList.add(this)
          }

          // Without stored kinship images a single empty placeholder is added and no add button,
          // which keeps the header's size at 0 so checkMedicalImage still asks for an upload.
          if (holder.familyRelationImgSrcs.isNullOrEmpty()) {
            PhotoVo().apply {
              bucket = Bucket.TPA
              imageClassification = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
              isEmpty = true
            }.also {
              tmpList.add(it)
            }
          } else {
            holder.familyRelationImgSrcs.forEach {
              PhotoVo().apply {
                bucket = Bucket.TPA
                imageClassification = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
                uploadStatus = 1
                originalPath = it
              }.also {
                tmpList.add(it)
              }
            }
            //添加按钮
            PhotoVo().apply {
              imageClassification = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
              isAdd = true
            }.also {
              tmpList.add(it)
            }
          }

          // Old kinship entries are removed first so that repeated refreshes do not stack
          // duplicate sections.
          if (itemList.isEmpty()) {
            itemList.addAll(tmpList)
          } else {
            //移除原来的家庭关系凭证
            itemList.removeFamilyRelationship()
            itemList.addAll(0, tmpList)
          }
        }

      }
    }
  }

  /**
   * Removes every kinship header and image from the list. It walks backwards so that removeAt does
   * not shift the indexes still to be visited.
   */
  private fun MutableList<MultiItemEntity>.removeFamilyRelationship() {
    if (this.isNotEmpty()) {
      for (i in this.size - 1 downTo 0) {
        val item = this[i]
        if (item is PhotoClaimMedicalItem) {
          if (item.typeName == PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()) {
            this.removeAt(i)
          }
        } else if (item is PhotoVo) {
          if (item.imageClassification == PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()) {
            this.removeAt(i)
          }
        }
      }
    }
  }

  /**
   * Builds the basic rows in display order: main insured name and ID, contact mobile and address,
   * accident rows, case type, organization, then transfer holder, account type, account number,
   * bank, sub-bank, unit, extra info and apply money. The transfer rows are created first but
   * added later, so their values and modes can be settled before they join the list.
   */
  private fun handleBasicInfoList(): MutableList<PhotoClaimItem> {
    val list: MutableList<PhotoClaimItem> = mutableListOf()
    list.apply {
      // In the main-card linked case the value comes from findMainCardResponse; if that response
      // is null the row keeps its "" value.
      PhotoClaimItem(PhotoClaimConstant.MAIN_INSURANCE_MAN, "", EditMode.DISABLE, true).apply {
        newGroup = true
        if (isLiandaiUseMain) card.findMainCardResponse?.let { value = it.name }
        else {
          value = card.name
        }
      }.also {
        this.add(it)
      }
      PhotoClaimItem(PhotoClaimConstant.MAIN_INSURANCE_MAN_ID, "", EditMode.DISABLE, true).apply {
        isID = true
        if (isLiandaiUseMain) card.findMainCardResponse?.let { value = it.getPin() }
        else {
          value = card.pin
        }
      }.also {
        this.add(it)
      }
      val transferMan = PhotoClaimItem(PhotoClaimConstant.TRANSFER_MAN_NAME, "", EditMode.DISABLE, true).apply {
        newGroup = true
        // Maps isTransformEditable: 1 gives manual entry, 2 gives a chooser with a hint, and
        // anything else leaves the row disabled.
        val mode = when (isTransformEditable) {
          1 -> {
            EditMode.MANUAL
          }
          2 -> {
            hint = "请选择${title.get()}"
            EditMode.CHOOSE
          }
          else -> EditMode.DISABLE
        }
        editMode = mode
      }

      // Bank row starts with a fixed bank name and disabled; since nothing below changes its mode,
      // that name becomes mLimitedBankName and limits the history cards.
      val transferBank = PhotoClaimItem(PhotoClaimConstant.TRANSFER_BANK, "兴业银行", EditMode.DISABLE, true).apply {
        hint = "请填写${title.get()}"
      }
      val transferNumber = PhotoClaimItem(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, "", EditMode.CHOOSE, true).apply {
        isBank = isZhonghuaLianhe
        textType = TextType.NUMBER
        hint = "请选择${title.get()}"
      }

      // For isJiangSuWuJiangNH cards the holder name is not prefilled; mode 2 keeps it as a
      // chooser, and only the account number is taken from the card.
      if (isJiangSuWuJiangNH) {
        if (isTransformEditable == 2) {
          //需要新增转账开户人选项
          transferMan.editMode = EditMode.CHOOSE
        }
        updateBankInfo(transferBank, transferNumber)
      } else {
        if (isLiandaiUseMain) {
          card.findMainCardResponse?.let {
            transferMan.value = it.accountName
            transferNumber.value = it.accountNum
          }
        } else {
          transferMan.apply {
            // Holder name precedence: server ID info uses accountName or else the card name; the
            // listed card kinds use mainInsurerName; otherwise it is the card name unless the row
            // is a chooser, which starts empty.
            value = if (isIdCardInfoFromServer) {
              if (!TextUtils.isEmpty(card.accountName)) {
                card.accountName
              } else {
                card.name
              }
            } else if (isYinLian || isHuaxiaBank || isShowNewCardName) {
              card.mainInsurerName
            } else {
              if (editMode != EditMode.CHOOSE) {
                card.name
              } else ""
            }
          }
          updateBankInfo(transferBank, transferNumber)
        }

        // Account number falls back to card.accountNum; for the Huaxia and server-ID cases it is
        // taken from the card even if something was set before.
        transferNumber.apply {
          if (isHuaxiaBank) {
            value = card.accountNum
          } else if (isIdCardInfoFromServer) {
            value = card.accountNum
          } else if (value.isNullOrEmpty()) {
            value = card.accountNum
          }
        }
      }


      PhotoClaimItem(PhotoClaimConstant.CONTRACT_MOBILE, card.mcMobile, EditMode.MANUAL, true).apply {
        textType = TextType.NUMBER
      }.also {
        this.add(it)
      }

      // Contact address is omitted for the isSpaceEightHospitalUnitId card and is optional
      // otherwise.
      if (!isSpaceEightHospitalUnitId) {
        PhotoClaimItem(PhotoClaimConstant.CONTRACT_ADDRESS, "", EditMode.MANUAL, false).apply {
          isLast = true
        }.also {
          this.add(it)
        }
      }

      if (isShowAccidentPerson) {
        PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN, "", EditMode.CHOOSE, true).apply {
          newGroup = true
          hint = "请选择${title.get()}"
        }.also {
          this.add(it)
        }
        PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN_ID, "", EditMode.DISABLE).apply {
          isID = true
        }.also {
          this.add(it)
        }
        PhotoClaimItem(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "", EditMode.DISABLE).apply {
          isLast = true
        }.also {
          this.add(it)
        }
      }
      if (isShowCaseType) {
        PhotoClaimItem(PhotoClaimConstant.CASE_TYPE, "", EditMode.CHOOSE, true).apply {
          newGroup = true
          isLast = true
          hint = "请选择${title.get()}"
        }.let {
          add(it)
        }
      }

      // Organization is seeded from the card's agent organization, and the same entity is kept so
      // the chooser and setOrganization can change it later.
      if (isShowOrganization) {
        OrganizationEntity().apply {
          id = card.agentOrganizationId
          orgName = card.agentOrganizationName
        }.also {
          mOrganizationEntity = it
          PhotoClaimItem(PhotoClaimConstant.NETWORK_ORGANIZATION, it.orgName, EditMode.CHOOSE, true).apply {
            newGroup = true
            isLast = true
            hint = "请选择${title.get()}"
          }.let {
            this.add(it)
          }
        }
      }

      list.add(transferMan)

      // With ID info from the server the account number is locked, except for Huaxia cards, whose
      // number is still chosen.
      if (!isHuaxiaBank) {
        if (isIdCardInfoFromServer) {
          transferNumber.apply {
            editMode = EditMode.DISABLE
          }
        }
      }

      PhotoClaimItem(PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE, "借记卡", EditMode.DISABLE, true).also {
        list.add(it)
      }
      list.add(transferNumber)

      list.add(transferBank)
      // Cached number feeds the bank image tip and validateBankCardNo.
      transferNumber.value?.let {
        mCacheBankNo = it
      }

      // The bank row is created disabled and not changed above, so its value becomes the bank name
      // used to filter history cards.
      if (transferBank.editMode == EditMode.DISABLE) {
        mLimitedBankName = transferBank.value
      }

      // Without a sub-bank row the bank row closes its group, so isLast goes to whichever row ends
      // up last.
      if (isShowSubBank) {
        PhotoClaimItem(PhotoClaimConstant.TRANSFER_SUB_BANK, "", EditMode.MANUAL, true).apply {
          tip = "仅需输入支行信息即可，如\"中国**银行xxx支行\"仅需输入\"xxx支行\"即可"
        }.also {
          list.add(it)
        }
      } else {
        transferBank.isLast = true
      }

      //是否需要选择单位
      if (isShowUnitInClaim) {
        val size = customerListSize
        PhotoClaimItem(PhotoClaimConstant.INSURED_UNIT, "", if (size > 1) EditMode.CHOOSE else EditMode.DISABLE, true).apply {
          if (size == 1) {
            value = card.customer_list[0].unitName
            setCustomer(card.customer_list[0])
          }

          hint = "请选择${title.get()}"
          newGroup = true
          isLast = true
        }.let {
          this.add(it)
        }
      }

      // Extra-info status: 未补充 when nothing is saved, 请确认 while confirmation is pending, otherwise
      // 已补充. checkBasicFilled passes only 已确认, which refreshExtraStatus sets.
      if (isShowExtraInfo) {
        PhotoClaimItem(PhotoClaimConstant.EXTRA_INFO, "", EditMode.CHOOSE, true).apply {
          value = if (TextUtils.isEmpty(extraInfo)) {
            "未补充"
          } else if (needConfirmExtraInfo()) {
            "请确认"
          } else "已补充"
          required = true
          newGroup = true
        }.also {
          list.add(it)
        }
      } else if (!isHospitalClaim) {
        /**特殊处理，门诊不需要补充信息,所以这里赋予一个默认值*/
        mPhotoClaimRequest.area = GsonHelper.stringToHashMap("{\"applicantItems\":\"6\",\"applicantCount\":1,\"applicantBillNum\":1}")
      }

      // Invoice type is copied into the request as text when the rows are built, not at submit
      // time.
      mPhotoClaimRequest.invoiceType = invoiceType.toString()

      // Apply-money row uses a cashier-style input; two card kinds get a red tip from resources
      // and all others get a plain reference-only tip.
      if (isShowApplyMoney) {
        PhotoClaimItem(PhotoClaimConstant.APPLY_CLAIM_MONEY, "", EditMode.MANUAL, true).apply {
                val tipRedText = when{
                    isJiangXiRenbao -> {
                        getRedColorText(MainAppLike.context.resources.getString(R.string.tips_jiangxirenbao))
                    }
                    isXingfuRenshou -> {
                        getRedColorText(MainAppLike.context.resources.getString(R.string.tips_xingren))
                    }
                    else -> {
                        "发票总金额仅做参考，请以保险公司最终审核金额为准。"
                    }
                }
                tip = tipRedText
            newGroup = true
          textType = TextType.CASHIER
        }.also {
          list.add(it)
        }
      }
    }
    return list
  }

  /**
   * Builds the ID image items: the main insured ID card always comes first, which
   * refreshAccidentPhotoVisibility relies on. The bank card follows unless ID info comes from the
   * server, then the accident person when shown and not self (or in the main-card case), then the
   * power of attorney when enabled.
   */
  private fun handleClaimImageList(): MutableList<PhotoClaimImageItem> {
    val list: MutableList<PhotoClaimImageItem> = mutableListOf()
    list.apply {
      PhotoClaimImageItem().apply {
        main_title = PhotoClaimImageConstant.MAIN_INSURANCE_MAN
        first_title = "身份证人像面"
        first_image_default = R.drawable.ic_front_identity_card
        second_title = "身份证国徽面"
        second_image_default = R.drawable.ic_back_identity_card
        tips = "请上传您身份证的正、反面影像"
        is_hide_second = false
        first_image = PhotoVo("", 5).apply {
          bucket = Bucket.IDENTITY_IMG
        }
        second_image = PhotoVo("", 5).apply {
          bucket = Bucket.IDENTITY_IMG
        }
        list.add(this)
      }

      if (!isIdCardInfoFromServer) {
        PhotoClaimImageItem().apply {
          main_title = PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK
          first_title = "银行卡卡号面"
          first_image_default = R.drawable.ic_bank
          second_title = ""
          second_image_default = R.drawable.ic_bank
          is_hide_second = true
          // Tip names the chosen bank card's number first, then the cached number. mCacheBankNo is
          // rarely null, so the generic tip shows only after setCacheBankNo(null).
          tips = when {
            mBankCardEntity != null -> "请上传卡号为 ${mBankCardEntity!!.accountNo} 的银行卡影像"
            mCacheBankNo != null -> "请上传卡号为 $mCacheBankNo 的银行卡影像"
            else -> "请上传与身份证件一致的开户人银行卡"
          }
          // First bank image reuses accountImages[0] of the chosen card when present, and the
          // second uses accountImages[1]; a single stored image leaves the second slot empty.
          first_image = PhotoVo("", 6).apply {
            bucket = Bucket.BANK_IMG
            mBankCardEntity?.let { bankCard ->
              val accountImages = bankCard.accountImages
              if (accountImages != null) {
                if (accountImages.isNotEmpty()) {
                  imgSrc = accountImages[0]
                  originalPath = accountImages[0]
                  uploadStatus = 1
                }
              }
            }
          }
          second_image = PhotoVo("", 6).apply {
            bucket = Bucket.BANK_IMG
            mBankCardEntity?.let {
              val accountImages = it.accountImages
              if (accountImages != null) {
                if (accountImages.size > 1) {
                  imgSrc = accountImages[1]
                  originalPath = accountImages[1]
                  uploadStatus = 1
                }
              }
            }
          }
          list.add(this)
        }
      }

      if (isShowAccidentPerson) {
        if (!isOwnerSelf() || isLiandaiUseMain) {
          val item = getAccidentItem()
          add(item)
        }
      }

      if (showPowerOfAttorney) {
        generatePowerOfAttorneyData().also {
          add(it)
        }
      }

    }
    return list
  }

  private fun checkBasicInfo(basicList: List<PhotoClaimItem>): Boolean {
    basicList.forEach {
      when (it.title) {
        PhotoClaimConstant.MAIN_INSURANCE_MAN -> mPhotoClaimRequest.applicantName = it.value
        PhotoClaimConstant.TRANSFER_MAN_NAME -> mPhotoClaimRequest.accountName = it.value
        PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
          if (isHuaxiaBank) {
            if (!EcardListHelper.isHuaxiaBankAccountCard(it.value)) {
              mView.showMessage("转账账号必须为华夏银行卡号")
              return false
            }
          }
          mPhotoClaimRequest.accountNo = it.value
        }
        PhotoClaimConstant.TRANSFER_BANK -> mPhotoClaimRequest.accountBank = it.value
        PhotoClaimConstant.CONTRACT_MOBILE -> mPhotoClaimRequest.mobileNo = it.value
        PhotoClaimConstant.TRANSFER_SUB_BANK -> mPhotoClaimRequest.account_sub_bank = it.value
        PhotoClaimConstant.APPLY_CLAIM_MONEY -> {
          it.value?.let {
            // Example: with photo_claim_amount 3000.0, "3500" fails and "0" fails, while a limit
            // of 0.0 means no upper limit at all.
            if (it.toDouble() <= 0) {
              mView.showMessage("发票总金额必须大于0")
              return false
            }
            if (card.photo_claim_amount != 0.0) {
              if (it.toDouble() > card.photo_claim_amount) {
                mView.showMessage("发票总金额超过单次在线理赔限额(${card.photo_claim_amount}元)")
                return false
              }
            }
          }
          mPhotoClaimRequest.declaredAmount = it.value?.toDouble()
        }
        PhotoClaimConstant.CASE_TYPE -> {
          mCaseType?.let {
            mPhotoClaimRequest.chronicDiseaseFlag = it.chronicDiseaseFlag
          }
        }
        PhotoClaimConstant.CONTRACT_ADDRESS -> mPhotoClaimRequest.address = it.value
        PhotoClaimConstant.EXTRA_INFO -> {
          mPhotoClaimRequest.area = GsonHelper.stringToHashMap(extraInfo)
        }
        PhotoClaimConstant.TRANSFER_ACCOUNT_TYPE -> {
          mPhotoClaimRequest.account_type = 0
        }
        PhotoClaimConstant.INSURED_UNIT -> {
          mPhotoClaimRequest.unitName = mCustomer?.unitName
          mPhotoClaimRequest.unitId = mCustomer?.unitId
        }
        else -> {
        }
      }
    }
    mPhotoClaimRequest.bucketType = 1
    // 卡Id
    mPhotoClaimRequest.cardId = card.mcId
    if (mOrganizationEntity != null) {
      mPhotoClaimRequest.agentOrganizationId = mOrganizationEntity!!.id
      mPhotoClaimRequest.agentOrganizationName = mOrganizationEntity!!.orgName
    }

    if (mCardHoldersFamily != null) {
      // 出险人姓名
      mPhotoClaimRequest.accidentName = mCardHoldersFamily!!.memberName
      // 出险人证件号
      mPhotoClaimRequest.accidentIdentityNo = mCardHoldersFamily!!.identityNo
      // 出险人证件类型
      mPhotoClaimRequest.accidentIdentityType = mCardHoldersFamily!!.idType
      // In the main-card linked case the relation comes from the card and the relation ID is the
      // person's card ID; otherwise both come from the member record.
      if (isLiandaiUseMain) {
        mPhotoClaimRequest.insurerRelation = card.relationship
        mPhotoClaimRequest.relation_id = mCardHoldersFamily!!.mcId
      } else {
        mPhotoClaimRequest.insurerRelation = mCardHoldersFamily!!.relationship // 被保险人关系
        mPhotoClaimRequest.relation_id = mCardHoldersFamily!!.smemberId // 关系ID
      }
    }
    // In chooser mode the transfer ID comes from the chosen transfer holder, and without one it
    // falls back to the card's own pin and ID type.
    if (isTransformEditable == 2) {
      //取出转账开户人
      if (mCardTransferFamily != null) {
        mPhotoClaimRequest.transferIDNo = mCardTransferFamily!!.identityNo
        mPhotoClaimRequest.transferIDType = mCardTransferFamily!!.idType
      } else {
        mPhotoClaimRequest.transferIDNo = card.pin
        mPhotoClaimRequest.transferIDType = card.idType.toInt()
      }
    }

    // Signature image is attached for once or every-time signing, or always for isZhonghuaLianhe
    // cards; it is the picture stored by checkCardByApi or the agreement page.
    if (mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() || mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() || isZhonghuaLianhe) {
      mPhotoClaimRequest.signImageUrl = EcardListHelper.getInstance().activateCardSignPicture
    }

    return true
  }

  /**
   * Checks rows in order and stops at the first problem, showing a message and scrolling to that
   * row index. If all rows pass, it adds the accident name and the DES3-encrypted ID number and
   * asks the server whether the claim may proceed.
   */
  override fun checkBasicFilled(list: MutableList<PhotoClaimItem>) {
    val checkPhotoClaimRequest = CheckPhotoClaimRequest()
    checkPhotoClaimRequest.cardId = card.mcId
    list.forEachIndexed { i, it ->
      when (it.title) {
        // These rows are checked only while they are choosers; a disabled or prefilled row passes
        // even when its value is empty.
        PhotoClaimConstant.ACCIDENT_MAN, PhotoClaimConstant.INSURED_UNIT, PhotoClaimConstant.CASE_TYPE -> {
          if (it.editMode == EditMode.CHOOSE) {
            if (it.value.isNullOrEmpty()) {
              mView.showMessage("请选择${it.title.get()}")
              mView.showBasicFillLocation(i)
              return
            }
          }
        }
        PhotoClaimConstant.TRANSFER_MAN_NAME -> {
          // Chooser mode needs any non-empty value, while manual mode also rejects values that are
          // only whitespace.
          when (it.editMode) {
            EditMode.CHOOSE -> {
              if (it.value.isNullOrEmpty()) {
                mView.showMessage("请填写转账开户人")
                mView.showBasicFillLocation(i)
                return
              }
            }
            EditMode.MANUAL -> {
              if (it.value.isNullOrBlank()) {
                mView.showMessage("请填写转账开户人")
                mView.showBasicFillLocation(i)
                return
              }
            }
            else -> {
            }
          }
        }
        PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
          if (it.value.isNullOrBlank()) {
            mView.showMessage("请填写${it.title.get()}")
            mView.showBasicFillLocation(i)
            return
          }
          if (isHuaxiaBank) {
            if (!EcardListHelper.isHuaxiaBankAccountCard(it.value)) {
              mView.showMessage("转账账号必须为华夏银行卡号")
              mView.showBasicFillLocation(i)
              return
            }
          }
        }
        PhotoClaimConstant.NETWORK_ORGANIZATION, PhotoClaimConstant.TRANSFER_BANK -> {
          if (it.value.isNullOrBlank()) {
            mView.showMessage("请填写${it.title.get()}")
            mView.showBasicFillLocation(i)
            return
          }
        }
        PhotoClaimConstant.TRANSFER_SUB_BANK -> {
          if (it.value.isNullOrBlank()) {
            mView.showMessage("请填写${it.title.get()}")
            mView.showBasicFillLocation(i)
            return
          }
        }
        PhotoClaimConstant.CONTRACT_MOBILE -> {
          if (it.value.isNullOrBlank()) {
            mView.showMessage("请填写${it.title.get()}")
            mView.showBasicFillLocation(i)
            return
          }

          // The title check repeats the branch condition and is always true here; the number must
          // then pass GlobalManager.isMobileNO.
          if (PhotoClaimConstant.CONTRACT_MOBILE == it.title && !GlobalManager.isMobileNO(it.value)) {
            mView.showMessage("请填写正确的手机号码")
            mView.showBasicFillLocation(i)
            return
          }
        }
        PhotoClaimConstant.APPLY_CLAIM_MONEY -> {
          if (it.value.isNullOrBlank()) {
            mView.showMessage("请填写${it.title.get()}")
            mView.showBasicFillLocation(i)
            return
          }

          it.value?.let {
            if (it.toDouble() <= 0) {
              mView.showMessage("发票总金额必须大于0")
              mView.showBasicFillLocation(i)
              return
            }
            if (card.photo_claim_amount != 0.0) {
              if (it.toDouble() > card.photo_claim_amount) {
                mView.showMessage("发票总金额超过单次在线理赔限额(${card.photo_claim_amount}元)")
                mView.showBasicFillLocation(i)
                return
              }
            }
            // Only a valid amount is sent to the server check; with no amount row, declaredAmount
            // stays unset.
            checkPhotoClaimRequest.declaredAmount = it.toDouble()
          }
        }

        PhotoClaimConstant.EXTRA_INFO -> {
          // A null value passes, but any status other than 已确认 blocks the step.
          if (it.value != null && it.value != "已确认") {
            mView.showMessage("请确认${it.title.get()}")
            mView.showBasicFillLocation(i)
            return
          }
        }
        else -> {
        }
      }
    }

    if (mCardHoldersFamily != null) {
      // 出险人姓名
      checkPhotoClaimRequest.accidentName = mCardHoldersFamily!!.memberName
      // 出险人证件号
      checkPhotoClaimRequest.accidentIdentityNo = DES3Utils.encryptMode(mCardHoldersFamily!!.identityNo)
    }

    checkPhotoClaimBasic(checkPhotoClaimRequest)
  }

  /**
   * Server-side check of the basic step with a progress indicator; success moves the view to the
   * second step, and a failure result shows the server's message.
   */
  private fun checkPhotoClaimBasic(checkPhotoClaimRequest: CheckPhotoClaimRequest) {
    RetrofitManager.getInstance().apiService.checkPhotoClaimBasic(checkPhotoClaimRequest.requestUrl, checkPhotoClaimRequest.createRequestBody())
        .also {
          it.subscribeOn(Schedulers.io())
              .doOnSubscribe {
                mView.showProgress("")
              }
              .observeOn(AndroidSchedulers.mainThread())
              .doFinally {
                mView.hideProgress()
              }
              .subscribe(
              object : SingleObserver<BaseResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                  mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: BaseResponse<Any>) {
                  if (validateToken(t)) return
                  if (t.isSuccessful) {
                    mView.switchStep(PhotoClaimActivity.STEP.STEP_SECOND)
                  } else {
                    t.msg?.let { mView.showMessage(it) }
                  }
                }

                override fun onError(e: Throwable) {
                  handleServerError(e)
                }
              })
        }


  }

  /**
   * Returns true and logs the user out when the response header marks the token as expired;
   * callers stop handling the response when it returns true.
   */
  private fun validateToken(t: BaseResponse<*>): Boolean {
    if (t.header?.ret_result?.isTokenExpired == true) {
      mView.showMessage("登录信息过期，请重新登录")
      ActivityUtils.logout(mView as Activity)
      return true
    }
    return false
  }

  /**
   * Finds the first image item that fails checkIdItem, scrolls to it and returns false;
   * checkIdItem has already shown the message.
   */
  private fun checkIdImage(list: List<PhotoClaimImageItem>): Boolean {
    var index = -1
    for (i in list.indices) {
      if (!checkIdItem(list[i])) {
        index = i
        break
      }
    }
    if (index != -1) {
      mView.showClaimFillLocation(index)
      return false
    }
    return true
  }

  /**
   * Each layout has its own rule: the bank needs a card-number image and no second image, ID
   * layouts need both sides, the power of attorney needs its image, and the accident documents
   * layout needs at least one. The items must have non-null images, as the builders here create
   * them.
   */
  private fun checkIdItem(item: PhotoClaimImageItem): Boolean {
    when (item.main_title) {
      PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK -> {
        if (item.first_image!!.originalPath.isNullOrEmpty()) {
          mView.showMessage("请上传银行卡的卡号面影像")
          return false
        } else if (!item.second_image!!.originalPath.isNullOrBlank()) {
          mView.showMessage("请删除多余银行卡影像，仅保留银行卡卡号面")
          return false
        }
      }
      PhotoClaimImageConstant.MAIN_INSURANCE_MAN -> {
        if (item.first_image!!.originalPath.isNullOrEmpty()) {
          mView.showMessage("请上传身份证正面的影像!")
          return false
        } else if (item.second_image!!.originalPath.isNullOrEmpty()) {
          mView.showMessage("请上传身份证反面的影像")
          return false
        }
      }
      PhotoClaimImageConstant.POWER_OF_ATTORNEY -> {
        if (item.first_image!!.originalPath.isNullOrEmpty()) {
          mView.showMessage("请上传授权委托书影像")
          return false
        }
      }
      PhotoClaimImageConstant.ACCIDENT_MAN -> {
        if (item.first_image!!.originalPath.isNullOrEmpty()) {
          mView.showMessage("请上传就诊人身份证正面的影像!")
          return false
        } else if (item.second_image!!.originalPath.isNullOrEmpty()) {
          mView.showMessage("请上传就诊人身份证反面的影像")
          return false
        }
      }
      PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS -> {
        if (item.first_image!!.originalPath.isNullOrEmpty()) {
          if (item.second_image!!.originalPath.isNullOrEmpty()) {
            mView.showMessage("请上传就诊人证件影像!")
            return false
          }
        }
      }
      else -> {
      }
    }

    return true
  }

  /**
   * Fails on the first required header with size below 1, then fails when no real photo (neither
   * add button nor empty placeholder) exists. Example: a header with size 2 followed by two images
   * passes with hasUpload 2.
   */
  private fun checkMedicalImage(medicalList: List<MultiItemEntity>): Boolean {
    var hasUpload = 0
    medicalList.forEach {
      if (it is PhotoClaimMedicalItem) {
        if (it.required && it.size < 1) {
          mView.showMessage("请上传${it.typeName}的影像")
          return false
        }
      }

      if (it is PhotoVo) {
        if (!it.isAdd && !it.isEmpty) {
          hasUpload++
        }
      }
    }
    return if (hasUpload == 0) {
      mView.showMessage("请上传相关理赔资料")
      mView.showMedicalFillLocation(0)
      false
    } else true
  }

  /**
   * Second-step gate: ID images first, then medical images, and only then the third step.
   */
  override fun checkIdFilled(list: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>) {
    if (!checkIdImage(list)) return
    if (!checkMedicalImage(medicalList)) return
    mView.switchStep(PhotoClaimActivity.STEP.STEP_THIRD)
  }

  /**
   * Builds the review list: a basic-info header, all basic rows, an images header, then only the
   * card-number side for the bank, non-empty ID images and real medical photos.
   */
  override fun getCheckInfo(basicList: List<PhotoClaimItem>, idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>) {
    val checkList = mutableListOf<MultiItemEntity>()
    PhotoClaimMedicalItem("基本信息").apply {
      operationName = "修改信息"
    }.also {
      checkList.add(it)
    }
    checkList.addAll(basicList)
    PhotoClaimMedicalItem("影像资料").apply {
      operationName = "修改影像"
    }.also {
      checkList.add(it)
    }
    for (item in idList) {
      if (item.main_title == PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK) {
        // 银行卡只展示卡号面
        item.first_image?.let { checkList.add(it) }
        continue
      }
      item.first_image?.let {
        if (!it.isImgEmpty()) checkList.add(it)
      }
      item.second_image?.let {
        if (!it.isImgEmpty()) checkList.add(it)
      }
    }
    medicalList.forEach {
      if (it is PhotoVo) {
        if (!it.isAdd && !it.isEmpty) {
          checkList.add(it)
        }
      }
    }
    mView.showCheckInfo(checkList)
  }

  /**
   * Checks again on submit, which also fills the request. It collects images, uploads them, then
   * sends kinship URLs as one comma-joined string and the rest as PhotoBo entries. Example: URLs a
   * and b build "a,b," and the trailing comma is cut to "a,b". With showRequestInfo the request is
   * shown as JSON and nothing is submitted.
   */
  override fun submit(basicList: List<PhotoClaimItem>, idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>, showRequestInfo: Boolean) {
    if (!checkBasicInfo(basicList)) return
    if (!checkIdImage(idList)) return
    if (!checkMedicalImage(medicalList)) return
    val uploadList = handleImageList(idList, medicalList)
    mView.showProgress("上传中...")
    UseCaseHandler.getInstance().execute(photoEntityUploadFileUseCase, PhotoEntityUploadFileUseCase.RequestValues(uploadList),
        object : UseCase.UseCaseCallback<PhotoEntityUploadFileUseCase.ResponseValue> {
          override fun onSuccess(response: PhotoEntityUploadFileUseCase.ResponseValue?) {
            val uploadedList = response?.uploadList
            if (uploadedList != null) {
              val relation_img = StringBuilder()
              val otherImgs = mutableListOf<PhotoVo>()
              for (vo in uploadedList) {
                val typeName = vo.imageClassification
                val notFamilyRelation = typeName != PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
                if (!notFamilyRelation) {
                  relation_img.append(vo.imgSrc).append(",")
                }
                if (notFamilyRelation) {
                  otherImgs.add(vo)
                }
              }
              val photoList: MutableList<PhotoBo> = ArrayList(otherImgs.size)
              for (vo in otherImgs) {
                photoList.add(vo.convertToPhotoBo())
              }
              mPhotoClaimRequest.photoList = photoList
              if (relation_img.isNotEmpty()) {
                // Kinship URLs go to family_relation_img for the isShangiWuling card kind and to
                // relation_img for all others.
                if (isShangiWuling) {
                  mPhotoClaimRequest.family_relation_img = relation_img.substring(0, relation_img.length - 1)
                } else {
                  mPhotoClaimRequest.relation_img = relation_img.substring(0, relation_img.length - 1)
                }
              }
              if (showRequestInfo) {
                mView.hideProgress()
                mView.run {
                  val dialog = CommonConfirmNoTipDialog(this as Context)
                  dialog.show()
                  dialog.setCancelable(true)
                  dialog.setRightText("确定")
                  dialog.showTipsLeft(JsonUtil.formatJson(GsonHelper.beanToString(mPhotoClaimRequest)))
                }
                return
              }
              // Submit is called here; notifyAdapter runs right after, while submit is still in
              // progress.
              submitPhotoClaim()
              mView.notifyAdapter()
            }
          }

          // Progress text shows the current image number, and the bar's max is total × 100.
          override fun onProgress(current: Int, total: Int) {
            val s = String.format("正在上传第%d张", current)
            mView.showUploadProgress(s, total * 100)
          }

          override fun onError(errorMsg: String?) {
            mView.hideProgress()
            // A token expiry is recognised only by this exact message text, which leads to logout
            // instead of an error message.
            if (errorMsg == "登录信息过期，请重新登录") {
              ActivityUtils.logout(mView as Activity)
              return
            }
            mView.showMessage(errorMsg
                ?: "上传失败，请检查网络，或稍后再试")
          }
        }
    )
  }

  @SuppressLint("CheckResult")
  override fun getPhotoThroughHandle(photoList: List<LocalMedia>,requestCode:Int) {
      Observable.just(photoList)
        .map {
          val paths = mutableListOf<String>()
          it.forEach { item->
            paths.add(item.path)
          }

          paths
        }
            .subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
          mView.showProgress("")
        }
        .doFinally {
          mView.hideProgress()
        }
        .subscribe(object : Observer<List<String>> {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onNext(t: List<String>) {
            mView.showPhotoByAdd(t,requestCode)
          }

          override fun onError(e: Throwable) {
          }

          override fun onComplete() {
          }
        })
  }

  /**
   * Sends the filled request with a progress indicator; a successful body goes to uploadSuccess, a
   * failure result shows its message, and a transport error goes to handleServerError.
   */
  private fun submitPhotoClaim() {
    RetrofitManager.getInstance().apiService.addPhotoClaim(mPhotoClaimRequest.requestUrl, mPhotoClaimRequest.createRequestBody())
      .also {
        it.subscribeOn(Schedulers.io())
            .doOnSubscribe { mView.showProgress("提交中...") }
            .observeOn(AndroidSchedulers.mainThread())
          .doFinally {
            mView.hideProgress()
          }
          .subscribe(
            object : SingleObserver<BaseResponse<PhotoClaimResponse>> {
              override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
              }

              override fun onError(e: Throwable) {
                handleServerError(e)
              }

              override fun onSuccess(t: BaseResponse<PhotoClaimResponse>) {
                if (validateToken(t)) return
                if (t.isSuccessful) {
                  t.body?.let {
                    mView.uploadSuccess(it)
                  }
                } else {
                  t.msg?.let { mView.showMessage(it) }
                }
              }

            })
    }
  }

  /**
   * Loads card extension data (relation images) unless the card is the isShangiWuling kind; on
   * success it only stores the result, which getCreditImageItem reads later.
   */
  override fun findCardExtByCardNo(cardNo: String) {
    if (needGetCardExt) {
      RetrofitManager.getInstance().apiService.findCardExtByCardNo(cardNo)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : Consumer<BaseResult<CardExtEntity>> {
            override fun accept(t: BaseResult<CardExtEntity>) {
              if (t.isSuccess) {
                mCardExtEntity = t.data
              } else {
                t.msg?.let { mView.showMessage(it) }
              }
            }

          }, RxException(Consumer {
            handleServerError(it)
          }))
          .also {
            mCompositeDisposable.add(it)
          }
    }
  }

  /**
   * Turns failures into messages in order: HTTP 501–599 becomes a server error, JSON parse,
   * no-connection and SSL handshake errors get fixed texts, and anything else shows its own
   * message. For example a 404 or 500 falls through and shows e.message, while a "timeout" message
   * gets the timeout text.
   */
  internal fun handleServerError(e: Throwable?) {
    if (e is HttpException) {
      val code = e.code()
      if (code in 501..599) {
        mView.showMessage("服务器异常，请稍后重试")
        return
      }
    } else if (e is JsonParseException) {
      //Json解析错误
      mView.showMessage("解析错误")
      return
    } else if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException) {
      //无网络
      mView.showMessage("连接服务器失败，请确保网络连接顺畅，稍后再试")
      return
    } else if (e is SSLHandshakeException) {
      mView.showMessage("证书验证失败")
      return
    }
    e?.message?.let {
      when (it) {
        "timeout" -> {
          mView.showMessage("连接超时，请稍候重试")
          return
        }
        else -> {
          mView.showMessage(it)
          Logger.e(it)
        }
      }
    }
  }

  /**
   * Prefers the card's account number and otherwise keeps the row's existing value; the bank row
   * is not touched.
   */
  private fun updateBankInfo(transferBank: PhotoClaimItem?, transferNumber: PhotoClaimItem?) {
    transferNumber?.apply {
      if (!card.accountNum.isNullOrEmpty()) {
        value = card.accountNum
      } else {
        value = transferNumber.value
      }
    }
  }

  /**
   * Loads the user's past bank cards, keeps only those at mLimitedBankName when it is set, and
   * selects the last one as mBankCardEntity and mCacheBankNo (both become null or "" on an empty
   * list). The list then goes to HistoryBankCardObserver on the main thread.
   */
  override fun getHistoryBankCardList(accountName: String?, cardId: String?, showDialog: Boolean, bankNo: String?, loadingMessage: String?) {
    RetrofitManager.getInstance().apiService.getHistoryBankCardList(accountName, cardId).toObservable()
        .doOnSubscribe {
          mView.showProgress(loadingMessage ?: "")
        }
        .map {
          it.data ?: mutableListOf()
        }
        .map {
          if (!mLimitedBankName.isNullOrBlank()) {
            it.filter {
              it.accountBank == mLimitedBankName
            }
          } else {
            it
          }
        }
        .doOnNext {
          mBankCardEntity = it.lastOrNull()
          mCacheBankNo = it.lastOrNull()?.accountNo ?: ""
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
          mView.hideProgress()
        }
        .subscribe(HistoryBankCardObserver(showDialog, this))
  }

  override fun updateCardHolderFamily(cardHoldersFamily: CardHoldersFamily?) {
    mCardHoldersFamily = cardHoldersFamily
  }

  override fun setBankEntity(bankEntity: BankCardEntity?) {
    mBankCardEntity = bankEntity
  }

  /**
   * Resets the transfer holder row to the card's accountName (server ID case, when present) or the
   * card name, then refreshes the adapter.
   */
  override fun updateTransferMan(item: PhotoClaimItem?) {
    item?.apply {
      if (isIdCardInfoFromServer) {
        if (!TextUtils.isEmpty(card.accountName)) {
          value = card.accountName
        } else {
          value = card.name
        }
      } else {
        value = card.name
      }
      mView.notifyAdapter()
    }
  }

  /**
   * Collects every image to upload: only the card-number side of the bank card, only the chosen
   * sides of accident documents, the power of attorney, both sides of every other ID item, and
   * each real medical photo. Images already uploaded are still passed along; the use case receives
   * them all.
   */
  private fun handleImageList(idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>): MutableList<PhotoVo> {
    val imageList: MutableList<PhotoVo> = mutableListOf()
    for (item in idList) {
      when (item.main_title) {
        PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK -> {
          //银行卡卡号面
          imageList.add(item.first_image!!)
        }
        PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS -> {
          //就诊人证件影像，只上传已选择的
          if (!item.first_image!!.originalPath.isNullOrEmpty()) {
            imageList.add(item.first_image!!)
          }
          if (!item.second_image!!.originalPath.isNullOrEmpty()) {
            imageList.add(item.second_image!!)
          }
        }
        PhotoClaimImageConstant.POWER_OF_ATTORNEY -> {
          //授权委托书
          imageList.add(item.first_image!!)
        }
        else -> {
          //两张身份证照片，保险人、就诊人
          imageList.add(item.first_image!!)
          imageList.add(item.second_image!!)
        }
      }
    }
    //就诊资料、家庭关系证明
    medicalList.forEach {
      if (it is PhotoVo) {
        if (!it.isAdd) {
          if (!it.isEmpty) {
            imageList.add(it)
          }
        }
      }
    }
    return imageList
  }

  /**
   * Builds the ID image items off the main thread, shows them, then requests stored type-5 images
   * and, in the main-card linked case, type-8 images too. The two requests are independent and may
   * finish in either order.
   */
  override fun getClaimImageList() {
    Single.just(card)
        .map {
          handleClaimImageList()
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<MutableList<PhotoClaimImageItem>> {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSuccess(t: MutableList<PhotoClaimImageItem>) {
            mView.showClaimImageList(t)
            //先查询身份证照片
            getClaimUserImage(5)
            //联带险获取主被保险人
            if (isLiandaiUseMain)
              getClaimUserImage(8)
          }

          override fun onError(e: Throwable) {
            e.message?.let { message ->
              Logger.e(message)
            }
          }
        })
  }

  /**
   * Fetches stored images of the given type with a signed header and hands the body to the view;
   * token expiry logs out, and failures show the server or error message.
   */
  override fun getClaimUserImage(type: Int) {
    val getUserImagesRequest = GetUserImagesRequest()
    getUserImagesRequest.image_type = type
    RetrofitManager.getInstance().apiService.getUserImage(getUserImagesRequest.generateSignHeader(), getUserImagesRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
          if (it != null) {
            if (!validateToken(it)) {
              if (it.isSuccessful) {
                it.body?.let { body ->
                  mView.showClaimUserImage(body)
                }
              } else {
                it.msg?.let { msg ->
                  mView.showMessage(msg)
                }
              }
            }
          }
        }, Consumer {
          handleServerError(it)
        }).also {
          mCompositeDisposable.add(it)
        }
  }

  /**
   * Loads the recommend list for the fixed position code and shows only its first entry; an empty
   * list shows nothing, and a failure result is shown as a toast.
   */
  override fun getTurnTable() {
    val apiService = RetrofitManager.getInstance().getRecommendList("A-53")
        apiService.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<BaseResponse<RecommendItemListResponse>> {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSuccess(t: BaseResponse<RecommendItemListResponse>) {
            if (validateToken(t)) return
            if (t.isSuccessful) {
              t.body?.let {it ->
                it.list?.let {
                  if (it.isNotEmpty()) {
                    mView.showTurnTable(it[0])
                  }
                }
              }
            }else {
              MainAppLike.makeToast(t.msg)
            }
          }

          override fun onError(e: Throwable) {
            handleServerError(e)
          }

        })
  }

  /**
   * Reads the stored power-of-attorney JSON and, when it has an image key, saves that key on the
   * selected person and shows it in the power-of-attorney slot. Nothing happens when the stored
   * value is empty or has no key.
   */
  override fun updatePowerOfAttorneyImg() {
    PreferenceUtils.getString(MainAppLike.context_2, "power_of_attorney_data", "")?.let {
      GsonHelper.stringToBean<PowerOfAttorney>(it, PowerOfAttorney::class.java)?.also {
        it.powerOfAttorneyImgUrlKey?.apply {
          mCardHoldersFamily?.authorizationImgUrl = this
          mView.showPhotoByAdd(mutableListOf(this), PhotoClaimActivity.TAG_PHOTO_POWER_OF_ATTORNEY_TYPE)
        }
      }
    }
  }

  override fun setAccountType(accountTypeEntity: AccountTypeEntity?) {
    mAccountTypeEntity = accountTypeEntity
    mIsBankCard = accountTypeEntity != null && (accountTypeEntity.type == 0)
  }

  override fun onItemClick(item: PhotoClaimConstant, basicList: MutableList<PhotoClaimItem>) {
    when (item) {
      // Both person choosers open the same member screen; the boolean and the title tell the
      // accident-person case apart from the transfer-holder case.
      PhotoClaimConstant.ACCIDENT_MAN -> {
        // 先弹出出险人列表
        mView.startActForResult(SelectLinkedMemberActivity.getLauncherIntent(MainAppLike.context, card, true, "选择就诊人"), PhotoClaimActivity.REQUEST_CODE_SELECT_ACCIDENT_MAN)
      }
      PhotoClaimConstant.INSURED_UNIT -> {
        val intent = Intent(MainAppLike.context, CustomerListAutoSizeActivity::class.java)
        mView.startActForResult(intent, PhotoClaimActivity.REQUEST_CODE_INSURED_UNIT)
      }
      PhotoClaimConstant.CASE_TYPE -> {
        val intent = CaseTypeAutoSizeActivity.getLaunchIntent(
            MainAppLike.context, if (!isHuBeiZhongyanGongYe) 1 else 2)
        mView.startActForResult(intent, PhotoClaimActivity.REQUEST_CODE_CASE_TYPE)
      }
      PhotoClaimConstant.NETWORK_ORGANIZATION -> {
        //弹出机构列表
        mOrganizationEntity?.let {
          mView.selectOrganization(it)
        }
      }
      PhotoClaimConstant.TRANSFER_MAN_NAME -> {
        if (isTransformEditable == 2) {
          mView.startActForResult(SelectLinkedMemberActivity.getLauncherIntent(
              MainAppLike.context,
              card,
              false,
              "选择转账开户人"), PhotoClaimActivity.REQUEST_CODE_SELECT_TRANSFER_MAN)
        }
      }
      // The account number can be chosen only after the transfer holder has a value. A server-ID
      // card other than Huaxia keeps its locked number and opens no dialog.
      PhotoClaimConstant.TRANSFER_ACCOUNT_NO -> {
        basicList.find {
          it.title == PhotoClaimConstant.TRANSFER_MAN_NAME
        }?.run {
          if (TextUtils.isEmpty(value)) {
            mView.showMessage("请先选择${title.get()}")
            mView.showBasicFillLocation(basicList.indexOf(this))
            return
          }
        }

        if (!isHuaxiaBank && isIdCardInfoFromServer) {
          return
        } else {
          mView.showHistoryCardDialog()
        }

      }
      // The bank can be changed only without server ID info and for non-Huaxia cards; an empty
      // configured bank list uses the view's own bank picker.
      PhotoClaimConstant.TRANSFER_BANK -> {
        if (!isIdCardInfoFromServer && !isHuaxiaBank) {
          bankList.run {
            if (isNullOrEmpty()) {
              mView.selectBank()
            } else {
              mView.startActForResult(BankListActivity.getLauncherIntent(MainAppLike.context, this), PhotoClaimActivity.REQUEST_CODE_SELECT_BANK)
            }
          }
        }
      }
      PhotoClaimConstant.EXTRA_INFO -> {
        ActivityUtils.gotoExtraWebPage(mView as Activity, card, "专属信息")
      }
      else -> {
      }
    }
  }

  /**
   * Rebuilds the ID image list after the accident person changes: it keeps list[0], so the list
   * must not be empty, then the last bank item and, if the owner is not self, an updated or new
   * accident item, then the power of attorney when enabled.
   */
  override fun refreshAccidentPhotoVisibility(list: MutableList<PhotoClaimImageItem>) {
    val tmpList = mutableListOf<PhotoClaimImageItem>()
    tmpList.add(list[0])
    val bank = list.findLast { it.main_title == PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK }
    val accidentItem = list.findLast { it.main_title == PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS || it.main_title == PhotoClaimImageConstant.ACCIDENT_MAN }
    bank?.run {
      tmpList.add(this)
    }
    if (!isOwnerSelf()) {
      accidentItem?.apply {
        // In the current-card linked case an existing accident item is kept as it is, and a
        // missing one is not created.
        if (!isLiandaiAndCurrent) {
          mCardHoldersFamily?.also { holder ->
            first_image = PhotoVo(if (TextUtils.isEmpty(holder.img_src1)) "" else holder.img_src1,
                8).apply {
              bucket = Bucket.IDENTITY_IMG
              originalPath = if (TextUtils.isEmpty(holder.img_src1)) "" else holder.img_src1
              uploadStatus = 1
            }
            second_image = PhotoVo(if (TextUtils.isEmpty(holder.img_src2)) "" else holder.img_src2,
                8).apply {
              bucket = Bucket.IDENTITY_IMG
              originalPath = if (TextUtils.isEmpty(holder.img_src2)) "" else holder.img_src2
              uploadStatus = 1
            }

            if (showAccidentIdCardTip() && !isLiandaiUseMain) {
              main_title = PhotoClaimImageConstant.ACCIDENT_MAN
              tips = "请上传就诊人的身份证正反面影像(子女未成年支持：身份证/出生证明/户口簿-需包含子女页及与主被保险人的关系页）"
            } else {
              first_title = ""
              second_title = ""
              main_title = PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS
              tips = "请上传就诊人的证件影像(子女未成年支持：身份证/出生证明/户口簿-需包含子女页及与主被保险人的关系页）"
            }
          }
        }
        tmpList.add(this)
      } ?: run {
        if (!isLiandaiAndCurrent) {
          tmpList.add(getAccidentItem())
        }
      }
    }


    if (showPowerOfAttorney) {
      generatePowerOfAttorneyData().also {
        tmpList.add(it)
      }
    }
    mView.showClaimImageList(tmpList)
  }

  /**
   * Asks the server for this card's saved signature. Without one it opens the agreement page in
   * signing mode; with one it either ticks the checkbox or opens the page with the signature, and
   * in both cases stores the picture for the request.
   */
  private fun checkCardByApi(isCheckBox: Boolean) {
    RetrofitManager.getInstance().apiService.checkCard(card.mcNO)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer {
          if (it.isSuccess && it.data != null) {
            if (TextUtils.isEmpty(it.data?.signatureImg)) {
              mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
            } else {
              if (isCheckBox) {
                mView.changeCheckBox(true)
              } else {
                mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1&sign_url=" + it.data!!.getSignatureImgUrlEncode())
              }
              EcardListHelper.getInstance().activateCardSignPicture = it.data!!.signatureImg
            }
          }
        }, RxException(Consumer {
          handleServerError(it)
        }, mView as Activity))
        .also {
          mCompositeDisposable.add(it)
        }
  }

  /**
   * Ticking the box for once-signing (or isZhonghuaLianhe) unticks it until the server confirms a
   * signature, and every-time signing without a stored picture sends the user to sign. Tapping the
   * link opens the agreement page in the mode that matches the sign type.
   */
  override fun checkCard(isCheckBox: Boolean) {
    if (isCheckBox) {
      if (mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() || isZhonghuaLianhe) {
        mView.changeCheckBox(false)
        checkCardByApi(true)
      } else if (mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() && TextUtils.isEmpty(EcardListHelper.getInstance().activateCardSignPicture)) {
        mView.changeCheckBox(false)
        mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1")
      }
    } else {
      when {
        mSignType == PhotoClaimSignConstant.SIGN_NO_TYPE.get() -> {
          mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
        }
        mSignType == PhotoClaimSignConstant.SIGN_ONCE_TYPE.get() -> {
          checkCardByApi(false)
        }
        mSignType == PhotoClaimSignConstant.SIGN_EVERY_TIME_TYPE.get() -> {
          mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL + "?need_sign=1&sign_url=" + EcardListHelper.getInstance().activateCardSignPictureEncode)
        }
        mSignType == PhotoClaimSignConstant.SIGN_DEFAULT_NO_TYPE.get() -> {
          if (isZhonghuaLianhe) {
            checkCardByApi(false)
          } else {
            mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
          }
        }
        else -> {
          if (isZhonghuaLianhe) {
            checkCardByApi(false)
          } else {
            mView.gotoWebPage(ActivityUtils.CLAIM_AGREEMENT_URL)
          }
        }
      }
    }
  }

  /**
   * Builds the medical image list: configured image types each get a header plus an empty
   * placeholder. Without them it adds kinship images from card extension data, the isShangiWuling
   * kinship section and a required medical-documents header with the case-type or card-specific
   * tip and one placeholder.
   */
  @SuppressLint("CheckResult")
  override fun getCreditImageItem() {
    Single.just(card)
        .map {
          val result = mutableListOf<MultiItemEntity>()
          mPhotoClaimImgTypes?.run {
            forEach {
              it.tips = it.tips
              result.add(it)
              result.add(PhotoVo().apply {
                it.typeName?.let {
                  this.imageClassification = it
                }
                isEmpty = true
              })
            }
          } ?: let {
            mCardExtEntity?.let { ext ->
              if (ext.needRelationImg) {
                // Relation images are stored as one comma-separated string; "u1,u2" gives two
                // images and a header size of 2.
                val relationImg = ext.relationImg?.split(",")
                PhotoClaimMedicalItem().apply {
                  typeName = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
                  required = true
                  size = relationImg?.size ?: 0
                  result.add(this)
                }

                if (relationImg.isNullOrEmpty()) {
                  PhotoVo().apply {
                    bucket = Bucket.RELATION_IMG
                    imageClassification = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
                    isEmpty = true
                  }.also {
                    result.add(it)
                  }
                } else {
                  relationImg.forEach {
                    PhotoVo().apply {
                      bucket = Bucket.RELATION_IMG
                      imageClassification = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
                      originalPath = it
                      uploadStatus = 1
                    }.also {
                      result.add(it)
                    }
                  }
                  //添加按钮
                  PhotoVo().apply {
                    imageClassification = PhotoMedicalConstant.CERTIFICATES_OF_KINSHIP.get()
                    isAdd = true
                  }.also {
                    result.add(it)
                  }
                }

              }
            }

            getShangQiwulingRelation(result)

            PhotoClaimMedicalItem().apply {
              typeName = PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
              required = true
              mCaseType?.let {
                realTip = getCaseTypeCertification(it)
              } ?: run {
                realTip = if (isIndustrialBank) {
                  SpannableStringBuilder("根据拍照理赔的需求上传相关资料：申请书、发票、清单、病历等")
                } else if (isHuaxiaBank || isYinLian) {
                  SpannableStringUtils.getBuilder("请上传您的账单")
                      .append("（单张票据金额不能超过2000元）").setForegroundColor(Color.RED).create()
                } else {
                  SpannableStringBuilder("请上传理赔申请资料（包括病历、发票、检查报告、药品清单等原件影像，住院责任须上传住院医疗费用明细清单和出院小结原件影像）")
                }

              }
              exampleUrl = "https://" + ActivityUtils.jianbaolife_prod + "/views/photoClaim/pc-example.jsp"
              result.add(this)
            }
            PhotoVo().apply {
              imageClassification = PhotoMedicalConstant.MEDICAL_TREATMENT_CHARGE_SOURCE_DOCUMENTS.get()
              isEmpty = true
            }.also {
              result.add(it)
            }

          }
          result
        }
            .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<MutableList<MultiItemEntity>> {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onSuccess(t: MutableList<MultiItemEntity>) {
            mView.showCreditImageList(t)
          }

          override fun onError(e: Throwable) {
            e.message?.let { message ->
              Logger.e(message)
            }
          }
        })
  }

  override fun setCaseType(caseType: CaseType?) {
    mCaseType = caseType
  }

  override fun setCardTransferFamily(cardTransferFamily: CardHoldersFamily?) {
    mCardTransferFamily = cardTransferFamily
  }

  override fun refreshRelationShip(medicalList: MutableList<MultiItemEntity>) {
    getShangQiwulingRelation(medicalList)
  }

  override fun setShowPowerOfAttorney(show: Boolean) {
    showPowerOfAttorney = show
  }

  override fun setCustomer(customer: Customer?) {
    mCustomer = customer
  }

  /**
   * Picker type comes from config when set, is 1 for the two listed card kinds and 3 otherwise;
   * certificate photos allow up to 100 selections and every other slot allows one.
   */
  override fun pickPhoto(requestCode: Int) {
    val pickerType = when {
        hasPhotoSource -> photoSource
        isHuaxiaBank||isSpaceEightHospitalUnitId -> 1
        else -> 3
    }
    val maxSelectNum = when(requestCode){
      PhotoClaimActivity.TAG_PHOTO_CERTIFICATE_TYPE -> 100
      else -> 1
    }

    mView.showPhotoSelectDialog(
            requestCode,
        pickerType,
        maxSelectNum)
  }

  /**
   * Decides whether a power of attorney is needed: never for self, yes for an adult, no for a
   * minor. An unknown age also makes the person the transfer holder, requires the power of
   * attorney and asks the view when no authorization image exists. With no person selected the
   * flag is left as it was.
   */
  @SuppressLint("CheckResult")
  override fun refreshPhotoClaim(list: MutableList<PhotoClaimItem>) {
    if (isOwnerSelf()) {
      showPowerOfAttorney = false
      return
    }
    val adult = mCardHoldersFamily?.let { card ->
      isOwnerAdult(card)
    } ?: -1

    when (adult) {
      ACCIDENT_MAN_IS_ADULT -> {
        showPowerOfAttorney = true
      }
      ACCIDENT_MAN_NOT_ADULT -> {
        showPowerOfAttorney = false
      }
      ACCIDENT_MAN_UNKNOWN -> {
        mCardHoldersFamily?.let { card ->
          setCardTransferFamily(card)
          showPowerOfAttorney = true

          if (card.authorizationImgUrl.isNullOrEmpty()) {
            //尚无授权书影像时弹框提示
            mView.showAdultOrNot(card, ACCIDENT_MAN_NOT_ADULT)
          }
        }
      }
    }
  }

  /**
   * Prepares the authorization page data from the selected person's name and ID number (ID type
   * 1), or from the card owner when the person has no ID number. It stores it as JSON under the
   * key that updatePowerOfAttorneyImg later reads, then opens the page.
   */
  @SuppressLint("CheckResult")
  override fun goUpdatePowerOfAttorneyPage(powerOfAttorney: PowerOfAttorney) {
    Observable.just(powerOfAttorney)
        .map {
          val retObj = PowerOfAttorney()
          retObj.name = it.name
          retObj.idType = it.idType
          retObj.idNo = it.idNo
          retObj.claimMoney = it.claimMoney

          if (!TextUtils.isEmpty(mCardHoldersFamily?.memberName)) {
            retObj.name = mCardHoldersFamily?.memberName
          }
          if (!TextUtils.isEmpty(mCardHoldersFamily?.identityNo)) {
            val fullIdNo = mCardHoldersFamily?.identityNo
            retObj.idType = 1
            retObj.idNo = fullIdNo
          } else { //无身份证号的就诊人，默认选择本人
            retObj.name = card.name
            retObj.idType = card.idType.toInt()
            retObj.idNo = card.pin
          }
          retObj
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<PowerOfAttorney> {
          override fun onSubscribe(d: Disposable) {
            mCompositeDisposable.add(d)
          }

          override fun onNext(t: PowerOfAttorney) {
            PreferenceUtils.putString(MainAppLike.context_2, "power_of_attorney_data", GsonHelper.beanToString(t))
            mView.gotoWebPage("https://m.claims.example/views/xingye/familyAuth.jsp")
          }

          override fun onError(e: Throwable) {

          }

          override fun onComplete() {

          }
        })
  }

  /**
   * Sets the extra-info row to 未补充, 请确认 or 已确认 from the saved info and confirmation flag; the last
   * is the only status checkBasicFilled accepts.
   */
  override fun refreshExtraStatus(item: PhotoClaimItem) {
    if (isNeedExtraInfo) {
      item.value = if (TextUtils.isEmpty(extraInfo)) {
        "未补充"
      } else if (needConfirmExtraInfo()) {
        "请确认"
      } else "已确认"
    }
    mView.notifyAdapter()
  }


  /**
   * A number passes when the number is locked by server ID info (non-Huaxia), when it equals the
   * cached number, or when it satisfies the Luhn checksum.
   */
  override fun validateBankCardNo(cardNo: String) {
    var isPass = false
    if (!isHuaxiaBank && isIdCardInfoFromServer) {
      isPass = true
    } else if (mCacheBankNo.equals(cardNo)) {
      isPass = true
    } else if (LuhnUtil.checkString(cardNo)) {
      isPass = true
    }
    mView.showBankValidationResult(cardNo, isPass)
  }

  /**
   * Cancels all tracked subscriptions; any later subscription added to the same composite is
   * disposed immediately, so the presenter is not reusable after this.
   */
  override fun dispose() {
    if (!mCompositeDisposable.isDisposed) mCompositeDisposable.dispose()
  }

  /**
   * Must be called before any list is built, because the lazy flags that depend on the invoice
   * type keep their first value.
   */
  override fun setInvoiceType(invoiceType: Int) {
    this.invoiceType = invoiceType
  }

  /**
   * Only changes an existing organization entity; if handleBasicInfoList never created one, the
   * call does nothing.
   */
  override fun setOrganization(agentOrganizationId: String, agentOrganizationName: String) {

    mOrganizationEntity?.id = agentOrganizationId
    mOrganizationEntity?.orgName = agentOrganizationName
  }

  override fun setCacheBankNo(bankNo: String?) {
    mCacheBankNo = bankNo
  }

  companion object {
    const val TYPE_USE_ACCIDENT = 1
    const val TYPE_POWER_OF_ATTORNEY = 2
    /**
     * Results of isOwnerAdult, which refreshPhotoClaim switches on; refreshPhotoClaim also uses -1
     * when no person is selected.
     */
    const val ACCIDENT_MAN_UNKNOWN = 3
    const val ACCIDENT_MAN_NOT_ADULT = 2
    const val ACCIDENT_MAN_IS_ADULT = 1
    /**
     * The values 1 and 2 match the isTransformEditable values for manual and chooser modes.
     */
    const val MODE_DIS_EDITABLE = 0
    const val MODE_EDITABLE_MANUAL = 1
    const val MODE_EDITABLE_CHOOSE = 2
  }
}
