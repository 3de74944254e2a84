/*
 * Holds memberId as an Int, smemberId as a String and a card number; all three start null.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

//删除家人
class DeleteFamilyOldRequest : BaseRequestWithHeader() {

    var memberId: Int? = null
    var smemberId: String? = null

    //卡号
    var mcId: String? = null
}
