package com.norvidor.libraryrtc.data.net.request

/**
 * Tells the room service that this user is still in the room.
 */
data class HeartBeatRequest(
    val room_id: String,
    val user_id: String
)
