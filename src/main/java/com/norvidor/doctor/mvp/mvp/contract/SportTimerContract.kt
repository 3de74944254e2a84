/*
 * Serves a timed sport session. addSportRecord sends an AddSportInfoRequest, and fetchNewMedal
 * checks medals for a SportInfo. The view receives the SportInfo alone through showSportInfo, or
 * together with MedalPrices through showNewMedal.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.data.entity.MedalPrices
import com.norvidor.doctor.mvp.data.entity.SportInfo
import com.norvidor.doctor.mvp.data.request.AddSportInfoRequest
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface SportTimerContract {
    interface View : BaseView {
        fun showSportInfo(sportInfo: SportInfo)
        fun showNewMedal(list: MedalPrices, sportInfo: SportInfo)
    }

    interface Presenter : BasePresenter {
        fun fetchNewMedal(sportInfo: SportInfo)
        fun addSportRecord(addSportInfoRequest: AddSportInfoRequest)
    }
}
