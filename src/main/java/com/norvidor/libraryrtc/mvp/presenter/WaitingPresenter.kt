/*
 * Builds a RoomRequest from the room id, user id and role, sends it through the shared Retrofit
 * service off the main thread, and reports the result to the view on the main thread.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.hjq.toast.Toaster
import com.norvidor.libraryrtc.data.net.BaseResult
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class WaitingPresenter(private val mView: WaitingContract.View) : WaitingContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()


    override fun closeRoom(room_id: String, user_id: String, user_role: Int) {
        // On success the view gets the Boolean data only when it is non-null, so a null payload
        // produces no callback. On failure a short toast shows the exception message, or nothing
        // when there is no message. The view's error() is not called here.
        val disposable =
            RetrofitManager.getInstance().apiService.closeRoom(
                RoomRequest(
                    room_id,
                    user_id,
                    user_role
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ roomResponse: BaseResult<Boolean> ->
                    roomResponse.data?.let { mView.closeRoomSuccess(it) }
                }, { e -> e.message?.let { Toaster.showShort(it) } })
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
