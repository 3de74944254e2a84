/*
 * Multi-view-type counterpart of BaseAdapter that keeps a Glide RequestManager alongside the
 * MultiItemEntity data.
 */
package com.belvodor.common.base

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemAdapter<T : MultiItemEntity, K : BaseViewHolder>(
    data: MutableList<T>,
    requestManager: RequestManager
) : BaseMultiItemQuickAdapter<T, K>(data) {
    /**
     * Initialised from the constructor argument and can be replaced later.
     */
    var requestManager: RequestManager = requestManager
}
