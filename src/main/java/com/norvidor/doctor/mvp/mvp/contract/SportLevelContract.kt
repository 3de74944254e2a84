/*
 * Loads the user's sport medal level for showSportMedalLevel and lets the view report a completed
 * share through doShareSuccess.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.data.entity.SportMedalLevel
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface SportLevelContract {
    interface View : BaseView {
        fun showSportMedalLevel(sportMedalLevel: SportMedalLevel)
    }
    interface Presenter : BasePresenter {
        fun getSportMedalLevel()
        fun doShareSuccess()
    }
}
