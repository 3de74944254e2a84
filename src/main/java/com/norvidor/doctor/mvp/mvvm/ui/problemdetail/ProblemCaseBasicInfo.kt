/*
 * Appends five label and value rows for a problem case to the given list, in a fixed order.
 */
package com.norvidor.doctor.mvp.mvvm.ui.problemdetail

import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.mvvm.adapter.ItemInfo

/**
 * The rows go after any existing items, and the values are added as they are, nulls included.
 * Because of run, the result is the last add call's Boolean, not the list.
 */
internal suspend fun addBasicInfo(
    basicItems: MutableList<ItemInfo>,
    problemData: ProblemCaseEntity
) = basicItems.run {
    add(ItemInfo("\u7406\u8d54\u6848\u4ef6\u53f7", problemData.divisionalCaseNo))
    add(ItemInfo("\u88ab\u4fdd\u9669\u4eba", problemData.applicantName))
    add(ItemInfo("\u7533\u8bf7\u65e5\u671f", problemData.applyTime))
    add(ItemInfo("\u539f\u56e0", problemData.deductionMemo))
    add(ItemInfo("\u6848\u4ef6\u72b6\u6001", problemData.backPendingImgReason_2))
}
