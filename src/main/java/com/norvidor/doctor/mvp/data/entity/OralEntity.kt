/*
 * Holds one product item parsed by Gson from JSON, with every field nullable, and derives a
 * display title from the brand and product names.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

data class OralEntity(
    @SerializedName("is_hot")
    var isHot: Boolean?,
    @SerializedName("product_img")
    var productImg: String?,
    @SerializedName("product_name")
    var productName: String?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("sale_price")
    var salePrice: Double?,
    @SerializedName("brand_name")
    var brandName: String?,
    @SerializedName("url")
    var url: String?,
) {
    val title: String?
        get() = if (brandName != null) {
            // For example, brand "A" and product "B" give "【A】B"; a null productName is formatted
            // as the text "null".
            String.format("【%s】%s", brandName, productName)
        } else {
            productName
        }
}
