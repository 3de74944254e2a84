package com.belvodor.lib.facecheck.network.requests

/**
 * Compares a face image (base64) with the person named; name, ID number and image go encrypted.
 */
data class FaceCheckRequest(
    val cardId: String,
    val userName: String,
    val identityNo: String,
    val faceImg: String
)
