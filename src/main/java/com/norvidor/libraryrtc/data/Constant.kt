package com.norvidor.libraryrtc.data

/**
 * Settings of the consultation room service.
 */
object Constant {
    /**
     * Root of the room service (create, enter, heartbeat, close).
     */
    const val BASE_URL = "https://gateway.example/api-rtc/"
}
