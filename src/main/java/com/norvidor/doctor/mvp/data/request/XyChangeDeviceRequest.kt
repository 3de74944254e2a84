/*
 * Device-change body with user name, mobile and verify code; extending BaseRequestWithHeader lets
 * callers sign it through generateSignHeader.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

data class XyChangeDeviceRequest(
    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("mobileNo")
    val mobileNo: String? = null,

    @SerializedName("verifyCode")
    val verifyCode: String? = null
) : BaseRequestWithHeader()
