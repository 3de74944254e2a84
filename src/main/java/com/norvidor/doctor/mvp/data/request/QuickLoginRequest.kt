/*
 * Quick-login request carrying the mobile number and verification code, both nullable, on the
 * sign-param base.
 */
package com.norvidor.doctor.mvp.data.request

import com.norvidor.doctor.mvp.data.request.base.BaseSignParamMapRequest

/**
 * 快速登陆
 */
class QuickLoginRequest(var mobileNo : String? = null, var verifyCode: String? = null): BaseSignParamMapRequest(){
    /**
     * Getter returns the same fixed string on every read.
     */
    override val salt: String
        get() = "SIGN_SALT_PLACEHOLDER"
}
