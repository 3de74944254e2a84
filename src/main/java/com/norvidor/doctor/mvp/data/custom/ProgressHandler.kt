/*
 * Callback receiving cumulative bytes written and the caller-supplied total size.
 */
package com.norvidor.doctor.mvp.data.custom

interface ProgressHandler {
    fun onProgress(bytesWritten: Long, totalSize: Long)
}
