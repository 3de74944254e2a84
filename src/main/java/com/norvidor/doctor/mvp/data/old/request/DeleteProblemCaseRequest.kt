/*
 * Uses the same EbDeleteCase key and HTTP_JBT_USER_SERVER_NEW URL as DeletePhotoClaimRequest, with
 * an extra nullable needPhotoClaim integer beside caseNo.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.old.BaseRequest
import norvidor.protocal.base.HttpPostRequest

class DeleteProblemCaseRequest:BaseRequest(){

    override fun getRequestKey(): String {
        return "EbDeleteCase"
    }

    override fun getRequestUrl(): String {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW
    }

    var caseNo: String? = null
    var needPhotoClaim: Int? = null

}
