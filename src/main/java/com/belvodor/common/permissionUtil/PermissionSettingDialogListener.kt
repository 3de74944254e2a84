package com.belvodor.common.permissionUtil

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.belvodor.lib.ui.dialog.NormalDialog
import com.hjq.permissions.OnPermissionCallback
import per.goweii.layer.core.Layer

/**
 * "Go to settings" of the dialog shown for permanently refused permissions: opens the app's page of
 * the system settings, where the user grants them by hand.
 */
class PermissionSettingDialogListener(
    private val callback: OnPermissionCallback?,
    private val activity: Activity,
    private val deniedPermissions: List<String>,
    private val allPermissions: List<String>,
    private val interceptor: PermissionInterceptor
) : NormalDialog.OnLayerClickListener {

    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }
}
