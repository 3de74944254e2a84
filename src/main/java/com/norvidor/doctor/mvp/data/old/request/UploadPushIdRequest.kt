/*
 * Uploads a device's push_id and device_token; app_no defaults to 0 and push_type to 1 unless set.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class UploadPushIdRequest : BaseRequestWithHeader() {
    var app_no: Int = 0
    var push_id: String? = null
    var device_token: String? = null
    var push_type: Int = 1

}
