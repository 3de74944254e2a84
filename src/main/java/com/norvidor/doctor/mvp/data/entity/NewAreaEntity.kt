/*
 * Describes one area with names, path, visibility flag, zip and phone codes and an optional nested
 * city list, mapped from snake_case JSON through Gson.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

data class NewAreaEntity(
    @SerializedName("area_name")
    var areaName: String = "",
    @SerializedName("auto_id")
    var autoId: Int = 0,
    @SerializedName("full_name")
    var fullName: String = "",
    @SerializedName("is_visible")
    var isVisible: Int = 0,
    @SerializedName("cities")
    var cities: List<CitiesItem>?,
    @SerializedName("parent_id")
    var parentId: Int = 0,
    @SerializedName("area_path")
    var areaPath: String = "",
    @SerializedName("area_id")
    var areaId: Int = 0,

    @SerializedName("zip_code")
    var zipCode: String = "",
    @SerializedName("phone_code")
    var phoneCode: String = ""
)
