/*
 * Feeds a brisk-walk record screen. getSportRecordWeekly answers through showSportRecordWeekly
 * with a DailyStatus list, and getDailySportInfo answers through showDailySportInfo. showTodayStep
 * has no matching presenter call in this contract.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.data.entity.DailySportInfo
import com.norvidor.doctor.mvp.data.entity.DailyStatus
import com.norvidor.doctor.mvp.data.entity.TodayInfo
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

/**
 * # 快走记录管理
 */
interface SportRecordManagerContract {
    interface View : BaseView {
        fun showSportRecordWeekly(list: List<DailyStatus>)
        fun showDailySportInfo(dailySportInfo: DailySportInfo)
        fun showTodayStep(todayInfo: TodayInfo)
    }

    interface Presenter : BasePresenter {
        /**
         * @param period month:月，week:周，date:日
         * @param date format: yyyy-MM
         */
        fun getSportRecordWeekly(period: String, date: String)
        /**
         * Takes a date string; its expected format is not stated here, unlike the period call's
         * yyyy-MM.
         */
        fun getDailySportInfo(date: String)
    }
}
