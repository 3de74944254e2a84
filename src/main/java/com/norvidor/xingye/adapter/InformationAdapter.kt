/*
 * Drives a form list of three row types: titles, text fields and single-choice option grids. Text
 * and option rows are looked up by InfoItemConstant through a cache filled in updateList. A
 * ValueTextWatcher writes edits from each field's EditText back into its InfoItemEntity. An ID
 * number of 15 or 18 characters goes, 600 ms later, to AutoFillHandler, which checks it and calls
 * onCompleteIdNo. Option clicks store the choice in the SelectItemEntity, fire onSelectItemClick
 * and set the HEALTH_INSURED_CITY hint. Lookups by title depend on updateList having run first.
 */
package com.norvidor.xingye.adapter

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvidor.doctor.MainAppLike
import com.norvidor.doctor.common.IdcardValidator
import com.norvidor.doctor.mvp.data.InfoItemConstant
import com.norvidor.doctor.mvp.data.entity.InfoItemEntity
import com.norvidor.doctor.mvp.data.entity.SelectItemEntity
import com.norvidor.doctor.mvp.data.entity.TitleItemEntity
import com.norvidor.xingye.R
import com.norvidor.xingye.widgets.FamilyInfoItemLayout
import java.lang.ref.WeakReference
import norvidor.GlobalManager

class InformationAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    /**
     * Maps each field's title to its entity. Only updateList fills it and nothing clears it, so a
     * title missing from a later list keeps its old entity, and its position lookup gives -1.
     */
    private val cacheItemMap = mutableMapOf<InfoItemConstant, MultiItemEntity>()
    /**
     * One handler is shared by every ValueTextWatcher of this adapter and holds the pending
     * ID-number checks.
     */
    var mHandler: AutoFillHandler = AutoFillHandler(this)

    init {
        addItemType(TYPE_TITLE, R.layout.item_title_self_preservation)
        addItemType(TYPE_TEXT, R.layout.item_info_self_preservation)
        addItemType(TYPE_CHOOSE, R.layout.item_select_self_preservation)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops any pending ID-number check so it cannot fire after the list has left its
        // RecyclerView.
        mHandler.removeCallbacksAndMessages(null)
    }

    fun updateHint(hint: String, position: Int, notify: Boolean = false) {
        // Positions out of range are ignored, including -1 from getItemPosition. Items that are
        // not InfoItemEntity keep their hint but still get the optional refresh.
        if (position in data.indices) {
            val item = data[position]
            if (item is InfoItemEntity) {
                item.hint = hint
            }
            if (notify) {
                notifyDataSetChanged()
            }
        }

    }

    fun updateList(list: List<MultiItemEntity>) {
        data.clear()
        data.addAll(list)
        // Title rows are not cached. If two items share a title, the later one wins.
        data.filter { item -> item is InfoItemEntity || item is SelectItemEntity }
                .forEach { item ->
                    if (item is InfoItemEntity) {
                        cacheItemMap[item.title] = item
                    } else if (item is SelectItemEntity) {
                        cacheItemMap[item.title] = item
                    }
                }
        notifyDataSetChanged()
    }

    fun updateSelection(value: String, selectPosition: Int, position: Int, notify: Boolean = false) {
        if (position in data.indices) {
            val item = data[position]
            if (item is SelectItemEntity) {
                // Stores both the option text and its index. convert passes the index to
                // SelectionAdapter to tick the radio button.
                item.mSelected = value
                item.selectedPosition = selectPosition
            }
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }

    fun updateValue(value: String, item: InfoItemConstant, notify: Boolean = false) {
        // Finds the position through the title cache. An unknown title gives -1, and then nothing
        // happens.
        updateValue(value, getItemPosition(item), notify)
    }

    fun getItemByTitle(title: InfoItemConstant): MultiItemEntity? {
        return cacheItemMap[title]
    }

    fun getItemPosition(title: InfoItemConstant): Int {
        // indexOf compares with equals. A title with no cache entry looks up null and gives -1.
        return data.indexOf(cacheItemMap[title])
    }


    /**
     * update value at position
     */
    fun updateValue(value: String, position: Int, notify: Boolean = false) {
        if (position in data.indices) {
            val item = data[position]
            if (item is InfoItemEntity) {
                item.value = value
            }
            if (notify) {
                notifyDataSetChanged()
            }
        }
    }

    var onCompleteIdNo: ((idNo: String) -> Unit)? = null
    var onSelectItemClick: ((entity: SelectItemEntity) -> Unit)? = null

    /**
     * Makes the HEALTH_INSURED hint setup in convert run only on the first bind of that row. Later
     * hint changes come from option clicks.
     */
    var firstLoad = true

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is InfoItemEntity -> {
                val itemLay = helper.getView<FamilyInfoItemLayout>(R.id.iil_root)
                (itemLay.mEdtValue.getTag(R.id.iil_root) as? TextWatcher)?.let {
                    itemLay.mEdtValue.removeTextChangedListener(it)
                }
                itemLay.setTitle(item.title.get())
                if (item.value != null) {
                    itemLay.setValue(item.value!!)
                } else {
                    itemLay.setValue("")
                }
                itemLay.setHint(item.hint)
                if (item.isNumber) {
                    itemLay.setNumberStyle()
                } else {
                    itemLay.setTextStyle()
                }
                itemLay.setEditMode(item.editMode)
                // The watcher keeps the layout position from bind time. It is attached only while
                // the field has focus, and after setValue above, so filling the field here does
                // not write back into the data.
                val textWatcher = ValueTextWatcher(this, helper.layoutPosition)
                itemLay.mEdtValue.setTag(R.id.iil_root, textWatcher)

                itemLay.mEdtValue.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        (v as EditText).addTextChangedListener(textWatcher)
                    } else {
                        (v as EditText).removeTextChangedListener(textWatcher)
                        GlobalManager.hideSoftInput(v as TextView)
                    }
                }
                if (itemLay.mEdtValue.hasFocus()) {
                    itemLay.mEdtValue.addTextChangedListener(textWatcher)
                }
            }
            is TitleItemEntity -> {
                helper.setText(R.id.tv_title, item.title)
            }
            is SelectItemEntity -> {
                helper.setText(R.id.tv_title, item.title.get())
                val rvSelection = helper.getView<RecyclerView>(R.id.rv_selection)
                // Each bind of this row makes a new 3-column GridLayoutManager and a new
                // SelectionAdapter.
                val gridLayoutManager = GridLayoutManager(helper.itemView.context, 3)
                val selectionAdapter = SelectionAdapter()
                rvSelection.layoutManager = gridLayoutManager
                rvSelection.adapter = selectionAdapter
                selectionAdapter.setOnItemClickListener { adapter, view, position ->
                    if (selectionAdapter.selectedPosition == position) return@setOnItemClickListener
                    selectionAdapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                    // The index picks the stored text. For example, clicking the second of [A, B,
                    // C] stores B and position 1.
                    item.mSelected = selectionAdapter.getItem(selectionAdapter.selectedPosition).toString()
                    item.selectedPosition = position
                    if (item.title == InfoItemConstant.HEALTH_INSURED) {
                        //选项变化，清空医保所在地
                        updateValue("", getItemPosition(InfoItemConstant.HEALTH_INSURED_CITY), true)
                    }
                    onSelectItemClick?.invoke(item)
                    // This runs for a click on any option grid, keyed only on the chosen text. The
                    // hint changes without its own refresh and shows on the next redraw.
                    if (item.mSelected == "无医保") {
                        updateHint("无医保请忽略此项", getItemPosition(InfoItemConstant.HEALTH_INSURED_CITY))
                    } else {
                        updateHint("请选择医保所在地", getItemPosition(InfoItemConstant.HEALTH_INSURED_CITY))
                    }
                }
                // The index must be set before updateList, whose refresh draws the checked state.
                selectionAdapter.selectedPosition = item.selectedPosition
                selectionAdapter.updateList(item.list)
                if (item.title == InfoItemConstant.HEALTH_INSURED) {
                    if (firstLoad) {
                        //第一次加载
                        if (item.mSelected == "无医保") {
                            updateHint("无医保请忽略此项", getItemPosition(InfoItemConstant.HEALTH_INSURED_CITY))
                        } else {
                            updateHint("请选择医保所在地", getItemPosition(InfoItemConstant.HEALTH_INSURED_CITY))
                        }
                        firstLoad = false
                    }
                }
            }
        }
    }

    /**
     * Holds the adapter weakly so an EditText listener that is still attached does not keep it
     * alive. release only clears that reference.
     */
    class ValueTextWatcher(adapter: InformationAdapter, private var position: Int) : TextWatcher {
        private var mWeakReference: WeakReference<InformationAdapter> = WeakReference(adapter)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            val adapter = mWeakReference.get()
            adapter?.apply {
                // Reads data at the position saved at bind time, with no range check.
                val item = data[position]
                if (item is InfoItemEntity) {
                    item.value = s.toString()
                    if (item.isID && item.title == InfoItemConstant.ID_NUMBER && s != null) {
                        // Only lengths 15 and 18 queue a check, sent 600 ms later with the text as
                        // obj. Each keystroke at such a length queues one more, while any other
                        // length cancels all pending messages.
                        if (s.length == 15 || s.length == 18) {
                            mHandler.sendMessageDelayed(Message().apply {
                                obj = s.toString()
                            }, 600L)
                        } else {
                            mHandler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            }

        }

        fun release() {
            mWeakReference.clear()
        }

    }

    class SelectionAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_sub_selection_family_information, null) {

        /**
         * -1 means no option is checked. convert compares this with each row's layout position.
         */
        var selectedPosition = -1

        fun updateList(list: List<String>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.rb_selection, item)
            holder.getView<RadioButton>(R.id.rb_selection).isChecked = selectedPosition == holder.layoutPosition
        }

    }

    /**
     * The Handler() constructor with no arguments binds to the Looper of the thread that creates
     * it, so handleMessage runs on that thread.
     */
    class AutoFillHandler(adapter: InformationAdapter) : Handler() {
        val mWeakReference: WeakReference<InformationAdapter> = WeakReference(adapter)

        override fun handleMessage(msg: Message) {
            mWeakReference.get()?.let {
                // A failed check or a thrown exception shows the same toast and skips
                // onCompleteIdNo. Only a number that passes reaches the callback.
                val idStr = msg.obj as String
                try {
                    if (!IdcardValidator.isValidatedAllIdcard(idStr)) {
                        MainAppLike.makeToast("请确认身份证输入正确")
                        return
                    }
                } catch (e: Exception) {
                    MainAppLike.makeToast("请确认身份证输入正确")
                    return
                }
                it.onCompleteIdNo?.invoke(idStr)
            }
        }
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_TEXT = 1
        const val TYPE_CHOOSE = 2
    }
}
