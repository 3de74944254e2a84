package com.norvidor.doctor.mvp.data.entity

/**
 * 某一运动类型当日的合计，名称即 JSON 键名
 */
data class SportRecordSum(
        val sport_type_id: Int = 0,
        val sport_type_name: String? = null,
        val duration: Int = 0,
        val calorie: Int = 0
)
