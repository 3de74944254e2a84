/*
 * Carries the caller of a consultation between Android components through a Parcel. writeToParcel
 * writes birthday, user name and user id in that order, and the Parcel constructor reads them back
 * in the same order, so the two must change together.
 */
package com.norvidor.libraryrtc.data.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The caller of a consultation, sent when a room is created.
 */
data class UserInfo(
    val birthday: String,
    val user_name: String,
    val user_id: String
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, because every field is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(user_name)
        parcel.writeString(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
