/*
 * Handles a delete-photo confirmation dialog. Confirming dismisses the dialog and removes the
 * photo at the stored position, but only if the activity's relationship adapter is non-null;
 * cancelling uses the interface's default.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

internal class RemovePhotoDialogListener(private val activity: CardActivateActivity, private val position: Int) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mRelationShipAdapter?.removePhoto(position)
    }

    override fun onClickNo(layer: Layer) {
        super.onClickNo(layer)
    }
}
