package com.norvidor.libraryrtc.data.net

import com.norvidor.xingye.network.interceptors.BearerInterceptor
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one HTTP client of the room service. Its paths end in "#url_ignore", so RetrofitUrlManager
 * leaves their host as it is. It sends the signed-in user's token as the app's other clients do.
 */
class OkHttpManager private constructor() {

    val okhttpClient: OkHttpClient = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        .connectTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .addInterceptor(BearerInterceptor())
        .retryOnConnectionFailure(true)
        .build()

    private object SingletonHolder {
        val instance = OkHttpManager()
    }

    companion object {
        @JvmStatic
        fun getInstance(): OkHttpManager = SingletonHolder.instance
    }
}
