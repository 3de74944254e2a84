/*
 * Abstract base for single-layout BaseQuickAdapter subclasses that keeps a Glide RequestManager.
 * One constructor also takes the initial data list, and the other passes only the layout id.
 */
package com.belvodor.common.base

import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAdapter<T, K : BaseViewHolder> : BaseQuickAdapter<T, K> {
    /**
     * Assigned by whichever constructor runs, and can be replaced later.
     */
    var requestManager: RequestManager

    constructor(
        layoutResId: Int,
        data: MutableList<T>,
        requestManager: RequestManager
    ) : super(layoutResId, data) {
        this.requestManager = requestManager
    }

    constructor(
        layoutResId: Int, requestManager: RequestManager
    ) : super(layoutResId) {
        this.requestManager = requestManager
    }

}
