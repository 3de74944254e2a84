/*
 * Turns permission strings into the Chinese names shown to the user in permission dialogs. nameOf
 * maps each permission to one name, and several permissions can share a name. permissionsToNames
 * drops permissions that have no name and removes repeated names. listToString joins the remaining
 * names, and getPermissionString chains the two steps.
 */
package com.belvodor.common.permissionUtil

import android.content.Context
import com.hjq.permissions.Permission

/**
 * Names of permissions as the user knows them, e.g. "相机" for the camera permission.
 */
object PermissionNameConvert {

    /**
     * Returns null for a permission with no entry, so the caller skips it instead of showing the
     * raw permission string.
     */
    private fun nameOf(permission: String): String? = when (permission) {
        Permission.CAMERA -> "相机"
        Permission.RECORD_AUDIO -> "麦克风"
        Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION -> "位置"
        Permission.ACCESS_BACKGROUND_LOCATION -> "后台位置"
        Permission.ACCESS_MEDIA_LOCATION -> "媒体位置"
        Permission.BODY_SENSORS -> "身体传感器"
        Permission.BODY_SENSORS_BACKGROUND -> "后台身体传感器"
        Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE -> "存储"
        Permission.MANAGE_EXTERNAL_STORAGE -> "所有文件访问"
        Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE -> "附近设备"
        Permission.REQUEST_INSTALL_PACKAGES -> "安装应用"
        Permission.SYSTEM_ALERT_WINDOW -> "悬浮窗"
        Permission.NOTIFICATION_SERVICE, Permission.POST_NOTIFICATIONS -> "通知"
        Permission.WRITE_SETTINGS -> "修改系统设置"
        else -> null
    }

    /** The names of the permissions, each once, in their order. */
    @JvmStatic
    fun permissionsToNames(context: Context, permissions: List<String>): List<String> =
        permissions.mapNotNull { nameOf(it) }.distinct()

    /** Names joined with "、". */
    @JvmStatic
    fun listToString(names: List<String>): String = names.joinToString("、")

    /**
     * Example: [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] gives "相机、存储". An empty
     * list, or one holding only unknown permissions, gives an empty string.
     */
    @JvmStatic
    fun getPermissionString(context: Context, permissions: List<String>): String =
        listToString(permissionsToNames(context, permissions))
}
