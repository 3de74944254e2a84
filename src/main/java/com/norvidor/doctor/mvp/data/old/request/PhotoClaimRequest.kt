/*
 * Describes a photo claim submission: the two BaseRequest overrides supply a fixed request key and
 * the user server URL, and the fields carry the policy, enterprise, applicant, payee account and
 * accident details plus the claim photos.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.doctor.mvp.data.entity.PhotoBo
import com.norvidor.doctor.mvp.data.old.BaseRequest
import norvidor.protocal.base.HttpPostRequest

class PhotoClaimRequest : BaseRequest() {
    /**
     * The key is a constant, so every instance goes out under the same request key whatever its
     * fields hold.
     */
    override fun getRequestKey(): String {
        return "EbAddPhotoClaim"
    }

    override fun getRequestUrl(): String {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW
    }

    var caseId: String? = null // 保单号
    var unitId: String? = null    //企业id
    var agentOrganizationId: String? = null // 关系Code
    var applyTime: String? = null    //申报时间
    var declaredAmount: Double? = null    //申报金额
    /**
     * Defaults to "1", so a claim that never sets it is sent with the first invoice type.
     */
    var invoiceType: String = "1"    //发票类型1-全国版2-一联单3-费用仓库
    var applicantName: String? = null  //申请人名字（联系人）
    var mobileNo: String? = null
    var chronicDiseaseFlag: Int? = null
    var insurerRelation: Int? = null
    var relation_id: String? = null
    var unitName: String? = null  //企业名字
    var agentOrganizationName: String? = null
    var transferIDNo: String? = null  //持卡人身份证号
    var transferIDType: Int? = null  // 1=身份证
    var accountName: String? = null  //持卡人姓名
    var cardId: String? = null  //身份证号
    var accountNo: String? = null  //卡号
    var accountBank: String? = null  //银行名字
    var isFund: Int? = null   //社保转账接收方类型 0专享账号
    var account_type: Int? = null   //1是公账 2是对私账户 null 通过银行名字判断
    var signImageUrl: String? = null  ////返回签名图片
    var area: HashMap<String, String>? = null   //地址
    var address: String? = null   //地址

    var accidentName: String? = null  //  意外险-意外案件:出险人姓名
    var accidentIdentityType: Int? = null  //  意外险-意外案件:注册证件类型 1=身份证
    var accidentIdentityNo: String? = null  //  意外险-意外案件:注册类型号码
    var relation_img: String? = null  //   意外险-意外案件:监护人关系证明图
    var family_relation_img: String? = null  //  意外险-意外案件:家属关系证明图
    /**
     * Gson reads and writes this list under the JSON key img_list rather than photoList.
     */
    @SerializedName("img_list")
    var photoList: List<PhotoBo>? = null //照片列表PhotoBo
    var account_sub_bank: String? = null  //支行名字
    var delImages: Array<String>? = null  //被删除的documentId图片

    /**
     * Unlike most optional fields here it starts at 1 rather than null, so the reimbursement
     * bucket applies unless a caller changes it.
     */
    var bucketType: Int? = 1   //1报销 2短期意外

}
