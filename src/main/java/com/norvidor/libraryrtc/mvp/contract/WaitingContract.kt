/*
 * Pairs a view that is told whether closing a room succeeded with a presenter that takes the room
 * id, user id and role separately.
 */
package com.norvidor.libraryrtc.mvp.contract

import com.norvidor.libraryrtc.mvp.base.BasePresenter
import com.norvidor.libraryrtc.mvp.base.BaseView

interface WaitingContract {
    interface View : BaseView {
        fun closeRoomSuccess(isSuccess: Boolean)
        fun error()
    }

    interface Presenter : BasePresenter {
        fun closeRoom(room_id: String, user_id: String, user_role: Int)
    }
}
