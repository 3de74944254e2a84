package com.belvodor.lib.facecheck.ui.dialogs

import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.belvodor.lib.facecheck.R
import per.goweii.layer.dialog.DialogLayer

class LoadingDialog : DialogLayer() {
    /**
     * Looked up at each use: the layer makes its views when shown and drops them when dismissed.
     */
    private val mLoadingText get() = findViewById<TextView>(R.id.loading_text)
    private val mPbPhoto get() = findViewById<ProgressBar>(R.id.pb_photo)

    init {
        setContentView(R.layout.fc_dialog_loading)
    }

    override fun dismiss() {
        super.dismiss()
        mLoadingText?.isVisible = false
    }

    fun showMessage(message: String) {
        // Shown first, so that its views exist. An empty message leaves the current text and bar
        // state unchanged.
        if (!isShown) {
            show()
        }
        if (message.isNotEmpty()) {
            mLoadingText?.text = message
            mLoadingText?.isVisible = true
            mPbPhoto?.isVisible = false
        }
    }

    fun showProgress(message: String, progress: Int) {
        showMessage(message)
        // Must follow showMessage, which hides the bar for a non-empty message.
        mPbPhoto?.isVisible = true
        mPbPhoto?.progress = progress
    }
}
