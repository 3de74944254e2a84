/*
 * Declares an empty view and presenter for step counting, so they carry only the BaseView and
 * BasePresenter members.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

/**
 * # 步数统计 -计步器
 */
interface StepCountContract {
    interface View : BaseView {

    }

    interface Presenter : BasePresenter {

    }
}
