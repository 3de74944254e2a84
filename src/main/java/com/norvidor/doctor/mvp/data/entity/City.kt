/*
 * Plain record of one area that Gson fills from JSON, mapping snake_case keys to camelCase
 * properties; countries is the only nullable property, so it may be absent or null.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so a parsed City can be changed in place; isVisible stays the raw Int from
 * JSON.
 */
data class City(

    @SerializedName("area_id")
    var areaId: Int,

    @SerializedName("area_name")
    var areaName: String,

    @SerializedName("area_path")
    var areaPath: String,
    @SerializedName("auto_id")
    var autoId: Int,
    @SerializedName("countries")
    var countries: List<Country>?,
    @SerializedName("full_name")
    var fullName: String,
    @SerializedName("is_visible")
    var isVisible: Int,
    @SerializedName("parent_id")
    var parentId: Int,
    @SerializedName("phone_code")
    var phoneCode: String,
    @SerializedName("zip_code")
    var zipCode: String
)
