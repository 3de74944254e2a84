/*
 * Declares the one teardown call every presenter must implement; BaseActivity invokes it in
 * onDestroy.
 */
package com.norvidor.doctor.mvp.mvp.base

interface BasePresenter {
    fun dispose()
}
