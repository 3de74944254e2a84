/*
 * Adds an "Authorization: Bearer" header built from the token_id entry of the host app's headers.
 */
package com.belvodor.lib.facecheck.network.interceptor

import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the host app's token (the "token_id" of its headers) as a bearer token.
 */
class BearerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tokenId = FaceCheckHelper.headerProvider?.onRequiredHeader()?.get("token_id")
        // The request is passed on unchanged if there is no provider, if token_id is missing or
        // empty, or if the request already carries Authorization. An existing header is therefore
        // not overwritten.
        if (tokenId.isNullOrEmpty() || request.header("Authorization") != null) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .addHeader("Authorization", "Bearer $tokenId")
                .build()
        )
    }
}
