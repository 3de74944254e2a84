package com.norvidor.libraryrtc.widget.floatwindow

/**
 * What happens to the floating window.
 */
interface ViewStateListener {
    fun onPositionUpdate(x: Int, y: Int)

    fun onShow()

    fun onHide()

    fun onDismiss()

    fun onMoveAnimStart()

    fun onMoveAnimEnd()

    /**
     * The app went to the background while the window stays.
     */
    fun onBackToDesktop()
}
