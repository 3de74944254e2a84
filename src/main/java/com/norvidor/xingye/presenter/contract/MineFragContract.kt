/*
 * Defines the contract for the "mine" screen: uploading and updating the avatar, querying total
 * points, and checking a card.
 */
package com.norvidor.xingye.presenter.contract

import com.norvidor.doctor.mvp.data.old.respone.TotalIntegralResponse
import com.norvidor.doctor.mvp.mvp.base.BasePresenter
import com.norvidor.doctor.mvp.mvp.base.BaseView

interface MineFragContract {

    interface View : BaseView {
        fun uploadAvatarSuccess(avatarUrl: String)
        fun queryTotalIntegralSuccess(response: TotalIntegralResponse?)
        /**
         * Reports whether the checked card needs a face check.
         */
        fun checkCardSuccess(needFaceCheck: Boolean)
    }

    interface Presenter : BasePresenter {
        fun uploadAvatar(filePath: String)
        fun updateAvatar(avatarUrl: String)
        fun queryTotalIntegral()
        fun checkCard(cardNo: String)
    }
}
