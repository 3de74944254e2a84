/*
 * Permission callback with two optional no-op hooks for when the settings-page dialog is confirmed
 * or cancelled. The denial handler keeps the library default.
 */
package com.belvodor.common.permissionUtil

import com.hjq.permissions.OnPermissionCallback

interface CustomOnPermissionCallback : OnPermissionCallback {

    /** 已经跳转设置页面 */
    open fun onOpenSystemSettingDialog() {}

    /** 取消跳转设置页面 */
    open fun onCancelSystemSettingDialog() {}

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
    }

}
