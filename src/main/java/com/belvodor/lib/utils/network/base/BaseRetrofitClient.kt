/*
 * Base class for Retrofit clients: each subclass gives a base URL and may adjust the OkHttp and
 * Retrofit builders. The lazy retrofit starts from a copy of the shared OkHttp client, passes it
 * through handleOkHttpClient, adds RxJava2 and Gson support, then applies handleRetrofit.
 */
package com.belvodor.lib.utils.network.base

import com.belvodor.lib.utils.network.OkhttpManager
import com.google.gson.Gson
import com.hjq.gson.factory.GsonFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 基类-网络请求
 */
abstract class BaseRetrofitClient {

    /**
     * Being lazy, this calls baseUrl and both handle hooks on first access rather than during
     * construction.
     */
    val retrofit: Retrofit by lazy {
        val builder = Retrofit.Builder()
            .client(handleOkHttpClient(OkhttpManager.getNewBuilder()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // 使Retrofit后支持RxJava
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl())
        handleRetrofit(builder).build()
    }

    open fun <T> getService(service: Class<T>): T = retrofit.create(service)

    abstract fun baseUrl(): String

    open fun handleOkHttpClient(okHttpClient: OkHttpClient.Builder): OkHttpClient =
        okHttpClient.build()

    open fun handleRetrofit(builder: Retrofit.Builder): Retrofit.Builder = builder

    protected companion object {
        /**
         * One Gson for all subclasses; it reads and writes dates as "yyyy-MM-dd HH:mm:ss".
         */
        val gson: Gson = GsonFactory.newGsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
    }
}
