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

        // Each field is mixed in with multiplier 31. Null fields add 0, since Kotlin's hashCode()
        // on a nullable returns 0 for null. can_delete is left out.
        var result = main_title?.hashCode() ?: 0
        result = 31 * result + (first_title.hashCode())
        result = 31 * result + (first_image.hashCode())
        result = 31 * result + (first_image_default ?: 0)
        result = 31 * result + (second_title.hashCode())
        result = 31 * result + (second_image.hashCode())
        result = 31 * result + (second_image_default ?: 0)
        result = 31 * result + (tips.hashCode())
        result = 31 * result + (sample_text?.hashCode() ?: 0)
        result = 31 * result + is_hide_second.hashCode()
        return result
    }

    /**
     * Equality depends only on main_title (two nulls match), so items with different titles or
     * images still compare equal. A non-null argument of another type throws ClassCastException
     * from the cast.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && (other as PhotoClaimImageItem).main_title == this.main_title
    }

}
