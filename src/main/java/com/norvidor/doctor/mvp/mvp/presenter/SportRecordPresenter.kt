/*
 * Loads a page of sport records and the list of sport types for the view. Each request runs on the
 * io scheduler and is observed on the main thread through a CustomSingleObserver built with the
 * view cast to an Activity. Both observers add their Disposable to the shared CompositeDisposable
 * in onSubscribe, which is how dispose() can cancel them.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.SportRecord
import com.norvidor.doctor.mvp.data.entity.SportType
import com.norvidor.doctor.mvp.mvp.contract.SportRecordContract
import com.norvidor.xingye.CustomSingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SportRecordPresenter(var mView: SportRecordContract.View) : SportRecordContract.Presenter {


    val mCompositeDisposable: CompositeDisposable = CompositeDisposable()

    companion object {
        // The page size sent with every getSportRecords request.
        const val PER = 20
    }

    override fun getSportRecords(sportType: String?, page: Int) {

        // Only sportType and page vary between calls; the two middle arguments are always null and
        // the size is always PER.
        RetrofitManager.getInstance().apiService.getSportRecords(sportType, null, null, page, PER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CustomSingleObserver<BaseResult<List<SportRecord>>>(mView as Activity) {
                    override fun onSingleSuccess(t: BaseResult<List<SportRecord>>) {
                        when {
                            // A failed result shows its msg as a toast, and a success with null
                            // data leaves the view unchanged.
                            t.isSuccess -> t.data?.apply { mView.showSportRecords(this) }
                            else -> MainAppLike.makeToast(t.msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Adding the Disposable here, as the subscription starts, is what lets
                        // dispose() cancel a request that is still in flight.
                        mCompositeDisposable.add(d)
                    }
                })
    }

    override fun getSportType() {
        RetrofitManager.getInstance().apiService.sportType
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mView.showProgress("") }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mView.hideProgress() }
                .subscribe(object : CustomSingleObserver<BaseResult<List<SportType>>>(mView as Activity) {
                    override fun onSingleSuccess(t: BaseResult<List<SportType>>) {
                        when {
                            t.isSuccess -> t.data?.apply { mView.showSportType(this) }
                            else -> MainAppLike.makeToast(t.msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        mCompositeDisposable.add(d)
                    }
                })
    }


    override fun dispose() {
        // After this call, the composite disposes any later addition straight away, so new
        // requests are cancelled as soon as they subscribe.
        mCompositeDisposable.dispose()
    }
}
