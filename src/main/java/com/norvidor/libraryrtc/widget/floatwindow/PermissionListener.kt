package com.norvidor.libraryrtc.widget.floatwindow

/**
 * Result of the overlay permission check made when the window is built.
 */
interface PermissionListener {
    fun onSuccess()

    fun onFail()
}
