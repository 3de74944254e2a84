/*
 * Shows MenuItem entries as grid cells, with the text in tv_menu and the image in iv_menu. update
 * replaces the whole list and can set the grid's span count to the item count, capped at
 * SPAN_COUNT. Glide clears a cell's image when the cell is recycled.
 */
package com.norvidor.xingye.adapter

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.xingye.R
import com.norvidor.xingye.entity.MenuItem

class HomeMenuAdapter(layoutId: Int) : BaseQuickAdapter<MenuItem, BaseViewHolder>(layoutId, null) {

    init {
        setHasStableIds(true)
    }

    fun update(list: List<MenuItem>?) {
        update(list, false)
    }

    override fun convert(holder: BaseViewHolder, item: MenuItem) {
        val context = holder.itemView.context
        context?.apply {
            if (this is Activity) {
                // Binding is skipped while the host Activity is finishing, so no image load starts
                // for a closing screen.
                if (isFinishing) {
                    return
                }
            }
            holder.setText(R.id.tv_menu, item.text)
            ImageLoader.loadImageGlide(holder.getView(R.id.iv_menu), item.src)
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val requestManager = Glide.with(holder.itemView)
        val imageView = holder.getView<ImageView>(R.id.iv_menu)
        requestManager.clear(imageView)
        super.onViewRecycled(holder)
    }

    fun update(list: List<MenuItem>?, changeSpanCount: Boolean) {
        // A null list leaves the current data and span count as they are.
        list?.let {
            data.clear()
            data.addAll(it)
            if (changeSpanCount) {
                // The cast assumes the attached RecyclerView uses a GridLayoutManager. For
                // example, 3 items give 3 spans and 6 items give 4.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                layoutManager.spanCount = data.size.coerceAtMost(SPAN_COUNT)
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        const val SPAN_COUNT = 4
    }
}
