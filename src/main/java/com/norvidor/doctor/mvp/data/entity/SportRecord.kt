package com.norvidor.doctor.mvp.data.entity

import java.io.Serializable

/**
 * 运动记录，字段与 SportInfo 相同，名称即 JSON 键名
 */
data class SportRecord(
        val id: Int = 0,
        val sport_type_id: Int = 0,
        val start_time: String? = null,
        val duration: Int = 0,
        val distance: Float = 0f,
        val calorie: Float = 0f,
        val steps: Int = 0
) : Serializable
