/*
 * A bottom-anchored dialog with a title, an optional message, two option buttons and a cancel
 * button. The caller fills the texts through the setters and assigns onThreeItemClickListener.
 * Every button click goes through onClick, which dismisses first. Only the two option buttons then
 * notify the listener. Touching outside does not close the dialog.
 */
package com.norvidor.doctor.activity.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog
import com.norvidor.doctor.mvp.widgets.rxview.RxView
import com.norvidor.xingye.R

class CommonThreeItemBottomDialog(context:Context) : YiBaoAutoSizeDialog(context, R.layout.dialog_commontreeitem_bottom){
    /**
     * When this is null, the option buttons still close the dialog but report nothing.
     */
    var onThreeItemClickListener: OnThreeItemClickListener? = null

    private val mBtnFirstOption: AppCompatButton by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.btn_first_option)
    }
    private val mBtnSecondOption: AppCompatButton by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatButton>(R.id.btn_second_option)
    }

    private val mTvTitle: AppCompatTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        // The title and cancel ids come from the norvidor.protocal R class, not this module's R.
        findViewById<AppCompatTextView>(norvidor.protocal.R.id.tv_title)
    }

    private val mTvMsg: AppCompatTextView by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById<AppCompatTextView>(R.id.tv_msg)
    }

    private val mBtnCancel: AppCompatButton by lazy(mode = LazyThreadSafetyMode.NONE) {
        findViewById(norvidor.protocal.R.id.btn_cancel)
    }

    init {
        setCanceledOnTouchOutside(false)
    }

    override fun initState() {
        setGravityBottom()
    }

    override fun initUI() {
        // This dialog's own onClick serves all three buttons. The title and message views get no
        // click handling.
        RxView.setOnClickListeners(this, mBtnFirstOption, mBtnSecondOption, mBtnCancel)
    }

    override fun initManager() {
    }

    override fun onClick(v: View?) {
        // Dismissal happens before the callback, so the listener runs with the dialog already
        // closing. A cancel click matches neither branch and only closes the dialog.
        dismiss()
        if (v == mBtnFirstOption) {
            onThreeItemClickListener?.onFirstOptionClick()
        } else if (v == mBtnSecondOption) {
            onThreeItemClickListener?.onSecondOptionClick()
        }
    }

    fun setMsg(msg: String) {
        // For an empty string the view becomes GONE, so no blank gap is left. Any earlier text is
        // left in place but hidden; for example, setMsg("") after setMsg("a") hides "a".
        val visiable = !TextUtils.isEmpty(msg)
        mTvMsg.visibility = if (visiable) View.VISIBLE else View.GONE
        if (visiable) {
            mTvMsg.text = msg
        }
    }

    fun setOptionsText(first: String, second: String) {
        mBtnFirstOption.text = first
        mBtnSecondOption.text = second
    }
    fun setTitle(title: String) {
        mTvTitle.text = title
    }

    interface OnThreeItemClickListener {
        fun onFirstOptionClick()
        fun onSecondOptionClick()
    }
}
