/*
 * Paged dental list reply holding the total count, a flag for further pages and the current items.
 */
package com.norvidor.doctor.mvp.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.entity.OralEntity

/**
 * 获取牙科列表
 */
data class GetOralListResponse(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("has_more")
    var hasMore: Boolean?,
    @SerializedName("items")
    var items: List<OralEntity>?,
    @SerializedName("has_product")
    var hasProduct: Boolean? = false
) {
    /**
     * Treats a null hasProduct as false, so callers get a plain Boolean.
     */
    fun showProduct() = hasProduct == true
}
