/*
 * Wraps three remote list queries as suspend calls that return MvResult: an examination team list
 * and two variants of the oral list. Each public method sets the parameters and hands a private
 * request to safeApiCall. That private request calls the Retrofit service and converts the reply.
 */
package com.norvidor.doctor.mvp.mvvm.model.repository

import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.old.respone.GetExaminationListResponse
import com.norvidor.doctor.mvp.data.request.GetExaminationListRequest
import com.norvidor.doctor.mvp.data.response.GetOralListResponse
import com.norvidor.doctor.mvp.mvvm.model.api.BaseRepository
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult

class BookingExaminationRepository : BaseRepository() {

    private suspend fun requestGetTeamList(request: GetExaminationListRequest): MvResult<GetExaminationListResponse> {
        // The header is generated from the request object only after getTeamList has set all its
        // fields, so any field added there is covered.
        val rp = request.generateSignHeader()
        val result = RetrofitManager.getInstance().apiService.getTeamListSuspend(rp, request)
        return executeResponseOld(result)
    }

    suspend fun getTeamList(cityId: String, group_id: String, showMTJK: Int? = null): MvResult<GetExaminationListResponse> {
        val request = GetExaminationListRequest().apply {
            city_id = cityId
            this.group_id = group_id
            // Always asks for page 1 with size 999, so at most 999 teams come back and callers get
            // no paging.
            page_no = 1
            page_size = 999
            // Stays null unless the caller passes showMTJK.
            is_showMTJK = showMTJK
        }
        return safeApiCall({
            requestGetTeamList(request)
        }, "")
    }

    /**
     * 新接口，类型参数为 1
     */
    private suspend fun requestGetNewOralList(pageNo: Int, pageSize: Int, cityName: String): MvResult<GetOralListResponse> {
        val result = RetrofitManager.getInstance().apiService.getOralList(pageNo, pageSize, 1, cityName)
        return executeResponse(result)
    }
    /**
     * The page size is fixed at 10, so callers advance only pageNo.
     */
    suspend fun getNewOralList(pageNo: Int, cityName: String) = safeApiCall({
        requestGetNewOralList(pageNo, 10, cityName)
    }, "")

    /**
     * 原接口，类型参数取接口默认值
     */
    private suspend fun requestGetOldOralList(pageNo: Int, pageSize: Int, cityName: String): MvResult<GetOralListResponse> {
        // The type argument is left out, so the service's default applies, unlike the new variant,
        // which passes 1.
        val result = RetrofitManager.getInstance().apiService.getOralList(pageNo, pageSize, city_name = cityName)
        return executeResponse(result)
    }

    /**
     * Uses the same page size of 10 as getNewOralList, but calls the query that uses the default
     * type.
     */
    suspend fun getPhysicalExaminationList(pageNo: Int, cityName: String) = safeApiCall({
            requestGetOldOralList(pageNo, 10, cityName)
    }, "")
}
