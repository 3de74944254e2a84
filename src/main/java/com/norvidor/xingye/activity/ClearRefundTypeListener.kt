/*
 * Confirming the dialog dismisses it and clears a refund type in the activity's adapter.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import per.goweii.layer.core.Layer

class ClearRefundTypeListener(
    private val activity: ProblemPhotoUploadActivity,
    private val item: ProblemMedicalItem,
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        // The entry is found by the item's typeName, and its refund type is set to an empty
        // string.
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "")
    }
}
