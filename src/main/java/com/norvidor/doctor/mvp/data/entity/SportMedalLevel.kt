package com.norvidor.doctor.mvp.data.entity

/**
 * 运动等级，名称即 JSON 键名
 */
data class SportMedalLevel(
        val current_grade: String? = null,
        val sport_medal_count: Int = 0
)
