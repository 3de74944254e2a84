/*
 * Defines the contract for the family member form. The presenter builds the item list from a
 * CardHoldersFamily and an edit mode, and it turns item clicks into view requests for a picker or
 * selector at the given row position. It also sends add, modify, delete and cancel-modification
 * requests. Each of those reports back through its own success callback, and updateAdapter lets
 * the presenter refresh rows it has changed.
 */
package com.norvidor.xingye.presenter.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.InfoItemConstant
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.old.request.EbXyCancelModifyFamily
import com.norvidor.doctor.mvp.data.request.NewAddFamilyRequest
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView
import com.norvidor.xingye.activity.FamilyInformationActivity
import model.CardHoldersFamily

interface FamilyInformationContract {

    interface View : BaseView {
        fun showCertification(position: Int)
        fun showRelationShip(position: Int)
        fun showSelectArea(position: Int)
        fun showDatePicker(position: Int)
        fun showMessage(message: String)
        fun showItemList(list: List<MultiItemEntity>)
        fun updateAdapter()
        fun addFamilySuccess()
        fun deleteSuccess()
        /**
         * 取消亲属修改申请
         */
        fun cancelModifyFamilySuccess()
    }

    interface Presenter : BasePresenter {
        /**
         * The edit mode is restricted by the EditMode annotation to that activity's integer
         * constants.
         */
        fun getItemList(cardHoldersFamily: CardHoldersFamily?, @FamilyInformationActivity.EditMode familyEditMode: Int)
        /**
         * The position is passed through to the show* callbacks, so the view updates the row that
         * was clicked.
         */
        fun onItemClick(info: InfoItemConstant, position: Int)
        fun addFamily(request: NewAddFamilyRequest, list: List<PhotoVo>)
        fun modifyEktFamily(request: NewAddFamilyRequest, list: List<PhotoVo>)
        /**
         * Takes a nullable family record.
         */
        fun deleteFamily(cardHoldersFamily: CardHoldersFamily?)
        /**
         * 取消亲属修改申请
         */
        fun cancelModifyFamily(request: EbXyCancelModifyFamily)
    }
}
