/*
 * Binds MeasureItem rows to the measure list layout, showing each item's name and icon resource.
 */
package com.norvidor.xingye.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.xingye.R
import com.norvidor.xingye.entity.MeasureItem

class MeasureListAdapter : BaseQuickAdapter<MeasureItem, BaseViewHolder>(R.layout.item_measure_list) {


    /**
     * Replaces the whole contents and redraws every row; an empty list clears the view.
     */
    fun updateList(list: List<MeasureItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MeasureItem) {
        holder.setText(R.id.tv_measure_title, item.name)
        holder.setImageResource(R.id.iv_icon, item.icon)
    }


}
