/*
 * Card configuration request that extends BaseRequestWithHeader with two Gson-renamed, nullable
 * identifiers.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

/**
 * Both fields default to null, and the snake_case JSON keys differ from the property names.
 */
class GetCardConfigInfoRequest : BaseRequestWithHeader(){
    /**
     * 手机号，登陆注册的手机号
     */
    @SerializedName("mobile_no")
    var mobileNo: String? = null
    /**
     * 卡号
     */
    @SerializedName("mc_no")
    var mcNo: String? = null
}
