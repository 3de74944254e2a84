/*
 * Defines the contract for removing a family member and for reading or withdrawing a pending
 * deletion application. The outcomes go back through the view's message, refresh and close
 * callbacks.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.request.DeleteFamilyRequest
import com.norvidor.doctor.mvp.data.response.DelTpaFamilyResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface DeleteFamilyContract {
    interface View : BaseView {
        fun closeActivity()
        fun deleteFamilySuccess(message: String)
        fun showMessage(message: String)
        fun updateAdapter()
        fun showDelTpaFamilySuccess(family: DelTpaFamilyResponse)
        fun cancelSuccess(msg: String)
    }

    interface Presenter : BasePresenter {
        /**
         * The image list is nullable, so a deletion may be submitted without photos.
         */
        fun deleteFamily(request: DeleteFamilyRequest, images: List<PhotoVo>?)
        /**
         * Both ids are nullable here and in cancelDelTpaApply.
         */
        fun getDelTpaFamily(mcId: String?, smemberId: String?)
        fun cancelDelTpaApply(mcId: String?, smemberId: String?)
    }
}
