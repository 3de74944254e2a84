/*
 * Extension functions on ImageView hand image loading to ImageLoader. Each passes the view as
 * target with a URL and, depending on the variant, a corner radius, a drawable resource or a Glide
 * RequestManager. The JvmName top-level functions expose the same calls under their own JVM names,
 * with the view as an ordinary first parameter.
 */
package com.norvidor.doctor.mvp.dsl

import android.widget.ImageView

import androidx.annotation.DrawableRes

import com.bumptech.glide.RequestManager
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.xingye.R

fun ImageView.loadImage(
    url : String
) = ImageLoader.loadImageGlide(
    this,
    url
)

/**
 * Same as ImageView.loadImage, called with the view as the first argument.
 */
@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String) = imageView.loadImage(url)

fun ImageView.loadImageCenterInside(
    url : String
) = ImageLoader.loadImageGlideCenterInside(
    this,
    url
)

/**
 * Same call as loadImage, with R.drawable.img_loading passed as the extra argument to
 * loadImageGlide.
 */
fun ImageView.loadImagePlaceHolder(
   url : String
) = ImageLoader.loadImageGlide(
    this,
    url,
    R.drawable.img_loading
)

/**
 * Same as ImageView.loadImagePlaceHolder, called with the view as the first argument.
 */
@JvmName("loadImagePlaceHolderInto")
fun loadImagePlaceHolder(imageView: ImageView, url: String) = imageView.loadImagePlaceHolder(url)

fun ImageView.loadRadiusImage(
    url: String,
    radius : Int,
) = ImageLoader.loadImageGlideRadius(
    this,
    url,
    radius
)

fun ImageView.loadRadiusImage(
    url: String,
    radius : Int,
    @DrawableRes drawableRes: Int
) = ImageLoader.loadImageGlideRadius(
    this,
    url,
    radius
)
/**
 * Here the caller supplies the RequestManager, so the request follows the Glide lifecycle scope
 * that manager was obtained from.
 */
fun ImageView.loadRadiusImageCenterCrop(requestManager: RequestManager, url: String, radius: Int,@DrawableRes drawableRes: Int){
    ImageLoader.loadImageGlideRadiusCenterCrop(requestManager,this,url,radius,drawableRes)
}
/**
 * Forwards to setImageResource; together with getSrc it forms a src property pair.
 */
fun ImageView.setSrc(
    @DrawableRes
    drawableRes : Int
) {
    setImageResource(drawableRes)
}


fun ImageView.getSrc() = -1
