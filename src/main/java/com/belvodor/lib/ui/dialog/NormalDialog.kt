/*
 * Builds a confirm dialog with a title, an optional description, an optional cancel button and a
 * confirm button, which neither outside touch nor back key cancels. Texts, gravity and visibility
 * flags live in fields; onCreate copies them into the views it looks up, and each setter updates
 * both the field and the view if it exists, so configuration works before or after showing. Clicks
 * on the two button containers go through OnLayerClickListener, whose default onClickNo dismisses.
 */
package com.belvodor.lib.ui.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.belvodor.lib.ui.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.core.ktx.onClick
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class NormalDialog(context: Context) : DialogLayer(context) {

    private var isShowCancel: Boolean = true
    /**
     * Description starts hidden, so setDescriptionText alone shows nothing until
     * showDescription(true).
     */
    private var isShowDescription: Boolean = false

    private var tvTitle: TextView? = null
    private var tvCancel: TextView? = null
    private var tvSubmit: TextView? = null
    private var flCancel: View? = null
    private var tvDescription: TextView? = null

    private var titleText: String? = "提示"
    private var cancelText: String? = "取消"
    private var submitText: String? = "确定"
    private var descriptionText: CharSequence? = ""
    private var onLayerClickListener: OnLayerClickListener? = null

    /**
     * 有取消按钮
     */
    init {
        contentView(R.layout.ui_dialog_layer_normal)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .onClick(R.id.fl_dialog_no) {
                // With a listener set, only onClickNo runs: it returns Unit, not null, so the
                // elvis dismiss fires only when no listener is set. A listener overriding
                // onClickNo without dismissing keeps the dialog open.
                onLayerClickListener?.onClickNo(this) ?: dismiss()
            }
            .onClick(R.id.fl_dialog_yes) {
                onLayerClickListener?.onClickYes(this)
                // Unlike cancel, confirm always dismisses after notifying the listener.
                dismiss()
            }
            .setViewCacheable(true)
    }

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvTitle?.text = titleText

        tvCancel = findViewById(R.id.tv_dialog_no)
        tvCancel?.text = cancelText

        tvSubmit = findViewById(R.id.btn_dialog_yes)
        tvSubmit?.text = submitText

        tvDescription = findViewById(R.id.tv_dialog_description)
        tvDescription?.visibility = if (isShowDescription) View.VISIBLE else View.GONE
        tvDescription?.text = descriptionText
        // descriptionGravity is declared lower down but initialized during construction, so here
        // it already holds CENTER or the value given to setDescriptionGravity.
        tvDescription?.gravity = descriptionGravity
        // LinkMovementMethod makes link spans in the description clickable.
        tvDescription?.movementMethod = LinkMovementMethod()

        flCancel = findViewById(R.id.fl_dialog_no)
        // Visibility is toggled on fl_dialog_no, the same view that receives the cancel click.
        flCancel?.visibility = if (isShowCancel) View.VISIBLE else View.GONE
    }

    fun setCancelTitle(confirmText: String?) {
        this.cancelText = confirmText
        tvCancel?.text = confirmText
    }

    fun setConfirmTitle(confirmText: String?) {
        this.submitText = confirmText
        tvSubmit?.text = confirmText
    }

    private var descriptionGravity = Gravity.CENTER

    fun setDescriptionGravity(descriptionGravity: Int) {
        this.descriptionGravity = descriptionGravity
        tvDescription?.gravity = descriptionGravity
    }

    fun setDescriptionText(descriptionText: CharSequence?) {
        this.descriptionText = descriptionText
        tvDescription?.text = descriptionText
    }

    /**
     * A null resource id is ignored; otherwise the string is resolved through the layer's activity
     * and applied like setTitle(String?).
     */
    fun setTitle(@StringRes titleRes: Int?) {
        titleRes?.let { res ->
            activity.getString(res).let {
                titleText = it
                tvTitle?.text = it
            }
        }
    }

    fun showCancelBtn(show: Boolean) {
        isShowCancel = show
        flCancel?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showDescription(show: Boolean) {
        isShowDescription = show
        tvDescription?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(titleText: String?) {
        this.titleText = titleText
        tvTitle?.text = titleText
    }

    interface OnLayerClickListener {
        fun onClickYes(layer: Layer)
        fun onClickNo(layer: Layer) {
            layer.dismiss()
        }
    }

    fun setOnLayerClickListener(onLayerClickListener: OnLayerClickListener?) {
        this.onLayerClickListener = onLayerClickListener
    }
}
