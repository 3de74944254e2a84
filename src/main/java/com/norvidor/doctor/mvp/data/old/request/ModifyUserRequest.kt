/*
 * Carries the editable user profile fields of a request built on BaseRequestWithHeader; every
 * field starts null, so only the ones a caller assigns carry a value.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader
import java.util.Date

class ModifyUserRequest : BaseRequestWithHeader() {
    var nick_name: String? = null
    var real_name: String? = null
    var user_sex: String? = null
    var head_thumb: String? = null
    var real_head_thumb: String? = null
    var work_property: kotlin.Int? = null
    var user_degree: kotlin.Int? = null
    var user_sign: String? = null
    var user_addr: String? = null
    var user_height: kotlin.Float? = null
    var user_weight: kotlin.Float? = null
    var marital_state: String? = null
    /**
     * Kept as a Date, so its text form is decided by whatever serializes the request.
     */
    var birth_day: Date? = null
    var province_id: kotlin.Int? = null
    var city_id: kotlin.Int? = null
    var county_id: kotlin.Int? = null
}
