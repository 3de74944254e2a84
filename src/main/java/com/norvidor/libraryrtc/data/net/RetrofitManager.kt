/*
 * Builds one Retrofit client the first time getInstance is called and exposes the ApiService proxy
 * created from it. The client combines the shared OkHttp client, RxJava2 call adapters, Gson
 * conversion and Constant.BASE_URL.
 */
package com.norvidor.libraryrtc.data.net

import com.google.gson.Gson
import com.norvidor.libraryrtc.data.Constant
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {
    private val mRetrofit: Retrofit
    private val mApiService: ApiService

    object Singleton {
        val instance = RetrofitManager()
    }

    /**
     * The builder is configured in init, which runs once because Singleton.instance is created
     * once.
     */
    object SingletonHolder {
        val holder = Retrofit.Builder()
    }

    val apiService: ApiService
        get() = mApiService

    companion object {
       @JvmStatic
       fun getInstance() = Singleton.instance
    }

    init {
        mRetrofit = SingletonHolder.holder
            .client(OkHttpManager.getInstance().okhttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(Constant.BASE_URL)
            .build()
        // The proxy is created once here, and apiService returns this same object to every caller.
        mApiService = mRetrofit.create(
            ApiService::class.java
        )
    }
}
