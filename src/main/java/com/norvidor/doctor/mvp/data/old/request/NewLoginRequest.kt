/*
 * Login request body. LoginPresenter fills user_name, pass_word, eb_pass_word and verify_code, and
 * leaves user_kind, oPwd, source_type and open_id at their defaults.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

class NewLoginRequest : BaseRequestWithHeader() {
    var user_name = ""
    var pass_word = ""
    var eb_pass_word: String? = null
    var user_kind: Int = 0
    var oPwd: String? = null
    var source_type: Int = 0
    var open_id: String? = null
    var verify_code: String? = null
}
