package com.belvodor.lib.facecheck.network.entity

/**
 * The best frame of a liveness check, as base64 JPEG: the whole frame and the face crop.
 */
data class FaceCaptureResult(
    val srcBmpStr: String,
    val cropBmpStr: String? = null
)
