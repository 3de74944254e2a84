/*
 * Defines the contract for editing an existing family member. Family fields and photos are built
 * as two separate item lists from the same CardHoldersFamily. Item clicks can ask the view to show
 * a school choice for a row, and a successful modification returns the updated record, which may
 * be null.
 */
package com.norvidor.xingye.presenter.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.InfoItemConstant
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.old.request.EbModifyFamilyRequest
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import model.CardHoldersFamily

interface ModifyFamilyContract {
    interface View : BaseView {
        fun showFamilyInfo(list: List<MultiItemEntity>)
        fun showPhotoInfo(list: List<MultiItemEntity>)
        /**
         * The row position lets the view update the item that asked for the choice.
         */
        fun showChildrenSchool(position: Int)
        fun modifyFamilySuccess(cardHoldersFamily: CardHoldersFamily?)
        fun updateAdapter()
    }

    interface Presenter : BasePresenter {
        fun getFamilyInfo(cardHoldersFamily: CardHoldersFamily?)
        fun getPhotoInfo(cardHoldersFamily: CardHoldersFamily?)
        fun onFamilyInfoItemClick(info: InfoItemConstant, position: Int)
        /**
         * Photos are sent as a separate PhotoVo list next to the request.
         */
        fun modifyFamily(request: EbModifyFamilyRequest, list: List<PhotoVo>)
    }
}
