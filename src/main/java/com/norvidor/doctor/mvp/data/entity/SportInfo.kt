/*
 * Read-only record of one sport session with its start time, position, totals, averages and a
 * track string. Implementing Serializable lets instances go through Java object serialization as a
 * whole.
 */
package com.norvidor.doctor.mvp.data.entity

import java.io.Serializable

data class SportInfo(
        val calorie: Float,
        val city_id: Int,
        val created_at: String,
        val distance: Float,
        val duration: Int,
        val id: Int,
        val latitude: Double,
        val longitude: Double,
        val pace: Float,
        val sport_type_id: Int,
        val start_time: String,
        val steps: Int,
        val steps_average: Int,
        val track: String,
        val user_id: Int,
        val velocity_average: Float
) : Serializable
