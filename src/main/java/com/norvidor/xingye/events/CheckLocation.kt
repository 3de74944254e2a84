package com.norvidor.xingye.events

/**
 * 检测当前定位
 */
class CheckLocation {
}
