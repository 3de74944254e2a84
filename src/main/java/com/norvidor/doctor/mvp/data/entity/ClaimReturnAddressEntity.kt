/*
 * Holds a return address of address, phone and name, which Gson can read from JSON and Android can
 * pass between components as a Parcelable.
 */
package com.norvidor.doctor.mvp.data.entity

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class ClaimReturnAddressEntity(
        @SerializedName("address") val address: String? = null,
        @SerializedName("phone") val phone: String? = null,
        @SerializedName("name") val name: String? = null
): Parcelable {
        /**
         * Reads the three strings in the same order writeToParcel wrote them.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        /**
         * Changing this order without changing the Parcel constructor would put values into the
         * wrong fields.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(address)
                parcel.writeString(phone)
                parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        /**
         * True when any field is null or empty, e.g. address and name set but phone "".
         */
        fun hasMissingInfo() = TextUtils.isEmpty(this.address)
                || TextUtils.isEmpty(this.phone)
                || TextUtils.isEmpty(this.name)

        /**
         * True only when all three are null or empty; a blank object is both isEmpty and
         * hasMissingInfo.
         */
        fun isEmpty() = TextUtils.isEmpty(this.address)
                && TextUtils.isEmpty(this.phone)
                && TextUtils.isEmpty(this.name)

        /**
         * Named CREATOR so Android finds it when rebuilding instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ClaimReturnAddressEntity> {
                override fun createFromParcel(parcel: Parcel): ClaimReturnAddressEntity =
                        ClaimReturnAddressEntity(parcel)

                override fun newArray(size: Int): Array<ClaimReturnAddressEntity?> = arrayOfNulls(size)
        }
}
