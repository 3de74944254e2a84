package com.norvidor.libraryrtc.data.entity

/**
 * A room as the room service returns it on enter: its id, its kind (1 voice only, otherwise
 * video) and the credentials that join the RTC channel.
 */
data class ChannelInfo(
    var room_id: String? = null,
    var type: Int = 0,
    var ali_app_id: String? = null,
    var ali_channel_id: String? = null,
    var ali_nonce: String? = null,
    var ali_timestamp: Long = 0,
    var ali_token: String? = null,
    var ali_user_id: String? = null,
    var ali_gslb: String? = null
)
