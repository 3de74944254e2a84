package com.belvodor.lib.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import com.belvodor.lib.tts.entity.InitializationProfile
import com.belvodor.lib.tts.listeners.ITokenProvider
import java.util.Locale

/**
 * Speaks prompts with the platform's TextToSpeech. isEnable is the user's sound switch; while it is
 * off, startTTS says nothing. build() asks the token provider for the service token.
 */
class TtsManager private constructor(context: Context, val initProfile: InitializationProfile?) {
    var isEnable: Boolean = true
    var token: String? = null
        private set
    private var ready = false
    private var paused = false
    private var tts: TextToSpeech? = TextToSpeech(context.applicationContext) { status ->
        ready = status == TextToSpeech.SUCCESS
        if (ready) {
            tts?.language = Locale.CHINA
        }
    }

    fun startTTS(text: String) {
        if (!isEnable || paused) {
            return
        }
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
    }

    fun pauseTTS() {
        paused = true
        tts?.stop()
    }

    fun resumeTTS() {
        paused = false
    }

    fun cancelTTS() {
        tts?.stop()
    }

    fun release() {
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    class Builder(private val context: Context) {
        private var profile: InitializationProfile? = null
        private var tokenProvider: ITokenProvider? = null

        fun setInitProfile(profile: InitializationProfile): Builder {
            this.profile = profile
            return this
        }

        fun setTokenProvider(provider: ITokenProvider): Builder {
            tokenProvider = provider
            return this
        }

        fun build(): TtsManager {
            val manager = TtsManager(context, profile)
            tokenProvider?.getToken(object : ITokenProvider.OnTokenResultCallback {
                override fun onSuccess(token: String) {
                    manager.token = token
                }
            })
            return manager
        }
    }
}
