/*
 * Builds signed request headers for a subclass body. The whole object is serialized to JSON and
 * joined with a fresh nonce, a timestamp in seconds and the salt. That string is MD5-hashed into
 * the signature. The returned map copies HeaderCreator's headers first, so the user id, token and
 * signing values added after them overwrite any header of the same name.
 */
package com.norvidor.doctor.mvp.data.request.base

import com.welveto.utils.GsonHelper
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.HeaderCreator
import net.belvodor.core.utils.MD5
import java.util.TreeMap
import java.util.UUID

open class BaseRequestWithHeader {

    @Suppress("UNCHECKED_CAST")
    fun generateSignHeader(): MutableMap<String, String> {
        val bodyJson = GsonHelper.beanToString(this)
        // TreeMap sorts the keys, so the sign string is always nonce, requestJson, salt,
        // timestamp, whatever the insertion order.
        val requestMap: TreeMap<String, String> = TreeMap()
        // Computed once so that the signed value and the timestamp header are identical.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = getNonce()
        requestMap["nonce"] = nonce
        requestMap["requestJson"] = bodyJson
        requestMap["salt"] = salt
        requestMap["timestamp"] = timestamp
        //按a-z字典顺序排序，并生成签名串
        val signStringBuilder = StringBuilder()
        val entryIterator: Iterator<*> = requestMap.entries.iterator()
        while (entryIterator.hasNext()) {
            val entry = entryIterator.next() as Map.Entry<String, String>
            val key = entry.key
            val value = entry.value
            signStringBuilder.append(key)
            signStringBuilder.append("=")
            signStringBuilder.append(value)
            signStringBuilder.append("&")
        }
        // Drops the trailing '&', giving e.g. nonce=n&requestJson={...}&salt=s&timestamp=t, with
        // values appended unescaped.
        val signString = signStringBuilder.substring(0, signStringBuilder.length - 1)
        //计算签名结果
        val sign = MD5.md5(signString)
        val headersMap: MutableMap<String, String> = mutableMapOf()
        val headers = HeaderCreator.getInstance().headers
        for (i in 0 until headers.size) {
            headersMap[headers.name(i)] = headers.value(i)
        }
        headersMap["user_id"] = UserStateHelper.getInstance().userId.toString()
        headersMap["token_id"] = UserStateHelper.getInstance().tokenId
        headersMap["nonce"] = nonce
        headersMap["signature"] = sign
        headersMap["timestamp"] = timestamp
        return headersMap
    }

    /**
     * A new nonce on each call, so two calls in the same second still produce different
     * signatures.
     */
    private fun getNonce(): String {
        return MD5.md5(UUID.randomUUID().toString())
    }

    /**
     * 盐值
     */
    open val salt: String
        get() = "YOUR_SIGN_SALT"

}
