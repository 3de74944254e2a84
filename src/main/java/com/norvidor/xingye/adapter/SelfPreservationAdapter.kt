/*
 * Lists family members and section titles in three row styles, and has a choose mode that shows
 * only removable members with a delete icon. updateList fills both the shown data and dataBackup.
 * Toggling chooseMode rebuilds the shown data from dataBackup, either filtered or in full, so
 * changes made only to data are lost on the next toggle.
 */
package com.norvidor.xingye.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.utils.ktx.colorRes
import com.norvidor.doctor.common.SpannableStringUtils
import com.norvidor.doctor.mvp.data.entity.SelftitleItemEntity
import com.norvidor.xingye.R
import model.CardHoldersFamily

class SelfPreservationAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    ArrayList()
) {

    //完整数据备份，退出选择模式时恢复
    val dataBackup: MutableList<MultiItemEntity> = ArrayList()

    var chooseMode = false
        set(value) {
            // Setting the same value again returns early, so nothing is reloaded or redrawn.
            if (field == value) {
                return
            }
            field = value
            data.clear()
            if (value) {
                data.addAll(filterCanDeletePeople())
            } else {
                data.addAll(dataBackup)
            }
            notifyDataSetChanged()
        }


    init {
        setHasStableIds(true)
        addItemType(TYPE_PEOPLE, R.layout.item_self_preservation)
        addItemType(TYPE_PEOPLE_ABNORMAL, R.layout.item_self_preservation_abnormal)
        addItemType(TYPE_TITLE, R.layout.item_list_self_preservation)
    }

    private fun filterCanDeletePeople(): List<MultiItemEntity> {
        // Drops every section title and every CardHoldersFamily whose familyType is 1. Because &&
        // binds tighter than ||, a family member with familyType 2 is kept, as is any other entry
        // type.
        return dataBackup.filter { !(it is CardHoldersFamily && it.familyType == 1 || it is SelftitleItemEntity) }
    }

    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        dataBackup.clear()
        dataBackup.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Colors are resolved lazily on first bind, once the adapter has a context. NONE skips locking
     * because binding runs on the main thread.
     */
    private val remarkColor: Int by lazy(LazyThreadSafetyMode.NONE) { R.color.text_gray_6.colorRes(context) }
    private val relationshipColor: Int by lazy(LazyThreadSafetyMode.NONE) { R.color.gray_989898.colorRes(context) }
    private val auditingColor: Int by lazy(LazyThreadSafetyMode.NONE) { R.color.color_self_auditing.colorRes(context) }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // The view type comes from the entity's item type registered in init, and each branch
        // casts the item to the class that type expects.
        when (holder.itemViewType) {
            TYPE_PEOPLE -> {
                item as CardHoldersFamily
                holder.setText(R.id.tv_name, item.memberName ?: "")
                holder.setText(R.id.tv_relationship, item.relationShipString)
                // Animates the delete icon appearing or disappearing when chooseMode changes and
                // the rows rebind.
                TransitionManager.beginDelayedTransition(holder.getView<ViewGroup>(R.id.cl_item))
                holder.setGone(R.id.iv_delete, !chooseMode)
            }
            TYPE_PEOPLE_ABNORMAL -> {
                item as CardHoldersFamily
                holder.setText(
                    R.id.tv_name,
                    SpannableStringUtils.getBuilder(item.memberName)
                        .append("(${item.relationShipString})")
                        .setForegroundColor(relationshipColor)
                        .create()
                )
                val hasStatusString = !TextUtils.isEmpty(item.checkStateString)
                // A newCheckState of 2, 5 or 12 counts as not passed: the status text turns red
                // and the reason line can show. Any other state uses the auditing color.
                val isNotPass = item.newCheckState == 2 || item.newCheckState == 12
                        || item.newCheckState == 5
                if (isNotPass) {
                    if (!TextUtils.isEmpty(item.check_remark)) {
                        holder.setText(
                            R.id.tv_mark,
                            SpannableStringUtils.getBuilder("原因：").append(item.check_remark).setForegroundColor(remarkColor).create()
                        )
                    }
                    holder.setTextColor(R.id.tv_status, Color.RED)
                } else {
                    holder.setTextColor(R.id.tv_status, auditingColor)
                }
                holder.setGone(R.id.tv_status, !hasStatusString)
                // The reason line shows only when the state is not passed and check_remark is
                // non-empty. For example, state 5 with an empty remark hides it.
                holder.setGone(R.id.tv_mark, !(isNotPass && !TextUtils.isEmpty(item.check_remark)))
                holder.setText(R.id.tv_status, item.checkStateString)
            }
            TYPE_TITLE -> {
                item as SelftitleItemEntity
                holder.setText(R.id.tv_title, item.title)
            }
        }
    }

    override fun getItemId(position: Int): Long = if (data.isEmpty()) 0L else data[position].hashCode().toLong()

    /**
     * True when at least one entry in the full backup, not just in the shown rows, could be
     * deleted.
     */
    fun hasCanDeletePeople(): Boolean {
        return filterCanDeletePeople().isNotEmpty()
    }

    companion object {
        const val TYPE_PEOPLE = 0
        const val TYPE_PEOPLE_ABNORMAL = 1
        const val TYPE_TITLE = 2
    }
}
