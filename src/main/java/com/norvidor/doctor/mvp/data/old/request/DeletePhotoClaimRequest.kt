/*
 * Deletes a claim case by caseNo, using key EbDeleteCase on HTTP_JBT_USER_SERVER_NEW.
 * DeleteProblemCaseRequest shares that key and URL but adds needPhotoClaim.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.old.BaseRequest
import norvidor.protocal.base.HttpPostRequest

// 删除理赔案件
class DeletePhotoClaimRequest(): BaseRequest() {

    override fun getRequestKey(): String {
        return "EbDeleteCase"
    }

    override fun getRequestUrl(): String {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW
    }
    //CASENO	string	是	理赔码号
    var caseNo: String? = null
}
