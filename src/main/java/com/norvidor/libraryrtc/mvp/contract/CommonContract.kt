/*
 * Declares a screen's view and presenter pair: the presenter closes a room from a RoomRequest, and
 * the view exposes kill.
 */
package com.norvidor.libraryrtc.mvp.contract

import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.base.BasePresenter
import com.norvidor.libraryrtc.mvp.base.BaseView

interface CommonContract {
    interface View : BaseView{
        fun kill()
    }

    interface Presenter : BasePresenter{
        fun closeRoom(roomRequest: RoomRequest)
    }
}
