/*
 * Request body for XingyeService.newLogin, with each field mapped to a snake_case JSON key through
 * Gson annotations; the verify code, open id and eb password may stay null.
 */
package com.norvidor.xingye.network.requests

import com.google.gson.annotations.SerializedName
import com.norvidor.xingye.network.requests.base.XingyeBaseEncryptRequest

class NewLoginRequest : XingyeBaseEncryptRequest() {
    @SerializedName("user_name")
    var userName: String = ""

    @SerializedName("pass_word")
    var password: String = ""

    @SerializedName("user_kind")
    var userKind = 0

    @SerializedName("verify_code")
    var verifyCode: String? = null

    @SerializedName("source_type")
    var sourceType = 0

    @SerializedName("open_id")
    var openId: String? = null

    @SerializedName("eb_pass_word")
    var ebPassWord: String? = null
    /**
     * This field has no SerializedName, so Gson uses the field name oPwd as its key.
     */
    var oPwd: String? = null
}
