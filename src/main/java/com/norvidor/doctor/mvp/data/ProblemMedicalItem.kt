/*
 * Carries one row for a multi-item list adapter, and reports item type 1 for every instance.
 */
package com.norvidor.doctor.mvp.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ProblemMedicalItem(
    var titleName: String? = "",
    var errorName: String? = "",
    var typeName: String? = ""
) :
    MultiItemEntity {
    /**
     * Gson skips transient fields by default, so these fields stay local state and are not read
     * from or written to JSON.
     */
    @Transient
    var size = 0
    @Transient
    var supportGiveUp = false
    @Transient
    var refund_type = ""
    @Transient
    var error_count = 0
    @Transient
    var isPhoto = true
    @Transient
    var dontCheckEmpty = false

    override val itemType: Int = 1
}
