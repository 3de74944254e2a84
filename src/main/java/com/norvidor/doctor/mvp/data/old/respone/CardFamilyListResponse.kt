package com.norvidor.doctor.mvp.data.old.respone

import com.google.gson.annotations.SerializedName
import model.CardHoldersFamily

/**
 * EbGetFamilyList 的返回：家庭成员列表和新家庭成员列表，键名与 EbGetFamilyListRequest 解析的相同。
 */
data class CardFamilyListResponse(
    @SerializedName("total_count") var totalCount: Int = 0,
    @SerializedName("family_list") var familyList: List<CardHoldersFamily>? = null,
    @SerializedName("new_total_count") var newTotalCount: Int = 0,
    @SerializedName("new_family_list") var newFamilyList: List<CardHoldersFamily>? = null,
    /** 本人是否可以连续理赔 */
    @SerializedName("self_can_continuity_photo_claim") var selfCanContinuityPhotoClaim: Boolean = false
)
