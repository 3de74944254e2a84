/*
 * Carries the card and mobile numbers for the XY card check; both start null.
 */
package com.norvidor.doctor.mvp.data.old.request

import com.norvidor.doctor.mvp.data.request.base.BaseRequestWithHeader

// 校验爱心卡是否是信业爱心卡
class EbCheckXYIdentityNoRequest : BaseRequestWithHeader() {
    var mc_no: String? = null
    var mobile_no: String? = null
}
