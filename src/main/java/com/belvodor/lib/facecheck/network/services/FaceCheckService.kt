/*
 * Retrofit declaration of the face comparison call. It POSTs the request as the body to
 * api-face/face/check, and the answer arrives as one FaceCheckResponse through an RxJava Single.
 */
package com.belvodor.lib.facecheck.network.services

import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.network.responses.FaceCheckResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface FaceCheckService {

    @POST("api-face/face/check")
    fun faceCheck(@Body request: FaceCheckRequest): Single<FaceCheckResponse>
}
