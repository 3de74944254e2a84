/*
 * Defines the contract between the home screen's presenter and view: the presenter starts requests
 * for case counts, a reminder, gray mode, a banner and a top recommendation, and the view receives
 * each result through its matching show or toggle method.
 */
package com.norvidor.xingye.fragment.home

import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

import model.JsRecommendItemExt

interface HomeContract {

  interface Presenter : BasePresenter {
    /**
     * 获取待办案件数量
     */
    fun getCaseCountList(cardId: String)

    fun getReminder()

    fun checkGrayMode()

    fun getBannerAd()

    fun getTopRecommend()

  }

  interface View : BaseView {
    /**
     * 案件数量待办
     */
    fun showUnHandleDialog(show: Boolean, message: String, total: Int)

    /**
     * 假期提醒
     */
    fun showReminder(title: String?, message: String?, startTime: String?)

    fun toggleGrayMode(isGrayMode: Boolean)

    fun showBannerList(item: List<JsRecommendItemExt>)

    fun showTopAd(item: JsRecommendItemExt)
  }
}
