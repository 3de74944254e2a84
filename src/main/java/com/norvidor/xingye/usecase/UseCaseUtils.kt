/*
 * Turns a failed network call's exception into a user-facing message, falling back to the generic
 * upload-failed text for anything not matched.
 */
package com.norvidor.xingye.usecase

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

const val EXPIRED_LOGIN_INFORMATION = "登录信息过期，请重新登录"
const val MULTIPART_FORM_DATA = "multipart/form-data"

fun getErrorMessageByIOException(t: Exception): String {
    var message = "上传失败"
    // Only 4xx changes the message; a 500 gives 500 / 100 = 5 and keeps the default.
    if (t is HttpException) {
        // 4xx status codes are treated as expired login
        if (t.code() / 100 == 4) {
            message = EXPIRED_LOGIN_INFORMATION
        }
    } else if (t is ConnectException || t is SocketTimeoutException || t is UnknownHostException) {
        message = "连接服务器失败，请确保网络连接顺畅，请稍后再试"
    } else if (t is SSLHandshakeException) {
        message = "证书验证失败"
    }
    return message
}
