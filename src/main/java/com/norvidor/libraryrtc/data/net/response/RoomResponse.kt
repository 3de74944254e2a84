package com.norvidor.libraryrtc.data.net.response

import com.norvidor.libraryrtc.data.entity.ChannelInfo

/**
 * Answer of create, enter and status calls: rc 0 means success and data holds the room.
 */
class RoomResponse {
    var rc = -1
    var data: ChannelInfo? = null
    var msg: String? = null

    val isSuccess: Boolean
        get() = rc == 0
}
