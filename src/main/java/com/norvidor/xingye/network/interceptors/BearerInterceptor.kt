/*
 * Adds the current user's token and user id as extra headers to each outgoing OkHttp request, then
 * passes the rebuilt request down the chain.
 */
package com.norvidor.xingye.network.interceptors

import com.norvidor.doctor.data.UserStateHelper
import okhttp3.Interceptor
import okhttp3.Response

class BearerInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val tokenId = UserStateHelper.getInstance().tokenId
        val userId = UserStateHelper.getInstance().userId

        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val headers = request.headers.newBuilder()

        // add appends rather than replaces, so existing headers with these names stay alongside;
        // both token headers carry the same Bearer value.
        headers.apply {
            // 自定义
            add("Authorization", String.format("Bearer %s", tokenId))
            add("Authorization_token", String.format("Bearer %s", tokenId))
            add("ebao-uid", String.format("%s", userId))
        }

        requestBuilder.headers(headers.build())
        return chain.proceed(requestBuilder.build())
    }
}
