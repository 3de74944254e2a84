/*
 * Defines the contract for reading and saving a claim return address, which is fetched by mcId and
 * saved against a card id. The view gets either the loaded entity or a plain save-success signal.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.entity.ClaimReturnAddressEntity
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface ClaimReturnAddressContract {

	interface View : BaseView {
		fun showClaimReturnAddress(claimReturnAddressEntity: ClaimReturnAddressEntity)
		fun saveClaimReturnAddressSuccess()
	}

	interface Presenter : BasePresenter {
		fun getClaimReturnAddress(mcId: String)
		/**
		 * The address is saved as separate name, phone and address strings, not as a
		 * ClaimReturnAddressEntity.
		 */
		fun saveClaimReturnAddress(cardId: String, name: String, phone: String, address: String)
	}
}
