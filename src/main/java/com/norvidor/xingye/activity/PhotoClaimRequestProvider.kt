package com.norvidor.xingye.activity

import com.norvidor.doctor.mvp.data.old.request.PhotoClaimRequest

/**
 * Creates a new PhotoClaimRequest with default construction each time it is invoked.
 */
object PhotoClaimRequestProvider : () -> PhotoClaimRequest {
    override fun invoke(): PhotoClaimRequest {
        return PhotoClaimRequest()
    }

}
