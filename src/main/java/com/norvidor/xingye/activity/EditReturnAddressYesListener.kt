/*
 * Confirming the dialog dismisses it and opens ClaimReturnAddressActivity for editing with true as
 * the flag. The result returns to the activity under REQUEST_EDIT_CLAIM_RETURN_ADDRESS.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

internal class EditReturnAddressYesListener(private val activity: ProblemPhotoUploadActivity) :
    NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        val launcher =
            ClaimReturnAddressActivity.getEditLauncher(activity, true)
        activity.startActivityForResult(launcher, ProblemPhotoUploadActivity.REQUEST_EDIT_CLAIM_RETURN_ADDRESS)
    }

}
