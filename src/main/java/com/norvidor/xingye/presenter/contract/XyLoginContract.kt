/*
 * Declares the view and presenter pair for logging in. The presenter takes a username, password
 * and code and can save a user with a phone number. The view is answered through success, failure,
 * no-mobile or change-device callbacks.
 */
package com.norvidor.xingye.presenter.contract

import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter
import com.belvodor.lib.ui.arch.mvp.view.BaseView
import com.belvodor.lib.utils.network.entity.ResponseStatus

import model.User

interface XyLoginContract {
    interface View : BaseView {
        fun loginSuccess(responseStatus: ResponseStatus<User>)
        fun loginFailed()
        fun noMobile()
        fun changeDevice(phoneNum :String, password : String)
    }
    interface Presenter : BasePresenter {
        fun login(username: String, password: String, code : String)
        fun saveUserInfoToDb(user: User, phone : String)
    }
}
