/*
 * Unwraps a bank-card list response, throwing failed results as an exception with the server
 * message or a fallback text, otherwise returning the possibly null data.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.mvp.data.BaseResult
import com.norvidor.doctor.mvp.data.entity.BankCardEntity

internal object BankCardListExtractor : Function1<BaseResult<List<BankCardEntity>>, List<BankCardEntity>?> {
    override fun invoke(it: BaseResult<List<BankCardEntity>>): List<BankCardEntity>? {
        if (!it.isSuccess) {
            throw Exception(it.msg ?: "获取失败")
        }
        return it.data
    }
}
