/*
 * Request body for creating a room. It is also Parcelable, so it can be written to and restored
 * from a Parcel.
 */
package com.norvidor.libraryrtc.data.net.request

import android.os.Parcel
import android.os.Parcelable
import com.norvidor.libraryrtc.data.entity.UserInfo

/**
 * @Description:创建房间请求体
 */
data class CreateRoomRequest(
    val inquiry_id: String?,
    val type: Int,
    val user_info: UserInfo?
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them: string, int, then UserInfo.
     * Changing one order without the other mixes up the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(UserInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inquiry_id)
        parcel.writeInt(type)
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR is the companion that the Android Parcelable mechanism looks up to rebuild single
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<CreateRoomRequest> {
        override fun createFromParcel(parcel: Parcel): CreateRoomRequest {
            return CreateRoomRequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateRoomRequest?> {
            return arrayOfNulls(size)
        }
    }
}
