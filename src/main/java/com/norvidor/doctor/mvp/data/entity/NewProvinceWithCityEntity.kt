/*
 * Holds one area record parsed by Gson from JSON. Each property is bound to a snake_case key
 * through @SerializedName, and the area's cities are nested as a list.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only cities is nullable, so callers must allow for a missing list.
 */
data class NewProvinceWithCityEntity(
    @SerializedName(value = "area_id")
    var areaId: Int,
    @SerializedName(value = "area_name")
    var areaName: String,
    @SerializedName(value = "area_path")
    var areaPath: String,
    @SerializedName(value = "auto_id")
    var autoId: Int,
    @SerializedName(value = "cities")
    var cities: List<City>?,
    @SerializedName(value = "full_name")
    var fullName: String,
    @SerializedName(value = "is_visible")
    var isVisible: Int,
    @SerializedName(value = "parent_id")
    var parentId: Int,
    @SerializedName(value = "phone_code")
    var phoneCode: String,
    @SerializedName(value = "zip_code")
    var zipCode: String
)
