/*
 * Holds the card number plus the nickname, email and account number to update, and all of them
 * start null.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

//修改卡片信息
class ModifyCardInfoRequest : BaseRequestWithHeader() {

    var mcNO: String? = null
    var nickName: String? = null
    var mcEmail: String? = null

    var accountNum: String? = null
}
