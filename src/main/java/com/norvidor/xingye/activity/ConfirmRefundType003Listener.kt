/*
 * Confirming the dialog dismisses it, then sets refund type code 003 on the adapter entry whose
 * title matches the item's typeName.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import per.goweii.layer.core.Layer

internal class ConfirmRefundType003Listener(
    private val activity: ProblemPhotoUploadActivity,
    private val item: ProblemMedicalItem,
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "003")
    }
}
