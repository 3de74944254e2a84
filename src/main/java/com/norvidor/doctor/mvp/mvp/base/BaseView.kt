/*
 * Defines the pair of loading-indicator calls that every contract view built on it inherits.
 */
package com.norvidor.doctor.mvp.mvp.base

interface BaseView {
    //显示加载框
    fun showProgress(loadText: String)

    //关闭加载框
    fun hideProgress()
}
