package com.belvodor.lib.facecheck.ui.presenters.contract

import com.belvodor.lib.facecheck.network.entity.FaceCheckResultEntity
import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter

/**
 * Sends the captured face for comparison and shows the outcome.
 */
interface CollectVerifyContract {
    interface View {
        fun faceCheckResult(success: Boolean, faceCheckResultEntity: FaceCheckResultEntity)
        fun showProgress(progressText: String)
        fun hideProgress()
    }

    interface Presenter : BasePresenter {
        fun faceCheck(faceCheckRequest: FaceCheckRequest)
    }
}
