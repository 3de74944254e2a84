/*
 * Acts as the view of the photo claim screen. It takes lists and images from the presenter, puts
 * them into four adapters (basic info, claim images, check info and credit images), and opens
 * dialogs for choosing a bank or organization, confirming adulthood and confirming a bank number.
 * Several flows meet through basic-info items found by title. Loading the list can start card
 * validation, and a valid card number can start the history card lookup. User choices go back
 * either through mPresenter or through the adapter's updateValue. All four adapters are lateinit,
 * so they must be assigned before any of these callbacks runs, or access throws
 * UninitializedPropertyAccessException.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belvodor.lib.utils.ktx.stringRes
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog
import com.norvidor.doctor.activity.ecard.dialog.OpeningBankSearchDialog
import com.norvidor.doctor.activity.ecard.dialog.OrganizationSearchDialog
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.doctor.mvp.data.entity.PhotoClaimImageItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimUserImage
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.doctor.mvp.mvvm.ui.bankcardocr.OcrActivity
import com.norvidor.xingye.R
import model.CardHoldersFamily

class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    /**
     * Holds the form's text rows, which every basic-info method reads or writes by a
     * PhotoClaimConstant title rather than by position.
     */
    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    /**
     * Holds the image rows found by PhotoClaimImageConstant title; showClaimUserImage changes
     * these items in place and relies on a later refresh to show them.
     */
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    /**
     * For a bank card, the OCR screen is started for a result; otherwise the account number row
     * opens its own input dialog, prefilled with its value or with an empty string when the value
     * is null. If no row has that title, nothing happens.
     */
    override fun openBankOcr(isBankCard: Boolean) {
        if (isBankCard){
            // request code 7: bank card OCR result
            startActForResult(OcrActivity.getLaunchBankOcrIntent(this),7)
        }else{
            val itemByTitle = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
            itemByTitle?.apply {
                openInputDialog(value?:"")
            }
        }
    }

    /**
     * The dialog is prefilled only when a transfer bank is already set. Each call installs a new
     * listener, which writes the chosen bank back into the basic-info list and then closes the
     * dialog.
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
     * A new search dialog is built on each call. Only a selection of type TYPE_HOSPITAL is passed
     * to the presenter; any other type just closes the dialog.
     */
    override fun selectOrganization(organizationEntity: OrganizationEntity) {
        val searchDialog = OrganizationSearchDialog(this)
        searchDialog.show()
        searchDialog.setOrganization(organizationEntity)
        searchDialog.setOnSelectOrganizationListener(object : OrganizationSearchDialog.OnSelectOrganizationListener {
            override fun onSelect(
                organizationEntity: OrganizationEntity,
                itemType: Int
            ) {
                if (itemType == PhotoClaimBasicInfoType.TYPE_HOSPITAL){
                    mPresenter.onSelectHospital(organizationEntity)
                }
                searchDialog.cancel()
            }

        })
    }

    /**
     * The dialog cannot be cancelled, so the user has to press one of the two buttons. Type 1
     * hands cardHoldersFamily to its confirm handler, type 2 uses handlers that take only the
     * activity, and any other type shows the dialog with no message or listeners set here.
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
                    onAdultCheckCancel(this)
                }
                dialog.setClickOkListener{
                    onAdultCheckOk(this,cardHoldersFamily)
                }
            }
            2->{
                dialog.setMsg(R.string.poa_adult_or_not.stringRes(applicationContext))
                dialog.setClickOkListener {
                    onAdultOrNotOk(this)
                }
                dialog.setClickCancelListener{
                    onAdultOrNotCancel(this)
                }
            }
        }

    }

    /**
     * A valid number is stored in the account row, and the history card lookup starts only when a
     * payee name is present. An invalid number instead opens a dialog that quotes the number and
     * asks the user to either edit it or confirm it.
     */
    override fun showBankValidationResult(bankNo: String, validate: Boolean) {
        if (validate){
            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO,bankNo)
            mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value.apply {
                // The empty branch is intended: without a payee name, the history lookup is
                // skipped.
                if (this == null || isNullOrEmpty()){

                }else{
                    // updateBasicInfo is false here, so the lookup is told not to refill the form
                    // that the user has just validated.
                    mPresenter.getHistoryBankCardList(this,mMcard.mcId,
                        updateBasicInfo = false,bankNo = bankNo,title = "正在获取转账卡影像")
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
                onBankNumberLeftClick(this)
            }

            confirmNoTipDialog.setRightClickListener {
                onBankNumberRightClick(this,bankNo)
            }
        }
    }

    /**
     * A full refresh follows the focus change because only the position is stored, and the rows
     * need redrawing to show it.
     */
    override fun showBasicFillLocation(position: Int) {
        mBasicInfoAdapter.setFocusPosition(position)
        mBasicInfoAdapter.notifyDataSetChanged()
    }



    /**
     * After the list is replaced, validation runs only when both the payee name and the account
     * number are non-empty. For example, an empty name skips it even if an account exists. The
     * result comes back through showBankValidationResult.
     */
    override fun showBasicInfoList(list: List<PhotoClaimItem>) {
        mBasicInfoAdapter.updateAll(list)
        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME).apply {
            if (this?.value.isNullOrEmpty()){

            }else{
                mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO).apply {
                    if (this?.value.isNullOrEmpty()){

                    }else{
                        // The `!!` cannot fail, because this branch runs only when the value is
                        // neither null nor empty.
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
        mClaimImageAdapter.setFocusPosition(position)
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showClaimImageList(list: List<PhotoClaimImageItem>) {
        mClaimImageAdapter.updateList(list)
    }

    /**
     * Copies the front and back paths into the matching image rows, and a missing row is skipped
     * through the safe calls. A path counts as uploaded only when it starts with "http", so a
     * local path leaves uploadStatus as it was. Other image types change nothing, but the list is
     * still refreshed.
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
                // The label lets the nested apply refer to the row itself. Any non-empty back
                // image puts a tip on the row asking the user to keep only the card number side.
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
                            this@bankItem?.tips = "请删除多余银行卡影像，仅保留银行卡卡号面"
                            if (image.img_back != null && image.img_back!!.startsWith("http")){
                                this@apply.uploadStatus = 1
                            }
                        }


                    }

                }
            }
            // Both accident rows receive the same front and back paths.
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
        // One refresh covers all the in-place changes above; without it, the new paths and
        // statuses would not be drawn.
        mClaimImageAdapter.notifyDataSetChanged()
    }

    override fun showCreditImageList(list: List<MultiItemEntity>) {
        mPhotoAdapter.updateList(list)

    }

    /**
     * The name is passed as is, so it is null when no payee-name row exists.
     */
    override fun showHistoryCardDialog() {
        mPresenter.getHistoryBankCardList(
            name = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value,
            mcId = mMcard.mcId
        )
    }
}
