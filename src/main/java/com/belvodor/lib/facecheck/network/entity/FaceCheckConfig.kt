package com.belvodor.lib.facecheck.network.entity

/**
 * Licence of the face SDK: its id and the licence file among the assets.
 */
data class FaceCheckConfig(
    val licenseID: String,
    val licenseFileName: String
)
