/*
 * Generic response wrapper holding status codes, message text and a typed payload.
 */
package com.norvidor.doctor.mvp.data

open class BaseResult<T> {
    var code: Int = -1
    var rc: Int = -1
    var msg : String ? = null
    var message : String ? = null
    var data: T ? = null

    val errorMsg:String
        get() {
            return msg ?: (message ?: "")
        }

    val isSuccess: Boolean
        /**
         * An rc of 0 wins; otherwise code must be 0, so rc=5 with code=0 still succeeds.
         */
        @JvmName("isSuccessValue") get() = if (rc == 0) true else code == 0

    // Both forms are used by callers
    fun isSuccess(): Boolean = isSuccess

    fun isTokenExpired() = rc == 8
}
