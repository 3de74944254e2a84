/*
 * Retrofit interface that declares two POST calls. Each call takes a header map from the caller
 * plus a request body, and returns one RxJava Single that wraps the payload in BaseResponse.
 */
package com.norvidor.xingye.network.services

import com.belvodor.lib.utils.network.entity.base.BaseResponse
import com.norvidor.xingye.network.requests.GetPublicKeyRequest
import com.norvidor.xingye.network.requests.NewLoginRequest
import com.norvidor.xingye.network.responses.GetPublicKeyResponse
import io.reactivex.Single
import model.User
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface XingyeService {
    @POST("JbuGetPublicKey")
    @Headers("Domain-Name: domain_nus")
    fun getPublicKey(
        @HeaderMap headers: Map<String, String>,
        @Body request: GetPublicKeyRequest
    ): Single<BaseResponse<GetPublicKeyResponse>>


    /**
     * Unlike getPublicKey, this call also sends the static header isNeedEncrypt with the value 1,
     * alongside Domain-Name and the caller's header map.
     */
    @POST("JbuNewLogin")
    @Headers("Domain-Name: domain_nus", "isNeedEncrypt:1")
    fun newLogin(
        @HeaderMap headers: Map<String, String>,
        @Body requestBody: NewLoginRequest
    ): Single<BaseResponse<User>>
}
