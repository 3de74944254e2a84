/*
 * Gson-mapped record of a relative's personal, identity, insurance and relationship details. Each
 * property has a non-null default, -1 for numbers and an empty string or empty list otherwise, so
 * nothing is null unless set to null.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName

/**
 * 新增亲属
 */
class FamilyInfo {
    /**
     * The non-null defaults matter because Gson omits null fields by default, so these keys are
     * still written with their -1 or empty values even when never assigned.
     */
    @SerializedName("birthday")//出生日期
    var birthday:String? = ""
    @SerializedName("gender")//性别
    var gender:Int? = -1
    @SerializedName("idType")//证件类型
    var idType:Int? = -1
    @SerializedName("identityNo")//证件号码
    var identityNo:String? = ""
    @SerializedName("isMedicineInsurance")//是否有其他医保
    var isMedicineInsurance:Int? = -1
    @SerializedName("mcNO")//卡号
    var mcNO:String? = ""
    @SerializedName("medicineInsuranceProvince")//其他医保省份
    var medicineInsuranceProvince:String? = ""
    @SerializedName("medicineInsuranceCity")//其他医保城市
    var medicineInsuranceCity:String? = ""
    @SerializedName("memberName")//姓名
    var memberName:String? = ""
    @SerializedName("memberId")//被保人id
    var memberId:Int? = -1
    /**
     * The list type allows null entries, so callers reading it must handle a null element.
     */
    @SerializedName("relationImgSrcs")//关系证明材料
    var relationImgSrcs:MutableList<String?>?= mutableListOf()
    @SerializedName("relationship")//关系
    var relationship:Int? = -1
    @SerializedName("startRelationTime")//关系确立时间
    var startRelationTime:String? = ""
    @SerializedName("workingCity")//社保参保城市
    var workingCity:String?  = ""
}
