/*
 * Pairs a date string with a flag saying whether it was executed.
 */
package com.norvidor.doctor.mvp.data.entity

data class DailyStatus(val date: String, val executed: Boolean)
