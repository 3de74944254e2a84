/*
 * Turns each request object into a call on the service, passing the request as the body and its
 * generateSignHeader result as a separate argument. executeHttp from the base wrapper turns that
 * call into a Single of ResponseStatus.
 */
package com.norvidor.xingye.network.repository.remote

import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.wrapper.base.BaseRxJava2RemoteWrapper
import com.norvidor.xingye.network.requests.GetPublicKeyRequest
import com.norvidor.xingye.network.requests.NewLoginRequest
import com.norvidor.xingye.network.responses.GetPublicKeyResponse
import com.norvidor.xingye.network.services.XingyeService
import io.reactivex.Single
import model.User

class XingyeRemoteDataSource(
    private val service: XingyeService
) : BaseRxJava2RemoteWrapper() {

    fun requestGetPublicKey(request: GetPublicKeyRequest): Single<ResponseStatus<GetPublicKeyResponse>> =
        executeHttp { service.getPublicKey(request.generateSignHeader(), request) }

    fun requestLogin(request: NewLoginRequest): Single<ResponseStatus<User>> =
        executeHttp { service.newLogin(request.generateSignHeader(), request) }

    companion object {
        private var INSTANCE: XingyeRemoteDataSource? = null

        @JvmStatic
        fun getInstance(service: XingyeService): XingyeRemoteDataSource {
            // The first service passed is kept; later calls with another service still get the
            // instance built on the first one.
            if (INSTANCE == null) INSTANCE = XingyeRemoteDataSource(service)
            return INSTANCE!!
        }
    }
}
