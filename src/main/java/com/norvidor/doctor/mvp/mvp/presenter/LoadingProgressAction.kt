/*
 * Runs on subscription and shows the given message as progress on the presenter's view. A null
 * message shows nothing, and the Disposable is not used.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import io.reactivex.disposables.Disposable

internal class LoadingProgressAction(private val loadingMessage: String?, private val presenter: PhotoClaimPresenter) :
        Function1<Disposable, Unit> {
    override fun invoke(p1: Disposable) {
        loadingMessage?.let { presenter.mView.showProgress(it) }
    }
}
