/*
 * Uploads a list of PhotoVo entries one at a time and builds a new PhotoVo for each from the
 * upload result. Entries that already have a URL, or have no local path, are copied across with
 * their existing image source. The processor is fixed when the use case is built, while
 * RequestValues carries the photos and the token flag. Progress, error and success go through the
 * use-case callback, and the first failure ends the run.
 */
package com.norvidor.xingye.usecase

import com.belvodor.lib.utils.ktx.isUrl
import com.norvidor.doctor.mvp.data.entity.PhotoVo

class PhotoEntityUploadFileUseCase @JvmOverloads constructor(var uploadFileProcessor: IUploadFileProcessor? = AliUploadFileProcessor()) : UseCase<PhotoEntityUploadFileUseCase.RequestValues, PhotoEntityUploadFileUseCase.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {
        val uploadList: MutableList<PhotoVo> = mutableListOf()
        requestValues.photoList.let {
            val totalCount = it.size
            var currentCount = 0
            var allSuccess = true
            for (photo in it) {
                currentCount++
                // Already uploaded or nothing to upload: copy the entry as it is
                if (photo.originalPath?.isUrl() == true || photo.imgSrc?.isUrl() == true ||
                    photo.originalPath.isNullOrBlank()) {
                    val photoVo = PhotoVo().apply {
                        originalPath = photo.originalPath
                        imageType = photo.imageType
                        imageClassification = photo.imageClassification
                        imgSrc = if (photo.originalPath?.isUrl() == true) photo.originalPath else photo.imgSrc
                        bucket = photo.bucket
                        // Carries over whichever remove mode the source entry had. If neither mode
                        // applies, the new entry keeps its default.
                        when {
                            photo.isAutoRemoveMode() -> {
                                setAutoRemoveMode()
                            }
                            photo.isManualRemoveMode() -> {
                                setManualRemoveMode()
                            }
                        }
                    }
                    uploadList.add(photoVo)
                } else {
                    try {
                        val responseValue = uploadFileProcessor?.uploadFile(photo.originalPath, photo.bucket, requestValues.needToken)
                        val photoVo = PhotoVo().apply {
                            originalPath = photo.originalPath
                            imageType = photo.imageType
                            imageClassification = photo.imageClassification
                            // The new entry's image source is the URL the upload returned. If the
                            // processor gave no result, it is null.
                            imgSrc = responseValue?.url
                        }
                        uploadList.add(photoVo)
                    } catch (e: Exception) {
                        useCaseCallback.onError(e.message)
                        allSuccess = false
                        // Unlike FileUploadUseCase, the first failure stops the loop, and the
                        // failing entry gets no progress call. With three photos where the second
                        // fails, you get onProgress(1,3), then onError, then nothing more.
                        break
                    }
                }
                useCaseCallback.onProgress(currentCount, totalCount)
            }
            // Success is reported only when every entry was handled. An empty photo list reports
            // success with an empty list.
            if (allSuccess) {
                useCaseCallback.onSuccess(ResponseValue(uploadList))
            }
        }
    }

    class ResponseValue : UseCase.ResponseValue {
        var uploadList: MutableList<PhotoVo> = mutableListOf()

        constructor()

        constructor(uploadList: MutableList<PhotoVo>) {
            // Copies the entries into a fresh list owned by this response.
            this.uploadList.addAll(uploadList)
        }
    }

    class RequestValues : UseCase.RequestValues {
        var photoList: MutableList<PhotoVo> = mutableListOf()
        var needToken: Boolean = true

        constructor()

        /**
         * @param needToken 是否需要身份信息
         */
        constructor(photoList: List<PhotoVo>, needToken: Boolean) {
            // Copies the given entries into its own list, so later changes to the caller's list do
            // not affect this request.
            this.photoList.addAll(photoList)
            this.needToken = needToken
        }

        constructor(photoList: List<PhotoVo>) : this(photoList, true)

    }
}
