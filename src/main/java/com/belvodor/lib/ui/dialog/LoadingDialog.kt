/*
 * Shows a dimmed loading dialog with a Lottie animation and a text label that cannot be cancelled
 * by outside touch or back key and has no show or dismiss animator. showMessage shows the dialog
 * when needed and updates the label, and both dismiss overloads hide the label after dismissing.
 */
package com.belvodor.lib.ui.dialog

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.belvodor.lib.ui.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside

class LoadingDialog(context: Context) : DialogLayer(context) {
    private var mTvLoading: TextView? = null
    private var mLavLoading: LottieAnimationView? = null
    private var textLoading: String = "加载中"

    init {
        setContentView(R.layout.ui_dialog_loading)
            .backgroundDimDefault()
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .setAnimator(object : Layer.AnimatorCreator {
                // Both creators return null, so no in or out animator is supplied for the layer.
                override fun createInAnimator(target: View): Animator? = null

                override fun createOutAnimator(target: View): Animator? = null
            })
    }


    override fun dismiss() {
        super.dismiss()
        mTvLoading?.visibility = View.GONE
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.onCreateContent(inflater, parent)
        mTvLoading = view.findViewById(R.id.tv_loading)
        mLavLoading = view.findViewById(R.id.lav_icon)
        mTvLoading?.text = textLoading
        // Caps playback at the full animation length, progress 1.0, before starting it.
        mLavLoading?.setMaxProgress(1.0f)
        mLavLoading?.playAnimation()
        return view
    }

    fun showMessage(message: String) {
        // show() runs before the label update so the dialog appears even when the message is
        // empty.
        if (!isShown) {
            show()
        }
        // An empty message is still stored, so content created later shows empty text, while the
        // current label keeps its old text and visibility.
        textLoading = message
        if (message.isNotEmpty()) {
            mTvLoading?.text = message
            mTvLoading?.visibility = View.VISIBLE
        }
    }

    override fun dismiss(withAnim: Boolean) {
        super.dismiss(withAnim)
        mTvLoading?.visibility = View.GONE
    }
}
