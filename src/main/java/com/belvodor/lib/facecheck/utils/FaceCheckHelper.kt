package com.belvodor.lib.facecheck.utils

import com.belvodor.lib.facecheck.network.entity.FaceCheckEntity
import com.belvodor.lib.facecheck.network.entity.PersonalProfile

/**
 * The face check running now, as FaceCheck.start sets it, and the face image captured for it.
 */
object FaceCheckHelper {

    @get:JvmName("faceCheckEntityValue")
    @set:JvmName("faceCheckEntityValue")
    var faceCheckEntity: FaceCheckEntity? = null

    @JvmStatic
    var onResultListener: FaceCheck.OnResultListener? = null

    @JvmStatic
    var headerProvider: FaceCheck.HeaderProvider? = null

    @JvmStatic
    var isTestServer: Boolean = false

    /**
     * Base64 of the best liveness frame, sent for comparison.
     */
    @get:JvmName("idFaceBitmapBase64Value")
    @set:JvmName("idFaceBitmapBase64Value")
    var idFaceBitmapBase64: String? = null

    @get:JvmName("personalProfileValue")
    val personalProfile: PersonalProfile?
        get() = faceCheckEntity?.personalProfile

    @JvmStatic
    fun getFaceCheckEntity(): FaceCheckEntity? = faceCheckEntity

    @JvmStatic
    fun getPersonalProfile(): PersonalProfile? = personalProfile

    @JvmStatic
    fun setIdFaceBitmapBase64(base64: String?) {
        idFaceBitmapBase64 = base64
    }
}
