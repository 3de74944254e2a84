/*
 * Shows a banner of JsRecommendItemExt entries, each page a full-size, center-cropped ImageView
 * made in onCreateHolder. onBindView passes the item's imgSrc to ImageLoader for that view and
 * sets a click that hands pageSrc to ActivityUtils.goToWebpage. The list starts empty and
 * setRecommendData replaces it whole.
 */
package com.norvidor.xingye.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.common.ImageLoader
import com.youth.banner.adapter.BannerAdapter
import model.JsRecommendItemExt

/**
 * banner adapter
 */
class HomeBannerAdapter : BannerAdapter<JsRecommendItemExt, HomeBannerAdapter.BannerViewHolder>(ArrayList()) {

    /**
     * Holder and data may both be null. A null holder skips binding, but a null data item still
     * binds, passing null image and page sources.
     */
    override fun onBindView(holder: BannerViewHolder?, data: JsRecommendItemExt?, position: Int, size: Int) {
        holder?.apply {
            ImageLoader.loadImageGlide(imageView, data?.imgSrc)
            // The listener is set again on every bind, so a reused view opens the page of the item
            // it shows now.
            imageView.setOnClickListener {
                ActivityUtils.goToWebpage(it.context, data?.pageSrc)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent?.context)
        //宽高均为match_parent
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        requestManager = Glide.with(parent!!.context)
        return BannerViewHolder(imageView)
    }

    fun setRecommendData(list: List<JsRecommendItemExt>?) {
        setDatas(list)
    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    private lateinit var requestManager: RequestManager
}
