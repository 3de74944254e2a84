/*
 * Renders the claim form as one InfoItemLayout row per PhotoClaimItem and writes text typed by the
 * user back into the bound item. updateAll replaces the list and indexes items by title in
 * mutableMap, so updateValue, changeEditMode and getItemByTitle can reach a row by title and then
 * redraw every row. convert styles each row from the item's text type and edit mode, and masks ID
 * and bank numbers for display. In MANUAL rows, a ValueTextWatcher is attached only while the
 * field has focus. Setting focusPosition before a redraw marks that row with a warning once and
 * scrolls to it.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.core.widget.NestedScrollView

import com.welveto.utils.CommAppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.entity.EditMode
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.TextType
import com.belvodor.lib.utils.ktx.doOnMainThreadIdle
import com.norvidor.doctor.mvp.widgets.InfoItemLayout
import com.norvidor.xingye.R

import java.lang.ref.WeakReference

class PhotoClaimAdapter :
    BaseQuickAdapter<PhotoClaimItem, BaseViewHolder>(R.layout.item_photo_claim) {
    /**
     * Title index filled by updateAll; it is never cleared, so titles missing from a later list
     * keep their old entries.
     */
    private val mutableMap = mutableMapOf<PhotoClaimConstant, PhotoClaimItem>()
    /**
     * Adapter position that shows a warning and is scrolled into view on its next bind; reset to
     * -1 after use, so it fires once.
     */
    var focusPosition = -1
    var focusY = -1

    init {
        setHasStableIds(true)
    }

    /**
     * An unknown title changes nothing but still redraws every row.
     */
    fun updateValue(title: PhotoClaimConstant, value: String?) {
        mutableMap[title]?.value = value
        notifyDataSetChanged()
    }

    fun changeEditMode(title: PhotoClaimConstant, editMode: EditMode) {
        mutableMap[title]?.editMode = editMode
        notifyDataSetChanged()
    }

    fun getItemByTitle(title: PhotoClaimConstant): PhotoClaimItem? {
        return mutableMap[title]
    }

    /**
     * Returns -1 when the item is not in the current list.
     */
    fun getPosition(item: PhotoClaimItem): Int {
        return data.indexOf(item)
    }

    /**
     * Items are indexed by title after the list is swapped in, and a repeated title keeps the last
     * item that has it.
     */
    fun updateAll(list: List<PhotoClaimItem>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
        data.forEach {
            mutableMap[it.title] = it
        }
    }

    override fun convert(holder: BaseViewHolder, item: PhotoClaimItem) {
        // Captures the position at bind time, so a watcher keeps writing to this index until the
        // row is bound again.
        val textWatcherHelper = ValueTextWatcher(this, holder.adapterPosition)
        holder.getView<InfoItemLayout>(R.id.il_photo_claim)?.let {
            if (focusPosition == holder.adapterPosition) {
                it.showWarning()
                focusPosition = -1
                // Deferred until the main thread is idle so the row has been laid out and its top
                // is valid; the scroll only runs when the list sits two levels inside a
                // NestedScrollView.
                doOnMainThreadIdle({
                    (recyclerView?.parent?.parent as? NestedScrollView)?.smoothScrollTo(
                        0,
                        it.top + recyclerView.top
                    )
                }, 500)

            }

            // ID masking is checked first, so an item flagged as both ID and bank is shown as an
            // ID.
            val value = when {
                item.isID -> {
                    CommAppUtils.idNoShow(item.value)
                }
                item.isBank -> {
                    CommAppUtils.bankNoShow(item.value)
                }
                else -> item.value
            }
            it.title = item.title.get()

            when (item.textType) {
                TextType.NUMBER -> {
                    it.mInputType = InputType.TYPE_CLASS_PHONE
                    it.setNumberStyle()
                }

                TextType.CASHIER -> {
                    it.mInputType = InputType.TYPE_CLASS_PHONE
                    it.setCashierStyle()
                }

                else -> {
                    it.mInputType = InputType.TYPE_CLASS_TEXT
                    it.setTextStyle()
                }

            }
            it.mHint = item.hint
            // CHOOSE rows are frozen for picking and only MANUAL rows accept typing; any other
            // mode leaves both false.
            it.isFroze = item.editMode == EditMode.CHOOSE
            it.isEditable = item.editMode == EditMode.MANUAL
            it.isRequired = item.required
            it.tips = item.tip
            it.isNewGroup = item.newGroup
            it.isLast = item.isLast
            (it.mEdtValue.getTag(R.id.il_photo_claim) as? TextWatcher)?.let { old ->
                it.mEdtValue.removeTextChangedListener(old)
            }
            it.value = value
            it.mCustomIcon = item.customIcon

            if (item.editMode == EditMode.MANUAL) {
                // Typing is written back only while this field has focus; losing focus detaches
                // the watcher.
                it.mEdtValue.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        if (hasFocus) {
                            (v as EditText).addTextChangedListener(textWatcherHelper)
                        } else {
                            (v as EditText).removeTextChangedListener(
                                textWatcherHelper
                            )
                        }
                    }
                // Stored under the layout's id so the next bind of this recycled view can find and
                // remove it.
                it.mEdtValue.setTag(R.id.il_photo_claim, textWatcherHelper)
                // A field that is already focused when rebound would get no focus event, so the
                // watcher is attached right away.
                if (it.mEdtValue.hasFocus()) {
                    it.mEdtValue.addTextChangedListener(textWatcherHelper)
                }
            }
        }
    }

    /**
     * Copies the edited text into the item at a fixed position; it updates only the model and does
     * not notify the adapter.
     */
    class ValueTextWatcher(
        adapter: PhotoClaimAdapter,
        position: Int
    ) : TextWatcher {
        /**
         * Held weakly so a watcher still attached to an EditText does not keep the adapter alive.
         */
        private val mWeakReference: WeakReference<PhotoClaimAdapter> = WeakReference(adapter)
        private var position = -1

        init {
            this.position = position
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Becomes a no-op once the adapter is collected or release has been called.
            mWeakReference.get()?.data?.get(position)?.value = s.toString()
        }

        fun release() {
            mWeakReference.clear()
        }


    }

    /**
     * Stable ids come from each item's hashCode, so the id depends on how the item computes its
     * hash.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }
}
