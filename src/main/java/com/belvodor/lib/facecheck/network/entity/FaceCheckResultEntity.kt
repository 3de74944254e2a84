package com.belvodor.lib.facecheck.network.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Outcome of a face check as the caller gets it: code 0 is a pass, anything else a failure with
 * its message.
 */
class FaceCheckResultEntity(val code: Int, val message: String) : Parcelable {

    val isSuccess: Boolean
        get() = code == 0

    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "FaceCheckResultEntity(code=$code, message=$message)"

    companion object CREATOR : Parcelable.Creator<FaceCheckResultEntity> {
        override fun createFromParcel(parcel: Parcel): FaceCheckResultEntity = FaceCheckResultEntity(parcel)

        override fun newArray(size: Int): Array<FaceCheckResultEntity?> = arrayOfNulls(size)
    }
}
