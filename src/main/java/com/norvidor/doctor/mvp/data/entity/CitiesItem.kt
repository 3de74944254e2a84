/*
 * A city entry read by Gson that holds its nested countries, with field-targeted SerializedName
 * mapping each snake_case JSON key.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field has an empty or zero default except countries, which has none and may be null.
 */
data class CitiesItem(

	@field:SerializedName("area_name")
	val areaName: String = "",

	@field:SerializedName("auto_id")
	val autoId: Int = 0,

	@field:SerializedName("full_name")
	val fullName: String = "",

	@field:SerializedName("is_visible")
	val isVisible: Int = 0,

	@field:SerializedName("parent_id")
	val parentId: Int = 0,

	@field:SerializedName("area_path")
	val areaPath: String = "",

	@field:SerializedName("countries")
	val countries: List<CountriesItem>?,

	@field:SerializedName("area_id")
	val areaId: Int = 0,

	@field:SerializedName("zip_code")
	val zipCode: String = "",

	@field:SerializedName("phone_code")
	val phoneCode: String = ""
)
