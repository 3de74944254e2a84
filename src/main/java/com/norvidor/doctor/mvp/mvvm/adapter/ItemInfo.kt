package com.norvidor.doctor.mvp.mvvm.adapter

/** One label/value row of a case's basic information. */
data class ItemInfo(val title: String, val value: String?)
