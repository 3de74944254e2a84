/*
 * Creates a new PhotoClaimRequest on each call with applyTime set to the current date formatted by
 * TimeUtil.getDateYmd. The other fields keep their defaults.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.welveto.utils.TimeUtil
import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest
import java.util.Date

internal object NewPhotoClaimRequest : () -> PhotoClaimRequest {
    override fun invoke(): PhotoClaimRequest {
        return PhotoClaimRequest().apply {
            applyTime = TimeUtil.getDateYmd(Date())
        }
    }
}
