/*
 * Queries the total integral for one card_no, the only field added to the header base.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class QueryTotalIntegralRequest : BaseRequestWithHeader() {
    var card_no: String? = null //卡号
}
