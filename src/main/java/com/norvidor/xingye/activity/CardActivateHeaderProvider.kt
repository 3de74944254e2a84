/*
 * Supplies the face-check library with request headers by returning the map held by
 * HeaderCreator's shared instance.
 */
package com.norvidor.xingye.activity

import com.belvodor.lib.facecheck.utils.FaceCheck
import com.norvidor.doctor.mvp.data.old.HeaderCreator

internal class CardActivateHeaderProvider : FaceCheck.HeaderProvider {
    override fun onRequiredHeader(): Map<String, String> {
        return HeaderCreator.getInstance().headerMap
    }
}
