/*
 * Carries an account type's display name and numeric code between Android components through
 * Parcelable, written and read as name then type.
 */
package com.norvidor.doctor.data.entity

import android.os.Parcel
import android.os.Parcelable

data class AccountTypeEntity(val name: String?, val type: Int) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them; a null name round-trips as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the Parcelable framework looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<AccountTypeEntity> {
        override fun createFromParcel(parcel: Parcel): AccountTypeEntity {
            return AccountTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<AccountTypeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
