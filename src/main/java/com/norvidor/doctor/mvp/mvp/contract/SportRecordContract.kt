/*
 * Lists sport types and pages of sport records; getSportRecords takes an optional type filter and
 * a page number.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.data.entity.SportRecord
import com.norvidor.doctor.mvp.data.entity.SportType
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface SportRecordContract {
    interface Presenter : BasePresenter {
        fun getSportType()
        /**
         * A null sportType is allowed, meaning no type is given with the page request.
         */
        fun getSportRecords(sportType: String?, page: Int)
    }

    interface View : BaseView {
        fun showSportType(sportTypes: List<SportType>)
        fun showSportRecords(sportRecords: List<SportRecord>)
    }
}
