/*
 * Shared codes for PhotoVo: upload states, removal-mode bit flags and refund types; Java sees them
 * as static members of PhotoVoKt.
 */
@file:JvmName("PhotoVoKt")

package com.norvidor.doctor.mvp.data.entity

// 上传图片状态
const val UPLOAD_WAIT: Int = 0
const val UPLOAD_SUCCESS: Int = 1
const val UPLOAD_FAILED: Int = 2
const val UPLOAD_NONE: Int = 3

//照片去除模式标志位
const val FROM_WEB = 1
/**
 * Each flag is a distinct power of two, so FROM_WEB can be OR'ed with one mode.
 */
const val MANUAL_REMOVE = 2
const val AUTO_REMOVE = 4
const val NOT_REMOVE = 8


const val REFUND_TYPE_NORMAL = ""
const val REFUND_TYPE_RETURN_CASE = "001"
const val REFUND_TYPE_ARCHIVE = "002"
const val REFUND_TYPE_GIVE_UP_TO_PAY = "003"
