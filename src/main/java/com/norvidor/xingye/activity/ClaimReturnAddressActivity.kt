/*
 * Lets the user load and save a claim's return mailing address for the default card. On start,
 * initData takes the default card and asks the presenter to load its address, which comes back
 * through showClaimReturnAddress and fills the three fields. Confirming checks the trimmed fields
 * one by one and stops at the first empty one with a toast; only when all are filled and a card
 * exists is the save sent. When opened through getEditLauncher, a successful save returns the
 * entered address and the case-return flag to the caller, and the back button reports a cancel.
 */
package com.norvidor.xingye.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.entity.ClaimReturnAddressEntity
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R
import com.norvidor.xingye.presenter.ClaimReturnAddressPresenter
import com.norvidor.xingye.presenter.contract.ClaimReturnAddressContract
import kotlin.LazyThreadSafetyMode
import model.MCard

/**
 * 赔付寄件信息
 */
class ClaimReturnAddressActivity : BaseActivity<ClaimReturnAddressContract.Presenter>(),
    ClaimReturnAddressContract.View, View.OnClickListener {

    companion object {
        /**
         * 是否是编辑地址
         */
        const val EXTRA_IS_EDIT = "is_edit"

        /**
         * 是否是申请领款
         */
        const val EXTRA_IS_CASE_RETURN = "is_case_return"

        /**
         * 返回索赔时寄件信息
         */
        const val EXTRA_CLAIM_RETURN_ADDRESS = "claim_return_address"


        /**
         * 编辑寄件地址跳转
         */
        @JvmStatic
        fun getEditLauncher(context: Context, isCaseReturn: Boolean): Intent {
            // The edit flag is always true here. An Intent without this extra leaves isEdit false,
            // so a successful save only shows a toast.
            val intent = Intent(context, ClaimReturnAddressActivity::class.java)
            intent.putExtra(EXTRA_IS_EDIT, true)
            return intent.putExtra(EXTRA_IS_CASE_RETURN, isCaseReturn)
        }
    }

    /**
     * NONE mode skips locking, so each view must first be read after the content view is set; an
     * earlier read would cache a null lookup.
     */
    private val mIvBack: AppCompatImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.iv_back) }
    private val mEditName: AppCompatEditText by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.edit_name) }
    private val mEditPhone: AppCompatEditText by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.edit_phone) }
    private val mEditAddress: AppCompatEditText by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.edit_address) }
    private val mBtnConfirm: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.btn_confirm) }

    /**
     * Read once from the launching Intent and then cached; a missing extra counts as false.
     */
    private val isEdit: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_EDIT, false)
    }
    private val isCaseReturn: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_CASE_RETURN, false)
    }

    /**
     * Null when there is no default card. In that case no address is loaded, and confirming passes
     * validation but saves nothing.
     */
    private var card: MCard? = null

    /**
     * Built on first access with this activity as its view; the mPresenter override hands this
     * instance to BaseActivity.
     */
    private val presenter: ClaimReturnAddressPresenter by lazy { ClaimReturnAddressPresenter(this) }
    override val mPresenter: ClaimReturnAddressContract.Presenter get() {
        return this.presenter
    }

    override fun initData() {
        card = EcardListHelper.getInstance().defaultCard
        // The load is requested only when both the card and its mcId are non-null.
        card?.mcId?.let { mPresenter.getClaimReturnAddress(it) }
    }

    override fun initViews() {
        RxView.setOnClickListeners(this, mIvBack, mBtnConfirm)
    }

    override val layoutId: Int get() {
        return R.layout.activity_claim_return_address
    }

    override val titleString: String get() {
        return "寄件地址"
    }

    override fun tintStatus(): Boolean {
        return true
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == mIvBack) {
            if (isEdit) {
                // Only edit mode sets an explicit cancel result for the caller before closing.
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        } else if (v == mBtnConfirm) {
            // Order is name, phone, address. With the name filled and the phone blank, only the
            // phone toast shows and the address is never read. Non-empty is the only check made on
            // each field.
            val name = mEditName.text.toString().trim()
            if (name.isEmpty()) {
                MainAppLike.showToastCenter("请填写用户姓名")
                return
            }
            val phone = mEditPhone.text.toString().trim()
            if (phone.isEmpty()) {
                MainAppLike.showToastCenter("请填写手机号")
                return
            }
            val address = mEditAddress.text.toString().trim()
            if (address.isEmpty()) {
                MainAppLike.showToastCenter("填写联系地址")
                return
            }
            card?.let {
                mPresenter.saveClaimReturnAddress(it.mcId, name, phone, address)
            }

        }
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.dismiss()
    }


    /**
     * In edit mode the save is confirmed and the screen closes with RESULT_OK; otherwise it stays
     * open after a toast.
     */
    override fun saveClaimReturnAddressSuccess() {
        if (isEdit) {
            // The fields are read again as they stand, without the trim applied to the saved
            // values.
            val entity = ClaimReturnAddressEntity(
                phone = mEditPhone.text.toString(),
                name = mEditName.text.toString(),
                address = mEditAddress.text.toString(),
            )
            val intent = Intent()
            intent.putExtra(EXTRA_CLAIM_RETURN_ADDRESS, entity)
            // Echoes the launch flag, so the caller can tell which kind of request this result
            // answers.
            intent.putExtra(EXTRA_IS_CASE_RETURN, isCaseReturn)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            MainAppLike.showToastCenter("保存成功")
        }

    }

    /**
     * Replaces whatever is already typed in all three fields.
     */
    override fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity) {
        mEditName.setText(claimReturnAddressEntity.name)
        mEditPhone.setText(claimReturnAddressEntity.phone)
        mEditAddress.setText(claimReturnAddressEntity.address)
    }


}
