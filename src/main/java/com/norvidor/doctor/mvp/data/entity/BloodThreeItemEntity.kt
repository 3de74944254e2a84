/*
 * Mutable display record for one measured item, where value starts as "--" and measureId starts as
 * -1.
 */
package com.norvidor.doctor.mvp.data.entity

class BloodThreeItemEntity {
    var name: String? = null
    var value = "--"
    var unit: String? = null
    var state: String? = null
    var record_time: String? = null
    var textBgColor: Int? = 0

    var measureId = -1
}
