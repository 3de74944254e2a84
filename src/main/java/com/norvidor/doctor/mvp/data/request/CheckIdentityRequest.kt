/*
 * Identity-check parameters serialized by Gson under the annotated keys; every field starts as an
 * empty string, though each type also allows null.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName

/**
 * desc   : 实名认证入参
 */
class CheckIdentityRequest {
    @SerializedName("card_no")
    var cardNo: String? = ""

    @SerializedName("identity_back")
    var identityBack: String? = ""

    @SerializedName("identity_face")
    var identityFace: String? = ""

    @SerializedName("identity_no")
    var identityNo: String? = ""
}
