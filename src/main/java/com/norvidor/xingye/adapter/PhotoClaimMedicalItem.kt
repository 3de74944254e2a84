/*
 * Describes one claim document type that Gson fills from JSON keys and that a multi-type list
 * always shows as view type 1.
 */
package com.norvidor.xingye.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class PhotoClaimMedicalItem(
    @SerializedName("type_name")
    var typeName: String? = "",
    var tip: String? = "",
    @SerializedName("example_url")
    var exampleUrl: String? = "",
    var required : Boolean = false
): MultiItemEntity {
    /**
     * Gson skips these transient fields, and data-class equality leaves them out because they sit
     * outside the constructor.
     */
    @Transient
    var size = 0
    override val itemType: Int = 1
    @Transient
    var isNeed = true
    @Transient
    var operationName = "查看示例"
}
