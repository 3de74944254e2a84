package com.belvodor.lib.facecheck.ui.presenters.contract

import com.baidu.idl.face.platform.model.ImageInfo
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult
import com.belvodor.lib.ui.arch.mvp.presenter.BasePresenter
import com.belvodor.lib.ui.arch.mvp.view.BaseView
import java.util.HashMap

/**
 * Liveness check: the SDK hands over its frames and the presenter picks the best one.
 */
interface RealTimeFaceRecognitionContract {
    interface View : BaseView {
        override fun showLoading(loadText: String) {
        }

        override fun hideLoading() {
        }

        fun showProgress(loadText: String)
        fun hideProgress()
        fun showBestImage(faceCaptureResult: FaceCaptureResult)
    }

    interface Presenter : BasePresenter {
        fun getBestImage(
            imageSrcMap: HashMap<String, ImageInfo>?,
            imageCropMap: HashMap<String, ImageInfo>?
        )
    }
}
