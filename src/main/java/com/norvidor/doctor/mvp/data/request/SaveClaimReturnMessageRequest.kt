/*
 * Claim return contact data class with four nullable fields renamed for Gson.
 */
package com.norvidor.doctor.mvp.data.request

import com.google.gson.annotations.SerializedName

/**
 * The property mcId is written under the JSON key mcardId, so renaming the property leaves the
 * wire format unchanged.
 */
data class SaveClaimReturnMessageRequest(@SerializedName("mcardId") var mcId:String? = null,//会员卡号
                                         @SerializedName("name") var name:String? = null, //姓名
                                         @SerializedName("phone") var phone:String? = null, //电话
                                         @SerializedName("address") var address:String? = null//地址
)
