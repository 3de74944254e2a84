package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

// 获取家人列表
data class GetCardFamilyListRequest(
        var mc_no:String,
        var get_type: Int,
        var continuity_photo_claim: Boolean? = false): BaseRequestWithHeader()
