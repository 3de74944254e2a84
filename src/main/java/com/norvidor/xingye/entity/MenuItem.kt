package com.norvidor.xingye.entity

import androidx.annotation.DrawableRes

/**
 * One menu entry: its icon and its text. The text also names the screen it opens (see
 * ActivityUtils.goToActivity).
 */
data class MenuItem(@DrawableRes var src: Int, var text: String)
