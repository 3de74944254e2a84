/*
 * Shows a dialog that the user cannot close by touching outside it or pressing back, and passes a
 * tap on either of its two buttons to a listener the caller supplies. Button references are filled
 * in when the content is created, and onClick matches the tapped view against them.
 */
package com.belvodor.lib.facecheck.ui.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.belvodor.lib.facecheck.R
import per.goweii.layer.core.Layer
import per.goweii.layer.core.ktx.cancelableOnClickKeyBack
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView

class TimeOutDialog : DialogLayer(), View.OnClickListener {
    private var mBtnRecollect: Button? = null
    private var mBtnReturn: Button? = null
    var onClickListener: OnClickListener? = null

    init {
        contentView(R.layout.fc_dialog_time_out)
            .cancelableOnTouchOutside(false)
            .cancelableOnClickKeyBack(false)
            .backgroundDimDefault()
            .setCancelableOnKeyBack(false)
    }

    /**
     * Matches the tapped view by reference against the two stored buttons. With no listener set,
     * or a view that is neither button, a tap does nothing. The listener receives this layer as
     * its argument.
     */
    override fun onClick(v: View?) {
        if (v == mBtnRecollect) {
            onClickListener?.onRecollect(this)
        } else if (v == mBtnReturn) {
            onClickListener?.onReturn(this)
        }
    }

    override fun onCreateContent(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = super.onCreateContent(inflater, parent)
        mBtnRecollect = view.findViewById(R.id.btn_dialog_recollect)
        mBtnReturn = view.findViewById(R.id.btn_dialog_return)
        mBtnRecollect?.setOnClickListener(this)
        mBtnReturn?.setOnClickListener(this)
        return view
    }

    interface OnClickListener {
        fun onRecollect(layer: Layer)
        fun onReturn(layer: Layer)
    }
}
