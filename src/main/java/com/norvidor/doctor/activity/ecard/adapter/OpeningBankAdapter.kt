/*
 * Binds BankEntity items to item_opening_bank rows, showing only each bank's name. update swaps
 * the adapter's whole data list in place, then redraws every row.
 */
package com.norvidor.doctor.activity.ecard.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.mvp.data.entity.BankEntity
import com.norvidor.xingye.R

class OpeningBankAdapter :
    BaseQuickAdapter<BankEntity, BaseViewHolder>(R.layout.item_opening_bank) {
    fun update(list: List<BankEntity>) {
        data.clear()
        data.addAll(list)
        // A full refresh follows because rows are not diffed against the old list.
        notifyDataSetChanged()
    }

    public override fun convert(holder: BaseViewHolder, item: BankEntity) {
        holder.setText(R.id.tv_bank_name, item.bank_name)
    }
}
