package com.belvodor.common.pictureSeletor.adapter

import androidx.annotation.DrawableRes

/** One row of avatars: a male and a female one, each a local picture with the address it stands for. */
data class AvatarItem(
    @DrawableRes val maleAvatarResId: Int,
    val maleAvatarUrl: String,
    @DrawableRes val femaleAvatarResId: Int,
    val femaleAvatarUrl: String
)
