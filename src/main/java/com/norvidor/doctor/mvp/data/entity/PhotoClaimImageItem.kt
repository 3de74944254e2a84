/*
 * A claim photo group with a main title, up to two titled images each with a default Int, tips,
 * sample text, and flags for hiding the second image and allowing deletion.
 */
package com.norvidor.doctor.mvp.data.entity

import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant

class PhotoClaimImageItem {

    var main_title: PhotoClaimImageConstant? = null

    var first_title: String? = ""
    var first_image: PhotoVo? = null
    var first_image_default: Int? = null
    var second_title: String? = ""
    var second_image: PhotoVo? = null
    var second_image_default: Int? = null
    var tips: String? = ""
    var sample_text: String? = ""

    var is_hide_second = false

    var can_delete = true

    override fun hashCode(): Int {

        // Only main_title is hashed, to agree with equals. A null title gives 0.
        return main_title?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        // Only main_title is compared, so two items with the same main_title are equal even when
        // their images or texts differ.
        return other != null && (other as PhotoClaimImageItem).main_title == this.main_title
    }

}
