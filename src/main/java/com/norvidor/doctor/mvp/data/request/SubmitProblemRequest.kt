/*
 * Request body for submitting a case with its images, claim flag and how the paperwork comes back.
 * Gson writes each property under its @SerializedName key. The two nested annotations limit
 * returnType and caseReturnType to their 0/1 constants for lint checks.
 */
package com.norvidor.doctor.mvp.data.request

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class SubmitProblemRequest(
    @SerializedName("divisionalCaseNo")
    var divisional_case_no: String?,

    @SerializedName("imgURLs")
    var img_urls: List<String>? = null,

    @SerializedName("fundClaimFlag")
    var fundClaimFlag: Int? = 0,

    @SerializedName("imageMap")
    var imageMap: Map<String, String>? = null,

    @ReturnMethod
    @SerializedName("returnType")
    var returnType: Int? = null,

    @CaseReturnType //病例归档类型
    var caseReturnType: Int? = null
) {

    /**
     * 返件方式
     */
    @IntDef(ReturnMethod.TYPE_RETURN_TO_HR, ReturnMethod.TYPE_SHUNFENG)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class ReturnMethod {
        /**
         * IntDef only flags other literals at lint time; nothing here rejects them during
         * serialization.
         */
        companion object {
            const val TYPE_RETURN_TO_HR = 0 //返还企业hr
            const val TYPE_SHUNFENG = 1 //返还个人-顺丰到付
        }
    }

    /**
     * 病例归档类型
     */
    @IntDef(CaseReturnType.TYPE_ARCHIVE, CaseReturnType.TYPE_RETURN)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class CaseReturnType {
        /**
         * Here 0 means return and 1 means archive, the reverse of the IntDef argument order.
         */
        companion object {
            const val TYPE_RETURN = 0 //返件
            const val TYPE_ARCHIVE = 1 //归档
        }
    }
}
