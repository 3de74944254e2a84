package com.norvidor.doctor.mvp.data.request

/**
* @desc 添加运动入参
 */

data class AddSportInfoRequest(
    var city_id: String,
    var distance: Float,
    var duration: Int,
    var latitude: Double,
    var longitude: Double,
    var sport_type_id: Int,
    var start_time: String,
    var steps: Int
)
