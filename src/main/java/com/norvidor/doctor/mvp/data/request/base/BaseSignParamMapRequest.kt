/*
 * Builds signed headers by treating each serialized field of the subclass as a separate parameter.
 * The JSON is parsed back into a sorted map, and timestamp, nonce and salt are added to it. Keys
 * named by skipField are left out. The remaining key=value pairs are MD5-hashed. The result holds
 * HeaderCreator's headers plus dev_plat, sign, nonce, timestamp, user id and token.
 */
package com.norvidor.doctor.mvp.data.request.base

import com.welveto.utils.GsonHelper
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.HeaderCreator
import net.belvodor.core.utils.MD5
import java.util.TreeMap
import java.util.UUID

open class BaseSignParamMapRequest {

    /**
     * 以对象的每个字段作为参数生成签名请求头
     */
    @Suppress("UNCHECKED_CAST")
    fun generateSignHeader(): MutableMap<String, String> {
        val json = GsonHelper.beanToString(this)
        // The JSON round-trip turns fields into sorted keys; values keep whatever types the parser
        // produced.
        val paramMap = GsonHelper.stringToTreeMap(json) as TreeMap<String, Any?>
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val nonce = getNonce()
        // These are added after parsing, so a subclass field named timestamp, nonce or salt is
        // replaced.
        paramMap.put("timestamp", timestamp)
        paramMap.put("nonce", nonce)
        paramMap.put("salt", salt)
        //按a-z字典顺序排序，并生成签名串
        val signStringBuilder = StringBuilder()
        paramMap.entries.iterator().forEach {
            val key = it.key
            val value = it.value
            if (!skipField().contains(key)) {
                signStringBuilder.append(key)
                signStringBuilder.append("=")
                // A null value is appended as the text "null".
                signStringBuilder.append(value)
                signStringBuilder.append("&")
            }
        }
        // At least one key must survive skipField; otherwise the builder is empty and substring(0,
        // -1) throws.
        val signString = signStringBuilder.substring(0, signStringBuilder.length - 1)
        //计算签名结果
        val sign = MD5.md5(signString)
        val headersMap = mutableMapOf<String, String>()
        val headers = HeaderCreator.getInstance().headers
        for (i in 0 until headers.size) {
            headersMap[headers.name(i)] = headers.value(i)
        }
        // Overridable through devField, which defaults to ANDROID.
        headersMap["dev_plat"] = devField
        headersMap["sign"] = sign
        headersMap["nonce"] = nonce
        headersMap["timestamp"] = timestamp
        headersMap["user_id"] = UserStateHelper.getInstance().userId.toString()
        headersMap["token_id"] = UserStateHelper.getInstance().tokenId
        return headersMap
    }

    private fun getNonce(): String {
        return MD5.md5(UUID.randomUUID().toString())
    }

    /**
     * 盐值
     */
    open val salt: String
        get() = "YOUR_SIGN_SALT"


    /**
     * 签名时忽略的字段
     */
    open fun skipField(): List<String> {
        // An empty list by default, so every key is signed.
        return mutableListOf()
    }

    /**
     * 请求头dev_plat字段
     */
    open val devField: String
        get() = "ANDROID"

}
