/*
 * Holds only get_user_id, a nullable Int that starts null.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class LastBloodSugarRequest:BaseRequestWithHeader(){

    // 任意数值
    var get_user_id:Int? = null
}
