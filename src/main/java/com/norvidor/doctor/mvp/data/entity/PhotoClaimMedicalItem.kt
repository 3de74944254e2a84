/*
 * A medical document row whose type name, title, tip and example URL are filled from JSON by the
 * SerializedName keys, while the body properties hold display state set in code.
 */
package com.norvidor.doctor.mvp.data.entity

import android.graphics.Color
import android.text.SpannableStringBuilder

import androidx.annotation.ColorInt

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class PhotoClaimMedicalItem(
        @SerializedName("type_name") var typeName: String? = "",
        @SerializedName("real_title") var realTitle: String? = "",
        @SerializedName("tip") var tips: String? = "",
        @SerializedName("example_url") var exampleUrl: String? = ""
) : MultiItemEntity {
    /**
     * Body properties stay out of the data class equals, hashCode and copy.
     */
    var realTip: SpannableStringBuilder? = null
    var required = false
    var size = 0
    var isNeed = true

    // 获取示例图片的文本
    var operationName: String = "查看示例"

    /**
     * Each instance parses its colour from the hex string when it is constructed.
     */
    @ColorInt
    var paddingColor: Int = Color.parseColor("#f3f3f3")

    @ColorInt
    var backgroundColor: Int = Color.parseColor("#fcfcfc")

    /**
     * Item type 1 keeps these rows apart from PhotoClaimItem rows, which use type 2.
     */
    override val itemType: Int get() = 1
}
