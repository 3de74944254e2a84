/*
 * Asks for one page of a user's family list; the defaults ask for page_no 0 with page_size 20.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

/**
 * 家庭列表的请求体
 *
 */
class NewFamilyListRequest : BaseRequestWithHeader() {
    var user_id: kotlin.Int? = null
    var page_no: Int = 0
    var page_size: Int = 20
}
