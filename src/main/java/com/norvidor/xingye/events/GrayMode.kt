package com.norvidor.xingye.events

/**
 * 灰色模式切换
 */
data class GrayMode(var isGrayMode: Boolean)
