/*
 * Data source for the face check. It forwards a request to FaceCheckService and returns the Single
 * as it is, so subscribing, threading and error handling are left to the caller.
 */
package com.belvodor.lib.facecheck.network.repository.remote

import com.belvodor.lib.facecheck.network.requests.FaceCheckRequest
import com.belvodor.lib.facecheck.network.responses.FaceCheckResponse
import com.belvodor.lib.facecheck.network.services.FaceCheckService
import io.reactivex.Single

class FaceCheckRepository(private val service: FaceCheckService) {

    fun requestFaceCheck(request: FaceCheckRequest): Single<FaceCheckResponse> = service.faceCheck(request)
}
