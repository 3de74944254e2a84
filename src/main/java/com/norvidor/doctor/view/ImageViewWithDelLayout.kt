/*
 * RelativeLayout with a centered picture and a delete button aligned to the picture's right edge,
 * set up from XML attributes or the setters. Loading through getImageView, loadImage or
 * loadImageCenterCrop clears the picture background and shows the delete button. The first two
 * show the button only when showDeleteBtn is true. Pressing delete restores the placeholder, hides
 * the button and then notifies the DelCallback. isLoaded reads the button's visibility as the
 * loaded state.
 */
package com.norvidor.doctor.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.welveto.ResolutionUtils
import com.bumptech.glide.RequestManager
import com.norvidor.doctor.mvp.dsl.loadRadiusImage
import com.norvidor.doctor.mvp.dsl.loadRadiusImageCenterCrop
import com.norvidor.xingye.R

/**
  单个图片数据源可以在使用之前通过Setter方法来修改
 */
class ImageViewWithDelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    /**
     * Receives this layout as v after the picture has already been reset.
     */
    interface DelCallback {
        fun onDelClick(v : View?)
    }

    private var mIvPicture = AppCompatImageView(context)
    private var mBtnDel = AppCompatButton(context)

    private var mPic: Drawable? = null
    private var mDel: Drawable? = null

    /**
     * Delete button side in pixels; it is 10 when the attribute is absent, but stays 0 when no
     * attrs are passed.
     */
    private var mDelSize = 0

    private var mPicWidth = 0
    private var mPicHeight = 0

    private var mDelCallback: DelCallback? = null

    /**
     * When false, getImageView and loadImage keep the button hidden and isLoaded returns false;
     * loadImageCenterCrop does not check it.
     */
    var showDeleteBtn = true

    init {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewWithDelLayout)

            mPic = typedArray.getDrawable(4)
            mDel = typedArray.getDrawable(1)

            mPicWidth =
                typedArray.getDimensionPixelSize(5, 0)
            mPicHeight =
                typedArray.getDimensionPixelSize(3, 0)

            mDelSize =
                typedArray.getDimensionPixelSize(0, 10)

            typedArray.recycle()
        }

        // The height is multiplied by ResolutionUtils.getWHratio() and the width is used as given;
        // a height of 100 with a ratio of 1.5 becomes 150. Without attrs both stay 0.
        val ivParams = LayoutParams(
            mPicWidth, (mPicHeight * ResolutionUtils.getWHratio()).toInt()
        )
        ivParams.addRule(CENTER_IN_PARENT)
        mIvPicture.setImageDrawable(mPic)
        mIvPicture.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // This id is the anchor that ALIGN_RIGHT uses to line the delete button up with the
        // picture.
        mIvPicture.id = R.id.idl_pic

        addView(mIvPicture, ivParams)

        val btnParams =
            LayoutParams(mDelSize, (mDelSize * ResolutionUtils.getWHratio()).toInt())
        btnParams.addRule(ALIGN_RIGHT, R.id.idl_pic)
        // These margins are raw pixels, not dp.
        btnParams.topMargin = 10
        btnParams.rightMargin = 10

        mBtnDel.background = mDel
        addView(mBtnDel, btnParams)
        // The button stays hidden until an image is loaded, so isLoaded starts as false.
        mBtnDel.visibility = GONE

        // resetPic runs before the callback, so the listener already sees the placeholder and a
        // hidden button.
        mBtnDel.setOnClickListener{
            resetPic()
            mDelCallback?.onDelClick(this)
        }
    }

    /**
     * The caller loads into the returned view; the button is shown before any image is set.
     */
    fun getImageView(): AppCompatImageView?
    {
        if (showDeleteBtn) {
            mBtnDel.visibility = VISIBLE
        }
        mIvPicture.background = null
        return mIvPicture
    }

    fun loadImage(url:String?)
    {
        if (showDeleteBtn) {
            mBtnDel.visibility = VISIBLE
        }
        mIvPicture.background = null
        // With a null url nothing is loaded, but the button has already been shown.
        url?.let {
            mIvPicture.loadRadiusImage(
                it,
                10,
                R.drawable.report_default_big
            )
        }
    }

    fun loadImageCenterCrop(requestManager: RequestManager, url:String?) {
        // Shows the button whatever showDeleteBtn is.
        mBtnDel.visibility = VISIBLE
        mIvPicture.background = null
        url?.let {
            mIvPicture.loadRadiusImageCenterCrop(
                    requestManager,
                    it,
                    10,
                    R.drawable.report_default_big
            )
        }
    }

    fun resetPic() {
        // Puts back the scale type and placeholder set in init.
        mIvPicture.scaleType = ImageView.ScaleType.CENTER_INSIDE
        mIvPicture.setImageDrawable(mPic)
        mBtnDel.visibility = GONE
    }

    fun setDel(del: Drawable?) {
        mDel = del
        mBtnDel.background = del
    }

    /**
     * layoutParams exists once init has run addView; unlike in init, this size is not scaled by
     * getWHratio.
     */
    fun setDelSize(delSize: Int) {
        mDelSize = delSize

        val params = mBtnDel.layoutParams
        params.height = delSize
        params.width = delSize
        mBtnDel.layoutParams = params
    }

    fun setPic(pic: Drawable?) {
        mPic = pic
        mIvPicture.setImageDrawable(pic)
    }

    /**
     * The new height is applied as given, without the getWHratio scaling used in init.
     */
    fun setPicHeight(picHeight: Int) {
        mPicHeight = picHeight

        val params = mIvPicture.layoutParams
        params.height = picHeight
        mIvPicture.layoutParams = params
    }

    fun setPicWidth(picWidth: Int) {
        mPicWidth = picWidth

        val params = mIvPicture.layoutParams
        params.width = picWidth
        mIvPicture.layoutParams = params
    }

    fun setPic(@DrawableRes pic:Int)
    {
        // The resource is resolved through ContextCompat; after that this overload works like the
        // Drawable one.
        val drawable = ContextCompat.getDrawable(context, pic)
        mPic = drawable
        mIvPicture.setImageDrawable(drawable)
    }

    fun isLoaded() : Boolean
    {
        // True from a load or getImageView until delete or resetPic, and only while showDeleteBtn
        // is true.
        return mBtnDel.visibility == VISIBLE && showDeleteBtn
    }

    fun setDelCallback(delCallback : DelCallback?)
    {
        this.mDelCallback = delCallback
    }
}
