/*
 * Routes a bank-card list stream to the view according to showDialog. When it is set, a list opens
 * the history-card picker and an error opens bank card OCR. When it is not set, a list shows the
 * presenter's current mBankCardEntity and an error goes to the presenter's server-error handling.
 * Subscription and completion are ignored.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.mvp.data.entity.BankCardEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HistoryBankCardObserver(private val showDialog: Boolean, private val presenter: PhotoClaimPresenter) :
        Observer<List<BankCardEntity>> {
    override fun onComplete() {
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: List<BankCardEntity>) {
        if (showDialog) {
            presenter.mView.showHistoryCards(t, presenter.mIsBankCard)
        } else {
            presenter.mView.showBankCardEntity(presenter.mBankCardEntity)
        }
    }

    override fun onError(e: Throwable) {

        if (showDialog) {
            presenter.mView.openBankOcr(presenter.mIsBankCard)
        } else {
            presenter.handleServerError(e)
        }
    }

}
