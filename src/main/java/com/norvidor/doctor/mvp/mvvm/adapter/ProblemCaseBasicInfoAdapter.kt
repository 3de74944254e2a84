/*
 * Fills each BaseQuickAdapter row from an ItemInfo: the title goes into tv_basic_title and the
 * value, which may be null, into tv_basic_value.
 */
package com.norvidor.doctor.mvp.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.xingye.R

/** The label/value rows of a problem case. */
class ProblemCaseBasicInfoAdapter :
    BaseQuickAdapter<ItemInfo, BaseViewHolder>(R.layout.item_photo_claim_check_basic_info) {

    override fun convert(holder: BaseViewHolder, item: ItemInfo) {
        holder.setText(R.id.tv_basic_title, item.title)
        holder.setText(R.id.tv_basic_value, item.value)
    }
}
