package com.belvodor.lib.ui.arch.mvp.presenter

/** A presenter lets go of its work when its screen goes. */
interface BasePresenter {
    fun dispose()
}
