package com.belvodor.lib.facecheck.network.responses

/**
 * Answer of the face comparison: responseCode 0 is a match.
 */
class FaceCheckResponse(
    var responseCode: Int = -1,
    var responseMessage: String = ""
) {
    fun isSuccess(): Boolean = responseCode == 0
}
