/*
 * One cholesterol record that is Java-Serializable; only cholesterol_id has a default, -1, so
 * every other field must be supplied.
 */
package com.norvidor.doctor.mvp.data.entity

import java.io.Serializable

data class Cholesterol(
    var cholesterol_id: Int = -1,
    var add_time: String,
    var record_time: String,
    var add_user_id: Int,
    var evaluation_result: String,
    var record_unit: Int,
    var record_value: Float,
    var remark: String,
    var risk_grade: Int,
    var user_id: Int
): Serializable
