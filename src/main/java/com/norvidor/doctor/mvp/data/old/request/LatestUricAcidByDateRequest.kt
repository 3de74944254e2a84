/*
 * Mirrors LatestBloodSugarByDateRequest field for field, and only the get_type code documented
 * here differs.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

/**
 * 根据日期范围查询血尿酸数据
 */
class LatestUricAcidByDateRequest : BaseRequestWithHeader() {
    var get_user_id = 0
    var get_type: String? = null //（1-查询血尿酸）
    var get_date: String? = null //（前30天，前90天，前180天，前360天）
}
