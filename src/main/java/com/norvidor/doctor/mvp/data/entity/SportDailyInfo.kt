/*
 * Read-only record of one user's sport totals for one date and sport type, including steps,
 * distance, duration and calorie.
 */
package com.norvidor.doctor.mvp.data.entity

data class SportDailyInfo(
        val calorie: Int,
        val date: String,
        val distance: Int,
        val duration: Int,
        val sport_type_id: Int,
        val sport_type_name: String,
        val steps: Int,
        val user_id: Int
)
