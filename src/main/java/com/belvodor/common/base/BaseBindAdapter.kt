/*
 * Generic data-binding adapter. Each row layout is inflated through DataBindingUtil, and the
 * binding is stored as a tag on the root view. BindViewHolder reads that tag back, and convert
 * writes the item into the binding variable whose id is _br, so convert relies on
 * createBaseViewHolder having stored the tag.
 */
package com.belvodor.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.common.R

open class BaseBindAdapter<T>(layoutResId: Int, private val _br: Int) :
    BaseQuickAdapter<T, BaseBindAdapter.BindViewHolder>(layoutResId) {

    /**
     * executePendingBindings applies the new item immediately instead of on the next frame, so a
     * recycled row does not keep showing the previous item's values.
     */
    override fun convert(holder: BindViewHolder, item: T) {
        holder.dataBinding.run {
            setVariable(_br, item)
            executePendingBindings()
        }
    }

    class BindViewHolder(view: View) : BaseViewHolder(view) {
        val dataBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BindViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        )
        // DataBindingUtil gives null for a layout without a data-binding root, and the library's
        // plain inflation is used instead.
        return if (binding == null) {
            super.createBaseViewHolder(parent, layoutResId)
        } else {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            createBaseViewHolder(view)
        }
    }
}
