/*
 * Sends a card update request and, on success, copies the submitted hire date onto the default
 * card held by EcardListHelper before telling the view. Progress is shown when the Single is
 * subscribed and hidden in doFinally after success or error.
 */
package com.norvidor.xingye.presenter

import com.welveto.utils.TimeUtil
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.data.EcardListHelper
import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.request.UpdateCardRequest
import com.norvidor.xingye.presenter.contract.MyInformationContract
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyInformationPresenter(private var mView: MyInformationContract.View) : MyInformationContract.Presenter {

    override fun submit(request: UpdateCardRequest) {
        RetrofitManager.getInstance().apiService.updateCard(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mView.showProgress("") }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mView.hideProgress() }
                .subscribe(object : SingleObserver<BaseResult<String>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onSuccess(stringBaseResult: BaseResult<String>) {
                        if (stringBaseResult.isSuccess) {
                            // The stored value is the request's hireDate reformatted by TimeUtil,
                            // so the default card reflects the submitted date.
                            EcardListHelper.getInstance().defaultCard.hireDate = TimeUtil.getYMDDateYMDHMS(request.hireDate)
                            mView.updateSuccess()
                        } else {
                            // A failed result shows the server message and leaves the default card
                            // unchanged.
                            MainAppLike.makeToast(stringBaseResult.msg)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    override fun dispose() {

    }

}
