/*
 * Declares the Retrofit endpoints for room sessions: fetching a token and a room id, sending
 * heartbeats, and creating, checking, entering and closing rooms. All but one return RxJava Single
 * or Observable streams, and one returns a plain Retrofit Call.
 */
package com.norvidor.libraryrtc.data.net

import com.norvidor.libraryrtc.data.entity.RoomInfo
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest
import com.norvidor.libraryrtc.data.net.request.HeartBeatRequest
import com.norvidor.libraryrtc.data.net.request.RoomRequest
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *  接口
 */
interface ApiService {
    /**
     * Unlike the room calls, the token comes back as a bare string, not wrapped in BaseResult or
     * RoomResponse.
     */
    @GET("token#url_ignore")
    fun getToken(
        @Query("access_id") access_id: String,
        @Query("access_secret") access_secret: String
    ): Single<String>

    @GET("test/room#url_ignore")
    fun getRoomId(
        @Query("user_id") user_id: String
    ): Observable<BaseResult<RoomInfo>>

    @POST("room/heartbeat#url_ignore")
    fun heartBeat(@Body body: HeartBeatRequest): Observable<BaseResult<Boolean>>

    @POST("room/create#url_ignore")
    fun createRoom(@Body createRoomRequest: CreateRoomRequest): Single<RoomResponse>

    /**
     * Same endpoint as createRoom, but returns a Retrofit Call so a caller can execute it
     * synchronously or enqueue it without RxJava.
     */
    @POST("room/create#url_ignore")
    fun createRoomSync(@Body createRoomRequest: CreateRoomRequest): Call<RoomResponse>

    /**
     * The id fills the {id} path segment, so checking a room is a GET with no request body.
     */
    @GET("rooms/{id}#url_ignore")
    fun checkRoomStatus(@Path("id") id: String): Single<RoomResponse>

    @POST("room/enter#url_ignore")
    fun enterRoom(@Body body: RoomRequest): Single<RoomResponse>

    @POST("room/close#url_ignore")
    fun closeRoom(@Body body: RoomRequest): Single<BaseResult<Boolean>>

}
