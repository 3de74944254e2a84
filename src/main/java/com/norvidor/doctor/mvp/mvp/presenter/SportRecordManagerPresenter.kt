/*
 * Loads daily and weekly sport data for the view, with each request made through RetrofitManager's
 * apiService, subscribed on io and delivered on the main thread. getDailySportInfo wraps a single
 * request in a progress indicator. getSportRecordWeekly merges three requests into one
 * subscription whose items are only log labels, and each map step updates the view. All
 * subscriptions share one CompositeDisposable that dispose() clears, and the view must be an
 * Activity for the RxException cast.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.app.Activity
import com.welveto.utils.TimeUtil
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.mvp.contract.SportRecordManagerContract
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import norvidor.Parameters
import java.util.Date

class SportRecordManagerPresenter(private var mView: SportRecordManagerContract.View) : SportRecordManagerContract.Presenter {
    private val mCompositeDisposable = CompositeDisposable()

    override fun getDailySportInfo(date: String) {
        val disposable = RetrofitManager.getInstance().apiService.getDailySportInfo(date)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mView.showProgress("加载中") }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mView.hideProgress() }
                .subscribe({
                    when {
                        it.isSuccess -> it.data?.apply { mView.showDailySportInfo(this) }
                        else -> MainAppLike.makeToast(it.msg)
                    }
                }, RxException(Consumer { MainAppLike.makeToast(it.message) }, mView as Activity))
        mCompositeDisposable.add(disposable)
    }

    override fun getSportRecordWeekly(period: String, date: String) {
        // The period query always uses today's date from TimeUtil; the date argument only drives
        // the daily request below.
        val disposable1 = RetrofitManager.getInstance().apiService.getSportPeriod(TimeUtil.getDateYmd(Date()), period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (it.isSuccess) { it.data?.apply { mView.showSportRecordWeekly(this) }; "getSportPeriod" } else "getSportPeriod Failed" }

        val disposable2 = RetrofitManager.getInstance().apiService.getDailySportInfo(date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { if (it.isSuccess) { it.data?.apply { mView.showDailySportInfo(this) }; "getDailySportInfo" } else "getDailySportInfo Failed" }

        val disposable3 = RetrofitManager.getInstance().apiService.getTodayStep(Parameters.HTTP_STEP + "my/running/todayInfo", UserStateHelper.getInstance().userId.toString(), "*/*")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    mView.showTodayStep(it)
                    "getTodayStep"
                }
        // merge emits each label as its request finishes, in any order. An error in any one
        // request ends the merged stream and goes to RxException, so results still pending are not
        // shown.
        val disposable = Observable.merge(disposable1, disposable2, disposable3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.d(it)
                }, RxException(Consumer { MainAppLike.makeToast(it.message) }, mView as Activity))
        mCompositeDisposable.add(disposable)
    }

    override fun dispose() {
        mCompositeDisposable.dispose()
    }


}
