/*
 * Immutable snapshot of step totals and ranks for today, the current week and the current month,
 * plus calorie, distance and a food description.
 */
package com.norvidor.doctor.mvp.data.entity

data class TodayInfo(
        val calorie: Double,
        val curMonthRank: Int,
        val curMonthSteps: Int,
        val curWeekRank: Int,
        val curWeekSteps: Int,
        val distance: Int,
        val foodDesc: String,
        val todayRank: Int,
        val todaySteps: Int
)
