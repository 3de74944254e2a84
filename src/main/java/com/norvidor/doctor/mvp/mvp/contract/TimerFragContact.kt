/*
 * Names a view and presenter pair that add nothing beyond BaseView's progress calls and
 * BasePresenter's dispose.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface TimerFragContact {
    interface Presenter : BasePresenter

    interface View : BaseView
}
