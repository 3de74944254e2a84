/*
 * Builds signed request headers. generateSignHeader takes the string that GsonHelper.beanToString
 * gives for the subclass instance, a random nonce, the salt and a seconds timestamp. It joins them
 * in sorted key order and hashes the result with MD5. It returns the subclass headers plus user,
 * token, nonce, signature and timestamp. The salt enters only the signature, never the headers.
 */
package com.belvodor.lib.utils.network.requests.base

import com.belvodor.lib.utils.GsonHelper
import com.belvodor.lib.utils.MD5
import java.util.TreeMap
import java.util.UUID

abstract class BaseEncryptRequest {

    abstract fun getUserId(): String

    abstract fun getTokenId(): String

    abstract fun getSalt(): String

    abstract fun getHeaders(): Map<String, String>

    fun generateSignHeader(): Map<String, String> {

        val requestJson = GsonHelper.beanToString(this)
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // TreeMap orders the keys as nonce, requestJson, salt, timestamp, giving
        // "nonce=n&requestJson=j&salt=s&timestamp=t&" before trimming.
        val sortParameters = TreeMap<String, String>()

        val nonce = getNonce()
        sortParameters["nonce"] = nonce
        sortParameters["requestJson"] = requestJson
        sortParameters["salt"] = getSalt()
        sortParameters["timestamp"] = timestamp
        val sb = StringBuilder()
        for ((key, value) in sortParameters) {
            sb.append(key).append("=").append(value).append("&")
        }

        // Drops the trailing "&".
        val stringTemp = sb.substring(0, sb.length - 1)
        val signature = MD5.md5(stringTemp)

        val headers = mutableMapOf<String, String>()
        // Subclass headers go in first, so the fixed keys below overwrite any same-named entries.
        headers.putAll(getHeaders())
        headers["user_id"] = this.getUserId()
        headers["token_id"] = this.getTokenId()
        headers["nonce"] = nonce
        headers["signature"] = signature
        headers["timestamp"] = timestamp

        return headers
    }

    private fun getNonce(): String {
        val uuid = UUID.randomUUID().toString()
        return MD5.md5(uuid)
    }
}
