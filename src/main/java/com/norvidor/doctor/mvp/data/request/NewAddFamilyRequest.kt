package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName

//社保类型——无医保
const val TYPE_MEDICINE_INSURANCE_NONE = 0
/**
 * 新增亲属
 */
data class NewAddFamilyRequest(
        @SerializedName("devPlat")//设备信息
        var devPlat:String?,
        @SerializedName("object")//新增亲属信息
        var familyInfo: FamilyInfo?)
