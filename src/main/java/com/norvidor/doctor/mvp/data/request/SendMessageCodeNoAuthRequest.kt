/*
 * Unauthorised verification code request with auth type and mobile number on the sign-param base.
 */
package com.norvidor.doctor.mvp.data.request

import com.norvidor.doctor.mvp.data.request.base.BaseSignParamMapRequest

/**
 * 发送验证码-未授权接口
 */
class  SendMessageCodeNoAuthRequest(var authType : String? = null, var mobileNo: String? = null): BaseSignParamMapRequest(){
    /**
     * Overrides the base hook with one name, imageCode, which this class does not declare.
     */
    override fun skipField(): List<String> {
        return listOf("imageCode")
    }

    override val salt: String
        get() = "SIGN_SALT_PLACEHOLDER"
}
