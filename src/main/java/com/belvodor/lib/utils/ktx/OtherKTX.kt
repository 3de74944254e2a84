/*
 * Runs an action once when the main thread's message queue next goes idle, optionally after a
 * delay in milliseconds. doOnMainThreadIdle finds a way to reach the main queue, and
 * setupIdleHandler registers the idle handler either at once or later through the main-thread
 * handler.
 */
package com.belvodor.lib.utils.ktx

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue

@JvmOverloads
fun doOnMainThreadIdle(action: () -> Unit, timeout: Long? = null) {
    val handler = Handler(Looper.getMainLooper())
    // Returning false unregisters the idle handler after its single run; before that, it drops any
    // messages still pending on this handler.
    val idleAction = MessageQueue.IdleHandler {
        handler.removeCallbacksAndMessages(null)
        action()
        false
    }
    if (Looper.getMainLooper() == Looper.myLooper()) {
        Looper.myQueue().setupIdleHandler(idleAction, timeout, handler)
    } else {
        // Looper.getQueue exists only from API 23; older versions post to the main thread and use
        // its own queue there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Looper.getMainLooper().queue
                .setupIdleHandler(idleAction, timeout, handler)
        } else {
            handler.post {
                Looper.myQueue().setupIdleHandler(idleAction, timeout, handler)
            }
        }
    }
}

private fun MessageQueue.setupIdleHandler(
    idleAction: MessageQueue.IdleHandler,
    timeout: Long?,
    handler: Handler
) {
    if (timeout != null) {
        handler.postDelayed({ addIdleHandler(idleAction) }, timeout)
    } else {
        addIdleHandler(idleAction)
    }
}
