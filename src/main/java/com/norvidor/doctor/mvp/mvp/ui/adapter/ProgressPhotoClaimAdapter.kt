/*
 * Shows a fixed four-step progress bar whose steps are numbered 1 to 4, with only the first step
 * active at start. switchStep marks every step before the given position as active and redraws,
 * and convert draws each step's connectors, number and title from that flag.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.mvp.data.entity.PhotoClaimProgressEntity
import com.norvidor.xingye.R

class ProgressPhotoClaimAdapter :
    BaseQuickAdapter<PhotoClaimProgressEntity, BaseViewHolder>(R.layout.item_photo_claim_progress) {
    init {
        data.add(PhotoClaimProgressEntity().apply {
            title = "基本信息"
            number = 1
            active = true
        })
        data.add(PhotoClaimProgressEntity().apply {
            title = "上传影像"
            number = 2
            active = false
        })
        data.add(PhotoClaimProgressEntity().apply {
            title = "确认信息 "
            number = 3
            active = false
        })
        data.add(PhotoClaimProgressEntity().apply {
            title = "完成提交"
            number = 4
            active = false
        })
        setHasStableIds(true)
    }

    /**
     * Marks steps with index below position as active, e.g. switchStep(2) activates steps 1 and 2;
     * 0 clears all and 4 or more activates all.
     */
    fun switchStep(position: Int) {
        data.forEachIndexed { index, photoClaimProgressEntity ->
            photoClaimProgressEntity.active = index < position
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PhotoClaimProgressEntity) {
        // The first step has no left connector and the last has no right connector.
        holder.setVisible(R.id.iv_line_left, holder.layoutPosition != 0)
        holder.setVisible(R.id.iv_line_right, holder.layoutPosition != itemCount - 1)

        // Both connectors of a step follow that step's own active flag.
        holder.getView<CheckBox>(R.id.iv_line_left).isChecked = item.active
        holder.getView<CheckBox>(R.id.iv_line_right).isChecked = item.active

        val icon = holder.getView<TextView>(R.id.tv_icon)
        icon.text = item.number.toString()
        icon.isSelected = item.active

        val title = holder.getView<TextView>(norvidor.protocal.R.id.tv_title)
        title.text = item.title
        title.isSelected = item.active
    }

    /**
     * With stable IDs each step's ID is its entity's hash code.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }
}
