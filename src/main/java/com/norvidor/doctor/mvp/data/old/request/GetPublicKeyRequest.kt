/*
 * Request body for the public-key call. LoginPresenter sets only user_name and leaves user_kind at
 * 0.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class GetPublicKeyRequest : BaseRequestWithHeader() {
    var user_name: String? = null
    var user_kind: Int = 0
}
