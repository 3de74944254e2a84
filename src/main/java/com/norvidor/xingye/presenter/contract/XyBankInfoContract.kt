/*
 * Defines the contract for changing bank account details for a card number.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface XyBankInfoContract {

    interface View : BaseView {
        fun modifySuccess()
    }

    interface Presenter : BasePresenter {
        fun modifyBankInfo(accountNum: String, cardNo: String)
    }
}
