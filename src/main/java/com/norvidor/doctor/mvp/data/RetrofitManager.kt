/*
 * Builds one shared Retrofit client and exposes its ApiService, plus two calls that fetch a
 * recommended item list. The Retrofit instance sits in SingletonJBTHolder and is created on first
 * access, which happens when the init block of the single RetrofitManager asks it for ApiService.
 * Both fetch methods build the same request from the stored city id and the given rpCode, then
 * send it with a signature header. One suspends and the other returns an RxJava Single.
 */
package com.norvidor.doctor.mvp.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.old.BaseResponse
import com.norvidor.doctor.mvp.data.old.request.JianboRecommendListRequest
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import io.reactivex.Single
import norvidor.PreferenceUtils
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {
    private var mApiService: ApiService

    object SingletonJBTHolder {
        val holder = Retrofit.Builder()
            .client(OkHttpManager.instance.okHttpClient)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson)) //设置数据解析器
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //设置网络请求适配器，使其支持RxJava与RxAndroid
            .baseUrl("https://gateway.example/")
            .build()
    }

    object Singleton {
        val instance = RetrofitManager()
    }

    fun getApiService(): ApiService {
        return mApiService
    }

    // Kotlin callers read it as a property too
    @get:JvmName("apiServiceProperty")
    val apiService: ApiService get() = mApiService

    suspend fun getRecommendItemListSuspend(rpCode: String):BaseResponse<RecommendItemListResponse>? {
        val request = JianboRecommendListRequest()
        // The city id falls back to "110100" when none is stored. toInt() throws
        // NumberFormatException if the stored text is not an integer.
        request.areaId = PreferenceUtils.getString(MainAppLike.getContext(),"select_cityid","110100").toInt()//城市编码
        request.rpCode = rpCode//itemRpcode
        return mApiService.getRecommendItemListSuspend(request.generateSignHeader(), request)
    }



    fun getRecommendList(rpCode: String): Single<BaseResponse<RecommendItemListResponse>> {
        val request = JianboRecommendListRequest()
        request.areaId = PreferenceUtils.getString(MainAppLike.getContext(),"select_cityid","110100").toInt() //城市编码
        request.rpCode = rpCode
        return mApiService.getRecommendItemList(request.generateSignHeader(), request)
    }



    companion object {
        @JvmStatic
        fun getInstance(): RetrofitManager {
            return Singleton.instance
        }

        @get:JvmName("instanceProperty")
        val instance: RetrofitManager get() = Singleton.instance

        /**
         * Date fields are parsed and printed with this fixed pattern instead of Gson's locale
         * default.
         */
        val gson: Gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create()
    }

    init {
        mApiService = SingletonJBTHolder.holder.create(ApiService::class.java)
    }
}
