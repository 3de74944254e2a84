package com.belvodor.lib.ui.arch.mvp.view

/** A screen of a presenter shows and hides its loading state. */
interface BaseView {
    fun showLoading(loadText: String)
    fun hideLoading()
}
