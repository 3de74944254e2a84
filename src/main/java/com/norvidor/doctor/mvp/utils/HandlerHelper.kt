package com.norvidor.doctor.mvp.utils

/**
 * Runs [action] once when the main thread's message queue next goes idle; a [timeout] in
 * milliseconds delays registering it. The work is done by the shared helper of the ui library.
 */
@JvmOverloads
fun doOnMainThreadIdle(action: () -> Unit, timeout: Long? = null) {
    com.belvodor.lib.utils.ktx.doOnMainThreadIdle(action, timeout)
}
