/*
 * Runs a multi-step photo claim screen that mirrors claim data in three adapters and forwards
 * lifecycle events and picker results to mPresenter. Startup asks the presenter for the invoice
 * type setting, the basic info list and card extension data. Results from picker screens are
 * sorted by request code: each writes a display value into the basic info adapter by title and
 * usually records the chosen object on the presenter. Some changes spread further, such as a new
 * insured person refreshing photo and accident image visibility, or a new payee clearing bank
 * details. Back presses walk the step enum backward. The lateinit adapters must be assigned before
 * onRestart or onActivityResult touch them, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.norvidor.doctor.mvp.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.activity.dialog.CommonAlertDialog
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.data.FamilyListHelper
import com.norvidor.doctor.data.entity.CaseType
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import com.norvidor.doctor.mvp.dsl.setOnClickListeners
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.PhotoClaimContract
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimImageItemAdapter
import com.norvidor.doctor.mvp.mvp.ui.adapter.PhotoClaimMedicalAdapter
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R

import model.CardHoldersFamily
import model.Customer

/**
 * Acts as the View side of PhotoClaimContract, with the presenter type fixed through
 * BaseActivity's type parameter.
 */
class PhotoClaimActivity : BaseActivity<PhotoClaimContract.Presenter>(), PhotoClaimContract.View {


    /**
     * 标识界面页面
     */
    enum class STEP {
        /**
         * onBackPressed handles each of the four steps in its own way, so any new constant must
         * also be handled there for the exhaustive when to compile.
         */
        STEP_FIRST, STEP_SECOND, STEP_THIRD, STEP_FORTH
    }

    //基本信息内容
    internal lateinit var mBasicInfoAdapter: PhotoClaimAdapter
    /**
     * Holds claim images, and its data is passed back to the presenter to refresh accident photo
     * visibility when the insured person changes.
     */
    private lateinit var mClaimImageAdapter: PhotoClaimImageItemAdapter
    /**
     * Holds the medical and certificate photo items, and its data is refreshed for relationship
     * and certification tips.
     */
    internal lateinit var mPhotoAdapter: PhotoClaimMedicalAdapter
    /**
     * Read and reset in onRestart, so updatePowerOfAttorneyImg runs at most once each time this
     * flag is set true.
     */
    private var backFromPowerOfAttorney = false


    /**
     * Calls the presenter in a fixed order: invoice type first, then the basic info list, then the
     * card lookup by mMcard.mcNO.
     */
    override fun initData() {
        mPresenter.setInvoiceType(mInvoiceType)
        mPresenter.getBasicInfoList()
        mPresenter.findCardExtByCardNo(mMcard.mcNO)
    }

    override fun initViews() {

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        //初始化 toolbar
        initToolbar()
        //注册点击事件
        RxView.setOnClickListeners(PhotoClaimOnClickListener(this), 600,
                mBtnNextStep, mTvAgreement,
                mCbAgreement, mBtnCopy, mBtnCheckRecord
        )
        // Sets up the item info list after the toolbar and click handlers are registered.
        initItemInfoRecyclerView()

    }


