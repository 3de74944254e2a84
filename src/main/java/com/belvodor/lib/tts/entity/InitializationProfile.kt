package com.belvodor.lib.tts.entity

/** Settings of the speech engine: its working folder, the device id and the app key. */
class InitializationProfile {
    var workspace: String? = null
    var deviceId: String? = null
    var appKey: String? = null
}
