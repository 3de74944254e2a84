/*
 * Provides placeholder contract types; its View does not extend BaseView, so it has no progress
 * calls.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.mvp.base.BasePresenter

interface EmptyContract {
    interface View {}
    interface Presenter : BasePresenter {}
}
