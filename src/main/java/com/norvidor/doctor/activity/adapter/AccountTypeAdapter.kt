/*
 * Backs the account-type list with two hard-coded entries, added in init, whose second values are
 * 0 and 1. Each row shows only the entry's name.
 */
package com.norvidor.doctor.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.data.entity.AccountTypeEntity
import com.norvidor.xingye.R

class AccountTypeAdapter() :
    BaseQuickAdapter<AccountTypeEntity, BaseViewHolder>(R.layout.item_bank_type) {
    init {
        data.add(AccountTypeEntity("借记卡", 0))
        data.add(AccountTypeEntity("存折", 1))
    }
    override fun convert(holder: BaseViewHolder, item: AccountTypeEntity) {
        holder.setText(R.id.tv_bank_type_name, item.name)
    }
}
