package com.norvidor.xingye.events

/**
 * 重新加载web
 */
class ReloadWeb {
}
