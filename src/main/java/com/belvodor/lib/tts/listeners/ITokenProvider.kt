package com.belvodor.lib.tts.listeners

/** Supplies the access token of the speech service. */
interface ITokenProvider {
    interface OnTokenResultCallback {
        fun onSuccess(token: String)
    }

    fun getToken(callback: OnTokenResultCallback)
}
