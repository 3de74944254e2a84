/*
 * Holds one image's source and type as parsed by Gson, both defaulting to null.
 */
package com.norvidor.doctor.mvp.data.entity

import com.google.gson.annotations.SerializedName

data class PhotoBo(
        @SerializedName("img_src")
        val imgSrc: String? = null,
        @SerializedName("image_type")
        val imageType: Int? = null

)
