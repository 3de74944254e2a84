package com.norvidor.doctor.mvp.mvvm.model.api

import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.old.BaseResponse
import java.io.IOException

/**
 * Turns the answers of ApiService into MvResult; a call that throws becomes an Error.
 */
open class BaseRepository {

    companion object {
        const val TOKEN_EXPIRED_MESSAGE = "登录信息过期，请重新登录"
    }

    /** Runs the call; a thrown exception becomes an Error with errorMessage before its own message. */
    suspend fun <T : Any> safeApiCall(call: suspend () -> MvResult<T>, errorMessage: String): MvResult<T> =
        try {
            call()
        } catch (e: Exception) {
            MvResult.Error(IOException(errorMessage + (e.message ?: e.javaClass.simpleName), e))
        }

    /** An answer of the REST services ({"code"/"rc", "msg", "data"}). */
    suspend fun <T : Any> executeResponse(response: BaseResult<T>?): MvResult<T> = when {
        response == null -> MvResult.Error(IOException("服务器无响应"))
        response.isTokenExpired() -> MvResult.Error(IOException(TOKEN_EXPIRED_MESSAGE))
        response.isSuccess() -> MvResult.Success(response.data)
        else -> MvResult.Error(IOException(response.errorMsg))
    }

    /** An answer of the action services ({"header":{"ret_result":...}, "body"}). */
    suspend fun <T : Any> executeResponseOld(response: BaseResponse<T>?): MvResult<T> = when {
        response == null -> MvResult.Error(IOException("服务器无响应"))
        response.isTokenExpired() -> MvResult.Error(IOException(TOKEN_EXPIRED_MESSAGE))
        response.isSuccessful() -> MvResult.Success(response.body)
        else -> MvResult.Error(IOException(response.msg ?: ""))
    }
}
