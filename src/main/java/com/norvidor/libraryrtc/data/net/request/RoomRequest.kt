package com.norvidor.libraryrtc.data.net.request

/**
 * Enter or close a room: the room, the user, and the user's role (0 patient, 1 doctor).
 */
data class RoomRequest(
    val room_id: String,
    val user_id: String,
    val user_role: Int
)
