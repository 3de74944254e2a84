/*
 * Fetches the sport medal level and reports a medal share to the API through RetrofitManager. Each
 * request runs on the io scheduler, and its result is handled on the main thread. Every
 * subscription goes into one CompositeDisposable, so dispose() can cancel whatever is still in
 * flight. The view must be an Activity, because both requests cast it for RxException.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.mvp.contract.SportLevelContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SportLevelPresenter(private val mView: SportLevelContract.View) : SportLevelContract.Presenter {

    private val mCompositeDisposable = CompositeDisposable()

    override fun doShareSuccess() {
        val disposable = RetrofitManager.getInstance().apiService.doShareSuccess("medal_share")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(RxException(Consumer { MainAppLike.makeToast(it.message) }, mView as Activity))
                .subscribe({
                     // A successful share has no effect on the UI; only a failed result shows its
                     // msg as a toast.
                     when {
                         !it.isSuccess -> MainAppLike.makeToast(it.msg)
                         else -> {
                         }
                     }
                }, { MainAppLike.makeToast(it.message) })

        mCompositeDisposable.add(disposable)
    }

    override fun getSportMedalLevel() {
        val disposable = RetrofitManager.getInstance().apiService.sportMedalLevel
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when {
                        // A success with null data shows nothing.
                        it.isSuccess -> it.data?.apply { mView.showSportMedalLevel(this) }
                        else -> MainAppLike.makeToast(it.msg)
                    }
                }, RxException(Consumer { MainAppLike.makeToast(it.message) }, mView as Activity))
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        // Once disposed, a CompositeDisposable disposes anything added later straight away, so
        // this presenter cannot run new requests after this call.
        mCompositeDisposable.dispose()
    }
}
