/*
 * Defines the contract for phone verification login: requesting an SMS code, submitting the code
 * and saving the returned user.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import model.User

interface VerifyBindPhoneNumberContract {

	interface View : BaseView {
		/**
		 * The token id may be null even on a successful login.
		 */
		fun loginSuccess(user: User, phoneNumber: String, tokenId: String?)

		fun showMessage(message: String): Unit

		fun loginFailed()

		fun onGetVerifyCodeSuccess()

		fun noMobile()
	}

	interface Presenter : BasePresenter {
		fun saveUserInfoToDb(user: User, username: String): Unit

		fun getVerifyCode(phoneNumber: String): Unit

		fun submitVerify(userName: String, phoneNumber: String, verifyCode: String)
	}
}
