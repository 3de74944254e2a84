package com.belvodor.lib.facecheck.ui.presenters

import com.baidu.idl.face.platform.model.ImageInfo
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult
import com.belvodor.lib.facecheck.ui.presenters.contract.RealTimeFaceRecognitionContract
import java.util.HashMap

class RealTimeFaceRecognitionPresenter(
    private val mView: RealTimeFaceRecognitionContract.View
) : RealTimeFaceRecognitionContract.Presenter {

    /**
     * The SDK keys each frame "<kind>_<index>_<quality score>"; the frame with the highest score
     * wins. Nothing is shown when no frame came with an image.
     */
    override fun getBestImage(
        imageSrcMap: HashMap<String, ImageInfo>?,
        imageCropMap: HashMap<String, ImageInfo>?
    ) {
        val src = best(imageSrcMap) ?: return
        mView.showBestImage(FaceCaptureResult(src, best(imageCropMap)))
    }

    private fun best(map: HashMap<String, ImageInfo>?): String? {
        return map?.entries
            ?.filter { !it.value.base64.isNullOrEmpty() }
            ?.maxByOrNull { scoreOf(it.key) }
            ?.value?.base64
    }

    private fun scoreOf(key: String): Float {
        return key.split("_").lastOrNull()?.toFloatOrNull() ?: 0f
    }

    override fun dispose() {
    }
}
