/*
 * Holds the outcome of a network call: a code, a user-facing message, a success flag, and an
 * optional payload with its source. The primary constructor's init block replaces the message for
 * code 502. The source-taking constructor also derives the isSpecial and isTokenExpire flags from
 * the code. The throwable-taking constructor starts from code 0 and an empty message, then picks a
 * message by exception type.
 */
package com.belvodor.lib.utils.network.entity

import com.belvodor.lib.utils.network.ResultSource
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ResponseStatus<T> @JvmOverloads constructor(var responseCode: Int, var responseMessage: String, var isSuccess: Boolean) {
    var data: T? = null
    var source: Enum<ResultSource> = ResultSource.NETWORK
    var isSpecial: Boolean = false
    var isTokenExpire: Boolean = false
    var tokenId: String = ""

    init {
        if (responseCode == 502) {
            this.responseMessage = "服务器异常，请稍后重试"
        } else {
            this.responseMessage = responseMessage
        }
    }

    constructor(responseCode: Int,
                responseMessage: String,
                success: Boolean,
                source: Enum<ResultSource>) : this(responseCode, responseMessage, success) {
        this.source = source
        // For example, code 5 gives isSpecial true, while -1, 0 and 8 give false. Only this
        // constructor sets either flag; the others leave both false.
        isSpecial = (responseCode != -1 && responseCode != 0 && responseCode != 8)
        isTokenExpire = (responseCode == 8)
    }

    @Throws(IOException::class)
    constructor(success: Boolean, throwable: Throwable?) : this(0, "", success) {
        throwable?.let {
            // Integer division groups HTTP codes, so 404 / 100 = 4 gives the login-expired text.
            // Exception types not listed here give an empty message.
            this.responseMessage = when (it) {
                is HttpException -> if (it.code() / 100 == 4) {
                    "登录信息过期，请重新登录"
                } else {
                    when (it.code() / 100) {
                        5 -> "服务器异常，请稍后重试"
                        else -> {
                            // The error body is consumed, but the user only sees the generic message
                            it.response()?.errorBody()?.string()?.length
                            "服务器异常，请稍后重试"
                        }
                    }
                }
                is JsonParseException -> "解析错误: ${it.message}"
                is ConnectException, is UnknownHostException -> "连接服务器失败，请确保网络连接顺畅，稍后再试"
                is SocketTimeoutException -> "连接服务器超时，请稍后再试"
                is SSLHandshakeException -> "证书验证失败"
                else -> ""
            }
        }
    }
}
