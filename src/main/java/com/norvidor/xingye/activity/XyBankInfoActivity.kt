/*
 * Lets the user edit one bank-info text field. A caller builds the Intent with getLauncherIntent,
 * passing a field label, the current value and a card number. initData reads those extras, uses
 * the label as the title and hint, and pre-fills the current value. Tapping save trims the input
 * and rejects empty text with a toast; otherwise it passes the value and the card number to the
 * presenter's modifyBankInfo. The View callbacks then show or cancel the loading dialog, or toast
 * success and close the screen.
 */
package com.norvidor.xingye.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.welveto.utils.SystemBarV2Helper
import com.norvidor.customized.ThemeConfig
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.mvp.base.BaseActivity
import com.norvidor.doctor.mvp.mvp.contract.EmptyContract
import com.norvidor.xingye.R
import com.norvidor.xingye.presenter.XyBankInfoPresenter
import com.norvidor.xingye.presenter.contract.XyBankInfoContract
import kotlin.LazyThreadSafetyMode

/*
* 添加编辑银行信息
* */
class XyBankInfoActivity : BaseActivity<XyBankInfoContract.Presenter>(), EmptyContract.View,
    View.OnClickListener, XyBankInfoContract.View {

    private val mIvBack: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.iv_back) }
    private val mTvXyTitle: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_xy_title) }
    private val mTvSave: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.tv_save) }
    private val mEditChar: EditText by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.edit_char) }
    override fun initData() {

        // A missing extra becomes an empty string, so all three lateinit fields are set once this
        // runs. The null extras that getLauncherIntent may store therefore turn into "" here.
        typeName = intent.getStringExtra(EXTRA_TYPE_NAME) ?: ""
        typeValue = intent.getStringExtra(EXTRA_TYPE_VALUE) ?: ""
        cardNo = intent.getStringExtra(EXTRA_CARD_NO) ?: ""
        mTvXyTitle.text = typeName
        mEditChar.hint = "请输入${typeName}"
        // The field is pre-filled only when there is an existing value; for a new entry only the
        // hint shows.
        if (!TextUtils.isEmpty(typeValue)) {
            mEditChar.setText(typeValue)
            // Places the caret after the pre-filled text; for example, a value of "6222" puts the
            // caret at index 4.
            mEditChar.setSelection(typeValue.length)
        }
    }

    override fun initViews() {
        mIvBack.setOnClickListener(this)
        mTvSave.setOnClickListener(this)
    }

    companion object {
        const val EXTRA_TYPE_VALUE = "type_value"
        const val EXTRA_TYPE_NAME = "type_name"
        const val EXTRA_CARD_NO = "card_no"
        fun getLauncherIntent(
            context: Context?,
            typeName: String?,
            typeValue: String?,
            cardNo: String?
        ): Intent {
            val intent = Intent(context, XyBankInfoActivity::class.java)
            intent.putExtra(EXTRA_TYPE_VALUE, typeValue)
            intent.putExtra(EXTRA_TYPE_NAME, typeName)
            intent.putExtra(EXTRA_CARD_NO, cardNo)
            return intent
        }
    }

    override val mPresenter: XyBankInfoContract.Presenter by lazy { XyBankInfoPresenter(this) }
    override val layoutId: Int get() {
        return R.layout.xy_activity_input_string_temp;
    }

    /**
     * These fields are set only in initData. titleString reads typeName, so it depends on initData
     * having run first.
     */
    private lateinit var typeName: String
    private lateinit var typeValue: String
    private lateinit var cardNo: String

    override val titleString: String get() {
        return typeName
    }


    override fun modifySuccess() {
        MainAppLike.makeToast("修改成功")
        finish()
    }


    override fun onClick(v: View) {
        if (v == mIvBack) {
            onBackPressed()
        } else if (v == mTvSave) {
            // The trim predicate strips every leading and trailing character up to and including a
            // space, so whitespace-only input becomes empty and triggers the toast below.
            val value = mEditChar.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(value)) {
                MainAppLike.showToastCenter("请输入" + typeName)
                return
            }
            // cardNo is passed through unchanged from the launching Intent; this screen never
            // edits it.
            mPresenter
                .modifyBankInfo(value, cardNo);
        }
    }

    override fun onResume() {
        super.onResume()
        SystemBarV2Helper.tintStatusBar(this, ThemeConfig.getTitleBarColor(), 0f)
    }

    override fun showProgress(loadText: String) {
        mLoading.showMessage(loadText)
    }

    override fun hideProgress() {
        mLoading.cancel()
    }
}
