/*
 * Supplies a fixed list of eight avatar rows, each pairing a male and a female drawable with a
 * matching remote URL, and reports which avatar was tapped. The list is loaded in init and rows
 * are bound in convert from the drawable ids only. Taps on the two image views in a row go through
 * the base adapter's child-click mechanism to one optional listener, which receives the drawable
 * id and URL of the tapped side.
 */
package com.belvodor.common.pictureSeletor.adapter

import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.common.R
import com.belvodor.common.base.BaseAdapter

class AvatarAdapter(layoutId: Int, requestManager: RequestManager) :
    BaseAdapter<AvatarItem, BaseViewHolder>(layoutId, requestManager) {

    private var onAvatarSelectedListener: OnAvatarSelectedListener? = null

    /**
     * setNewInstance replaces the adapter data with this list; the order of the add calls is the
     * order of the rows, left to right in the dialog's horizontal list.
     */
    init {
        setNewInstance(mutableListOf<AvatarItem>().apply {
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_one,
                    "http://avatar-cdn.example/headthumb/male_1.jpg",
                    R.drawable.common_avatar_female_one,
                    "http://avatar-cdn.example/headthumb/female_1.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_two,
                    "http://avatar-cdn.example/headthumb/male_2.jpg",
                    R.drawable.common_avatar_female_two,
                    "http://avatar-cdn.example/headthumb/female_2.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_three,
                    "http://avatar-cdn.example/headthumb/male_3.jpg",
                    R.drawable.common_avatar_female_three,
                    "http://avatar-cdn.example/headthumb/female_3.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_four,
                    "http://avatar-cdn.example/headthumb/male_4.jpg",
                    R.drawable.common_avatar_female_four,
                    "http://avatar-cdn.example/headthumb/female_4.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_five,
                    "http://avatar-cdn.example/headthumb/male_5.jpg",
                    R.drawable.common_avatar_female_five,
                    "http://avatar-cdn.example/headthumb/female_5.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_six,
                    "http://avatar-cdn.example/headthumb/male_6.jpg",
                    R.drawable.common_avatar_female_six,
                    "http://avatar-cdn.example/headthumb/female_6.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_seven,
                    "http://avatar-cdn.example/headthumb/male_7.jpg",
                    R.drawable.common_avatar_female_seven,
                    "http://avatar-cdn.example/headthumb/female_7.jpg"
                )
            )
            add(
                AvatarItem(
                    R.drawable.common_avatar_male_eight,
                    "http://avatar-cdn.example/headthumb/male_8.jpg",
                    R.drawable.common_avatar_female_eight,
                    "http://avatar-cdn.example/headthumb/female_8.jpg"
                )
            )
        })
        // Child clicks are delivered only for ids registered here, so these ids must match both
        // the item layout and the branches of the when below.
        addChildClickViewIds(R.id.iv_male_avatar, R.id.iv_female_avatar)
        setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AvatarItem
            // A tap on any other view id matches no branch and is ignored; with no listener set, a
            // tap on either avatar is dropped as well.
            when (view.id) {
                R.id.iv_male_avatar -> {
                    onAvatarSelectedListener?.onAvatarSelected(
                        item.maleAvatarResId,
                        item.maleAvatarUrl
                    )
                }
                R.id.iv_female_avatar -> {
                    onAvatarSelectedListener?.onAvatarSelected(
                        item.femaleAvatarResId,
                        item.femaleAvatarUrl
                    )
                }
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnAvatarSelectedListener(onAvatarSelectedListener: OnAvatarSelectedListener) {
        this.onAvatarSelectedListener = onAvatarSelectedListener
    }

    /**
     * Each row shows only the local drawables; the URLs are not loaded here and are only passed on
     * when an avatar is tapped.
     */
    override fun convert(holder: BaseViewHolder, item: AvatarItem) {
        holder.setImageResource(R.id.iv_male_avatar, item.maleAvatarResId)
        holder.setImageResource(R.id.iv_female_avatar, item.femaleAvatarResId)
    }

    /**
     * drawableId is the local drawable of the tapped side and url is the remote address paired
     * with it in the same row.
     */
    interface OnAvatarSelectedListener {
        fun onAvatarSelected(@DrawableRes drawableId: Int, url: String)
    }
}
