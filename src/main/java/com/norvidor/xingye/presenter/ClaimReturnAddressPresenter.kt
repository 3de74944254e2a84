/*
 * Presenter that loads and saves a claim's return address through the shared API service. Each
 * request runs on the IO scheduler and reports on the main thread. A progress message shows while
 * the request is subscribed and hides when it ends by success, error or disposal. Successful
 * results go to the view, while failed results and errors are toasted. All subscriptions go into
 * one CompositeDisposable, so dispose() cancels any request still running.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.doctor.mvp.data.entity.ClaimReturnAddressEntity
import com.norvidor.doctor.mvp.data.request.SaveClaimReturnMessageRequest
import com.norvidor.xingye.presenter.contract.ClaimReturnAddressContract
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ClaimReturnAddressPresenter(private val mView: ClaimReturnAddressContract.View) :
    ClaimReturnAddressContract.Presenter {
    private var compositeDisposable = CompositeDisposable()

    override fun getClaimReturnAddress(mcId: String) {
        val disposable =
            RetrofitManager.getInstance().getApiService().getClaimReturnAddress(mcId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mView.showProgress("正在获取联系地址...") }
                .doFinally { mView.hideProgress() }
                .subscribe({ result: BaseResult<ClaimReturnAddressEntity> ->
                    if (result.isSuccess) {
                        // If the result succeeds but its data is null, the view receives nothing
                        // and no toast is shown.
                        result.data?.let { mView.showClaimReturnAddress(it) }
                    } else {
                        MainAppLike.makeToast(result.msg)
                    }
                }, RxException({ throwable: Throwable ->
                    throwable.message?.let { Logger.e(it) }
                    // The view is cast to Activity when this call builds its RxException handler,
                    // so the call throws ClassCastException if the view is not an Activity.
                    MainAppLike.makeToast(throwable.message)
                }, mView as Activity))
        compositeDisposable.add(disposable)
    }

    override fun saveClaimReturnAddress(cardId: String, name: String, phone: String, address: String) {
        val disposable =
            RetrofitManager.getInstance().getApiService()
                .saveClaimReturnAddress(SaveClaimReturnMessageRequest(cardId, name, phone, address))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { mView.showProgress("正在保存联系地址...") }
                .doFinally { mView.hideProgress() }
                .subscribe({ result: BaseResult<Any> ->
                    if (result.isSuccess) {
                        // Only the success flag is checked here; any data in the result is
                        // ignored.
                        mView.saveClaimReturnAddressSuccess()
                    } else {
                        MainAppLike.makeToast(result.msg)
                    }
                }, RxException({ throwable: Throwable ->
                    throwable.message?.let { Logger.e(it) }
                    MainAppLike.makeToast(throwable.message)
                }, mView as Activity))
        compositeDisposable.add(disposable)
    }

    override fun dispose() {
        // Once disposed, the CompositeDisposable disposes anything added to it later right away,
        // so later calls to this presenter never deliver results.
        compositeDisposable.dispose()
    }
}
