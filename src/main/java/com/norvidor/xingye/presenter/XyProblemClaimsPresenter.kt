/*
 * Loads case-supply data for one mcId and shows a progress indicator while the request runs.
 * doFinally hides it when the request succeeds, fails or is disposed. The subscription goes into a
 * CompositeDisposable that dispose() clears.
 */
package com.norvidor.xingye.presenter

import android.app.Activity
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.RxException
import com.norvidor.xingye.presenter.contract.XyProblemClaimsContract
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class XyProblemClaimsPresenter(
    private val mView: XyProblemClaimsContract.View) : XyProblemClaimsContract.Presenter {

  private val mCompositeDisposable = CompositeDisposable()

  override fun getDivisionalCaseSupply(mcId: String) {
    RetrofitManager
        .getInstance()
        .apiService
        .getDivisionalCaseSupply(mcId)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { mView.showProgress("加载中...") }
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { mView.hideProgress() }
        .subscribe(Consumer {
          // A failed result or null data produces no view callback. The progress indicator is
          // still hidden.
          if (it.isSuccess) {
            it.data?.let { data ->
              mView.getDivisionalCaseSupplySuccess(data)
            }
          }
        }, RxException(Consumer {
          // The message is logged only when it is non-null, but the toast is shown either way.
          it.message?.let { message -> Logger.e(message) }
          MainAppLike.makeToast(it.message)
        }, mView as Activity)
        )
        .run { mCompositeDisposable.add(this) }
  }

  override fun dispose() {
    mCompositeDisposable.dispose()
  }
}
