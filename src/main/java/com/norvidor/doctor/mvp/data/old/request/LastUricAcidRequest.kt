/*
 * Has the same shape as LastBloodSugarRequest, with only a nullable get_user_id.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class LastUricAcidRequest:BaseRequestWithHeader(){

    // 任意数值
    var get_user_id:Int? = null
}
