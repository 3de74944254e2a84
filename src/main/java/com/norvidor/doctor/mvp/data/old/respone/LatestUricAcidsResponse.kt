/*
 * Pairs a uric acid list with a count, read from the JSON keys "list" and "total_count".
 */
package com.norvidor.doctor.mvp.data.old.respone

import model.UricAcid

data class LatestUricAcidsResponse(
    var list: List<UricAcid>,
    var total_count: Int
)
