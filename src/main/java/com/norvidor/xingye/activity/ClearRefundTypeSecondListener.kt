/*
 * Confirming the dialog dismisses it and sets the refund type of the adapter entry titled with the
 * item's typeName to an empty string, as ClearRefundTypeListener does.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import per.goweii.layer.core.Layer

internal class ClearRefundTypeSecondListener(
    private val activity: ProblemPhotoUploadActivity,
    private val item: ProblemMedicalItem,
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "")
    }

}
