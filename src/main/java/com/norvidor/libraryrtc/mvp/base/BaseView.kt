package com.norvidor.libraryrtc.mvp.base

/**
 * Views implement this to show a loading indicator with a caption and to hide it again.
 */
interface BaseView {
    /**
     * 显示加载
     *
     * @param loadText 提示文字
     */
    fun showProgress(loadText: String)

    /**
     * 隐藏加载框
     */
    fun hideProgress()
}
