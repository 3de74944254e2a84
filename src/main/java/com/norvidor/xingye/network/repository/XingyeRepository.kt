/*
 * Gives callers the public-key and login requests as RxJava Singles of ResponseStatus by passing
 * each request straight to the remote source. One shared instance is kept in the companion object
 * and handed out by getInstance.
 */
package com.norvidor.xingye.network.repository

import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.norvidor.xingye.network.repository.local.XingyeLocalDataSource
import com.norvidor.xingye.network.repository.remote.XingyeRemoteDataSource
import com.norvidor.xingye.network.requests.GetPublicKeyRequest
import com.norvidor.xingye.network.requests.NewLoginRequest
import com.norvidor.xingye.network.responses.GetPublicKeyResponse
import io.reactivex.Single
import model.User

class XingyeRepository(
    private val remote: XingyeRemoteDataSource,
    private val local: XingyeLocalDataSource
) {

    /**
     * The remote source computes the sign header from the request before calling the service.
     */
    fun requestGetPublicKey(request: GetPublicKeyRequest): Single<ResponseStatus<GetPublicKeyResponse>> {
        return remote.requestGetPublicKey(request)
    }

    fun requestLogin(request: NewLoginRequest): Single<ResponseStatus<User>> {
        return remote.requestLogin(request)
    }

    companion object {
        private var INSTANCE: XingyeRepository? = null

        @JvmStatic
        fun getInstance(
            remote: XingyeRemoteDataSource,
            local: XingyeLocalDataSource
        ): XingyeRepository {

            // Only the sources passed on the first call are used; later calls return the cached
            // repository and ignore their arguments.
            if (INSTANCE == null) {
                INSTANCE = XingyeRepository(remote, local)
            }
            return INSTANCE!!
        }
    }
}
