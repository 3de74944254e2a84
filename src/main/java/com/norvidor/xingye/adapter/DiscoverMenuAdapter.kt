/*
 * Grid adapter for discover menu entries that binds each item's text and image and sizes every
 * cell to an equal share of the parent.
 */
package com.norvidor.xingye.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.xingye.R
import com.norvidor.xingye.entity.MenuItem

class DiscoverMenuAdapter(private val columnsCount: Int, private val rowsCount: Int) :
    BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_xy_discover_menu) {

    /**
     * A null list is ignored and leaves the current items in place.
     */
    fun update(list: List<MenuItem>?) {
        list?.let {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        holder.setText(R.id.tv_menu, item.text)
        ImageLoader.loadImageGlide(holder.getView<ImageView>(R.id.iv_menu), item.src)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        val parentWidth = parent.width
        val parentHeight = parent.height
        // Leaves 5 px per column for spacing and uses integer division; for example, a 1000 px
        // parent with 5 columns gives (1000 - 25) / 5 = 195. This depends on the parent having
        // already been measured.
        baseViewHolder.itemView.layoutParams.width = (parentWidth - columnsCount * 5) / columnsCount
        baseViewHolder.itemView.layoutParams.height = (parentHeight - rowsCount * 5) / rowsCount
        return baseViewHolder
    }

}
