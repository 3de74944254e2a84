/*
 * Gson data class for identity document details; each field starts as an empty string but can
 * still be set to null from JSON.
 */
package com.norvidor.doctor.mvp.data.response

import com.google.gson.annotations.SerializedName

data class CheckIdentityResponse(
    @SerializedName("end_date")
    var endDate: String? = "",
    var name: String? = "",
    @SerializedName("identity_no")
    var identityNo: String? = "",
    @SerializedName("start_date")
    var startDate: String? = "",
    @SerializedName("address")
    var address: String? = "",
)
