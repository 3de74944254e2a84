package com.norvidor.doctor.mvp.data.entity

/*
 * 问题案件影像的错误类型（CaseErrorImage.errorType 的取值）
 */

/** 影像无问题 */
const val ERROR_NORMAL = "0"

/** 身份证图片与本人不符 */
const val ERROR_ID_NOT_MATCH = "1"

/** 身份证图片不清晰 */
const val ERROR_ID_NOT_CLEAR = "2"

/** 缺少身份证正面 */
const val ERROR_ID_FACE_LOST = "3"

/** 缺少身份证反面 */
const val ERROR_ID_BACK_LOST = "4"

/** 银行卡与转账信息不符（影像与转账信息都需处理） */
const val ERROR_BANK_CARD_NOT_MATCH = "5"

/** 转账信息有误 */
const val ERROR_BANK_CARD_NOT_MATCH2 = "6"

/** 银行卡图片不清晰 */
const val ERROR_BANK_CARD_NOT_CLEAR = "7"

/** 缺少银行卡正面 */
const val ERROR_BANK_CARD_FACE_LOST = "8"

/** 缺少银行卡反面 */
const val ERROR_BANK_CARD_BACK_LOST = "9"

/** 发票缺失 */
const val ERROR_LACK_OF_INVOICE = "10"

/** 资料不清晰 */
const val ERROR_NOT_CLEAR = "11"

/** 资料缺失 */
const val ERROR_DATA_LOST = "12"

/** 关系证明 */
const val ERROR_RELATIONSHIP = "13"

/** 广东地区案件 */
const val ERROR_GUANGDONG = "14"
