/*
 * Fetches, submits and deletes problem cases through the shared Retrofit API service, returning
 * each outcome as an MvResult. Each public suspend method hands a lambda wrapping its private
 * request method to safeApiCall from BaseRepository, with an empty string as the second argument.
 * The list and detail requests unwrap their responses with executeResponse, while submit and
 * delete build a URL and body from request objects and unwrap with executeResponseOld.
 */
package com.norvidor.doctor.mvp.mvvm.model.repository

import com.norvidor.doctor.mvp.data.RetrofitManager
import com.norvidor.doctor.mvp.data.entity.ProblemCaseEntity
import com.norvidor.doctor.mvp.data.old.request.DeletePhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import com.norvidor.doctor.mvp.data.old.respone.PhotoClaimResponse
import com.norvidor.doctor.mvp.mvvm.model.api.BaseRepository
import com.norvidor.doctor.mvp.mvvm.model.api.MvResult

class ProblemCaseRepository : BaseRepository() {
    suspend fun getProblemCases(cardId: String): MvResult<List<ProblemCaseEntity>> {
        return safeApiCall({ requestProblemCases(cardId) }, "")
    }

    suspend fun getProblemDetailByCaseNo(mcId: String?, caseNo: String): MvResult<ProblemCaseEntity> {
        return safeApiCall({ requestProblemDetail(mcId, caseNo) }, "")
    }

    suspend fun submitProblemCase(request: PhotoClaimRequest): MvResult<PhotoClaimResponse> {
        return safeApiCall({ requestSubmitProblemCase(request) }, "")
    }

    suspend fun deleteProblemCase(caseNo: String): MvResult<Any> {
        // The delete request object is built here, so callers supply only the case number.
        val request = DeletePhotoClaimRequest().apply {
            this.caseNo = caseNo
        }
        return safeApiCall({ requestDeleteProblemCase(request) }, "")
    }

    private suspend fun requestProblemCases(cardId: String): MvResult<List<ProblemCaseEntity>> {
        val response = RetrofitManager.getInstance().apiService.getNewProblemCasesByTpa(cardId, 2)
        return executeResponse(response)
    }

    /**
     * mcId may be null and is passed to the service unchanged.
     */
    private suspend fun requestProblemDetail(mcId: String?, caseNo: String): MvResult<ProblemCaseEntity> {
        val response = RetrofitManager.getInstance().apiService.getNewProblemDetail(mcId, caseNo)
        return executeResponse(response)
    }

    private suspend fun requestSubmitProblemCase(request: PhotoClaimRequest): MvResult<PhotoClaimResponse> {
        val service = RetrofitManager.getInstance().apiService
        // Both the endpoint URL and the body come from the request object, so PhotoClaimRequest
        // decides where the submission is sent.
        val response = service.submitPhotoClaim(request.getRequestUrl(), request.createRequestBody())
        return executeResponseOld(response)
    }

    private suspend fun requestDeleteProblemCase(request: DeletePhotoClaimRequest): MvResult<Any> {
        val service = RetrofitManager.getInstance().apiService
        val response = service.deletePhotoClaim(request.getRequestUrl(), request.createRequestBody())
        return executeResponseOld(response)
    }
}
