/*
 * Defines the view and presenter for the self-service claim flow. The view switches between
 * PhotoClaimActivity.STEP pages and renders the basic info, claim image, credit image and check
 * lists. It also opens photo, bank and OCR pickers and reports upload progress and the final
 * response. The presenter receives the user's selections through its setters and builds and checks
 * the lists. The view hands the current lists back to it when checking fill state, building the
 * check page or submitting, so the presenter works on what the view shows.
 */
package com.norvidor.doctor.mvp.mvp.contract

import android.content.Intent
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.data.entity.AccountTypeEntity
import com.norvidor.doctor.data.entity.CaseType
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimImageItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimUserImage
import com.norvidor.doctor.mvp.data.entity.PowerOfAttorney
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import com.norvidor.doctor.mvp.mvp.ui.activity.PhotoClaimActivity
import com.luck.picture.lib.entity.LocalMedia
import model.CardHoldersFamily
import model.Customer
import model.JsRecommendItemExt

/**
 * # 自助理赔
 */
interface PhotoClaimContract {
    interface View : BaseView {
        fun switchStep(page: PhotoClaimActivity.STEP)
        /**
         * Each of these three takes a position in the basic, claim or medical list respectively.
         */
        fun showBasicFillLocation(position: Int)
        fun showClaimFillLocation(position: Int)
        fun showMedicalFillLocation(position: Int)
        fun showBasicInfoList(list: List<PhotoClaimItem>)
        /**
         * Receives a MutableList, unlike the neighbouring read-only list callbacks, so the view
         * may change it in place.
         */
        fun showClaimImageList(list: MutableList<PhotoClaimImageItem>)
        /**
         * MultiItemEntity lists mix several item kinds for a multi-type adapter; the check page
         * and medical lists use the same form.
         */
        fun showCreditImageList(list: List<MultiItemEntity>)
        fun showCheckInfo(infoList: List<MultiItemEntity>)
        fun uploadSuccess(response: PhotoClaimResponse)
        fun changeCheckBox(check: Boolean)
        fun selectBank()
        fun selectOrganization(organizationEntity: OrganizationEntity)
        fun showBankCardEntity(bankCardEntity: BankCardEntity?)
        /**
         * The isBankCard flag tells the view which kind of card is being read; showHistoryCards
         * carries the same flag.
         */
        fun openBankOcr(isBankCard: Boolean)
        fun showHistoryCards(list: List<BankCardEntity>, isBankCard: Boolean)
        fun notifyAdapter()
        /**
         * The requestCode recurs in showPhotoByAdd, pickPhoto and getPhotoThroughHandle, tying
         * each picked result to the slot that asked for it.
         */
        fun showPhotoSelectDialog(requestCode: Int, photoSource: Int, count: Int)
        fun showPhotoByAdd(photoList: List<String>, requestCode: Int)
        fun showBankValidationResult(bankNo: String, validate: Boolean)
        fun showAdultOrNot(cardHoldersFamily: CardHoldersFamily, type: Int)
        fun showClaimUserImage(image: PhotoClaimUserImage)
        fun showTurnTable(recommendItemExt: JsRecommendItemExt?)
        fun showUploadProgress(message: String, progress: Int)
        fun showHistoryCardDialog()
        fun gotoWebPage(url: String)
        fun showMessage(message: String)
        /**
         * Lets the presenter start an activity for a result through the view, since it holds no
         * Activity of its own.
         */
        fun startActForResult(intent: Intent, requestCode: Int)
    }

    interface Presenter : BasePresenter {
        /**
         * These setters take nullable values, so implementations must accept a cleared selection.
         */
        fun setCaseType(caseType: CaseType?)
        fun setCardTransferFamily(cardTransferFamily: CardHoldersFamily?)
        fun setInvoiceType(invoiceType: Int)
        fun setAccountType(accountTypeEntity: AccountTypeEntity?)
        fun getBasicInfoList()
        fun getClaimImageList()
        fun getTurnTable()
        fun getCreditImageItem()
        /**
         * Gets the whole basic list along with the clicked item, so the handler can read or update
         * the other entries.
         */
        fun onItemClick(item: PhotoClaimConstant, basicList: MutableList<PhotoClaimItem>)
        /**
         * 打开相册,调用相机获取图片
         */
        fun pickPhoto(requestCode: Int)

        /**
         * 删除选择图片后刷新理赔材料页面
         */
        fun refreshPhotoClaim(list: MutableList<PhotoClaimItem>)

        /**
         * 显示提交界面
         */
        fun getCheckInfo(basicList: List<PhotoClaimItem>, idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>)
        /**
         * 信用卡扣款新增或删除修改化验单照片的组件状态
         */
        fun refreshExtraStatus(item: PhotoClaimItem)
        /**
         * 子女关系选择
         */
        fun refreshRelationShip(medicalList: MutableList<MultiItemEntity>)
        /**
         * 理赔证明界面
         */
        fun refreshCertificationTips(list: MutableList<MultiItemEntity>)
        fun checkBasicFilled(list: MutableList<PhotoClaimItem>)
        fun checkIdFilled(list: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>)
        fun setBankEntity(bankCardEntity: BankCardEntity?)
        fun validateBankCardNo(cardNo: String)
        fun updateCardHolderFamily(cardHoldersFamily: CardHoldersFamily?)
        /**
         * Kotlin forbids overriding functions from restating these default arguments, so the
         * defaults here apply to every caller that omits them. By default a dialog is shown, no
         * bank number is passed, and the shown loading text is used.
         */
        fun getHistoryBankCardList(accountName: String?, cardId: String?, showDialog: Boolean = true, bankNo: String? = null, loadingMessage: String? = "获取转账账号列表")
        /**
         * isCheckBox tells whether the call came from the checkbox; changeCheckBox is the view's
         * matching update.
         */
        fun checkCard(isCheckBox: Boolean)
        fun setShowPowerOfAttorney(show: Boolean)
        fun setOrganization(agentOrganizationId: String, agentOrganizationName: String)
        fun refreshAccidentPhotoVisibility(list: MutableList<PhotoClaimImageItem>)
        /**
         * Takes LocalMedia items from the picture selector library, along with the requestCode of
         * the slot that requested them.
         */
        fun getPhotoThroughHandle(photoList: List<LocalMedia>, requestCode: Int)
        fun setCustomer(customer: Customer?)
        fun updatePowerOfAttorneyImg()
        fun updateTransferMan(item: PhotoClaimItem?)
        fun getClaimUserImage(type: Int)
        fun setCacheBankNo(bankNo: String?)
        fun findCardExtByCardNo(cardNo: String)
        fun goUpdatePowerOfAttorneyPage(powerOfAttorney: PowerOfAttorney)
        /**
         * showRequestInfo defaults to false, and like the defaults above it cannot be restated by
         * implementations.
         */
        fun submit(basicList: List<PhotoClaimItem>, idList: List<PhotoClaimImageItem>, medicalList: List<MultiItemEntity>, showRequestInfo: Boolean = false)
    }
}
