/*
 * Declares how a screen obtains a text-to-speech manager: initialise it with an optional
 * completion callback, speak text, and hook it into lifecycle events.
 */
package com.norvidor.doctor.activity.home.tts

import androidx.lifecycle.LifecycleEventObserver

import com.belvodor.lib.tts.TtsManager

interface ITtsManagerProvider {
    interface Callback {
        fun onInitComplete()
    }

    val getLifecycleEventObserver: LifecycleEventObserver?
    fun initTtsManager(initCallback: Callback?)
    fun ttsSpeak(text: String?)
    fun getTtsManager(): TtsManager?
}
