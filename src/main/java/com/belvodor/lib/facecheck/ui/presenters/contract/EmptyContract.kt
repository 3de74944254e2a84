package com.belvodor.lib.facecheck.ui.presenters.contract

import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

/**
 * For screens that ask nothing of a presenter.
 */
interface EmptyContract {
    interface View

    interface Presenter : BasePresenter
}
