/*
 * Declares the view and presenter pair for the main screen. Each presenter request has a matching
 * view callback: family lists, the main card looked up by card id, the ecard list and the
 * touch-pay state. Every response reaches the view as a nullable value.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.old.request.FamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.NewFamilyListRequest
import com.norvidor.doctor.mvp.data.old.request.TouchPayStateRequest
import com.norvidor.doctor.mvp.data.old.respone.FamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.NewFamilyListResponse
import com.norvidor.doctor.mvp.data.old.respone.TouchPayStateResponse
import com.norvidor.doctor.mvp.data.response.CardListResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

import model.FindMainCardResponse

interface XyMainContract {
    interface View : BaseView {
        /**
         * Family lists come in two forms, new and old, and each has its own request, response and
         * callback.
         */
        open fun getFamilyListSuccess(response: NewFamilyListResponse?)
        open fun getOldFamilyListSuccess(response: FamilyListResponse?)
        open fun findMainCardSuccess(findMainCardResponse: FindMainCardResponse?)
        fun getEcardListSuccess(response: CardListResponse?)
        /**
         * Only the ecard list has a failure callback here; every other request reports success
         * alone.
         */
        fun getEcardListFailed()
        fun getTouchPayStateSuccess(response: TouchPayStateResponse?)
    }

    interface Presenter : BasePresenter {
        open fun getFamilyList(request: NewFamilyListRequest)
        open fun getOldFamilyList(request: FamilyListRequest)
        open fun findMainCard(cardId: String)
        fun getEcardList()
        fun getTouchPayState(request: TouchPayStateRequest)
    }
}
