/*
 * Shows an image from a recommendation item in a dialog that ignores outside touches. Tapping the
 * image notifies onClickOkListener and then dismisses, while the close icon only dismisses. The
 * image view is bound in initView, so recommendItemExt must be assigned after that has run.
 */
package com.norvidor.doctor.activity.dialog

import android.content.Context
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.norvidor.doctor.activity.base.BaseAutoSizeDialog
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.xingye.R

import model.JsRecommendItemExt

class TurntableDialog(context: Context) : BaseAutoSizeDialog(context, R.style.hkwbasedialog),
    View.OnClickListener {
    private lateinit var mIvCalendar: AppCompatImageView
    private lateinit var mIvClose: AppCompatImageView
    override fun initView() {
        mIvCalendar = findViewById(R.id.iv_calendar)
        mIvClose = findViewById(R.id.iv_close)
        mIvCalendar.setOnClickListener(this)
        mIvClose.setOnClickListener(this)
        setCanceledOnTouchOutside(false)
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_turntable
    }

    override fun initData() {}
    var onClickOkListener: OnClickOkListener? = null
    var recommendItemExt: JsRecommendItemExt? = null
        set(value) {
            field = value
            // Loads the new item's imgSrc at once, and passes null when the item is null.
            ImageLoader.loadImageGlide(mIvCalendar, value?.imgSrc)
        }

    interface OnClickOkListener {
        fun onClickPic()
    }

    override fun onClick(v: View?) {
        if (v === mIvCalendar) {
            if (onClickOkListener != null) {
                onClickOkListener!!.onClickPic()
            }
        }
        // Runs for every tap handled here, whichever view it came from.
        dismiss()
    }
}
