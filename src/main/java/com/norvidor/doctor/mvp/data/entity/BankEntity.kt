/*
 * Data class holding a bank's code, id and name, plus its city and province ids and names.
 */
package com.norvidor.doctor.mvp.data.entity

data class BankEntity(
    var bank_code: String,
    var bank_id: Int,
    var bank_name: String,
    var city_id: Int,
    var city_name: String,
    var province_id: Int,
    var province_name:
    String
)
