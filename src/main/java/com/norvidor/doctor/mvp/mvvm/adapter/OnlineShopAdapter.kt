/*
 * Binds each OralEntity row to the online-shop layout and gives every row the Glide RequestManager
 * passed in, so image loading follows that manager. LoadMoreModule lets more rows be appended at
 * the end.
 */
package com.norvidor.doctor.mvp.mvvm.adapter

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.norvidor.doctor.mvp.data.entity.OralEntity
import com.norvidor.doctor.mvp.mvvm.base.BaseBindAdapter
import com.norvidor.xingye.BR
import com.norvidor.xingye.R

/** Products bought online, loaded page by page. */
class OnlineShopAdapter(private val requestManager: RequestManager) :
    BaseBindAdapter<OralEntity>(R.layout.item_online_shop, BR.oral), LoadMoreModule {

    override fun convert(holder: BindViewHolder, item: OralEntity) {
        holder.dataBinding.setVariable(BR.requestManager, requestManager)
        super.convert(holder, item)
    }
}
