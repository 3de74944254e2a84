/*
 * Handles the buttons of a confirmation dialog shown after a mobile-number check. Either button
 * dismisses the dialog; only confirming goes on, routing by the check result.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.doctor.mvp.data.old.respone.EbCheckXYIdentityNoResponse
import per.goweii.layer.core.Layer

internal class CheckMobileNoSuccessListener(
    private val data: EbCheckXYIdentityNoResponse,
    private val activity: CardActivateActivity,
    private val mobileNo: String
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        // An invalid number opens the activity's invalid-mobile dialog, and no code is sent. Any
        // other result sends the verify code for mobileNo.
        if (data.isInvalidMobileNo()) {
            activity.showInvalidMobileDialog(data, mobileNo)
        } else {
            activity.realSendVerifyCode(mobileNo, data)
        }
    }

    override fun onClickNo(layer: Layer) {
        layer.dismiss()
    }
}
