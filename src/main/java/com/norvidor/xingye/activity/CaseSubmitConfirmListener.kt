/*
 * Handles the yes button of a confirm dialog by dismissing it, then submitting the case through
 * the activity's presenter in one of two ways.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.doctor.mvp.data.entity.ProblemClaimDetail
import per.goweii.layer.core.Layer

internal class CaseSubmitConfirmListener(
    private val isCaseReturn: Boolean,
    private val activity: ProblemPhotoUploadActivity,
    private val detail: ProblemClaimDetail,
    private val refundMap: Map<String, String>?,
    private val isFund: Int?,
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        // A case return submits only the detail. Otherwise the photo list and refund data go
        // together, and nothing is submitted unless both refundMap and isFund are non-null.
        if (isCaseReturn) {
            activity.mPresenter.submitCase(
                detail,
                1,
                0
            )
        } else if (refundMap != null) {
            // Copying isFund to a local lets the smart cast to Int hold for the call.
            val fund = isFund
            if (fund != null) {
                activity.mPresenter.addImagesAndSubmit(
                    detail,
                    activity.mNewAdapter.getPhotoEntityList(),
                    refundMap,
                    fund,
                    1
                )
            }
        }
    }
}
