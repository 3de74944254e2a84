/*
 * Shows each OrganizationEntity's orgName in the item_opening_bank layout's tv_bank_name view.
 * update clears the adapter's data list, copies the given elements into it, then redraws every
 * row, so later changes to the caller's list are not seen.
 */
package com.norvidor.doctor.activity.ecard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.mvp.data.entity.OrganizationEntity
import com.norvidor.xingye.R

class OrganizationAdapter :
    BaseQuickAdapter<OrganizationEntity, BaseViewHolder>(R.layout.item_opening_bank) {
    fun update(list: List<OrganizationEntity>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder, item: OrganizationEntity) {
        holder.setText(R.id.tv_bank_name, item.orgName)
    }
}
