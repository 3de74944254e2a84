/*
 * Shows the picked problem photos followed by a trailing add tile, which is an entry flagged isAdd
 * that shows an add icon instead of an image. New photos are inserted before that tile so it stays
 * last. Taps on a delete icon reach the caller through the adapter's child click listener.
 */
package com.norvidor.xingye.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.mvp.data.entity.PhotoLocalMedia
import com.norvidor.xingye.R

class ProblemPhotoAdapter : BaseQuickAdapter<PhotoLocalMedia, BaseViewHolder>(R.layout.xy_item_problem_photo) {


    init {
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    fun addPhotoList(list: MutableList<PhotoLocalMedia>) {
        val index = data.indexOfFirst { it.isAdd }
        // If an add tile already exists, the new photos go just before it; otherwise they are
        // appended and a new add tile is created at the end.
        if (index > -1) {
            data.addAll(index, list);
        } else {
            data.addAll(list)
            val photoLocalMedia = PhotoLocalMedia()
            photoLocalMedia.isAdd = true
            data.add(photoLocalMedia)
        }
        notifyDataSetChanged()
    }


    fun removePhoto(position: Int) {
        data.removeAt(position)
        notifyDataSetChanged()
    }


    fun updateList(list: MutableList<PhotoLocalMedia>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: PhotoLocalMedia) {
        // The delete icon is shown only for local photos: it is hidden on the add tile and on
        // paths starting with http.
        helper.setVisible(R.id.iv_delete, !item.isAdd && !item.stringPath!!.startsWith("http"))
        if (item.isAdd) {
            helper.setImageResource(R.id.iv_photo, R.drawable.claim_add)
        } else {
            ImageLoader.loadImageWithPlaceAndErrorCrop(
                helper.getView<ImageView>(R.id.iv_photo),
                item.stringPath,
                R.drawable.img_loading,
                R.drawable.img_loadingfailed
            )
        }
    }
}
