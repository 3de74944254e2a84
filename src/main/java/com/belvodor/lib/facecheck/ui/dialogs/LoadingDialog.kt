package com.belvodor.lib.facecheck.ui.dialogs

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.belvodor.lib.facecheck.R
import per.goweii.layer.dialog.DialogLayer

class LoadingDialog : DialogLayer() {
    /**
     * Looked up on first use without locking, so touch these views only from the UI thread.
     */
    private val mLoadingText by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.loading_text) }
    private val mPbPhoto by lazy(LazyThreadSafetyMode.NONE) { findViewById<ProgressBar>(R.id.pb_photo) }

    init {
        setContentView(R.layout.fc_dialog_loading)
    }

    override fun dismiss() {
        super.dismiss()
        mLoadingText?.isVisible = false
    }

    fun showMessage(message: String) {
        // An empty message leaves the current text and bar state unchanged, but the dialog is
        // still shown.
        if (message.isNotEmpty()) {
            mLoadingText?.text = message
            mLoadingText?.isVisible = true
            mPbPhoto?.isVisible = false
        }
        if (!isShown) {
            show()
        }
    }

    fun showProgress(message: String, progress: Int) {
        showMessage(message)
        // Must follow showMessage, which hides the bar for a non-empty message.
        mPbPhoto?.isVisible = true
        mPbPhoto?.progress = progress
    }
}
