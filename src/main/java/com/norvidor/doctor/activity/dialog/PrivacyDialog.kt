/*
 * Shows a blocking consent dialog with text about the user agreement and privacy policy. The two
 * bracketed titles in that text are links that open web pages. Touching outside and the back key
 * are both disabled, so the dialog closes only when code dismisses it. Views are bound in
 * onCreateContent. Taps on the agree and disagree buttons only run the callbacks set through the
 * two setters, and the dialog does not dismiss itself.
 */
package com.norvidor.doctor.activity.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.xingye.R

import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

/**
 * 隐私政策
 */
class PrivacyDialog(context: Context) : DialogLayer(context), View.OnClickListener {
    /**
     * Assigned in onCreateContent; reading these lateinit fields before the content is created
     * throws.
     */
    private lateinit var mBtnAgree: AppCompatButton
    private lateinit var mBtnDisagree: AppCompatButton
    private lateinit var mTvContent: TextView
    /**
     * Stay null until the setters run, and while null the matching button tap does nothing.
     */
    private var mOnClickListener: (() -> Unit)? = null
    private var mOnClickCancelListener: (() -> Unit)? = null

    init {
        contentView(R.layout.dialog_privacy_update)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .backgroundDimDefault()
    }

    /**
     * Buttons are matched by reference, and neither branch dismisses, so the callback must close
     * the dialog if that is wanted.
     */
    override fun onClick(v: View?) {
        if (v === mBtnAgree) {
            mOnClickListener?.invoke()
        } else if (v === mBtnDisagree) {
            mOnClickCancelListener?.invoke()
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        // The superclass inflates the layout given to contentView in init, so the ids looked up
        // below must exist in that layout.
        val view = super.onCreateContent(inflater, parent)
        mBtnDisagree = view.findViewById(R.id.btn_disagree)
        mBtnAgree = view.findViewById(R.id.btn_agree)
        mTvContent = view.findViewById(norvidor.protocal.R.id.tv_content)
        mBtnAgree.setOnClickListener(this)
        mBtnDisagree.setOnClickListener(this)
        val color = ContextCompat.getColor(view.context, R.color.new_main_blue)
        // Without LinkMovementMethod the click spans on the two titles would not receive taps.
        mTvContent.movementMethod = LinkMovementMethod.getInstance()
        mTvContent.setLinkTextColor(color)
        mTvContent.text = SpannableStringUtils.getBuilder("请你务必审慎阅读、充分理解\"用户使用协议\"和“隐私政策\"各条款。\n")
                .setForegroundColor(Color.BLACK)
                .append("《用户使用协议》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Opens the agreement page with the content view's context.
                        ActivityUtils.goToWebpage(view.context, "https://m.app-portal.example/views/xieyi/user.html")
                    }
                })
                .append("和")
                .setForegroundColor(Color.BLACK)
                .append("《隐私政策》")
                .setClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        ActivityUtils.goToWebpage(view.context, "https://m.app-portal.example/views/xieyi/privacy.html")
                    }
                })
                .append("了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。")
                .setForegroundColor(Color.BLACK)
                .create()
        return view
    }

    /**
     * Each setter replaces any earlier callback, so only one listener per button is kept.
     */
    fun setOnClickCancelListener(l: () -> Unit) {
        mOnClickCancelListener = l
    }

    fun setOnclickListener(l: () -> Unit) {
        mOnClickListener = l
    }

}
