/*
 * Holds PhotoEntity's removal bit flags, which are powers of two so they combine with `or`, along
 * with its upload status codes and refund type codes. Java sees them as static members of
 * PhotoEntityKt.
 */
@file:JvmName("PhotoEntityKt")

package com.norvidor.doctor.mvp.data.entity

const val FROM_WEB = 1
const val MANUAL_REMOVE = 2
const val AUTO_REMOVE = 4
const val NOT_REMOVE = 8

const val UPLOAD_WAIT = 0
const val UPLOAD_SUCCESS = 1
const val UPLOAD_FAILED = 2
const val UPLOAD_NONE = 3

const val REFUND_TYPE_NORMAL = ""
const val REFUND_TYPE_RETURN_CASE = "001"
const val REFUND_TYPE_ARCHIVE = "002"
const val REFUND_TYPE_GIVE_UP_TO_PAY = "003"
