/*
 * Area record with City's JSON keys minus the nested countries list; every property has a default,
 * so Kotlin also generates a no-argument constructor.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Read-only values; Gson keeps the empty string or zero default for a missing key when it builds
 * through that constructor.
 */
data class CountriesItem(

    @SerializedName("area_name")
    val areaName: String = "",

    @SerializedName("auto_id")
    val autoId: Int = 0,

    @SerializedName("full_name")
    val fullName: String = "",

    @SerializedName("is_visible")
    val isVisible: Int = 0,

    @SerializedName("parent_id")
    val parentId: Int = 0,

    @SerializedName("area_path")
    val areaPath: String = "",

    @SerializedName("area_id")
    val areaId: Int = 0,

    @SerializedName("zip_code")
    val zipCode: String = "",

    @SerializedName("phone_code")
    val phoneCode: String = ""
)
