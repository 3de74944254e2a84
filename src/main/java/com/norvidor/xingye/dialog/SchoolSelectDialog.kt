/*
 * Shows a dialog layer with four buttons and reports the chosen schooling status through
 * OnLayerClickListener. onCreateContent looks up the buttons and sends all their clicks to
 * onClick. The two fixed choices pass a literal label to the listener. The edit button swaps this
 * layer for a lazily built InputDialog, prefilled with schoolName, which forwards only non-empty
 * text.
 */
package com.norvidor.xingye.dialog

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.mvp.dialog.InputDialog
import com.norvidor.xingye.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

@Suppress("PrivatePropertyName")
class SchoolSelectDialog(context: Context) : DialogLayer(context), View.OnClickListener {

    /**
     * Assigned only in onCreateContent; stays null before that, or if the layout lacks the ID, and
     * then no click listener is set.
     */
    private var mBtnNoGoingToSchool: AppCompatButton? = null
    private var mBtnGraduated: AppCompatButton? = null
    private var mBtnEditSchoolName: AppCompatButton? = null
    private var mBtnCancel: AppCompatButton? = null

    /**
     * Built on the first edit click and reused afterwards, so its title, hint, value and callback
     * are set again on each use.
     */
    private val mInputDialog: InputDialog by lazy(LazyThreadSafetyMode.NONE) {
        InputDialog(context)
    }

    /**
     * Copied into the input dialog each time the edit button is clicked, so set it before that
     * click.
     */
    var schoolName: String = ""

    private var mOnLayerClickListener: OnLayerClickListener? = null

    init {
        contentView(R.layout.dialog_child_school).apply {
            backgroundDimDefault()
            cancelableOnTouchOutside(true)
            cancelableOnClickKeyBack(true)
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val contentView = super.onCreateContent(inflater, parent)
        contentView.apply {
            mBtnNoGoingToSchool = findViewById(R.id.btn_not_going_to_school)
            mBtnGraduated = findViewById(R.id.btn_graduated)
            mBtnEditSchoolName = findViewById(R.id.btn_edit_school_name)
            mBtnCancel = findViewById(R.id.btn_cancel)
        }
        mBtnNoGoingToSchool?.setOnClickListener(this)
        mBtnGraduated?.setOnClickListener(this)
        mBtnEditSchoolName?.setOnClickListener(this)
        mBtnCancel?.setOnClickListener(this)
        return contentView
    }

    fun setOnLayerClickListener(onLayerClickListener: OnLayerClickListener) {
        mOnLayerClickListener = onLayerClickListener
    }

    interface OnLayerClickListener {
        fun onClickNoGoingToShool(layer: Layer, item: String)

        fun onClickGraduated(layer: Layer, item: String)

        fun onSchoolNameResult(name: String)
    }

    override fun onClick(v: View?) {
        if (v === mBtnNoGoingToSchool) {
            // This layer stays shown here; the listener receives it and decides whether to dismiss
            // it.
            mOnLayerClickListener?.onClickNoGoingToShool(this, "未上学")
        }
        else if (v === mBtnGraduated) {
            mOnLayerClickListener?.onClickGraduated(this, "已毕业")
        }
        else if (v === mBtnEditSchoolName) {
            // This layer is dismissed before the input dialog appears, and nothing here shows it
            // again when input ends.
            dismiss()
            mInputDialog.show()
            mInputDialog.setOnInput {
                // Only empty text shows a toast and keeps the input dialog open; any other text,
                // even whitespace-only, goes to the listener.
                if (it.isEmpty()) {
                    MainAppLike.makeToast("请输入学校名称")
                } else {
                    mOnLayerClickListener?.onSchoolNameResult(it)
                    mInputDialog.dismiss()
                }
            }
            mInputDialog.setTitle("手动输入")
            mInputDialog.setHint("请输入学校名称")
            mInputDialog.setInputType(InputType.TYPE_CLASS_TEXT)
            mInputDialog.setValue(schoolName)
        }
        else if (v === mBtnCancel) {
            dismiss()
        }
    }

}
