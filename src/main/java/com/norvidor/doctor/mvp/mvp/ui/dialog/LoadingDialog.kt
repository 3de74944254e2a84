package com.norvidor.doctor.mvp.mvp.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Modal loading indicator of the screens: a spinner with an optional message.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val mTvMessage = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (context.resources.displayMetrics.density * 20).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = padding / 2f
            }
            addView(ProgressBar(context))
            addView(mTvMessage)
        }
        setContentView(content)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Shows the dialog with the message under the spinner; an empty message shows the spinner alone. */
    fun showMessage(message: String?) {
        mTvMessage.text = message
        mTvMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!isShowing) {
            show()
        }
    }

    /**
     * Shows the message of an upload in progress (the message names the item being sent); the
     * spinner keeps turning until the caller cancels the dialog.
     */
    fun showProgress(message: String?, progress: Int) {
        showMessage(message)
    }
}
