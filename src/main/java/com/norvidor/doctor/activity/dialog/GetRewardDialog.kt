/*
 * A dialog that shows a banner image and a button that opens a web page. The dialog is 280dp wide
 * and does not close on outside touches. setAD loads the image and stores the page URL. The button
 * opens that URL only if it is non-blank and dismisses either way. The close icon just dismisses.
 * setAD reads a lateinit view, so it must follow initView or it throws
 * UninitializedPropertyAccessException.
 */
package com.norvidor.doctor.activity.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import com.belvodor.lib.utils.ktx.dp
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.activity.base.BaseAutoSizeDialog
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.xingye.R
import model.JsRecommendItemExt

class GetRewardDialog(context: Context) : BaseAutoSizeDialog(context, R.style.hkwbasedialog), View.OnClickListener {

    private lateinit var mBtnGoJfsc: AppCompatImageButton
    private lateinit var mIvBanner: AppCompatImageView
    private lateinit var mIvClose: ImageView

    /**
     * Stays empty until setAD runs. While empty, the button just closes the dialog.
     */
    private var pageUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.dialog_get_reward
    }

    override fun initView() {
        mBtnGoJfsc = findViewById(R.id.btn_go_jfsc)
        mIvClose = findViewById(R.id.iv_close)
        mIvBanner = findViewById(R.id.iv_banner)
        setOnClickListener(this, mBtnGoJfsc, mIvClose)
        // Converts 280dp to pixels for this context's density.
        setWidth(280.dp(context))
        setCanceledOnTouchOutside(false)
    }

    override fun onClick(v: View?) {
        if (v == mBtnGoJfsc) {
            // A blank URL such as "  " skips navigation, but the dialog is still dismissed below.
            if (pageUrl.isNotBlank()) {
                ActivityUtils.goToWebpage(mContext, pageUrl)
            }
            dismiss()
        } else if (v == mIvClose) {
            dismiss()
        }
    }

    fun setAD(ext: JsRecommendItemExt) {
        // The banner is made visible only once an ad is supplied. The same drawable serves as both
        // placeholder and error image.
        mIvBanner.visibility = View.VISIBLE
        ImageLoader.loadImageWithPlaceAndErrorCrop(
            mIvBanner,
            ext.imgSrc,
            R.drawable.report_default,
            R.drawable.report_default
        )
        pageUrl = ext.pageSrc
    }

    override fun initData() {
    }

}
