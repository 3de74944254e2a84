/*
 * Pairs a blood sugar list with a total count; with no annotations, the property names are the
 * JSON keys.
 */
package com.norvidor.doctor.mvp.data.old.respone

import model.BloodSugar

data class LatestBloodSugarsResponse(
    var blood_sugar_list: List<BloodSugar>,
    var total_count: Int
)
