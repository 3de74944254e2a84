/*
 * View-type keys that PhotoClaimCheckInfoAdapter maps to its row layouts.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

const val TYPE_TITLE = 1
const val TYPE_BASIC_INFO = 2
const val TYPE_IMAGE = 3
