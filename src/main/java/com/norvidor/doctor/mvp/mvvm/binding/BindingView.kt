package com.norvidor.doctor.mvp.mvvm.binding

import android.view.View
import androidx.databinding.BindingAdapter

/** Shows the view when true, otherwise takes it out of the layout. */
@BindingAdapter("isVisible")
fun isVisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

/** Takes the view out of the layout when true, otherwise shows it. */
@BindingAdapter("isGONE")
fun isGONE(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}
