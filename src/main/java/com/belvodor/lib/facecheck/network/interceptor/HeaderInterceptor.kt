/*
 * Copies the host app's common headers onto each outgoing request.
 */
package com.belvodor.lib.facecheck.network.interceptor

import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the host app's common headers (FaceCheck.HeaderProvider) that the request does not carry
 * yet.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val headers = FaceCheckHelper.headerProvider?.onRequiredHeader()
        // With no provider, or an empty header map, the request is left untouched.
        if (headers.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        val builder = request.newBuilder()
        for ((key, value) in headers) {
            // Headers that the request already sets are kept; only names it lacks are added.
            if (request.header(key) == null) {
                builder.addHeader(key, value)
            }
        }
        return chain.proceed(builder.build())
    }
}
