/*
 * Wraps a server reply whose code and message may arrive under either of two field names each, and
 * resolves them into a single code, message and success flag.
 */
package com.belvodor.lib.utils.network.entity.base

import com.google.gson.annotations.SerializedName

class BaseResult<T> : MetaResult<T>() {
    @SerializedName(value = "code")
    var resultCode: Int = -60000

    var rc: Int = -60000

    @SerializedName(value = "message")
    var resultMessage: String = ""
    var msg: String? = null

    @SerializedName(value = "data")
    var resultData: T? = null

    override fun getCode(): Int {
        // -60000 marks "not sent", so rc wins whenever the server provided it.
        return if (rc != -60000) {
            rc
        } else {
            resultCode
        }
    }

    override val isSuccessful: Boolean
        get() = rc == 0 || resultCode == 0

    override fun getData(): T? {
        return resultData
    }

    override fun setData(body: T) {
        resultData = body
    }

    override fun getMessage(): String {
        // A blank "message" falls back to msg, then to "".
        return if (resultMessage.isBlank()) msg ?: "" else resultMessage
    }
}
