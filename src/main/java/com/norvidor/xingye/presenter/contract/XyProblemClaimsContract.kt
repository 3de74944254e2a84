/*
 * Declares the view and presenter pair that fetches a list of strings for a given mcId and hands
 * it to the view.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface XyProblemClaimsContract {
    interface View : BaseView {
        fun getDivisionalCaseSupplySuccess(stringList: List<String>)
    }

    interface Presenter : BasePresenter {
        fun getDivisionalCaseSupply(mcId: String)
    }
}
