/*
 * Generic wrapper for backend replies, where an rc of 0 means success.
 */
package com.norvidor.libraryrtc.data.net

/**
 * @Description: 后端返回基类
 */
class BaseResult<T> {
    var rc = -1
    var data: T? = null
    var msg: String? = null
    val isSuccess: Boolean
        get() = rc == 0
}
