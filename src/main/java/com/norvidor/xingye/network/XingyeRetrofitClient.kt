/*
 * Configures a Retrofit client for the Xingye service by adding header and bearer interceptors at
 * application level and a Stetho network interceptor. It exposes one XingyeService, built lazily
 * from the base retrofit on first request.
 */
package com.norvidor.xingye.network

import com.belvodor.lib.facecheck.network.interceptor.BearerInterceptor
import com.belvodor.lib.facecheck.network.interceptor.HeaderInterceptor
import com.belvodor.lib.utils.network.base.BaseRetrofitClient
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.norvidor.xingye.network.services.XingyeService

import okhttp3.OkHttpClient

object XingyeRetrofitClient : BaseRetrofitClient() {

	private val xingyeService by lazy {
		retrofit.create(XingyeService::class.java)
	}

	override fun handleOkHttpClient(okHttpClient: OkHttpClient.Builder): OkHttpClient {
		// Application interceptors run in the order added, so HeaderInterceptor handles the
		// request before BearerInterceptor does.
		okHttpClient
			.addInterceptor(HeaderInterceptor())
			.addInterceptor(BearerInterceptor())
			.addNetworkInterceptor(StethoInterceptor())
		return okHttpClient.build()
	}

	override fun baseUrl(): String {
		return "https://api-gateway.example/"
	}

	fun obtainXingyeService(): XingyeService = xingyeService
}
