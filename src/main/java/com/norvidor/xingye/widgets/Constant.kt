/*
 * Display labels for insurance categories, kept as compile-time string constants.
 */
package com.norvidor.xingye.widgets

const val INSURE_CITY = "市医保"
const val INSURE_PROVINCE = "省医保"
const val INSURE_ARM = "现役军人"
const val INSURE_RAILWAY = "铁路医保"
const val INSURE_RESIDENTS = "居民医保"
const val INSURE_NONE = "无医保"
