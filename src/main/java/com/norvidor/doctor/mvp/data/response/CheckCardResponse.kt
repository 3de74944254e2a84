/*
 * Describes a card check result: state, message and flags telling the caller which extra steps are
 * needed (face check, signature, identity registration or identity image), plus a URL-encoded form
 * of the signature image.
 */
package com.norvidor.doctor.mvp.data.response

import com.google.gson.annotations.SerializedName
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class CheckCardResponse {

    var state: Int = 0

    var msg: String? = null

    @SerializedName(value = "need_face_check")
    var isNeedFaceCheck: Boolean = false

    @SerializedName(value = "isNeed_signature_img")
    var isNeedSignatureImg : Boolean = false

    @SerializedName(value = "isNeed_identity_reg")
    var isNeedIdentityReg : Boolean = false

    @SerializedName(value = "isNeed_identity_img")
    var isNeedIdentityImg : Boolean = false

    @SerializedName(value = "signature_img")
    var signatureImg: String = ""

    /**
     * Marked transient so Gson neither reads nor writes it; it only caches the most recent
     * encoding result.
     */
    @Transient
    private var encodedSignatureImg: String = ""

    fun getSignatureImgUrlEncode(): String {
        try {
            // Recomputed on every call using UTF-8 form encoding, so spaces become plus signs; if
            // encoding throws, the previous cached value is returned.
            encodedSignatureImg = URLEncoder.encode(signatureImg, Charsets.UTF_8.displayName())
        } catch (e: UnsupportedEncodingException) {
        }
        return encodedSignatureImg
    }

}
