/*
 * Holds rpCode, plus areaId and usePlat, which default to 0 and 2 when not set.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

//检保推荐列表
class JianboRecommendListRequest : BaseRequestWithHeader() {

    var rpCode: String? = null
    var areaId = 0
    var usePlat = 2
}
