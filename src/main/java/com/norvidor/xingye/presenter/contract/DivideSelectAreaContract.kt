/*
 * Defines the contract for loading provinces with their cities for area selection, with one
 * success callback and one failure callback.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.entity.NewProvinceWithCityEntity
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface DivideSelectAreaContract {

	interface View : BaseView {
		fun showProvinces(list: List<NewProvinceWithCityEntity>)
		fun getProvincesFailed()
	}

	interface Presenter : BasePresenter {
		fun getProvinces()
	}
}
