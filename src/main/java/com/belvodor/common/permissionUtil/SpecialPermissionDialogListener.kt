/*
 * Handles the two buttons of the dialog that explains special permissions before they are
 * requested. Either button first dismisses the dialog.
 */
package com.belvodor.common.permissionUtil

import android.app.Activity
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment
import per.goweii.layer.core.Layer

/**
 * The dialog that explains special permissions: confirming goes on with the request, cancelling
 * reports them refused.
 */
class SpecialPermissionDialogListener(
    private val activity: Activity,
    private val allPermissions: List<String>,
    private val interceptor: PermissionInterceptor,
    private val callback: OnPermissionCallback?,
    private val deniedList: List<String>
) : NormalDialog.OnLayerClickListener {

    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        // Starts the request on a new list holding all requested permissions, with the same
        // interceptor and callback, so the outcome reaches the original caller.
        PermissionFragment.launch(activity, ArrayList(allPermissions), interceptor, callback)
    }

    override fun onClickNo(layer: Layer) {
        layer.dismiss()
        // doNotAskAgain is false because the user declined the explanation, not the system prompt.
        // With a null callback nobody is told.
        callback?.onDenied(deniedList, false)
    }
}
