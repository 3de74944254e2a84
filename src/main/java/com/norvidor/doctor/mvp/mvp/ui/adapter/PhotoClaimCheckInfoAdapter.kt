/*
 * Shows the claim review screen as one list that mixes section titles, basic-info rows and photo
 * thumbnails. Each row's item type picks its layout, and convert then fills the row based on the
 * item's runtime class. Taps on the upload-status overlay, the photo and the example button reach
 * the adapter's child-click listener. CustomItemDecoration adds spacing that depends on the class
 * of each row's item.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welveto.utils.CommAppUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.utils.ktx.dp
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoClaimMedicalItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.dsl.loadImage
import com.norvidor.doctor.view.TextDrawableView
import com.norvidor.xingye.R

class PhotoClaimCheckInfoAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {
    init {
        // An entity's itemType must be one of these three keys for its row to get a layout.
        addItemType(TYPE_TITLE, R.layout.item_claim_medical_title)
        addItemType(TYPE_BASIC_INFO, R.layout.item_photo_claim_check_basic_info)
        addItemType(TYPE_IMAGE, R.layout.item_photo_claim_check_image)
        setHasStableIds(true)
        // These ids are registered so that taps on these views go to the child-click listener and
        // not to the row-click listener.
        addChildClickViewIds(R.id.v_upload_status)
        addChildClickViewIds(norvidor.protocal.R.id.iv_photo)
        addChildClickViewIds(R.id.btn_medical_example)
    }

    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The branch is chosen by the item's class, so it has to agree with the itemType that
        // chose the layout.
        when (item) {
            is PhotoClaimMedicalItem -> {
                // Adds the photo count only when it is positive, for example typeName "A" with
                // size 3 shows "A(3 张)", while size 0 shows just "A".
                if(item.size>0)
                    holder.setText(R.id.tv_id_title,"${item.typeName}(${item.size} 张)")
                else
                    holder.setText(R.id.tv_id_title,item.typeName)

                holder.setVisible(R.id.btn_medical_example, true)
                holder.setText(R.id.btn_medical_example, item.operationName)
            }
            is PhotoVo -> {
                // For BaseViewHolder, setGone with false makes the view visible.
                holder.setGone(norvidor.protocal.R.id.iv_photo, false)
                // A non-empty originalPath is loaded in preference to imgSrc, and nothing is
                // loaded if both are missing.
                if (TextUtils.isEmpty(item.originalPath)) {
                    item.imgSrc?.let { loadImage(holder.getView<ImageView>(norvidor.protocal.R.id.iv_photo), it) }
                } else {
                    item.originalPath?.let {
                        loadImage(
                            holder.getView<ImageView>(norvidor.protocal.R.id.iv_photo),
                            it
                        )
                    }
                }
                val tv_upload_status = holder.getView<TextDrawableView>(R.id.tv_upload_status)
                // Status 2 shows the error icon and failure label along with the tappable overlay;
                // every other status hides both.
                if (item.uploadStatus == 2) {

                    tv_upload_status.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_error,
                        0
                    )

                    holder.setGone(R.id.tv_upload_status, false)
                    holder.setGone(R.id.v_upload_status, false)
                    holder.setText(R.id.tv_upload_status, "上传失败")

                } else {
                    holder.setGone(R.id.tv_upload_status, true)
                    holder.setGone(R.id.v_upload_status, true)
                }
            }
            is PhotoClaimItem -> {
                holder.setText(R.id.tv_basic_title, item.title.get())
                holder.setText(
                    R.id.tv_basic_value, when {
                        // Unlike PhotoClaimAdapter, bank masking is checked first here, so an item
                        // flagged as both is shown as a bank number.
                        item.isBank -> {
                            CommAppUtils.bankNoShow(item.value)
                        }
                        item.isID -> {
                            CommAppUtils.idNoShow(item.value)
                        }
                        else -> item.value
                    }
                )
            }
        }
    }

    /**
     * Spacing between rows, based on the class of each row's item.
     */
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        private var backgroundColor: Int? = 0

        init {
            // Read once at construction from the application context.
            backgroundColor = ContextCompat.getColor(MainAppLike.context, R.color.white_FCFCFC)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {

            // Assumes the RecyclerView's adapter is a PhotoClaimCheckInfoAdapter; with any other
            // adapter the cast throws.
            val adapter = parent.adapter as PhotoClaimCheckInfoAdapter
            val uiDataModel = adapter.data[parent.getChildAdapterPosition(view)]
            // Title rows get 6dp above them and photos get 5dp above and below and 3dp at each
            // side; basic-info rows get no offset.
            when (uiDataModel) {
                is PhotoClaimMedicalItem -> {
                    outRect.top = 6.dp(parent.context)
                }
                is PhotoVo -> {
                    outRect.top = 5.dp(parent.context)
                    outRect.bottom = 5.dp(parent.context)
                    outRect.left = 3.dp(parent.context)
                    outRect.right = 3.dp(parent.context)
                }
            }
        }
    }

    /**
     * Stable ids come from the item's hashCode, so two equal-hash items in the list would share an
     * id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }
}
