/*
 * Pairs the login screen's presenter and view. The view calls login and then saveUserInfoToDb.
 * After a server reply, the presenter reports through one of loginSuccess, noMobile or
 * loginFailed. Progress display comes from BaseView.
 */
package com.norvidor.doctor.mvp.mvp.contract

import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import model.User

interface LoginContract {
    interface Presenter : BasePresenter {
        /**
         * 登录
         *
         * @param username 用户名
         * @param password 密码
         */
        fun login(username: String, password: String, verifyCode: String)

        /**
         * 保存用户信息到数据库
         */
        fun saveUserInfoToDb(user: User, username: String)
    }

    interface View : BaseView {

        /**登录成功*/
        fun loginSuccess(response: BaseResponse<User>)

        /**没有手机*/
        fun noMobile()

        /**登录失败*/
        fun loginFailed()
    }
}
