/*
 * Maps the first two options of a bottom sheet to refund type codes 001 and 002. Each code is set
 * on the adapter entry titled with the item's typeName.
 */
package com.norvidor.xingye.activity

import com.norvidor.doctor.activity.dialog.CommonThreeItemBottomDialog
import com.norvidor.doctor.mvp.data.ProblemMedicalItem

internal class RefundTypeOptionListener(
    private val activity: ProblemPhotoUploadActivity,
    private val item: ProblemMedicalItem,
) : CommonThreeItemBottomDialog.OnThreeItemClickListener {
    override fun onFirstOptionClick() {
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "001")
    }

    override fun onSecondOptionClick() {
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "002")
    }

}
