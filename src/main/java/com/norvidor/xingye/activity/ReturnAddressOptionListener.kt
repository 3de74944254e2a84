/*
 * Handles the two choices of a bottom sheet for a case: submit it directly, or submit it as a case
 * return once a complete return address exists.
 */
package com.norvidor.xingye.activity

import com.norvidor.doctor.activity.dialog.CommonThreeItemBottomDialog

internal class ReturnAddressOptionListener(private val activity: ProblemPhotoUploadActivity) :
    CommonThreeItemBottomDialog.OnThreeItemClickListener {
    override fun onFirstOptionClick() {
        // mProblemClaimDetail must be set before this option can be chosen, or the !! throws.
        activity.mPresenter.submitCase(activity.mProblemClaimDetail!!, 0, 0)
    }

    override fun onSecondOptionClick() {
        val entity = activity.mClaimReturnAddressEntity
        // A missing or incomplete address falls through to a dialog that offers to open the
        // address editor.
        if (entity != null && !entity.hasMissingInfo()) {
            activity.checkClaimReturnAddressAndSubmit(
                activity.mProblemClaimDetail!!,
                isCaseReturn = true
            )
            return
        }
        val dialog = activity.mConfirmReturnAddressDialog
        dialog.setConfirmTitle("去设置")
        dialog.setTitle("您尚未设置退件联系地址，是否前往设置？")
        // 跳转到编辑地址界面
        dialog.setOnLayerClickListener(EditReturnAddressYesListener(activity))
        dialog.show()
    }

}
