/*
 * get_user_id defaults to 0, while get_type and get_date are strings, so the codes listed below
 * are passed as text.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

/**
 * 根据日期范围查询血糖数据
 */
class LatestBloodSugarByDateRequest : BaseRequestWithHeader() {
    var get_user_id = 0
    var get_type: String? = null //（0-查询血糖，1-查询收缩压，2-查询舒张压）
    var get_date: String? = null //（前30天，前90天，前180天，前360天）
}
