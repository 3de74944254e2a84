/*
 * Uploads a list of FileUpload entries one at a time through an IUploadFileProcessor and reports
 * each step through the use-case callback. Entries whose path is already a URL are passed through
 * untouched. The others are replaced by the processor's result, which keeps the local path in
 * originalPath. RequestValues carries the list, the token flag and the processor. ResponseValue
 * carries the uploaded list that onSuccess delivers.
 */
package com.norvidor.xingye.usecase

import com.belvodor.lib.utils.ktx.isUrl
import com.norvidor.doctor.mvp.data.entity.FileUpload

class FileUploadUseCase : UseCase<FileUploadUseCase.RequestValues, FileUploadUseCase.ResponseValue>() {

    override fun executeUseCase(requestValues: RequestValues) {
        val uploadList: MutableList<FileUpload> = mutableListOf()
        requestValues.photoList.let {
            val totalCount = it.size
            var currentCount = 0
            var allSuccess = true
            it.forEach { photo ->
                currentCount++
                if (photo.path.isUrl()) {
                    uploadList.add(photo)
                } else {
                    try {
                        val responseValue =
                            requestValues.uploadFileProcessor?.uploadFile(
                                photo.path, photo.bucket, requestValues.needToken)
                        // Keeps the local path on the returned record so callers can match the
                        // result to its source file. A null result is skipped, so that entry drops
                        // out of the list.
                        responseValue?.originalPath = photo.path
                        responseValue?.let { upload -> uploadList.add(upload) }
                    } catch (e: Exception) {
                        // A failure does not stop the loop: later entries are still uploaded, and
                        // onError can fire once for each failed entry.
                        useCaseCallback.onError(e.message)
                        allSuccess = false
                    }
                }
                // Runs after every entry, failed or not. For three entries this gives (1,3),
                // (2,3), (3,3).
                useCaseCallback.onProgress(currentCount, totalCount)
            }
            // onSuccess fires only if no entry failed. With three entries where the second fails,
            // the progress calls still run but onSuccess never does. An empty list skips the loop
            // and delivers an empty result.
            if (allSuccess) {
                useCaseCallback.onSuccess(ResponseValue(uploadList))
            }
        }
    }

    class ResponseValue : UseCase.ResponseValue {
        var uploadList: MutableList<FileUpload> = mutableListOf()

        constructor()

        constructor(uploadList: MutableList<FileUpload>) {
            // Copies the entries into this object's own list, so adding to or removing from the
            // caller's list afterwards does not change the result.
            this.uploadList.addAll(uploadList)
        }
    }

    class RequestValues : UseCase.RequestValues {
        var photoList: MutableList<FileUpload> = mutableListOf()
        var needToken: Boolean = true
        /**
         * Defaults to AliUploadFileProcessor. The constructors replace it only when they are given
         * a non-null processor.
         */
        var uploadFileProcessor: IUploadFileProcessor? = AliUploadFileProcessor()

        constructor()

        /**
         * @param needToken 是否需要身份信息
         */
        constructor(path: String, bucket: Bucket, needToken: Boolean, uploadFileProcessor: IUploadFileProcessor?) {
            this.needToken = needToken
            val photo = FileUpload(bucket = bucket, path = path)
            this.photoList.add(photo)
            // A null argument leaves the default processor in place instead of clearing it.
            uploadFileProcessor?.let { this.uploadFileProcessor = uploadFileProcessor }
        }

        constructor(path: String, bucket: Bucket) : this(path, bucket, true, null)

        constructor(path: String, bucket: Bucket, needToken: Boolean) : this(path, bucket, needToken, null)

        /**
         * Wraps each path in a FileUpload that shares the one bucket, in list order.
         */
        constructor(pathList: MutableList<String>, bucket: Bucket, needToken: Boolean, uploadFileProcessor: IUploadFileProcessor?) {
            pathList.forEach {
                val photo = FileUpload(bucket = bucket, path = it)
                this.photoList.add(photo)
            }
            uploadFileProcessor?.let { this.uploadFileProcessor = uploadFileProcessor }
            this.needToken = needToken
        }

        constructor(pathList: MutableList<String>, bucket: Bucket) : this(pathList, bucket, true, null)

        constructor(pathList: MutableList<String>, bucket: Bucket, needToken: Boolean) : this(pathList, bucket, needToken, null)

        constructor(photoList: MutableList<FileUpload>, needToken: Boolean, uploadFileProcessor: IUploadFileProcessor?) {
            this.photoList.addAll(photoList)
            this.needToken = needToken
            uploadFileProcessor?.let { this.uploadFileProcessor = uploadFileProcessor }
        }

        constructor(photoList: MutableList<FileUpload>) : this(photoList, true, null)

        constructor(photoList: MutableList<FileUpload>, needToken: Boolean) : this(photoList, needToken, null)

    }
}
