/*
 * Holds filter, card number and paging fields for the family list, and every field is nullable and
 * starts null.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

//获取家人列表
class FamilyListRequest : BaseRequestWithHeader() {

    var get_type: Int? = null //0、全部家人；1、有健保；2、无健保；不传值，默认为0
    var mc_no: String? = null
    var page_no: Int? = null
    var page_size: Int? = null
}
