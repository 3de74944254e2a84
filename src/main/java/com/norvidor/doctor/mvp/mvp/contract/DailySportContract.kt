/*
 * Loads one sport record by its id string and hands it to the view through showSportRecord.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.data.entity.SportRecord
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface DailySportContract {
    interface View : BaseView {
        fun showSportRecord(sportRecord: SportRecord)
    }

    interface Presenter : BasePresenter {
        fun getSportRecord(id: String)
    }
}
