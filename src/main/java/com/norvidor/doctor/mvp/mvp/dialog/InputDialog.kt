/*
 * Single text-input dialog. Its views are looked up lazily on first use, Cancel dismisses it, and
 * Submit hands the current text to the callback set by setOnInput. show focuses the field and
 * raises the soft keyboard after the dialog is up.
 */
package com.norvidor.doctor.mvp.mvp.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R
import norvidor.GlobalManager
import kotlin.LazyThreadSafetyMode

/**
 * 单输入框Dialog
 */
class InputDialog(context: Context) : YiBaoAutoSizeDialog(context, R.layout.dialog_input), View.OnClickListener {

    /**
     * Null until setOnInput is called; until then Submit does nothing.
     */
    private var onInput: ((String)->Unit)? = null

    fun setOnInput(block: (String) -> Unit) { onInput = block }

    /**
     * NONE lazies do no locking, so these views must be touched only from the main thread. The
     * first access calls findViewById, which needs the layout to be set already.
     */
    private val mTvTitle by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatTextView>(norvidor.protocal.R.id.tv_title) }
    private val mEdtInput by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatEditText>(R.id.edt_input) }
    private val mBtnCancel by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(norvidor.protocal.R.id.btn_cancel) }
    private val mBtnSubmit by lazy(LazyThreadSafetyMode.NONE) { findViewById<AppCompatButton>(R.id.btn_submit) }

    override fun initUI() {
        RxView.setOnClickListeners(this, mBtnCancel, mBtnSubmit)
    }

    override fun initManager() {
    }

    override fun initState() {
    }

    override fun onClick(v: View?) {
        if (v == mBtnSubmit) {
            // Submit does not dismiss; the callback decides whether to close the dialog.
            onInput?.invoke(mEdtInput.text.toString())
        } else if (v == mBtnCancel) {
            dismiss()
        }
    }

    fun setInputType(type: Int) {
        mEdtInput.inputType = type
    }

    fun setHint(value: String) {
        mEdtInput.hint = value
    }

    fun setTitle(title: String) {
        mTvTitle.text = title
    }

    fun setValue(value: String?) {
        mEdtInput.setText(value)
        // Places the cursor after the last character of the new text.
        mEdtInput.setSelection(mEdtInput.length())
    }

    override fun show() {
        super.show()
        mEdtInput.requestFocus()
        GlobalManager.showSoftInput(mEdtInput, true)
    }
}
