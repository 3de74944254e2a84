package com.belvodor.lib.utils.network.entity.base

/**
 * What every answer of the servers tells: a code, a message, success, and its data.
 */
abstract class MetaResult<T> {

    abstract fun getCode(): Int

    abstract val isSuccessful: Boolean

    abstract fun getData(): T?

    abstract fun setData(body: T)

    abstract fun getMessage(): String

    /** The token the server hands back with the answer, if any. */
    open fun getTokenId(): String? = null
}
