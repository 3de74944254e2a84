/*
 * Supplies the Retrofit service for the face check backend. It runs on an OkHttp client that adds
 * the host app's headers and a bearer token to each call.
 */
package com.belvodor.lib.facecheck.network

import com.belvodor.lib.facecheck.network.interceptor.BearerInterceptor
import com.belvodor.lib.facecheck.network.interceptor.HeaderInterceptor
import com.belvodor.lib.facecheck.network.services.FaceCheckService
import com.belvodor.lib.facecheck.utils.FaceCheckHelper
import com.belvodor.lib.utils.network.base.BaseRetrofitClient
import okhttp3.OkHttpClient

object FaceCheckRetrofitClient : BaseRetrofitClient() {

    /**
     * Created on the first obtainService call and reused after that.
     */
    private val faceCheckService by lazy {
        retrofit.create(FaceCheckService::class.java)
    }

    override fun handleOkHttpClient(okHttpClient: OkHttpClient.Builder): OkHttpClient {
        // HeaderInterceptor runs before BearerInterceptor. If the host headers already include an
        // Authorization entry, the bearer interceptor finds it and leaves it in place.
        okHttpClient
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(BearerInterceptor())
        return okHttpClient.build()
    }

    override fun baseUrl(): String {
        // isTestServer chooses between the test gateway and the production gateway.
        return if (FaceCheckHelper.isTestServer) "https://api-gateway-test.example/" else "https://api-gateway.example/"
    }

    fun obtainService(): FaceCheckService = faceCheckService
}
