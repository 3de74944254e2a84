package com.norvidor.libraryrtc.mvp.base

/**
 * A presenter holds requests that its screen cancels with [dispose] when it closes.
 */
interface BasePresenter {
    fun dispose()
}
