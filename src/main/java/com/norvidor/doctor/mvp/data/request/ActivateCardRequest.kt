/*
 * Holds card-activation parameters that Gson serializes under the keys named in the annotations,
 * alongside whatever header fields BaseRequestWithHeader contributes. The three identity fields
 * that OCR fills can be cleared together and checked for completeness.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.entity.PhotoBo
import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader
import entity.RegForm

/**
 * describe: 卡激活请求参数
 */
class ActivateCardRequest : BaseRequestWithHeader() {
    @SerializedName("pin")
    var idCardNo: String? = null

    @SerializedName("new_pass_word")
    var newPassWord: String? = null

    @SerializedName("reg_form")
    var regForm: RegForm? = null

    @SerializedName("active_flag")
    var activeFlag: Int = 0

    @SerializedName("old_pw")
    var oldPw: String? = null

    @SerializedName("new_pw")
    var newPw: String? = null

    @SerializedName("mobile_no")
    var mobileNo: String? = null

    @SerializedName("old_pass_word")
    var oldPassWord: String? = null

    @SerializedName("identity_name")
    var identityName: String? = null

    @SerializedName("identity_address")
    var identityAddress: String? = null

    @SerializedName("identity_start_date")
    var identityStartDate: String? = null

    /**
     * There is no SerializedName here, so Gson derives this key from the field name itself; the
     * same applies to cvv2, relationshipImg and email.
     */
    var bucket: String? = null

    @SerializedName("img_list")
    var imgList: List<PhotoBo>? = null

    var cvv2: String? = null

    @SerializedName("identity_end_date")
    var identityEndDate: String? = null

    @SerializedName("verify_code")
    var verifyCode: String? = null

    @SerializedName("mc_no")
    var mcNo: String? = null

    var relationshipImg:String? = null

    var email: String? = null

    /**
     * 置空OCR识别的信息
     */
    fun emptyOcrInfo() {
        // Clears exactly the three fields that isOcrComplete tests, so afterwards isOcrComplete
        // returns false until all three are set again.
        identityName = null
        identityStartDate = null
        identityEndDate = null
    }

    /**
     * OCR识别完成的信息
     */
    fun isOcrComplete() : Boolean {
        // identityAddress is not part of the check, so a null address still counts as complete.
        return identityName != null && identityStartDate != null && identityEndDate != null
    }
}
