/*
 * Card list request whose count defaults to -1 on the header base.
 */
package com.norvidor.doctor.mvp.data.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class GetCardListRequest : BaseRequestWithHeader(){
    /**
     * 获取数量，默认-1
     */
    var get_num = -1
}
