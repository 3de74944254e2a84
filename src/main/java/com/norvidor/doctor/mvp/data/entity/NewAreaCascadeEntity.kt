/*
 * Describes one area entry whose fields Gson maps from snake_case JSON keys, linked to its parent
 * through parentId.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

data class NewAreaCascadeEntity(
    @SerializedName("area_name")
    val areaName: String = "",
    @SerializedName("auto_id")
    val autoId: Int = 0,
    @SerializedName("parent_id")
    val parentId: Int = 0,
    @SerializedName("is_last_level")
    val isLastLevel: Boolean = false,
    @SerializedName("area_id")
    val areaId: Int = 0
)
