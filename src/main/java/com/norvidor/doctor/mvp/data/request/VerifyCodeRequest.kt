/*
 * Verification-code request: mobile number, auth type and the image code the user entered.
 */
package com.norvidor.doctor.mvp.data.request

class VerifyCodeRequest {
    /**
     * 手机号
     */
    var mobileNo: String? = null

    /**
     * 类型
     */
    var authType: String? = null

    /**
     * 客户上送的验证码
     */
    var imageCode: String? = null
}
