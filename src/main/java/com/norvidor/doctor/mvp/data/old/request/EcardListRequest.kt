/*
 * Fetches the card list through key EbGetMcartInfo on HTTP_JBT_USER_SERVER_NEW.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.old.BaseRequest
import norvidor.protocal.base.HttpPostRequest

// 获取爱心卡列表
class EcardListRequest : BaseRequest() {

    override fun getRequestUrl(): String {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW
    }

    // 接口名称
    override fun getRequestKey(): String {
        return "EbGetMcartInfo"
    }


    /**
     * Defaults to -1 when the caller sets nothing.
     */
    var get_num = -1
}
