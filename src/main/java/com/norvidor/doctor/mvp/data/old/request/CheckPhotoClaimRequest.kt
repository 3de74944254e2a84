/*
 * Builds the claim-code check call, with request key EbCheckPhotoClaim sent to
 * HTTP_JBT_USER_SERVER_NEW, carrying a declared amount (default 0.0), a card ID and the accident
 * person's name and identity number.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.old.BaseRequest
import norvidor.protocal.base.HttpPostRequest

// 核对理赔码
class CheckPhotoClaimRequest(): BaseRequest() {
    override fun getRequestKey(): String {
        return "EbCheckPhotoClaim"
    }

    override fun getRequestUrl(): String {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW
    }

    var declaredAmount = 0.0

    var cardId: String? = null

    var accidentIdentityNo: String? = null

    var accidentName: String? = null

}
