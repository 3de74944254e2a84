package com.norvidor.doctor.mvp.mvvm.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide

/** Loads the url into the view, cropped to fill it. */
@BindingAdapter("loadImageCrop")
fun loadImageCrop(view: ImageView, url: String?) {
    Glide.with(view).load(url).centerCrop().into(view)
}

/** Loads the url into the view, whole and fitted inside it. */
@BindingAdapter("loadImageInside")
fun loadImageInside(view: ImageView, url: String?) {
    Glide.with(view).load(url).centerInside().into(view)
}
