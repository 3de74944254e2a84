/*
 * Requests a message verification code for a mobile number; Gson maps the fields to snake_case
 * keys, and auth_type and send_type both default to 1.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class SendMessageVerifyCodeRequest : BaseRequestWithHeader() {
    @SerializedName("mobile_no")
    var mobileNo: String = ""
    @SerializedName("auth_type")
    var authType: Int = 1
    @SerializedName("send_type")
    var sendType: Int = 1
}
