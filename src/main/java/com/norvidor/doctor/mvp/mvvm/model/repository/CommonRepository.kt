/*
 * Fetches the recommended item list for one rpCode. The public method passes the private request
 * to safeApiCall. The private method calls RetrofitManager directly and converts the reply with
 * executeResponseOld.
 */
package com.norvidor.doctor.mvp.mvvm.model.repository

import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.respone.RecommendItemListResponse
import com.norvidor.doctor.mvp.mvvm.model.api.BaseRepository
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult

class CommonRepository: BaseRepository() {
    private suspend fun requestRecommendItemList(rpCode: String): MvResult<RecommendItemListResponse> {
        val result = RetrofitManager.getInstance().getRecommendItemListSuspend(rpCode)
        return executeResponseOld(result)
    }

    suspend fun getRecommendItemList(rpCode: String) = safeApiCall({
        requestRecommendItemList(rpCode)
    }, "")
}
