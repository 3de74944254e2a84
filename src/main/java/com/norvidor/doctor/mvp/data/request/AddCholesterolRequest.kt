package com.norvidor.doctor.mvp.data.request

/**
 * desc   胆固醇添加入参
 */

data class AddCholesterolRequest(
    var dev_model: String,
    var dev_plat: String,
    var input_type: Int,
    var ip_addr: String,
    var record_date: String,
    var record_time: String,
    var record_unit: Int,
    var record_value: Float,
    var user_id: Int,
    var remark: String?
)
