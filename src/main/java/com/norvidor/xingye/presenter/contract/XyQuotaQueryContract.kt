/*
 * Declares the view and presenter pair that loads the ecard list with no arguments and passes the
 * nullable response to the view.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.old.respone.EcardListResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface XyQuotaQueryContract {
    interface View : BaseView {
        fun getEcardListSuccess(response: EcardListResponse?)
    }

    interface Presenter : BasePresenter {
        fun getEcardList()
    }
}
