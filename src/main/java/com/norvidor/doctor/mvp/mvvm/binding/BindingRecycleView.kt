package com.norvidor.doctor.mvp.mvvm.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/** Sets the list's adapter from the layout. */
@BindingAdapter("adapter")
fun adapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
    view.adapter = adapter
}
