/*
 * Uploads one local file as multipart form data in a blocking call and returns the FileUpload the
 * server reports. The bucket supplies both the bucket code and the path. The flag chooses between
 * the authenticated and unauthenticated endpoint. Every failure reaches the caller as a plain
 * Exception with a readable message, so the use cases that call it can show e.message directly.
 */
package com.norvidor.xingye.usecase

import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.FileUpload

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call

import timber.log.Timber

class AliUploadFileProcessor : IUploadFileProcessor {

    @Throws(Exception::class)
    override fun uploadFile(path: String?, bucket: Bucket, testimonials: Boolean): FileUpload? {
        val fileName = path
        // A null path fails here with a NullPointerException before any request is built.
        val file = File(fileName!!)
        Timber.d("file.length' size is " + file.length())
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody
                .Part
                .createFormData("file", file.name, requestBody)
        // A true flag sends the request through the authenticated uploadFile endpoint; false sends
        // it through uploadFileNoAuth.
        val callback: Call<BaseResult<FileUpload>> =
            if (testimonials) {
                RetrofitManager.getInstance().apiService.uploadFile(part,
                        bucketCode = bucket.bucket(), path = bucket.path())

            } else {
                RetrofitManager.getInstance().apiService.uploadFileNoAuth(part,
                        bucketCode = bucket.bucket(), path = bucket.path())
            }
        try {
            // execute() blocks the calling thread, so this must not run on the main thread.
            val response = callback.execute()
            if (response.isSuccessful) {
                val data = response.body()
                // An HTTP success is not enough: the body must also be present and report
                // isSuccess, or the upload counts as failed.
                if (data != null && data.isSuccess) {
                    return data.data
                } else {
                    throw Exception("上传失败,请稍后再试")
                }
            } else if (response.code() == 8) {
                throw Exception("登录信息过期，请重新登录")
            } else {
                val errorBody = response.errorBody()
                throw Exception("上传失败,请稍后再试: " + errorBody?.string())
            }
        } catch (e: Exception) {
            // Any exception raised in the try ends up here, including the ones thrown just above.
            // It is rethrown as a new Exception whose message is the upload-failure text followed
            // by what getErrorMessageByIOException returns for it.
            val err = getErrorMessageByIOException(e)
            throw Exception("上传失败,请稍后再试: $err")
        }
    }
}
