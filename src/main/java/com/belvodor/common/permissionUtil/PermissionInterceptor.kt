/*
 * Runs the XXPermissions request flow with explanatory UI. launchPermissionRequest shows a shared
 * notification layer explaining why the still-denied permissions are needed. It then either opens
 * a hint dialog for special permissions or starts PermissionFragment with this interceptor, so the
 * outcome returns to grantedPermissionRequest or deniedPermissionRequest. Both of those dismiss
 * the layer. A denial ends in a toast, or in a dialog leading to the settings page when the user
 * chose not to be asked again.
 */
package com.belvodor.common.permissionUtil

import android.app.Activity
import com.belvodor.common.R
import com.belvodor.lib.ui.dialog.AlwaysOnMaterialNotificationLayer
import com.belvodor.lib.ui.dialog.NormalDialog
import com.belvodor.lib.utils.ktx.stringRes
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.PermissionFragment
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger

/**
 * 与显示对话框相关的拦截器
 * @param functionName 权限所需功能名称
 * @param permissionDesc 权限作用描述
 */
class PermissionInterceptor @JvmOverloads constructor(
    private var functionName: String,
    private var permissionDesc: String,
    private var backgroundColor: Int? = null,
    private var titleColor: Int? = null,
    private var descColor: Int? = null,
) : IPermissionInterceptor {

    /**
     * Null until the first launch, then reused by every later launch of this interceptor. This is
     * why the grant and denial paths dismiss it with a safe call.
     */
    private var permissionNotificationDialog: AlwaysOnMaterialNotificationLayer? = null

    /**
     * This setter and the two below take effect only at the next launchPermissionRequest, when the
     * colours are applied to the layer.
     */
    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setTitleColor(color: Int) {
        titleColor = color
    }

    fun setDescColor(color: Int) {
        descColor = color
    }

    /**
     * 已经申请的权限被用户手动禁止了，这时需要弹出一个权限说明的对话框，引导用户到权限设置页面手动授权
     */
    private fun showPermissionSettingDialog(
        activity: Activity?,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {
        // Returns silently when there is no live activity to host the dialog. The denial has
        // already reached the callback by this point.
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        val permissionNames = PermissionNameConvert.permissionsToNames(activity, deniedPermissions)
        // Lists the denied permissions when they resolve to readable names. An empty name list
        // falls back to the generic manual hint.
        val message = if (permissionNames.isNotEmpty()) {
            activity.getString(
                R.string.common_permission_manual_assign_fail_hint,
                PermissionNameConvert.listToString(permissionNames)
            )
        } else {
            activity.getString(R.string.common_permission_manual_fail_hint)
        }

        NormalDialog(activity).apply {
            setTitle(stringRes(R.string.common_permission_alert, activity.application))
            showDescription(true)
            setDescriptionText(message)
            setConfirmTitle(stringRes(R.string.common_permission_goto_setting_page, activity.application))
            // The listener receives the callback, both lists and this interceptor, so the confirm
            // and cancel actions are handled there.
            setOnLayerClickListener(
                PermissionSettingDialogListener(
                    callback,
                    activity,
                    deniedPermissions,
                    allPermissions,
                    this@PermissionInterceptor
                )
            )
            show()
        }
    }

    /**
     * 权限申请被拒绝的情况下调用
     *
     * @param activity          请求权限页面所在的 Activity
     * @param allPermissions    权限组中所申请的所有权限
     * @param deniedPermissions 请求失败的权限
     * @param doNotAskAgain     是否有权限勾选了不再询问
     * @param callback          权限申请的回调对象
     */
    override fun deniedPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        deniedPermissions: List<String>,
        doNotAskAgain: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The explanation layer is closed first so it does not stay on screen over the toast or
        // the settings dialog.
        permissionNotificationDialog?.dismiss()
        // On every path, the callback hears of the denial before any UI is shown.
        callback?.onDenied(deniedPermissions, doNotAskAgain)

        if (doNotAskAgain) {
            // Example: with doNotAskAgain and only ACCESS_MEDIA_LOCATION denied, a toast is shown
            // and nothing more. If CAMERA were denied too, the size is 2 and the settings dialog
            // opens.
            if (deniedPermissions.size == 1 && Permission.ACCESS_MEDIA_LOCATION == deniedPermissions[0]) {
                // 如果只是获取媒体位置权限失败，不需要弹出权限设置页面，只需要提示失败的原因即可
                Toaster.show(R.string.common_permission_media_location_hint_fail);
                return
            }

            // 如果是被永久拒绝就弹窗引导用户到应用权限设置页面
            showPermissionSettingDialog(activity, allPermissions, deniedPermissions, callback);
        } else {

            // A single background-location or background-sensors denial gets its own toast. The
            // general message below is still shown afterwards.
            if (deniedPermissions.size == 1) {
                when (deniedPermissions[0]) {
                    Permission.ACCESS_BACKGROUND_LOCATION -> Toaster.show(R.string.common_permission_background_location_fail_hint)
                    Permission.BODY_SENSORS_BACKGROUND -> Toaster.show(R.string.common_permission_background_sensors_fail_hint)
                }
            }

            val permissionNames =
                PermissionNameConvert.permissionsToNames(activity, deniedPermissions)
            // Names are joined with a full-width comma and placed into the hint together with
            // functionName.
            val deniedPermissionHot = if (permissionNames.isNotEmpty()) {
                stringRes(
                    R.string.common_permission_fail_assign_hint,
                    activity.application,
                    permissionNames.joinToString("，"),
                    functionName
                )
            } else {
                stringRes(R.string.common_permission_manual_fail_hint, activity.application)
            }
            // The empty vararg array selects Logger's formatted overload with no arguments.
            Logger.d(deniedPermissionHot, *emptyArray<Any>());
            Toaster.show(deniedPermissionHot)
        }
    }

    /**
     * 权限申请成功的情况下调用
     *
     * @param activity          请求权限页面所在的 Activity
     * @param allPermissions    权限组中所申请的所有权限
     * @param grantedPermissions    请求成功的权限
     * @param allGranted        是否全部授予了权限
     * @param callback          权限申请的回调对象
     */
    override fun grantedPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        grantedPermissions: MutableList<String>,
        allGranted: Boolean,
        callback: OnPermissionCallback?
    ) {
        // The library default runs first, and then the explanation layer from the launch is
        // closed.
        super.grantedPermissionRequest(
            activity,
            allPermissions,
            grantedPermissions,
            allGranted,
            callback
        )
        permissionNotificationDialog?.dismiss()
    }

    override fun launchPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        callback: OnPermissionCallback?
    ) {

        // Only permissions not yet granted are named in the texts. For example, requesting CAMERA
        // and RECORD_AUDIO with CAMERA already granted describes only RECORD_AUDIO.
        val deniedList = ArrayList(XXPermissions.getDenied(activity, allPermissions))

        // 将特殊权限和危险权限分开
        val dangerousList = arrayListOf<String>()
        val specialList = arrayListOf<String>()

        // Every requested permission is sorted here, granted or not, so a special permission that
        // is already granted still lands in specialList.
        allPermissions.forEach {
            if (XXPermissions.isSpecial(it)) {
                specialList.add(it)
            } else {
                dangerousList.add(it)
            }
        }

        val requestPermissions = PermissionNameConvert.getPermissionString(activity, deniedList)
        if (permissionNotificationDialog == null) {
            permissionNotificationDialog = AlwaysOnMaterialNotificationLayer(activity)
        }
        permissionNotificationDialog?.let { dialog ->
            dialog.setTitle(
                stringRes(
                    R.string.common_permission_message,
                    activity.application,
                    functionName,
                    requestPermissions
                )
            )
            dialog.setDesc(
                stringRes(
                    R.string.common_permission_description,
                    activity.application,
                    requestPermissions,
                    permissionDesc
                )
            )
            // Each colour is applied only when set. A null leaves whatever the reused layer
            // already had, including a colour from an earlier launch.
            backgroundColor?.let {
                dialog.setBackgroundColor(it)
            }
            titleColor?.let {
                dialog.setTitleColor(it)
            }
            descColor?.let {
                dialog.setDescColor(it)
            }
            dialog.show()
        }

        // Example: requesting CAMERA and SYSTEM_ALERT_WINDOW puts SYSTEM_ALERT_WINDOW in
        // specialList. If it has a description, the hint dialog opens and the method returns
        // before PermissionFragment.launch. SpecialPermissionDialogListener then holds the full
        // list, the denied list and the callback.
        if (specialList.isNotEmpty()) {
            val specialDescription =
                PermissionNameConvert.getPermissionString(activity, specialList)
            if (specialDescription.isNotEmpty()) {
                NormalDialog(activity).apply {
                    setTitle(R.string.common_permission_hint)
                    setDescriptionText(
                        stringRes(
                            R.string.common_special_permission_description,
                            activity.application,
                            specialDescription
                        )
                    )
                    showDescription(true)
                    setOnLayerClickListener(
                        SpecialPermissionDialogListener(
                            activity,
                            allPermissions,
                            this@PermissionInterceptor,
                            callback,
                            deniedList,
                        )
                    )
                    show()
                }
                return
            }
        }

        // Reached when no special permission was requested or none produced a description. Passing
        // this as the interceptor routes the fragment's result back to the grant and denial
        // methods above.
        PermissionFragment.launch(
            activity,
            ArrayList(allPermissions),
            this,
            callback
        )
    }

    /**
     * Delegates unchanged to the library default.
     */
    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: MutableList<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
    }
}
