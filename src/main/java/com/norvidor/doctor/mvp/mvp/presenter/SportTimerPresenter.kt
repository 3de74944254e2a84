/*
 * Sends a sport record to the backend, then checks for new medals and tells the view which result
 * to show. Both requests run on the IO scheduler and deliver on the main thread. Their
 * subscriptions share one CompositeDisposable that dispose clears.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.MedalPrices
import com.norvidor.doctor.mvp.data.entity.SportInfo
import com.norvidor.doctor.mvp.data.request.AddSportInfoRequest
import com.norvidor.doctor.mvp.mvp.contract.SportTimerContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SportTimerPresenter(private val mView: SportTimerContract.View) : SportTimerContract.Presenter {

    /**
     * Once disposed, any disposable added later is disposed at once.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun addSportRecord(addSportInfoRequest: AddSportInfoRequest) {
        // Progress shows on subscribe, and doFinally hides it after success, error or disposal.
        val observable = RetrofitManager.getInstance().apiService
            .addSportRecord(addSportInfoRequest)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mView.showProgress("") }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mView.hideProgress() }

        val consumer = Consumer<BaseResult<*>> { result ->
            if (result.isSuccess) {
                (result.data as SportInfo?)?.let { sportInfo ->
                    fetchNewMedal(sportInfo)
                }
            } else {
                // A failed result only shows its message, and no medal check follows.
                MainAppLike.makeToast(result.msg)
            }
        }

        val consumerError = Consumer<Throwable> { throwable ->
            MainAppLike.makeToast(throwable.message)
        }

        val disposable = observable.subscribe(
            consumer,
            RxException(consumerError, mView as Activity)
        )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Called after a record is saved, with the SportInfo the server returned.
     */
    override fun fetchNewMedal(sportInfo: SportInfo) {
        val observable = RetrofitManager.getInstance().apiService
            .fetchNewMedals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // A failed lookup still shows the plain sport info.
        val consumer = Consumer<BaseResult<MedalPrices>> { result ->
            if (result.isSuccess) {
                (result.data as? MedalPrices)?.let { medals ->
                    if (medals.medals.isNotEmpty()) {
                        // Even one medal in the list picks the medal screen, which also gets
                        // sportInfo.
                        mView.showNewMedal(medals, sportInfo)
                    } else {
                        mView.showSportInfo(sportInfo)
                    }
                }
            } else {
                mView.showSportInfo(sportInfo)
            }
        }

        val consumerError = Consumer<Throwable> { throwable ->
            MainAppLike.makeToast(throwable.message)
        }

        val disposable = observable.subscribe(
            consumer,
            RxException(consumerError, mView as Activity)
        )
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }
}
