/*
 * Sends a close-room request through the shared Retrofit service, running the call on the IO
 * scheduler and delivering it on the Android main thread. Both subscribe callbacks are empty, so
 * the view gets nothing back.
 */
package com.norvidor.libraryrtc.mvp.presenter

import com.norvidor.libraryrtc.data.net.BaseResult
import com.norvidor.libraryrtc.data.net.RetrofitManager
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.mvp.contract.CommonContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CommonPresenter(private var mView: CommonContract.View) : CommonContract.Presenter {

    private val mCompositeDisposable = CompositeDisposable()


    override fun closeRoom(roomRequest: RoomRequest) {
        val disposable =
            RetrofitManager.getInstance().apiService.closeRoom(roomRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ roomResponse: BaseResult<Boolean> ->

                }, { e -> })
        // Tracked so that dispose() can cancel a request that is still pending. After dispose,
        // RxJava disposes anything added here at once.
        mCompositeDisposable.add(disposable)
    }



    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
