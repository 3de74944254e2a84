/*
 * Carries the ID card fields parsed from the OCR JSON and makes them Parcelable, so the activity
 * can put the entity into its result Intent. All six fields are nullable strings, written and read
 * in one fixed order.
 */
package com.norvidor.doctor.mvp.mvvm.ui.bankcardocr

import android.os.Parcel
import android.os.Parcelable

class IdCardEntity() : Parcelable {

    var address: String? = null
    var birth: String? = null
    var cardNumber: String? = null
    var name: String? = null
    var nation: String? = null
    var sex: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        address = parcel.readString()
        birth = parcel.readString()
        cardNumber = parcel.readString()
        name = parcel.readString()
        nation = parcel.readString()
        sex = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(birth)
        parcel.writeString(cardNumber)
        parcel.writeString(name)
        parcel.writeString(nation)
        parcel.writeString(sex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdCardEntity> {
        override fun createFromParcel(parcel: Parcel): IdCardEntity {
            return IdCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<IdCardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
