/*
 * Binds each photo-claim row to a ClaimImageLayout with a first and an optional second image slot,
 * and turns slot clicks into callbacks. updateList replaces the rows and indexes them by
 * main_title so getItemByTitle can find a row's item. The host sets focusPosition before a rebind;
 * convert then uses it once to warn on that row and scroll to it. Delete callbacks change the
 * bound item in place, and only bank-card rows rebind the list afterwards.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

import android.view.View

import androidx.core.widget.NestedScrollView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.utils.ktx.drawableRes
import com.norvidor.doctor.mvp.data.PhotoClaimImageConstant
import com.norvidor.doctor.mvp.data.entity.PhotoClaimImageItem
import com.norvidor.doctor.mvp.mvp.ui.activity.PhotoClaimActivity
import com.norvidor.doctor.mvp.utils.doOnMainThreadIdle
import com.norvidor.doctor.mvp.widgets.ClaimImageLayout
import com.norvidor.doctor.view.ImageViewWithDelLayout
import com.norvidor.xingye.R

class PhotoClaimImageItemAdapter : BaseQuickAdapter<PhotoClaimImageItem, BaseViewHolder>(R.layout.item_photo_claim_image) {

    /**
     * Receives a type code chosen from the row's main_title, whether the tapped slot already has
     * an image, and that image's path.
     */
    var onImageClick: ((type: Int, selected: Boolean, imgPath: String?) -> Unit)? = null

    var onUploadStatusClick: ((url: String) -> Unit)? = null

    /**
     * A value of -1 means no row is waiting for focus; convert resets it to -1 after use, so the
     * scroll happens only once.
     */
    var focusPosition = -1

    init {
        setHasStableIds(true)
        // Registers the row's layout with the base adapter's child-click handling.
        addChildClickViewIds(R.id.cil_id)
    }

    /**
     * Items keyed by main_title; an item with a title that is already present replaces the earlier
     * entry.
     */
    private val mutableMap = mutableMapOf<PhotoClaimImageConstant, PhotoClaimImageItem>()

    fun getItemByTitle(title: PhotoClaimImageConstant): PhotoClaimImageItem? = mutableMap.get(title)

    fun getPosition(item: PhotoClaimImageItem): Int {
        // Matches with equals and returns -1 if the item is not in the list.
        return data.indexOf(item)
    }

    fun updateList(list: List<PhotoClaimImageItem>) {
        this.data.clear()
        this.data.addAll(list)
        this.data.forEach {
            // Every item needs a non-null main_title, because the `!!` throws otherwise.
            mutableMap.put(it.main_title!!, it)
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PhotoClaimImageItem) {
        with(holder.getView<ClaimImageLayout>(R.id.cil_id)) {
            setTitle(item.main_title?.get())
            // 这里加延时，滑动才起作用
            if (focusPosition == holder.adapterPosition) {
                showWarning()
                //此时的距离已经是recyclerview到nestedScroll的距离
                doOnMainThreadIdle({
                    (recyclerView.parent?.parent as? NestedScrollView)?.smoothScrollTo(0, top + recyclerView.top)
                }, 500L)
                focusPosition = -1
            }
            // With is_hide_second set, the second slot and the intro show only once both images
            // have paths. Until then only the first slot and its title are visible.
            if (item.is_hide_second) {
                // 图片是否全部上传
                if (!item.first_image?.originalPath.isNullOrEmpty() && !item.second_image?.originalPath.isNullOrEmpty()) {
                    hideSecond(false)
                    getFirstTitle("")
                    setSecondTitle("")
                    setIntro(item.tips)
                } else {
                    hideSecond(true)
                    getFirstTitle(item.first_title)
                }
            } else {
                getFirstTitle(item.first_title)
                setSecondTitle(item.second_title)
                setMSampleText(item.sample_text)
            }
            if (item.first_image != null) {
                showFirstStatus(false)
                canDelete(item.can_delete)
                // An uploadStatus of 2 on an image that has a path shows the upload-failed label
                // on that slot.
                if (!item.first_image?.originalPath.isNullOrEmpty() && item.first_image?.uploadStatus == 2) {
                    showFirstStatus(true)
                    setMFirstStatus("上传失败")
                }
            }
            if (item.second_image != null) {
                showSecondStatus(false)
                canDelete(item.can_delete)
                if (!item.second_image?.originalPath.isNullOrEmpty() && item.second_image?.uploadStatus == 2) {
                    showSecondStatus(true)
                    setMSecondStatus("上传失败")
                }
            }
            // This runs after the branches above, so the intro always ends up as tips.
            setIntro(item.tips)
            setFirstPic(item.first_image_default?.let { it.drawableRes(holder.itemView.context) })
            setSecondPic(item.second_image_default?.let { it.drawableRes(holder.itemView.context) })
            // An empty path resets the slot, so a recycled view does not keep showing another
            // row's image.
            if (item.first_image?.originalPath.isNullOrEmpty()) {
                resetFirstImage()
            } else {
                loadFirstImage(item.first_image?.originalPath)
            }
            if (item.second_image?.originalPath.isNullOrEmpty()) {
                resetSecondImage()
            } else {
                loadSecondImage(item.second_image?.originalPath)
            }
            // Slot codes: 1 and 2 are the image slots, 4 and 5 are their upload-status labels, and
            // any other code reports type 0 with no image.
            onViewClick = {
                when (it) {
                    1 -> {
                        onImageClick?.invoke(
                            when (item.main_title) {
                                PhotoClaimImageConstant.MAIN_INSURANCE_MAN -> PhotoClaimActivity.TAG_PHOTO_ID_FRONT_TYPE
                                PhotoClaimImageConstant.ACCIDENT_MAN -> PhotoClaimActivity.TAG_PHOTO_ACCIDENT_ID_FRONT_TYPE
                                PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS -> PhotoClaimActivity.TAG_PHOTO_ACCIDENT_DOCUMENTS_FRONT_TYPE
                                PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK -> PhotoClaimActivity.TAG_PHOTO_BANK_TYPE
                                PhotoClaimImageConstant.POWER_OF_ATTORNEY -> PhotoClaimActivity.TAG_PHOTO_POWER_OF_ATTORNEY_TYPE
                                else -> 0
                            }, !item.first_image?.originalPath.isNullOrEmpty(), item.first_image?.originalPath
                        )
                    }
                    // MAIN_INSURANCE_MAN_BANK has no back type here, so tapping the second bank
                    // slot reports type 0.
                    2 -> {
                        onImageClick?.invoke(
                            when (item.main_title) {
                                PhotoClaimImageConstant.MAIN_INSURANCE_MAN -> PhotoClaimActivity.TAG_PHOTO_ID_BACK_TYPE
                                PhotoClaimImageConstant.ACCIDENT_MAN -> PhotoClaimActivity.TAG_PHOTO_ACCIDENT_ID_BACK_TYPE
                                PhotoClaimImageConstant.ACCIDENT_MAN_DOCUMENTS -> PhotoClaimActivity.TAG_PHOTO_ACCIDENT_DOCUMENTS_BACK_TYPE
                                PhotoClaimImageConstant.POWER_OF_ATTORNEY -> PhotoClaimActivity.TAG_PHOTO_POWER_OF_ATTORNEY_TYPE
                                else -> 0
                            }, !item.second_image?.originalPath.isNullOrEmpty(), item.second_image?.originalPath
                        )
                    }
                    // Calls the callback only when the image has a non-null uploadError.
                    4 -> item.first_image?.uploadError?.let { url -> onUploadStatusClick?.invoke(url) }
                    5 -> item.second_image?.uploadError?.let { url -> onUploadStatusClick?.invoke(url) }
                    else -> onImageClick?.invoke(0, false, null)
                }

            }
        }
        // A new callback is set on every bind, so it always works on the item currently bound to
        // this holder.
        holder.getView<ImageViewWithDelLayout>(R.id.cil_id_front).setDelCallback(object : ImageViewWithDelLayout.DelCallback {
            override fun onDelClick(v: View?) {
                if (item.main_title == PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK) {
                    // For the bank card, deleting the front moves the back image's path and upload
                    // state into the front slot and empties the back, then rebinds every row so
                    // both slots redraw.
                    item.first_image?.originalPath = item.second_image?.originalPath
                    item.second_image?.let { back ->
                        item.first_image?.imgSrc = back.imgSrc
                        item.first_image?.uploadStatus = back.uploadStatus
                        item.first_image?.uploadError = back.uploadError
                    }
                    item.second_image?.imgSrc = ""
                    item.second_image?.originalPath = ""
                    notifyDataSetChanged()
                } else {
                    // For other titles only the first image's data and status label are cleared,
                    // and no rebind follows.
                    holder.getView<ClaimImageLayout>(R.id.cil_id).showFirstStatus(false)
                    item.first_image?.originalPath = ""
                    item.first_image?.imgSrc = ""
                }
            }
        })
        holder.getView<ImageViewWithDelLayout>(R.id.cil_id_back).setDelCallback(object : ImageViewWithDelLayout.DelCallback {
            override fun onDelClick(v: View?) {
                item.second_image?.originalPath = ""
                item.second_image?.imgSrc = ""
                holder.getView<ClaimImageLayout>(R.id.cil_id).showSecondStatus(false)
                // Bank-card rows rebind so the shifted front and the empty back redraw together.
                if (item.main_title == PhotoClaimImageConstant.MAIN_INSURANCE_MAN_BANK) {
                    notifyDataSetChanged()
                }
            }

        })
    }
}
