/*
 * Loads the province and city list for an area picker and hands it to the view, showing progress
 * while the request runs. The subscription is tracked in mDisposable, which dispose() cancels and
 * clears.
 */
package com.norvidor.xingye.presenter

import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.NewProvinceWithCityEntity
import com.norvidor.xingye.presenter.contract.DivideSelectAreaContract
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class DividerSelectAreaPresenter(mView: DivideSelectAreaContract.View) : DivideSelectAreaContract.Presenter {

    private var mView: DivideSelectAreaContract.View? = mView

    private var mDisposable: Disposable? = null

    override fun getProvinces() {
        RetrofitManager.getInstance().apiService
                .getArea()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mView!!.showProgress("")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mView!!.hideProgress() }
                .subscribe(object : SingleObserver<BaseResult<MutableList<NewProvinceWithCityEntity>?>> {
                    // The subscription is kept so that dispose() can cancel it.
                    override fun onSubscribe(d: Disposable) {
                        mDisposable = d
                    }
                    override fun onSuccess(t: BaseResult<MutableList<NewProvinceWithCityEntity>?>) {
                        if (t.isSuccess) {
                            // A successful reply with null data shows nothing and is not reported
                            // as a failure.
                            t.data?.let { mView!!.showProvinces(it) }
                        } else {
                            mView!!.getProvincesFailed()
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Errors are logged and reported to the view.
                        e.message?.let { Logger.e(it) }
                        mView!!.getProvincesFailed()
                    }
                })
    }

    override fun dispose() {
        mDisposable?.dispose()
        // Clearing the field makes a repeated dispose() do nothing and drops the reference to the
        // finished subscription.
        mDisposable = null
    }
}
