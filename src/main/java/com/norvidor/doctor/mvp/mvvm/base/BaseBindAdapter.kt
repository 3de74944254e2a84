/*
 * Binds each list item to its row through data binding. createBaseViewHolder inflates the row
 * layout with DataBindingUtil and keeps the binding as a tag on the root view. BindViewHolder
 * reads that tag back, and convert puts the item into the binding variable passed to the
 * constructor.
 */
package com.norvidor.doctor.mvp.mvvm.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseBindAdapter<T>(layoutResId: Int, br: Int) :
    BaseQuickAdapter<T, BaseBindAdapter.BindViewHolder>(layoutResId) {
    private val bindingVariableId = br

    override fun convert(holder: BindViewHolder, item: T) {
        val bind = holder.dataBinding
        bind.setVariable(bindingVariableId, item)
        // Runs the pending bindings now, so a reused row shows the new item right away instead of
        // on a later frame.
        bind.executePendingBindings()
    }

    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): BindViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val v: View
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutResId, parent, false) //获取dataBinding
        v = dataBinding.root
        v.setTag(R.id.BaseQuickAdapter_databinding_support, dataBinding) //设置tag，这个不能删除
        return BindViewHolder(v)
    }

    class BindViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Casts the tag that createBaseViewHolder set, so it only works for holders created by
         * that method.
         */
        val dataBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
    }
}
