/*
 * Examination list query on BaseRequestWithHeader, holding paging, price range, city, sorting,
 * team and search filters. Every filter is nullable and starts null.
 */
package com.norvidor.doctor.mvp.data.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

/**
 * Property names are used as written, mixing snake_case with teamId and rsid.
 */
class GetExaminationListRequest : BaseRequestWithHeader(){
    /**
     * 团体id
     */
    var group_id: String? = null
    /**
     * 当前页
     */
    var page_no: Int? = null
    /**
     * 每页显示数量
     */
    var page_size: Int? = null
    /**
     * 最小价格
     */
    var min_price: Double? = null
    /**
     * 最大价格
     */
    var max_price: Double? = null
    /**
     * 是否显示MTJK
     */
    var is_showMTJK: Int? = null
    /**
     * 所在城市
     */
    var city_id: String? = null
    /**
     * 排序字段
     */
    var sort_column: String? = null
    /**
     * 排序方式
     */
    var sort_type: String? = null
    /**
     * 团队id
     */
    var teamId: Int? = null
    /**
     * 标识位
     */
    var rsid: String? = null
    /**
     * 搜索
     */
    var search_key: String? = null
}
