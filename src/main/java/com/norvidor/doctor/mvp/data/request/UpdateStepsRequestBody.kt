/*
 * Step count for one date, with source and input type codes.
 */
package com.norvidor.doctor.mvp.data.request

data class UpdateStepsRequestBody(
    val date: String?,
    val steps: Int,
    val source_type: Int,
    val input_type: Int
)
