/*
 * Adds the common header map from HeaderCreator to outgoing requests that carry neither a
 * signature nor a sign header. Requests that do carry one are forwarded with their headers
 * unchanged.
 */
package com.norvidor.xingye.network.interceptors

import com.norvidor.doctor.mvp.data.old.HeaderCreator
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor: Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // headers set: common headers are added only when the request carries no signature of its own
        val headers: Headers.Builder = if (request.header("signature").isNullOrBlank() && request.header("sign").isNullOrBlank()) {
            request.headers.newBuilder().apply {
                // A null map leaves the headers as they were. The entries are collected into a
                // separate Headers and then appended, so existing headers with the same names are
                // kept.
                HeaderCreator.getInstance().headerMap?.let { map ->
                    val builder = Headers.Builder()
                    for ((key, value) in map) builder.add(key, value)
                    addAll(builder.build())
                }
            }
        } else {
            request.headers.newBuilder()
        }

        val requestBuilder = request.newBuilder()
        requestBuilder.headers(headers.build())
        return chain.proceed(requestBuilder.build())
    }
}
