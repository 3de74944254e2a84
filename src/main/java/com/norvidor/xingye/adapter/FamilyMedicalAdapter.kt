/*
 * Multi-type list adapter for titled categories of medical photos. updateList loads title and
 * photo rows and indexes titles by type name. Photos of a category are matched by
 * imageClassification, and a tile flagged isAdd or isEmpty is that category's anchor for new
 * photos. Adding and removing photos edits data in place, switches the anchor between its add and
 * empty states, and then changes the title's photo count, which also redraws the whole list.
 */
package com.norvidor.xingye.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.ActivityUtils
import com.norvidor.doctor.common.ImageLoader
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.xingye.R

class FamilyMedicalAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    //标题项，按类型名索引
    private val mutableMap = mutableMapOf<String, PhotoClaimMedicalItem>()
    private var selectImageType = ""
    private var canDelete = true

    init {
        addItemType(TYPE_TITLE, R.layout.item_claim_medical_title)
        addItemType(TYPE_IMAGE, R.layout.item_family_certification)
        addChildClickViewIds(R.id.iv_photo, R.id.iv_photo_add_empty, R.id.iv_photo_delete)
    }

    private fun calculateSize(strType: String, sub: Int) {
        // If the type has no indexed title, the safe calls make this a no-op; otherwise, for
        // example, size 2 with sub 3 becomes 5.
        mutableMap[strType]?.size = mutableMap[strType]?.size?.plus(sub) ?: 0
        notifyDataSetChanged()

    }

    /**
     * Turns the category's last add tile into the empty placeholder; data.last throws
     * NoSuchElementException if the category has no add tile.
     */
    private fun replaceEmpty(strType: String) {
        (data.last {
            it is PhotoVo && it.isAdd && it.imageClassification == strType
        } as PhotoVo).run {
            isAdd = false
            isEmpty = true
        }
    }


    fun addPhotoList(strType: String, list: List<PhotoVo>) {
        // An empty placeholder means the category had no photos; it becomes the add tile again,
        // and the new photos go directly before it.
        var anchor =
                data.find {
                    it is PhotoVo && it.isEmpty && it.imageClassification == strType
                }
        if (anchor == null) {
            // Otherwise the photos go before the last add tile; when neither tile exists, nothing
            // is inserted.
            anchor = data.findLast {
                it is PhotoVo && it.imageClassification == strType && it.isAdd
            }
            val index = if (anchor != null) {
                data.indexOf(anchor)
            } else {
                -1
            }
            if (index >= 0) {
                data.addAll(index, list)
            }
        } else {
            (anchor as PhotoVo).run {
                isAdd = true
                isEmpty = false
            }
            val indexOf = data.indexOf(anchor)
            data.addAll(indexOf, list)
        }
        calculateSize(strType, list.size)
    }


    /**
     * Only real photos are returned; add and empty tiles are excluded.
     */
    fun getPhotos(): List<PhotoVo> =
        data.filter { it is PhotoVo && !it.isAdd && !it.isEmpty }.map { it as PhotoVo }


    fun removePhoto(position: Int) {
        val item = data.removeAt(position) as? PhotoVo ?: return
        // Counted after removal, so a size of 1 means only the anchor tile is left; for example,
        // with two photos and an add tile, removing both leaves one item.
        data.filter { it is PhotoVo && it.imageClassification == item.imageClassification }.let { list ->
            if (list.size == 1) {
                replaceEmpty(item.imageClassification)
            }
        }
        calculateSize(item.imageClassification, -1)
    }

    fun removePhotoByTitle(strType: String, position: Int) {
        // position indexes only the real photos of this type. The filter is taken before removal,
        // so a size of 1 means the last photo was removed, and an out-of-range position throws.
        val filter = data.filter { it is PhotoVo && !it.isEmpty && !it.isAdd && it.imageClassification == strType }
        data.remove(filter[position])
        if (filter.size == 1) {
            replaceEmpty(strType)
        }
        calculateSize(strType, -1)


    }

    fun setSelectImageType(selectImageType: String) {
        this.selectImageType = selectImageType
    }

    fun getSelectImageType(): String = selectImageType

    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        data.forEach {
            if (it is PhotoClaimMedicalItem) {
                // typeName!! throws on a title without a name; entries from earlier lists are
                // overwritten by name but never removed.
                mutableMap[it.typeName!!] = it
            }
        }
        this.notifyDataSetChanged()
    }

    //更新第二个 卡片
    fun updateTips2(tips2: String) {
        (data[1] as? PhotoVo)?.tips2 = tips2
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is PhotoClaimMedicalItem) {
            item.run {

                if (size > 0) {
                    // Shows the name followed by the count in parentheses, for example X(3 张) for
                    // size 3.
                    holder.setText(R.id.tv_id_title, typeName + "(" + size + " 张)")
                } else {
                    holder.setText(R.id.tv_id_title, typeName)
                }

                holder.setGone(R.id.tv_id_intro, TextUtils.isEmpty(tips))
                holder.setText(R.id.tv_id_intro, tips)
                holder.setGone(R.id.btn_medical_example, TextUtils.isEmpty(exampleUrl))
                holder.setVisible(R.id.tv_required, required)
                holder.getView<AppCompatButton>(R.id.btn_medical_example).setOnClickListener {
                    ActivityUtils.goToWebpage(it.context, exampleUrl)
                }
            }
        } else if (item is PhotoVo) {
            item.run {
                holder.setGone(R.id.iv_photo_add_empty, !isEmpty)
                holder.setGone(R.id.tv_tips2, !isEmpty)
                holder.setGone(R.id.iv_photo, isEmpty)
                // The delete icon shows only on real photos and only while deletion is allowed.
                holder.setGone(R.id.iv_photo_delete, isAdd || isEmpty || !canDelete)
                // Hidden first so that a recycled holder does not keep another item's label; only
                // uploadStatus 2 with deletion allowed shows it again.
                holder.setGone(R.id.tv_upload_status, true)
                holder.setText(R.id.tv_tips2, tips2)
                if (isEmpty) {
                    holder.setImageResource(R.id.iv_photo_add_empty, R.drawable.ic_add_photo)
                } else if (isAdd) {
                    holder.setImageResource(R.id.iv_photo, R.drawable.claim_add)
                } else {
                    ImageLoader.loadImageGlide(
                        holder.getView<ImageView>(R.id.iv_photo), originalPath!!
                    )
                }
                if (canDelete) {
                    if (uploadStatus == 2) {
                        holder.setGone(R.id.tv_upload_status, false)
                        holder.setText(R.id.tv_upload_status, "上传失败")
                    }
                }
            }
        }
    }
    override fun getItemId(position: Int): Long {
        // Ids follow the item's hashCode, so items with equal hashes share an id.
        return data[position].hashCode().toLong()
    }

    fun canDelete(delete: Boolean) {
        // Same flag as setCanDelete; neither method notifies, so the change appears only when rows
        // are next bound.
        canDelete = delete
    }
    fun setCanDelete(canDelete:Boolean)
    {
        this.canDelete = canDelete
    }

    fun getCanDelete():Boolean{
        return  canDelete
    }

    fun isEmpty(): Boolean {
       // True while any category still shows its empty placeholder.
       return data.any { (it is PhotoVo && it.isEmpty) }
    }


}
