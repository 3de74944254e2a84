/*
 * Drives part of the photo-claim screen by keeping four list adapters (basic info, medical photos,
 * claim images, check info) in step with presenter state, mostly around the transfer account and
 * its bank-card images. A card number typed into the input dialog is validated by the presenter
 * and then rewrites the tips and both image slots of the bank-card item in the claim image
 * adapter. Changing the transfer person clears the bank info. Applying a card number caches it and
 * asks the presenter for that person's stored bank cards. The companion builds the launch intent
 * that carries the card.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.Context
import android.content.Intent
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.ACCIDENT_MAN
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.ACCIDENT_MAN_ID
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.CONTRACT_MOBILE
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.MAIN_INSURANCE_MAN
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.MAIN_INSURANCE_MAN_ID
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.TRANSFER_ACCOUNT_NO
import com.norvidor.doctor.mvp.data.PhotoClaimConstant.TRANSFER_MAN_NAME
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.PowerOfAttorney
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimCheckInfoAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import model.CardHoldersFamily
import model.MCard
import java.io.File

class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {

    /**
     * Set to true just before the presenter opens the power-of-attorney page in
     * updatePowerOfAttorneyData.
     */
    private var backFromPowerOfAttorney = false
    internal lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    private lateinit var mCheckInfoAdapter: PhotoClaimCheckInfoAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    internal lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter

    /**
     * Triggers a full rebind of each of the four adapters, for use after presenter state has
     * changed rows in several lists.
     */
    private fun notifyAllAdapters() {
        mBasicInfoAdapter.notifyDataSetChanged()
        mPhotoAdapter.notifyDataSetChanged()
        mClaimImageAdapter.notifyDataSetChanged()
        mCheckInfoAdapter.notifyDataSetChanged()
    }

    /**
     * Empty input shows a toast and leaves the dialog open. Non-empty input is validated and
     * passed to refreshBankImage with no bank entity, which clears both image slots and puts the
     * typed number in the tip, and then the dialog closes. The title and the prefilled cardNo are
     * set after show().
     */
    private fun openInputDialog(cardNo: String?) {
        mInputDialog.let { input ->
            input.show()
            input.setOnInput {
                if (it.isEmpty()) {
                    MainAppLike.makeToast("请输入转账账号")
                    return@setOnInput
                }
                mPresenter.validateBankCardNo(it)
                refreshBankImage(null, it)
                input.dismiss()
            }
            input.setTitle("转账账号")
            input.setValue(cardNo)
        }
    }


    /**
     * The presenter's bank entity is replaced first, even when the image list is empty. The tips
     * and slots change only once the adapter has items.
     */
    private fun refreshBankImage(selectedBank: BankCardEntity?, bankCardNo: String?) {
        mPresenter.setBankEntity(selectedBank)
        if (mClaimImageAdapter.itemCount > 0) {
            // For example, bankCardNo "6222" gives the tip "请上传卡号为 6222 的银行卡影像", and null gives
            // the generic account-holder tip.
            mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.let { adapter ->
                adapter.tips = bankCardNo?.let { "请上传卡号为 $it 的银行卡影像" }
                        ?: "请上传与身份证件一致的开户人银行卡"

            }

            // With a bank, slot one gets accountImages[0] and slot two gets accountImages[1], and
            // a slot with no image gets "". So one stored image fills the first slot and blanks
            // the second. A null accountImages leaves both slots untouched, while no bank at all
            // blanks both.
            selectedBank?.let {
                val accountImages = it.accountImages
                if (accountImages != null) {
                    updatePhotoEntityUrl(
                        mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.first_image,
                        if (accountImages.isNotEmpty()) accountImages[0] else ""
                    )
                    updatePhotoEntityUrl(
                        mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.second_image,
                        if (accountImages.size >= 2) accountImages[1] else ""
                    )
                }

            } ?: run {
                updatePhotoEntityUrl(
                    mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.first_image,
                    ""
                )
                updatePhotoEntityUrl(
                    mClaimImageAdapter.getItemByTitle(MAIN_INSURANCE_MAN_BANK)?.second_image,
                    ""
                )
            }
            mClaimImageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The presenter's chosen family member is cleared before it rebuilds the transfer-man row, so
     * that row is refilled without a family selection. Bank info is then cleared too.
     */
    private fun resetTransferMan() {
        mPresenter.setCardTransferFamily(null)
        mPresenter.updateTransferMan(mBasicInfoAdapter.getItemByTitle(TRANSFER_MAN_NAME))
        clearBankInfo()
    }

    /**
     * Only the displayed name changes here; the presenter's family selection is not set.
     */
    private fun applyTransferMan(cardHoldersFamily: CardHoldersFamily) {
        mBasicInfoAdapter.updateValue(TRANSFER_MAN_NAME, cardHoldersFamily.memberName)
        clearBankInfo()
    }

    private fun refreshAccidentVisibility() {
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data)
        }
    }

    /**
     * Unlike refreshAccidentVisibility, this hides the power of attorney first, and it clears the
     * flag even when the image list is empty.
     */
    private fun refreshAccidentVisibilityHidingAttorney() {
        mPresenter.showPowerOfAttorney = false
        if (mClaimImageAdapter.data.isNotEmpty()) {
            mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data)
        }
    }

    private fun openBankOcrFromValidation() {
        openBankOcr(true)
    }

    /**
     * The number is always cached and shown in the account row. History cards are fetched only
     * when the transfer-man name is non-blank, keyed by that name, mMcard.mcId and the number,
     * with a loading text.
     */
    private fun applyBankNumber(bankNo: String) {
        mPresenter.setCacheBankNo(bankNo)
        mBasicInfoAdapter.updateValue(TRANSFER_ACCOUNT_NO, bankNo)
        mBasicInfoAdapter.getItemByTitle(TRANSFER_MAN_NAME)?.apply {
            if (!value.isNullOrBlank()) mPresenter.getHistoryBankCardList(
                value, mMcard.mcId,
                false,
                bankNo, "正在获取转账卡影像"
            )
        }
    }

    /**
     * Confirming the dialog finishes the activity and drops the unsaved edits.
     */
    private fun showDeleteDialog() {
        mDeleteImageDialog.setMessage("是否放弃修改信息")
        mDeleteImageDialog.setClickOkListener { finish() }
        mDeleteImageDialog.show()
    }


    /**
     * 显示提示，如果loading还在显示，显示makeToast，如果提前消失，显示ViewToast
     */
    private fun showToastOrMessage(message: String) {
        if (mLoading.isShowing) MainAppLike.makeToast(message)
        else mViewToast.show(message, 0)
    }


    private fun showLoadingMessage(loadText: String) {
        mLoading.showMessage(loadText)
    }


    private fun showLoadingProgress(message: String, progress: Int) {
        mLoading.showProgress(message, progress)
    }


    /**
     * Marks a photo as a local file awaiting upload (status 0). A null photo is ignored, and
     * File.length() gives 0 for a missing file.
     */
    private fun updatePhotoEntity(photoVo: PhotoVo?, filePath: String) {
        photoVo?.let {
            it.originalPath = filePath
            it.uploadStatus = 0
            it.fileSize = File(filePath).length()
        }
    }

    /**
     * Marks a photo as already uploaded (status 1), using the same string for path and imgSrc. Its
     * size is read from the local filesystem, so a value that is not a local file gives 0.
     */
    private fun updatePhotoEntityUrl(photoVo: PhotoVo?, filePath: String) {
        photoVo?.let {
            it.originalPath = filePath
            it.imgSrc = filePath
            it.uploadStatus = 1
            it.fileSize = File(filePath).length()
        }
    }

    /**
     * The five fields are copied from basic-info rows, and a missing row leaves its field null.
     * The flag is set before the presenter navigates.
     */
    private fun updatePowerOfAttorneyData() {
        val powerOfAttorney = PowerOfAttorney()
        powerOfAttorney.mainInsurerNameKey =
            mBasicInfoAdapter.getItemByTitle(MAIN_INSURANCE_MAN)?.value
        powerOfAttorney.mainInsurerIDNoKey =
            mBasicInfoAdapter.getItemByTitle(MAIN_INSURANCE_MAN_ID)?.value
        powerOfAttorney.mainInsurerPhoneKey =
            mBasicInfoAdapter.getItemByTitle(CONTRACT_MOBILE)?.value
        powerOfAttorney.insurerIDNoKey = mBasicInfoAdapter.getItemByTitle(ACCIDENT_MAN_ID)?.value
        powerOfAttorney.insurerNameKey = mBasicInfoAdapter.getItemByTitle(ACCIDENT_MAN)?.value
        backFromPowerOfAttorney = true
        mPresenter.goUpdatePowerOfAttorneyPage(powerOfAttorney)
    }

    /**
     * The turntable is requested only when the upload response sets photo_claim_turntable.
     */
    private fun uploadSuccessTurnTable(response: PhotoClaimResponse) {
        if (response.photo_claim_turntable)
            mPresenter.getTurnTable()

    }

    override fun gotoWebPage(url: String) {
        ActivityUtils.goToWebpage(this, url)
    }


    companion object {
        private const val CARD = "card"

        /**
         * Wraps the card under the "card" extra key for starting this activity.
         */
        @JvmStatic
        fun getLaunchIntent(context: Context, card: MCard): Intent {
            return Intent(context, PhotoClaimActivity::class.java).apply {
                putExtra(CARD, card)
            }
        }
    }
}
