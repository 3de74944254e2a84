package com.belvodor.lib.facecheck.network.entity

/**
 * Everything one face check needs.
 */
data class FaceCheckEntity(
    val personalProfile: PersonalProfile,
    val faceCheckConfig: FaceCheckConfig
)
