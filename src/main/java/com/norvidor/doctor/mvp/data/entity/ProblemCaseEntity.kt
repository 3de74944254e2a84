package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

/**
 * 问题案件（待您处理案件）：列表项与详情共用
 */
data class ProblemCaseEntity(
    @SerializedName("divisionalCaseId")
    var divisionalCaseId: Long? = null,
    @SerializedName("divisionalCaseNo")
    var divisionalCaseNo: String? = null,
    @SerializedName("applicantName")
    var applicantName: String? = null/*被保险人*/,
    @SerializedName("applyTime")
    var applyTime: String? = null/*申请日期*/,
    @SerializedName("deductionMemo")
    var deductionMemo: String? = null/*原因*/,
    @SerializedName("backPendingImgReason_2")
    var backPendingImgReason_2: String? = null/*案件状态*/,
    @SerializedName("bucketType")
    var bucketType: Int? = 1/*1报销 2短期意外*/,
    @SerializedName("accountName")
    var accountName: String? = null,
    @SerializedName("accountBank")
    var accountBank: String? = null,
    @SerializedName("accountNo")
    var accountNo: String? = null,
    @SerializedName("isSpecialCase")
    var isSpecialCase: Boolean = false/*特殊案件*/,
    @SerializedName("isPhotoClaimProblem")
    var isPhotoClaimProblem: Boolean = false/*图片问题*/,
    @SerializedName("isSupportGiveUpToPay")
    var isSupportGiveUpToPay: Boolean = false/*可放弃赔付*/,
    @SerializedName("isAdditionalBillsOrOtherInformationRequired")
    var isAdditionalBillsOrOtherInformationRequired: Boolean = false,
    @SerializedName("isAdditionalWarmPromptRequired")
    var isAdditionalWarmPromptRequired: Boolean = false,
    @SerializedName("caseErrorImages")
    var caseErrorImages: List<CaseErrorImage>? = null
)
