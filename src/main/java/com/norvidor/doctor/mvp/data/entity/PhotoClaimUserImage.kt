/*
 * A user image record holding ids, an image type, input text and two image sources.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

class PhotoClaimUserImage {
    var id: Int? = null
    var jbu_user_id: Int? = null
    var image_type: Int? = null

    var input_txt: String? = null

    /**
     * The JSON keys img_src1 and img_src2 fill img_front and img_back.
     */
    @SerializedName("img_src1")
    var img_front: String? = null

    @SerializedName("img_src2")
    var img_back: String? = null
}
