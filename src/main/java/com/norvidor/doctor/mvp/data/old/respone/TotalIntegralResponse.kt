/*
 * Holds a user's integral totals and deductible amount, each field nullable.
 */
package com.norvidor.doctor.mvp.data.old.respone

data class TotalIntegralResponse(
    val user_integral: Float?,
    val total_integral: Float?,
    val deductible_amount: Double?
)
