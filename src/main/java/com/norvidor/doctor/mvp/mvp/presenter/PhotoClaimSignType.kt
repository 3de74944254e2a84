/*
 * Returns the photo-claim signature setting from CustomerConfig, read again on every call.
 */
package com.norvidor.doctor.mvp.mvp.presenter

import com.norvidor.customized.CustomerConfig

internal object PhotoClaimSignType : () -> Int {
    override fun invoke(): Int {
        return CustomerConfig.getPhotoClaimSignature()
    }
}
