/*
 * Defines the contract for the self-preservation screen, which loads the card family list and the
 * recommendation list.
 */
package com.norvidor.xingye.presenter.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import model.JsRecommendItemExt

interface SelfPreservationContract {

	interface View : BaseView {
		/**
		 * Both view callbacks accept null lists.
		 */
		fun showCardFamilyList(list: List<MultiItemEntity>?)

		fun showRecommendListSuccess(list: List<JsRecommendItemExt>?)
	}

	interface Presenter : BasePresenter {
		fun getCardFamilyList()

		fun getRecommendList()
	}
}
