/*
 * Declares the view and presenter pair for changing a user's settings. The presenter sends a
 * ModifyUserRequest, and the view gets the response back together with that same request.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.old.request.ModifyUserRequest
import com.norvidor.doctor.mvp.data.response.ModifyUserResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface XyGuideSettingContract {
    interface View: BaseView {
        fun modifyUserSuccess(response: ModifyUserResponse?, request: ModifyUserRequest)
    }
    interface Presenter: BasePresenter {
        fun modifyUser(request: ModifyUserRequest)
    }
}
