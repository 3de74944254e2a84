/*
 * One claim form row, made of a PhotoClaimConstant title, its value, an edit mode and a required
 * flag, reported to a multi-item adapter as item type 2.
 */
package com.norvidor.doctor.mvp.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.norvidor.doctor.mvp.data.PhotoClaimConstant

data class PhotoClaimItem(
        var title: PhotoClaimConstant,
        var value: String?,
        var editMode: EditMode = EditMode.DISABLE,
        var required: Boolean = false
) : MultiItemEntity {
    /**
     * Body properties stay out of the data class equals, hashCode and copy, which use only the
     * four constructor fields.
     */
    var isID = false
    var hint: String = ""
    var tip: CharSequence?= ""
    var isBank = false
    // 末尾标识
    var isLast = false
    var newGroup = false
    var textType = TextType.TEXT

    var customIcon: Int? = null

    override val itemType: Int get() = 2
}
