/*
 * Base class for Xingye request bodies that fills the user id, token and headers hooks of
 * BaseEncryptRequest from app-wide singletons, so each subclass only declares its own body fields.
 */
package com.norvidor.xingye.network.requests.base

import com.belvodor.lib.utils.network.requests.base.BaseEncryptRequest
import com.norvidor.doctor.data.UserStateHelper
import com.norvidor.doctor.mvp.data.old.HeaderCreator

open class XingyeBaseEncryptRequest : BaseEncryptRequest() {
    override fun getUserId(): String =
        UserStateHelper.getInstance().userId.toString()
    override fun getSalt(): String =
        "YOUR_SALT_HERE"
    override fun getHeaders(): Map<String, String>
        {
            // Copies each pair from HeaderCreator into a new map; if two pairs share a key, the
            // later one overwrites the earlier.
            val resultMap = mutableMapOf<String, String>()
            HeaderCreator.getInstance().headers.forEach {
                resultMap[it.first] = it.second
            }
            return resultMap
        }
    override fun getTokenId(): String =
        UserStateHelper.getInstance().tokenId
}
