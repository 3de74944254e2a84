/*
 * Maps the action servers' nested answer onto MetaResult. The code and message come from
 * header.ret_result, the token from header.token_id, and the data is the body.
 */
package com.belvodor.lib.utils.network.entity.base

/**
 * Answer of the action servers: {"key":..., "header":{"token_id":..., "ret_result":{"ret_code":..., "ret_msg":...}}, "body":{...}}.
 */
class BaseResponse<T> : MetaResult<T>() {

    var key: String? = null
    var header: Header? = null
    var body: T? = null

    class Header {
        var token_id: String? = null
        var ret_result: RetResult? = null
    }

    class RetResult {
        var ret_code: Int? = null
        var ret_msg: String? = null
    }

    /** -10000 when the answer has no result code. */
    override fun getCode(): Int = header?.ret_result?.ret_code ?: -10000

    /**
     * Success means a code of exactly 0, so an answer with no header or no ret_result (code
     * -10000) fails.
     */
    override val isSuccessful: Boolean
        get() = getCode() == 0

    override fun getData(): T? = body

    override fun setData(body: T) {
        this.body = body
    }

    /**
     * Gives empty text when the answer has no message.
     */
    override fun getMessage(): String = header?.ret_result?.ret_msg ?: ""

    override fun getTokenId(): String? = header?.token_id
}
