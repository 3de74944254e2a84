/*
 * Shows a centered, dimmed alert with a title, an optional scrollable description and a single
 * confirm button; neither outside touches nor the back key cancel it. Text and visibility set
 * through the setters are kept in fields, and onCreate copies them into the views once it finds
 * them, so setters work both before and after the dialog is shown. The confirm click notifies the
 * optional listener.
 */
package com.belvodor.lib.ui.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.belvodor.lib.ui.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.gravity

/**
 * 提示框
 */
class AlertDialog(context: Context) : DialogLayer(context) {
    /**
     * Title starts visible and the description hidden, so text passed to setDescription stays
     * invisible until showDescription(true) is called.
     */
    private var isShowTitle: Boolean = true
    private var isShowDescription: Boolean = false

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var btnConfirm: AppCompatButton? = null

    private var descriptionText: CharSequence? = ""
    private var titleText: CharSequence? = "提示"
    private var confirmText: String? = "关闭"
    private var onLayerClickListener: AlertDialog.OnLayerClickListener? = null

    init {
        contentView(R.layout.ui_dialog_layer_alert)
            .backgroundDimDefault()
            .setCancelableOnTouchOutside(false)
            .setCancelableOnClickKeyBack(false)
            .gravity(Gravity.CENTER)
            .onClickToDismiss(R.id.btn_dialog_yes) {
                // The listener is optional; with none set, the safe call skips the notification.
                onLayerClickListener?.onClickYes(this)
            }
            .setViewCacheable(true)
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvTitle?.let {
            it.visibility = if (isShowTitle) View.VISIBLE else View.GONE
            it.text = titleText
        }
        tvContent = findViewById(R.id.tv_dialog_description)
        tvContent?.let {
            it.visibility = if (isShowDescription) View.VISIBLE else View.GONE
        }
        // ScrollingMovementMethod lets a long description scroll inside the TextView instead of
        // being cut off.
        tvContent?.movementMethod = ScrollingMovementMethod.getInstance()
        tvContent?.text = descriptionText

        btnConfirm = findViewById(R.id.btn_dialog_yes)
        btnConfirm?.text = confirmText
    }

    /**
     * Views stay null until onCreate, so before showing only the field changes and onCreate
     * applies it later.
     */
    fun setConfirmTitle(confirmText: String?) {
        this.confirmText = confirmText
        btnConfirm?.text = confirmText
    }

    fun setDescription(description: CharSequence?) {
        this.descriptionText = description
        tvContent?.text = descriptionText
    }

    fun setTitle(title: CharSequence?) {
        this.titleText = title
        tvTitle?.text = titleText
    }

    fun showDescription(show: Boolean) {
        isShowDescription = show
        tvContent?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showTitle(show: Boolean) {
        isShowTitle = show
        tvTitle?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnLayerClickListener(onLayerClickListener: OnLayerClickListener?) {
        this.onLayerClickListener = onLayerClickListener
    }

    interface OnLayerClickListener {
        fun onClickYes(layer: Layer)
    }
}
