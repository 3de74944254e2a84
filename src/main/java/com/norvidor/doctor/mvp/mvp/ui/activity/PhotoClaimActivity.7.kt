/*
 * Implements the view half of the photo claim contract. The presenter calls in with saved bank
 * cards, picked photo paths and progress text, and the activity turns these into dialog, adapter
 * and navigation changes. Each picked photo arrives with a request code: most codes fill one image
 * slot of mClaimImageAdapter, while code 18 appends new PhotoVo records to mPhotoAdapter under
 * mImgStrType. A chosen saved card is copied into the mBasicInfoAdapter transfer fields and the
 * presenter's account type. Message and progress calls go through runOnUiThread, so callers may be
 * on any thread.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.content.Intent
import android.view.Gravity
import com.norvidor.doctor.activity.dialog.TurntableDialog
import com.norvidor.doctor.activity.home.logic.AdHandler
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.data.entity.AccountTypeEntity
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.xingye.usecase.Bucket
import java.io.File
import model.JsRecommendItemExt

/**
 * Shows the bank card selection and transfer information confirmation,
 * photo list and upload handling, and the dialogs and progress messages.
 */
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {
    private lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    // 基本信息adapter
    private lateinit var mBasicInfoAdapter: PhotoClaimAdapter

    /**
     * Must be assigned before a request code 18 result arrives, because showPhotoByAdd reads it
     * and lateinit throws if it is unset.
     */
    private lateinit var mImgStrType: String
    /**
     * Copy of the last card list shown, in the same order as the dialog labels, so a selected
     * position maps back to its entity.
     */
    private val mBankList: MutableList<BankCardEntity> = ArrayList()

    /**
     * An empty list skips the picker and goes straight to bank OCR; otherwise the saved cards are
     * offered in the bank dialog.
     */
    override fun showHistoryCards(list: List<BankCardEntity>, isBankCard: Boolean) {
        if (list.isEmpty()) {
            openBankOcr(isBankCard)
        } else {
            mBankList.clear()
            mBankList.addAll(list)
            mBankDialog.show()
            // The label is accountNo.toString(), so a card with a null number is listed as the
            // text "null".
            mBankDialog.setDataList(list.map { it.accountNo.toString() })
            mBankDialog.setOnSelectItem { position ->
                val bankCardEntity = mBankList[position]
                // The bank image is refreshed first, then the text fields. Each field below is
                // written only when its value is non-null, so a null leaves the current field
                // content unchanged.
                refreshBankImage(bankCardEntity, bankCardEntity.accountNo)
                bankCardEntity.accountBank?.let {
                    // 银行
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, it)
                }
                bankCardEntity.accountNo?.let {
                    // 账号
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, it)
                }
                bankCardEntity.accountType?.let {
                    // 账户类型
                    mPresenter.setAccountType(AccountTypeEntity(bankCardEntity.accountTypeString, it))
                }
                bankCardEntity.accountSubBank?.let {
                    // 辖区行
                    mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_SUB_BANK, it)
                }

            }
            // Choosing another card takes the same OCR path as having no saved cards.
            mBankDialog.setOnUseOtherBankCard {
                openBankOcr(isBankCard)
            }
        }
    }

    /**
     * Sets the focus position and enables auto-scroll before a full notifyDataSetChanged, so the
     * rebind can apply both.
     */
    override fun showMedicalFillLocation(position: Int) {
        mPhotoAdapter.setFocusPosition(position)
        mPhotoAdapter.setAutoScroll(true)
        mPhotoAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        runOnUiThread {
            showMessageOnUi(this, message)
        }
    }

    /**
     * Single-slot codes read only photoList[0], so an empty list throws IndexOutOfBoundsException.
     * Codes that match no branch only trigger the final refresh.
     */
    override fun showPhotoByAdd(photoList: MutableList<String>, requestCode: Int) {
        when (requestCode) {
            // After the bank card slot is updated, a confirmation dialog lists the holder, bank
            // and account number currently in mBasicInfoAdapter, with missing values shown as
            // empty text.
            17 -> {
                // 银行卡
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK)?.first_image,
                    photoList[0]
                )
                mCommonDialog.show()
                mCommonDialog.setTitleName("转账信息确认")
                // The spannable builder is converted with toString(), so only its plain text
                // reaches setMsg.
                mCommonDialog.setMsg(
                    SpannableStringUtils
                        .getBuilder("检测到您的银行卡影像有变动，为避免影响打款，请确认转账信息是否正确:\n")
                        .append("\n")
                        .append("转账开户人：")
                        .append(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_MAN_NAME)?.value?:"")
                        .append("\n")
                        .append("转账开户行：")
                        .append(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_BANK)?.value?:"")
                        .append("\n")
                        .append("转账账号：")
                        .append(mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)?.value.orEmpty())
                        .append("\n")
                        .create()
                        .toString()
                )
                mCommonDialog.setConfirmText("确认无误")
                mCommonDialog.setCancelText("返回修改")
                mCommonDialog.setMsgGravity(Gravity.START)
            }
            // Codes 19 to 24 come in pairs: the lower code fills first_image and the higher fills
            // second_image of the same item. Code 25 fills only first_image. If no item matches
            // the title, updatePhotoEntity receives null.
            19 -> {
                // 正面主被保人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN)?.first_image,
                    photoList[0]
                )
            }
            20 -> {
                // 反面主被保人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.MAIN_INSURANCE_MAN)?.second_image,
                    photoList[0]
                )
            }
            21 -> {
                // 正面意外人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN)?.first_image,
                    photoList[0]
                )
            }
            22 -> {
                // 反面意外人
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN)?.second_image,
                    photoList[0]
                )
            }
            23 -> {
                // 正面意外人证件
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS)?.first_image,
                    photoList[0]
                )
            }
            24 -> {
                // 反面意外人证件
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS)?.second_image,
                    photoList[0]
                )
            }
            25 -> {
                // 授权委托书
                updatePhotoEntity(
                    mClaimImageAdapter.getItemByTitle(PhotoClaimImageConstant.POWER_OF_ATTORNEY)?.first_image,
                    photoList[0]
                )
            }
            // Each path becomes one PhotoVo with uploadStatus 0. fileSize comes from
            // File.length(), which returns 0 for a missing file.
            18 -> {
                val list = ArrayList<PhotoVo>()
                for (file in photoList) {
                    val photoVo = PhotoVo().apply {
                        bucket = Bucket.TPA
                        originalPath = file
                        imageType = 7
                        imageClassification = mImgStrType
                        uploadStatus = 0
                        fileSize = File(file).length()
                    }
                    list.add(photoVo)
                }
                mPhotoAdapter.addPhotoList(mImgStrType, list)
                // Returns early, so mClaimImageAdapter is not refreshed for this code.
                return
            }
        }
        // Reached for every code except 18, including codes that match no branch.
        mClaimImageAdapter.notifyDataSetChanged()
    }

    /**
     * Source 2 shows camera only, 3 shows album only, and 0 or 1 show both. Any other value keeps
     * the visibility left by the previous call, while the count and request code are still
     * updated.
     */
    override fun showPhotoSelectDialog(requestCode: Int, photoSource: Int, count: Int) {
        mPhotoPickerDialog.setMaxSelector(count)
        mPhotoPickerDialog.setRequestCode(requestCode)
        when (photoSource) {
            2 -> {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(false)
            }

            3 -> {
                mPhotoPickerDialog.showCamera(false)
                mPhotoPickerDialog.showAlbum(true)
            }

            0, 1 -> {
                mPhotoPickerDialog.showCamera(true)
                mPhotoPickerDialog.showAlbum(true)
            }
        }
        mPhotoPickerDialog.show()
    }

    override fun showProgress(loadText: String) {
        runOnUiThread {
            showProgressOnUi(this, loadText)
        }
    }

    /**
     * Builds a new dialog on each call. The image click passes recommendItemExt, which may be
     * null, to AdHandler. The item is set after show().
     */
    override fun showTurnTable(recommendItemExt: JsRecommendItemExt?) {
        val cardDialog = TurntableDialog(this)
        cardDialog.setOnClickOkListener(object: TurntableDialog.OnClickOkListener{
            override fun onClickPic() {
                AdHandler.showRecommendDetail(this@PhotoClaimActivity,recommendItemExt)
            }
        })
        cardDialog.show()
        cardDialog.setRecommendItemExt(recommendItemExt)
    }

    override fun showUploadProgress(message: String, progress: Int) {
        runOnUiThread {
            showUploadProgressOnUi(this, message, progress)
        }
    }

    override fun startActForResult(intent: Intent, requestCode: Int) {
        // -1 means there is no result to wait for. The intent starts normally and this activity
        // finishes, so onActivityResult never fires for it.
        if (requestCode == -1) {
            startActivity(intent)
            finish()
        } else {
            startActivityForResult(intent, requestCode)
        }
    }


}
