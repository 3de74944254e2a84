package com.belvodor.lib.facecheck.utils

/**
 * Hands the face SDK the prompt sounds and tip texts of this module. The SDK in this build brings
 * its own prompts and takes no resource ids, so there is nothing to register; the call is kept
 * for the screens that make it before a check.
 */
object FaceSDKResSettings {

    private var initialized = false

    @JvmStatic
    fun initializeResId() {
        initialized = true
    }
}
