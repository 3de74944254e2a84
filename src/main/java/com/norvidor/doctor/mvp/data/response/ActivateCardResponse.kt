/*
 * Holds the card activation reply that Gson fills from JSON, mapping snake_case keys onto the
 * fields; the cardState value is meant to be compared with the codes in the companion object.
 */
package com.norvidor.doctor.mvp.data.response

import com.google.gson.annotations.SerializedName

class ActivateCardResponse {

    @SerializedName(value = "mobile_no")
    var mobileNo: String? = null

    @SerializedName(value = "is_different_mobile")
    var isDifferentMobile: Boolean = false

    @SerializedName(value = "card_state")
    var cardState: Int = 0

    @SerializedName(value = "activeTip")
    var activeTip: String? = null

    companion object {
        //重复账号
        const val CARD_STATE_DUPLICATE_ACCOUNT = 0x00057000

        // 未进行人脸识别
        const val CARD_STATE_HAVE_NOT_FACE_CHECK_YET = 0x00059005
    }

}
