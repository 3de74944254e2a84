/*
 * Carries one image's submission error, its image number and source, and the chosen handling
 * operation; Gson fills it from JSON and it travels between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package com.norvidor.doctor.mvp.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaseErrorImage(
        @SerializedName("errorReason")
        var errorReason: String?/*提交错误原因*/,
        @SerializedName("errorType")
        var errorType: String?/*提交错误类型*/,
        @SerializedName("imgNo")
        var imgNo: String?,
        @SerializedName("imgSrc")
        var imgSrc: String?,
        @SerializedName("subErrorOpType")
        var subErrorOpType: Int? = 0/*处理错误选择的操作*/
):Parcelable {
    companion object CREATOR : Parcelable.Creator<CaseErrorImage> {
        override fun createFromParcel(parcel: Parcel): CaseErrorImage {
            return CaseErrorImage(parcel)
        }

        override fun newArray(size: Int): Array<CaseErrorImage?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * readValue keeps a written null as null, and the safe cast turns any non-Int value into null
     * too.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorReason)
        parcel.writeString(errorType)
        parcel.writeString(imgNo)
        parcel.writeString(imgSrc)
        parcel.writeValue(subErrorOpType)
    }
    val isCorrect: Boolean get() = errorType == ERROR_NORMAL
    /**
     * True unless the operation is exactly 1, so null, the default 0 and 2 all give true.
     */
    fun mustDelete(): Boolean {
        return subErrorOpType == null|| subErrorOpType != 1// 删除
    }
}
