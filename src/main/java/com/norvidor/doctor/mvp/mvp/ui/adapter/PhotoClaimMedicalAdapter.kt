/*
 * Drives a photo-upload list that mixes category title rows (view type 1) with photo tiles (view
 * type 3); each category's tiles are real photos followed by either an add tile or, when the
 * category has no photos, one empty placeholder. addPhotoList and the remove methods edit the
 * shared data list, keep that add/empty tile correct, and update the title's photo count through
 * calculateSize. calculateSize refreshes the whole list, which rebuilds the title lookup map
 * through the registered observer. convert records focusY for the focused row, and the item
 * animator later scrolls the outer NestedScrollView there when autoScroll is set.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.dsl.loadImage
import com.norvidor.doctor.mvp.utils.doOnMainThreadIdle
import com.norvidor.xingye.R

class PhotoClaimMedicalAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * Title rows keyed by typeName; rebuilt from data in init and on every full data change, so a
     * later title with the same typeName replaces an earlier one.
     */
    private val mutableMap = mutableMapOf<String, PhotoClaimMedicalItem>()

    // 控制自动滚动的flag ： 用于判定是否需要平滑地滚动到呢
    var autoScroll = false

    var focusStrType = ""

    /**
     * Adapter position of a title row whose top convert records into focusY; -1 matches no row.
     */
    var focusPosition = -1

    // 焦点移动的y轴
    var focusY = -1

    /**
     * Every PhotoClaimMedicalItem in the initial list must have a non-null typeName, or the !!
     * throws here.
     */
    init {
        mutableMap.clear()
        data.forEach {
            if (it is PhotoClaimMedicalItem) {
                mutableMap[it.typeName!!] = it
            }
        }
        addChildClickViewIds(
            R.id.v_upload_status,
            norvidor.protocal.R.id.iv_photo,
            R.id.iv_photo_add_empty,
            R.id.iv_photo_delete
        )
        focusStrType = ""
        focusPosition = -1
        focusY = -1
        addItemType(1, R.layout.item_claim_medical_title)
        addItemType(3, R.layout.item_photo_claim_certification)
        setHasStableIds(true)

        // Only onChanged is handled, so the map stays current after notifyDataSetChanged but not
        // after range-based notifications.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                mutableMap.clear()
                data.forEach {
                    if (it is PhotoClaimMedicalItem) {
                        mutableMap[it.typeName!!] = it
                    }
                }
            }
        })
    }

    /**
     * Adds a signed delta to the category's count, e.g. size 2 with delta -1 gives 1; an unknown
     * category changes nothing, but the list is still fully refreshed.
     */
    private fun calculateSize(strType: String, size: Int) {
        mutableMap[strType]?.size = mutableMap[strType]?.size?.plus(size) ?: 0
        notifyDataSetChanged()
    }

    // 将该类别最后的添加项替换为空项
    private fun replaceEmpty(strType: String) {
        // Precondition: the category still has an add tile, since last throws when nothing
        // matches.
        val item = data.last {
            it is PhotoVo && it.isAdd && it.imageClassification == strType
        } as PhotoVo
        item.isAdd = false
        item.isEmpty = true
    }

    // 添加照片的列表
    fun addPhotoList(strType: String, list: List<PhotoVo>) {
        // autoScroll makes the animator scroll once the last row finishes animating, and
        // focusStrType picks which add tile convert measures for focusY.
        autoScroll = true
        focusStrType = strType
        // 如果是空的item
        data.firstOrNull {
            it is PhotoVo && it.isEmpty && it.imageClassification == strType
        }?.let { item ->
            item as PhotoVo
            val index: Int
            // The first upload into an empty category turns its placeholder into the add tile and
            // inserts the photos before it, e.g. [title, empty] becomes [title, p1, p2, add].
            item.isAdd = true
            item.isEmpty = false
            index = data.indexOf(item as MultiItemEntity)
            data.addAll(index, list)
        } ?: kotlin.run {

            // Otherwise the photos go just before the category's last add tile; if none exists,
            // nothing is inserted, although the count below still grows.
            data.findLast {
                it is PhotoVo && it.imageClassification == strType && it.isAdd
            }?.also { item ->
                data.indexOf(item).takeIf { it >= 0 }?.let { index ->
                    data.addAll(index, list)
                }
            }
        }
        // The count grows by list.size even when the photos were inserted at no index.
        calculateSize(strType, list.size)
    }

    // 相同标题下图片的个数
    fun getPhotoCountByTitle(type: String): Int {
        // Counts only real photos, leaving out the add tile and the placeholder.
        return data.filterIsInstance<PhotoVo>().filter { !it.isAdd && !it.isEmpty && it.imageClassification == type }.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemAnimator = object : DefaultItemAnimator() {
            override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
                // Only the animation of the last row triggers the scroll, and autoScroll is
                // cleared first so it runs once per upload.
                if (autoScroll && viewHolder.layoutPosition == itemCount - 1) {
                    autoScroll = false
                    // Scrolling waits until the main thread is idle; it needs the grandparent of
                    // the RecyclerView to be a NestedScrollView, or nothing scrolls.
                    doOnMainThreadIdle({
                        (recyclerView.parent?.parent as? NestedScrollView)?.smoothScrollTo(
                            0,
                            focusY
                        )
                        focusY = -1
                    })
                }
            }
        }
    }

    // 移除指定的照片
    fun removePhoto(position: Int) {
        val removed = data.removeAt(position)
        if (removed is PhotoVo) {
            data.filter {
                it is PhotoVo && it.imageClassification == removed.imageClassification
            }.also {
                // One remaining tile means only the add tile is left, e.g. [p1, add] minus p1, so
                // it becomes the empty placeholder.
                if (it.size == 1) {
                    replaceEmpty(removed.imageClassification)
                }
            }

            calculateSize(removed.imageClassification, -1)
        }
    }

    // 移除指定类别的某张照片
    fun removePhotoByTitle(strType: String, position: Int) {
        // position indexes only this category's real photos, not the adapter rows.
        val list = data.filter {
            it is PhotoVo && !it.isEmpty && !it.isAdd && it.imageClassification == strType
        }
        if (list.isEmpty()) {
            return
        }
        data.remove(list[position])
        // 如果是最后一张，则替换
        if (list.size == 1) {
            // list was taken before the removal, so size 1 means the category's last photo was
            // just removed.
            replaceEmpty(strType)
        }
        calculateSize(strType, -1)
    }

    // 更新数据
    fun updateList(list: List<MultiItemEntity>) {
        // Replaces everything; the registered observer then rebuilds the title map.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is PhotoClaimMedicalItem) {
            // Runs during binding, so focusY is only as fresh as the last bind of that row.
            if (focusPosition == holder.adapterPosition) {
                focusY = holder.itemView.top + recyclerView.top
            }

            // A positive count shows as "name(n 张)", e.g. "name(3 张)"; zero or less shows the bare
            // name.
            if (item.size > 0) {
                holder.setText(R.id.tv_id_title, "${item.typeName}(${item.size} 张)")
            } else {
                holder.setText(R.id.tv_id_title, item.typeName)
            }
            holder.setGone(R.id.tv_id_intro, TextUtils.isEmpty(item.tips))
            holder.setText(R.id.tv_id_intro, item.tips)
            holder.setVisible(R.id.btn_medical_example, !TextUtils.isEmpty(item.exampleUrl))
            holder.setGone(R.id.tv_required, !item.required)
            holder.getView<AppCompatButton>(R.id.btn_medical_example).setOnClickListener {
                ActivityUtils.goToWebpage(it.context, item.exampleUrl)
            }
        } else if (item is PhotoVo) {
// 焦点移动的y轴
            if (item.imageClassification == focusStrType && item.isAdd) {
                focusY = holder.itemView.top + recyclerView.top
            }

            holder.setGone(R.id.iv_photo_add_empty, !item.isEmpty)
            holder.setGone(norvidor.protocal.R.id.iv_photo, item.isEmpty)
            // True for add tiles and placeholders, which hides the delete button; only real photos
            // show it.
            val toDelete = !(!item.isAdd && !item.isEmpty)
            holder.setGone(R.id.iv_photo_delete, toDelete)
            if (item.isEmpty) {
                holder.setImageResource(
                    R.id.iv_photo_add_empty,
                    R.drawable.ic_add_photo
                )
            } else if (item.isAdd) {
                holder.setImageResource(
                    norvidor.protocal.R.id.iv_photo,
                    R.drawable.claim_add
                )
            } else {
                val iv = holder.getView<ImageView>(norvidor.protocal.R.id.iv_photo)
                val originalPath = item.originalPath
                // Real photo tiles must carry a non-null originalPath.
                iv.loadImage(originalPath!!)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // With stable IDs each row's ID is its item's hash code, so two items with equal hash
        // codes share an ID.
        return data[position].hashCode().toLong()
    }

}
