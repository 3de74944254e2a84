package com.norvidor.libraryrtc.data.entity

/**
 * A test room handed out for a user.
 */
data class RoomInfo(
    var room_id: String? = null,
    var user_id: String? = null
)
