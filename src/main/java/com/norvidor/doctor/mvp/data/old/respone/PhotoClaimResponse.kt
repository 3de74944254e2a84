/*
 * Holds a photo-claim reply (status code, case id and number, hint, message and a boolean flag)
 * and makes it a Parcelable, writing and reading its six fields in one fixed order.
 */
package com.norvidor.doctor.mvp.data.old.respone

import android.os.Parcel
import android.os.Parcelable

data class PhotoClaimResponse(
    var code: Int = 0,
    var caseId: Int = 0,
    var hint: String? = "",
    var message: String? = "",
    var caseNo: String? = "",
    var photo_claim_turntable: Boolean = false
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side gives
     * wrong values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeInt(caseId)
        parcel.writeString(hint)
        parcel.writeString(message)
        parcel.writeString(caseNo)
        // Stores the Boolean as one byte: true writes 1, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte(if (photo_claim_turntable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoClaimResponse> {
        override fun createFromParcel(parcel: Parcel): PhotoClaimResponse {
            return PhotoClaimResponse(parcel)
        }

        override fun newArray(size: Int): Array<PhotoClaimResponse?> {
            return arrayOfNulls(size)
        }
    }
}