    /**
     * Runs when the user comes back after the activity was stopped, so extra info status is worked
     * out again from the current EXTRA_INFO item, if one exists.
     */
    override fun onRestart() {
        super.onRestart()
        //重现初始化 extra info status
        mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.EXTRA_INFO)?.let {
            mPresenter.refreshExtraStatus(it)
        }
        if (backFromPowerOfAttorney) {
            // Cleared before the update call, so a later restart does not reload the power of
            // attorney image again.
            backFromPowerOfAttorney = false
            mPresenter.updatePowerOfAttorneyImg()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.photo_claim_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_help) {
            ActivityUtils.gotoClaimInstructions(this)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Non-OK results are ignored, with one exception: a cancelled request 7 (bank card), which
     * hands the shown account number, or null when the item is missing, to the presenter as the
     * cached bank number.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 7 && resultCode == Activity.RESULT_CANCELED) {
                val itemMedical = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)
                mPresenter.setCacheBankNo(itemMedical?.value)
            }
        } else {
            when (requestCode) {
                1 -> {
                    // "as?" gives null when the extra is missing or has another type, and null is
                    // handled the same as choosing the card holder.
                    val selectedFamily = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    mPresenter.updateCardHolderFamily(selectedFamily)
                    if (selectedFamily != null) {
                        //点击了某一个家庭成员之,基本信息第二项
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN, selectedFamily.memberName)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_ID, selectedFamily.identityNo)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP,
                                FamilyListHelper.getRelationNameByType(selectedFamily.relationship))
                    } else {
                        //点击了本人
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN, mMcard.name)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_ID, mMcard.pin)
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.ACCIDENT_MAN_RELATIONSHIP, "本人")
                    }

                    // 被保险人变更后刷新基本信息
                    if (mBasicInfoAdapter.data.isNotEmpty()) {
                        mPresenter.refreshPhotoClaim(mBasicInfoAdapter.data)
                    }
                    // 当与本人关系发生变化时，影响到证件照片可见性
                    if (mPhotoAdapter.data.isNotEmpty()) {
                        mPresenter.refreshRelationShip(mPhotoAdapter.data)
                    }
                    // 当被保险人不是或是本人时，意外险，报案受伤部位照片可见/不可见
                    if (mClaimImageAdapter.data.isNotEmpty()) {
                        mPresenter.refreshAccidentPhotoVisibility(mClaimImageAdapter.data)
                    }

                }

                // Payee selection: the old payee value is captured before the update so a real
                // change can be detected.
                2 -> {
                    val selectedFamily = data?.getSerializableExtra("card_hold_family") as? CardHoldersFamily
                    mPresenter.setCardTransferFamily(selectedFamily)//记录属性
                    val name = PhotoClaimConstant.TRANSFER_MAN_NAME
                    val itemPayee = mBasicInfoAdapter.getItemByTitle(name)
                    val oldPayee = itemPayee?.value
                    if (selectedFamily != null) {
                        mBasicInfoAdapter.updateValue(name, selectedFamily.memberName)
                    } else {
                        //点击了本人
                        mBasicInfoAdapter.updateValue(name, mMcard.name)
                    }

                    // TextUtils.equals treats two nulls as equal. Choosing self compares against
                    // the card holder's name, which is the name now shown.
                    if (!TextUtils.equals(oldPayee, selectedFamily?.memberName ?: mMcard.name)) {
                        //收款人变更,清除已选择的银行信息
                        clearBankInfo()
                    }

                }
                3 -> {
                    // A null "bank" extra leaves the bank shown before unchanged.
                    val selectedBank = data?.getStringExtra("bank")
                    if (selectedBank != null) {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_BANK, selectedBank)
                    }

                }
                // Case type result: the type name is always shown, but it is stored on the
                // presenter only when "dialog" is true, otherwise the presenter's case type is set
                // to null.
                4 -> {
                    if (data != null) {
                        val showDialog = data.getBooleanExtra("dialog", false)
                        val caseType = data.getSerializableExtra("case_type") as? CaseType
                        if (caseType != null) {
                            mBasicInfoAdapter.updateValue(PhotoClaimConstant.CASE_TYPE, caseType.caseType)

                            if (showDialog) {
                                mPresenter.setCaseType(caseType)
                                val dialog = CommonAlertDialog(this)
                                dialog.show()
                                dialog.setConfirmText("我知道了")
                                // chronicDiseaseFlag 1 builds the medical insurance pooling tip
                                // and 2 builds the personal account tip, each with red bracketed
                                // segments and the 2000 limit. Any other value, such as 3, gives
                                // null tips.
                                val builder: SpannableStringBuilder? = when (caseType.chronicDiseaseFlag) {
                                    1 -> SpannableStringUtils.getBuilder("1.门诊慢性病报销必须先走").append("【医保统筹】").setForegroundColor(Color.RED)
                                            .append("后再提申请；\n").append("2.一次理赔申请发票总金额合计不得超过").append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）").create()
                                    2 -> SpannableStringUtils.getBuilder("1.本次理赔申请使用您").append("【补充医保个人账户储存额】").setForegroundColor(Color.RED)
                                            .append("报销，请勿提交任何门诊慢性病资料；\n").append("2.一次理赔申请发票总金额合计不得超过").append("【2000】").setForegroundColor(Color.RED)
                                            .append("元（超出2000，请走线下理赔）").create()
                                    else -> null
                                }

                                // Certification tips are refreshed only on the dialog path, after
                                // the case type has been stored on the presenter.
                                if (mPhotoAdapter.data.isNotEmpty()) {
                                    mPresenter.refreshCertificationTips(mPhotoAdapter.data)
                                }
                                dialog.setTipsGravity(Gravity.START)
                                dialog.setTips(builder)
                            } else {
                                mPresenter.setCaseType(null)
                            }


                        }


                    }

                }
                5 -> {

                    // The unit name is shown only when a Customer comes back, and the presenter
                    // then receives the same object.
                    val customer = data?.getSerializableExtra("customer") as? Customer
                    if (customer != null) {
                        mBasicInfoAdapter.updateValue(PhotoClaimConstant.INSURED_UNIT, customer.unitName)
                        mPresenter.setCustomer(customer)
                    }
                }
                // Bank card result: "is_manual" opens the input dialog prefilled with the current
                // account number, or with "" if the value is null. Otherwise the scanned number
                // and image path are applied.
                7 -> {
                    if (data != null) {
                        val bankManualInput = data.getBooleanExtra("is_manual", false)
                        if (bankManualInput) {
                            val itemMedical = mBasicInfoAdapter.getItemByTitle(PhotoClaimConstant.TRANSFER_ACCOUNT_NO)

                            itemMedical?.let {
                                openInputDialog(it.value ?: "")
                            }
                        } else {
                            val bankCardNo = data.getStringExtra("bank_card_no")
                            mBasicInfoAdapter.updateValue(PhotoClaimConstant.TRANSFER_ACCOUNT_NO, bankCardNo)
                            val bankCardEntity = BankCardEntity()
                            // Always a one-element list: a missing "bank_path" becomes an empty
                            // string, not an empty list.
                            bankCardEntity.accountImages = listOf(data.getStringExtra("bank_path") ?: "")
                            bankCardEntity.accountNo = bankCardNo
                            refreshBankImage(bankCardEntity, bankCardNo)
                        }
                    }
                }
                else -> {
                    //处理上传照片
                    if (requestCode in 17..24) {
                        // Only request codes 17 to 24 are treated as photo uploads. Other unknown
                        // codes are dropped.
                        handlePhotoResult(data, requestCode)
                    }
                }

            }


        }

        // super runs after local handling for every result, OK or not.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        // Detaches the click listeners from the next-step button, the agreement text and the
        // checkbox before destruction.
        setOnClickListeners(null, mBtnNextStep, mTvAgreement, mCbAgreement)
        super.onDestroy()

    }

    /**
     * Starts at the first step, and onBackPressed reads this value.
     */
    private var mCurrentStep: STEP = STEP.STEP_FIRST


    /**
     * For example, from STEP_THIRD back goes to STEP_SECOND, while STEP_FORTH finishes at once
     * instead of stepping back, and STEP_FIRST asks through the delete dialog.
     */
    override fun onBackPressed() {
        when (mCurrentStep) {
            STEP.STEP_FIRST -> showDeleteDialog()
            STEP.STEP_SECOND -> switchStep(STEP.STEP_FIRST)
            STEP.STEP_THIRD -> switchStep(STEP.STEP_SECOND)
            STEP.STEP_FORTH -> finish()
        }
    }


}
