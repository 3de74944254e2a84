package com.belvodor.lib.utils.network.wrapper.base

import com.belvodor.lib.utils.network.ResultSource
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.entity.base.MetaResult
import io.reactivex.Single

/**
 * Turns the answers of a Retrofit service into ResponseStatus: the code, message and data of an
 * answer, or the failure of the call in words.
 */
abstract class BaseRxJava2RemoteWrapper {

    protected fun <T> executeHttp(call: () -> Single<out MetaResult<T>>): Single<ResponseStatus<T>> =
        Single.defer { call() }
            .map { result ->
                ResponseStatus<T>(result.getCode(), result.getMessage(), result.isSuccessful, ResultSource.NETWORK).apply {
                    data = result.getData()
                    result.getTokenId()?.let { tokenId = it }
                }
            }
            .onErrorReturn { throwable -> ResponseStatus(false, throwable) }
}
