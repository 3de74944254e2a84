/*
 * Stores on the presenter the first card whose accountNo equals bankNo, or null if none matches. A
 * null list leaves the presenter's card untouched.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.doctor.mvp.data.entity.BankCardEntity

internal class BankCardMatcher(private val bankNo: String?, private val presenter: PhotoClaimPresenter) :
        Function1<List<BankCardEntity>?, Unit> {
    override fun invoke(list: List<BankCardEntity>?) {
        if (list != null) {
            presenter.mBankCardEntity = list.firstOrNull { it.accountNo == bankNo }
        }
    }

}
