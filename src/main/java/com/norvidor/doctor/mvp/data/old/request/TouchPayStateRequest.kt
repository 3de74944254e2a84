/*
 * Queries the touch pay state for a user_id and device_no; user_id defaults to 0.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class TouchPayStateRequest : BaseRequestWithHeader() {
    var user_id: Int = 0
    var device_no: String? = null
}
