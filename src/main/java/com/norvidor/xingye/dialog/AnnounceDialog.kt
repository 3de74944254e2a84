/*
 * Shows a non-cancellable announcement dialog with a title, scrollable body text and a confirm
 * button. Each setter stores its value in a field and also pushes it into the view if that view
 * already exists. onCreateContent looks up the views when the layer builds its content and applies
 * the stored values, so setters work both before and after the dialog is shown. The confirm click
 * passes the dialog itself to the stored listener, and nothing here dismisses it.
 */
package com.norvidor.xingye.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.LeadingMarginSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.norvidor.xingye.R
import per.goweii.layer.core.Layer
import per.goweii.layer.dialog.DialogLayer

/**
 * 公告
 */
class AnnounceDialog(context: Context) : DialogLayer(context) {
    /**
     * The view references stay null until onCreateContent runs, so every setter uses safe calls.
     */
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mBtnConfirm: Button? = null

    /**
     * These values keep what the setters received so they can be applied once the views are
     * created.
     */
    private var mContent: String? = null
    private var mTitle: String? = null
    private var mConfirmText: String? = null
    private var mOnConfirmClickListener: ((Layer) -> Unit)? = null

    init {
        // Neither the back key nor a touch outside the dialog closes it.
        setContentView(R.layout.dialog_announce)
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
            .setBackgroundDimDefault()
            .setCancelableOnKeyBack(false)
            .setViewCacheable(true)
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val content = super.onCreateContent(inflater, parent)
        mTvTitle = content.findViewById(R.id.tv_title)
        mTvContent = content.findViewById(R.id.tv_content)
        mBtnConfirm = content.findViewById(R.id.btn_confirm)
        // Lets long text scroll inside the TextView itself.
        mTvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        mTvTitle?.text = mTitle
        // Goes through setContent so the first-line indent span is also applied on first creation.
        setContent(mContent)
        mBtnConfirm?.text = mConfirmText
        // The field is read at click time, so a listener set later still takes effect.
        mBtnConfirm?.setOnClickListener {
            mOnConfirmClickListener?.invoke(this)
        }
        return content
    }

    fun setTitle(title: String?): AnnounceDialog {
        this.mTitle = title
        mTvTitle?.text = title
        return this
    }

    fun setContent(content: String?): AnnounceDialog {
        this.mContent = content
        mTvContent?.let {
            // Null content becomes an empty string, so the span covers zero characters.
            val spannableString = SpannableString(mContent ?: "")
            // 设置首行缩进两个字宽
            val indentWidth = (it.paint?.measureText("宽") ?: 10f) * 2
            spannableString.setSpan(
                LeadingMarginSpan.Standard(indentWidth.toInt(), 0),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            it.text = spannableString  // 注意：这里用spannableString而不是mContent
        }
        return this
    }

    fun setConfirmText(confirmText: String?): AnnounceDialog {
        this.mConfirmText = confirmText
        mBtnConfirm?.text = confirmText
        return this
    }

    fun setOnConfirmClickListener(onConfirmClickListener: ((Layer) -> Unit)?): AnnounceDialog {
        this.mOnConfirmClickListener = onConfirmClickListener
        // This handler reads the field at click time, just like the one registered in
        // onCreateContent.
        mBtnConfirm?.setOnClickListener {
            mOnConfirmClickListener?.invoke(this)
        }
        return this
    }
}
