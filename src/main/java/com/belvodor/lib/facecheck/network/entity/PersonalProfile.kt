package com.belvodor.lib.facecheck.network.entity

/**
 * Whose face is checked: name and ID number (compared with the face), the card it is for, the
 * agreement shown before the check, whether the user may leave, and the texts of the result page.
 */
data class PersonalProfile @JvmOverloads constructor(
    val userName: String,
    val identityCardNo: String,
    val cardId: String,
    val agreementUrl: String,
    val canBack: Boolean = true,
    val successTip: String = "人脸验证成功，即将返回",
    val failActionTitle: String = "返回",
    val customerServicePhone: String = "400-000-0000"
)
