/*
 * Sends a member ID and a card number, and both start null until a caller sets them.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

// 信业取消修改或添加家人信息
class EbXyCancelModifyFamily : BaseRequestWithHeader() {

    var memberId: Int? = null

    //卡号
    var mcId: String? = null
}
