/*
 * Defines the contract for submitting updated card holder information through a prepared
 * UpdateCardRequest, with a single success callback.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.request.UpdateCardRequest
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface MyInformationContract {

    interface View : BaseView {
        fun updateSuccess()
    }

    interface Presenter : BasePresenter {
        fun submit(request: UpdateCardRequest)
    }
}
