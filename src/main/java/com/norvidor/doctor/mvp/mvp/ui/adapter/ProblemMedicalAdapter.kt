/*
 * Drives a three-column grid that mixes full-width section headers (ProblemMedicalItem), form rows
 * (PhotoClaimItem) and photo tiles (PhotoVo) grouped by imageClassification, all held in the
 * adapter's shared data list. updateList loads that list and indexes headers and form rows into
 * two maps that the lookup and value methods read. The photo methods insert and remove tiles
 * around one trailing add tile per classification, turning it into an empty placeholder when no
 * other tile of that classification remains. Each change adjusts the header's size through
 * calculateSize, which refreshes the whole list. Form edits flow back into PhotoClaimItem.value
 * through ValueTextWatcher.
 */
package com.norvidor.doctor.mvp.mvp.ui.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.utils.CommAppUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belvodor.lib.utils.ktx.dp
import com.norvidor.doctor.mvp.data.PhotoClaimConstant
import com.norvidor.doctor.mvp.data.ProblemMedicalItem
import com.norvidor.doctor.mvp.data.entity.EditMode
import com.norvidor.doctor.mvp.data.entity.PhotoClaimItem
import com.norvidor.doctor.mvp.data.entity.PhotoVo
import com.norvidor.doctor.mvp.data.entity.TextType
import com.norvidor.doctor.mvp.dsl.loadImagePlaceHolder
import com.norvidor.doctor.mvp.widgets.InfoItemLayout
import com.norvidor.xingye.R
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import java.lang.ref.WeakReference

class ProblemMedicalAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * Headers keyed by typeName and form rows keyed by title; only updateList fills them, so
     * setRefundTypeByTitle and the photo edits leave them unchanged.
     */
    private val problemPhotoMap = mutableMapOf<String, ProblemMedicalItem>()
    private val basicMap = mutableMapOf<PhotoClaimConstant, PhotoClaimItem>()

    /**
     * The view type codes must match each entity's itemType, because BaseMultiItemQuickAdapter
     * picks the layout from that value.
     */
    init {
        addItemType(1, R.layout.item_problem_error_reason)
        addItemType(3, R.layout.item_photo_claim_certification)
        addItemType(2, R.layout.item_photo_claim)
    }

    /**
     * Adds the signed delta to the header's size, for example 3 + 2 = 5 after adding two photos or
     * 3 - 1 = 2 after a removal. With no header for strType the count is untouched, but the full
     * refresh still runs.
     */
    private fun calculateSize(strType: String, size: Int) {
        problemPhotoMap[strType]?.run {
            this.size = problemPhotoMap[strType]?.let { it.size + size } ?: 0
        }
        notifyDataSetChanged()
    }

    /**
     * Precondition: an add tile of this classification must exist, because last throws
     * NoSuchElementException when nothing matches. The last such tile is flipped into the empty
     * placeholder.
     */
    private fun replaceEmpty(strType: String) {
        data.last {
            it is PhotoVo
                    && it.isAdd
                    && it.imageClassification == strType
        }.apply {
            (this as PhotoVo).isAdd = false
            (this as PhotoVo).isEmpty = true
        }
    }

    /**
     * With [Header A, A1, Add A] and two new photos, no placeholder exists, the add tile sits at
     * index 2 and the list becomes [Header A, A1, n1, n2, Add A]. With [Header A, Empty A], the
     * placeholder turns back into an add tile and the photos go in front of it.
     */
    fun addPhotoListByType(strType: String, list: List<PhotoVo>) {
        //查找是否已经存在空占位,是则插入到空占位前面,不是则插入到同类添加项前面
        val itemEmpty: PhotoVo? = data.find {
            it is PhotoVo
                    && it.isEmpty
                    && it.imageClassification == strType
        } as PhotoVo?
        if (itemEmpty == null) {
            val indexLastPhotoItem = data.indexOf(data.lastOrNull {
                it is PhotoVo
                        && it.imageClassification == strType
                        && it.isAdd
            })
            // indexOf returns -1 when no add tile of this type exists, and then nothing is
            // inserted.
            if (indexLastPhotoItem >= 0) {
                data.addAll(indexLastPhotoItem, list)
            }
        } else {
            itemEmpty.isAdd = true
            itemEmpty.isEmpty = false
            val indexAdd = data.indexOf(itemEmpty)
            data.addAll(indexAdd, list)
        }
        //更新数量
        calculateSize(strType, list.size)
    }

    fun getErrorItemByType(type: String): ProblemMedicalItem? {
        return problemPhotoMap[type]
    }

    fun getItemByTitle(title: PhotoClaimConstant): PhotoClaimItem? {
        return basicMap[title]
    }

    /**
     * Only real photos count, so add tiles and empty placeholders are never returned.
     */
    fun getPhotoEntityList(): List<PhotoVo> {
        return data.filterIsInstance(PhotoVo::class.java).filter { !it.isAdd && !it.isEmpty }
    }

    /**
     * Photos with a null or blank originalPath are dropped, so the result can be shorter than
     * getPhotoEntityList.
     */
    fun getPhotoStringList(): List<String> {
        return getPhotoEntityList().mapNotNull { it.originalPath }.filter { it.isNotBlank() }
    }

    /**
     * Collects the same-classification photos whose deletability equals allowDelete and passes
     * their index of item within that subset. The index stays -1 when item falls on the other side
     * of the split.
     */
    fun previewPhotos(
        item: PhotoVo,
        allowDelete: Boolean,
        action: (current: Int, images: List<LocalMedia>) -> Unit
    ) {
        val medias = mutableListOf<LocalMedia>()
        var indexCurrent = -1
        data.forEach {
            if (it is PhotoVo && !it.isEmpty && !it.isAdd && it.imageClassification == item.imageClassification) {
                // A web image counts as deletable only in manual remove mode, while a local image
                // always does; the same rule appears in removePhotoByTitle.
                val canHandle = if (it.isFromWeb()) {
                    it.isManualRemoveMode()
                } else {
                    true
                }
                if (canHandle == allowDelete) {
                    // Matching is by path, so if two photos share a path, the later one sets the
                    // index.
                    if (TextUtils.equals(item.originalPath, it.originalPath)) {
                        indexCurrent = medias.size
                    }
                    val media = LocalMedia().apply {
                        path = it.originalPath
                    }
                    medias.add(media)
                }
            }
        }
        action.invoke(indexCurrent, medias)
    }

    fun removePhoto(position: Int) {
        // position is an index into the adapter data. The filter below runs after removal and
        // counts the add tile, so a size of 1 means only the add tile is left.
        val item: MultiItemEntity = data.removeAt(position)
        if (item is PhotoVo) {
            val list =
                data.filter { it is PhotoVo && it.imageClassification == item.imageClassification }

            // For example, [Header A, A1, Add A] with A1 removed leaves one PhotoVo of class A, so
            // the add tile becomes the placeholder.
            if (list.size == 1) {
                replaceEmpty(item.imageClassification)
            }

            calculateSize(item.imageClassification, -1)
        }
    }

    /**
     * position indexes the filtered list of deletable photos of strType, not the adapter data, so
     * it has to come from the same split that previewPhotos uses with allowDelete true.
     */
    fun removePhotoByTitle(strType: String, position: Int) {
        val list = data.filter {
            if (it is PhotoVo && !it.isEmpty && !it.isAdd && it.imageClassification == strType) {
                val canHandle = if (it.isFromWeb()) {
                    it.isManualRemoveMode()
                } else {
                    true
                }
                return@filter canHandle
            }
            return@filter false
        }

        //找到对应的要删除的item
        if (list.isNotEmpty()) {
            // Throws IndexOutOfBoundsException when position is outside the deletable subset.
            val item: MultiItemEntity = list[position]
            data.remove(item)

            //最后一张，显示+占位
            if (list.size == 1) {
                replaceEmpty(strType)
            }

            calculateSize(strType, -1)
        }
    }

    /**
     * 设置请款处理
     */
    fun setRefundTypeByTitle(title: String?, type: String) {
        // Rebuilds the whole list and then swaps it in with setNewInstance, so items that are left
        // out are dropped from data.
        val list = mutableListOf<MultiItemEntity>()
        data.forEach {
            if (it is PhotoVo) {
                if (it.imageClassification == title) {
                    // Within the matching classification, only web photos, the placeholder and the
                    // add tile are kept and tagged with type. Local photos of that classification
                    // are left out.
                    if (it.isFromWeb() || it.isEmpty || it.isAdd) {
                        list.add(it)
                        it.refundType = type
                    }
                } else {
                    list.add(it)
                }
            } else if (it is ProblemMedicalItem) {
                if (it.typeName == title) {
                    it.refund_type = type
                    // An empty type code clears the refund choice and turns empty checking back on
                    // for this header.
                    it.dontCheckEmpty = type != ""
                }
                list.add(it)
            } else {
                list.add(it)
            }
        }
        setNewInstance(list)
    }

    /**
     * Must run before the list is shown. It enables stable ids backed by getItemId and attaches
     * the grid, the span lookup, the decoration and the clickable child ids.
     */
    fun setUpRecyclerView(rv: RecyclerView) {
        setHasStableIds(true)
        val gridlayoutManager =
            GridLayoutManager(rv.context, 3)
        rv.layoutManager = gridlayoutManager
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = this
        gridlayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                //头部项占满一行
                val item = data[position]
                // Headers and form rows take all three spans, and photo tiles take one, giving
                // three tiles per row.
                return if (item is ProblemMedicalItem || item is PhotoClaimItem) 3
                else 1
            }
        }
        rv.addItemDecoration(CustomItemDecoration())
        addChildClickViewIds(
            R.id.v_upload_status,
            norvidor.protocal.R.id.iv_photo,
            R.id.iv_photo_add_empty,
            R.id.iv_photo_delete,
            R.id.btn_give_up
        )
    }

    /**
     * Reserves space above each header and between photo tiles, then paints the header gap in
     * light grey.
     */
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#f2f2f2")
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Any failure, such as a position of -1 for a detached view, is logged and the view
            // keeps whatever offsets were set before the error.
            try {
                val adapter = parent.adapter as ProblemMedicalAdapter
                val item: MultiItemEntity =
                    adapter.data[parent.getChildAdapterPosition(view)]
                if (item is ProblemMedicalItem) {
                    // Photo-section headers get a 1dp gap and other headers a 9dp gap; onDraw
                    // paints exactly these heights.
                    outRect.top = if (item.isPhoto) {
                        1.dp(parent.context)
                    } else {
                        9.dp(parent.context)
                    }
                } else if (item is PhotoVo) {
                    outRect.top = 10.dp(parent.context)
                    outRect.bottom = 10.dp(parent.context)
                    outRect.left = 6.dp(parent.context)
                    outRect.right = 6.dp(parent.context)
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
            }
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            try {
                val adapter = parent.adapter as ProblemMedicalAdapter
                val list = adapter.data
                val count = parent.childCount
                val rect = Rect()
                for (i in 0 until count) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    // Skips children that have no adapter position yet or lie beyond the current
                    // data, for example during a change animation.
                    if (position < 0 || position >= list.size) {
                        continue
                    }
                    val item: MultiItemEntity =
                        list[parent.getChildAdapterPosition(child)]
                    if (item is ProblemMedicalItem) {
                        if (item.isPhoto) {
                            // Fills the band from child.top minus the gap up to child.top, which
                            // is the space reserved by getItemOffsets.
                            rect[child.left, child.top - 1.dp(parent.context), child.right] =
                                child.top
                        } else {
                            rect[child.left, child.top - 9.dp(parent.context), child.right] =
                                child.top
                        }
                        c.drawRect(rect, mPaint)
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
            }
        }
    }

    /**
     * The maps are cleared and rebuilt from the new list, so lookups never return items from the
     * previous list. A later item with a duplicate key replaces the earlier one.
     */
    fun updateList(list: List<MultiItemEntity>) {
        problemPhotoMap.clear()
        basicMap.clear()
        data.clear()
        data.addAll(list)

        data.forEach {
            if (it is ProblemMedicalItem) {
                // A header with a null typeName throws here.
                problemPhotoMap[it.typeName!!] = it
            } else if (it is PhotoClaimItem) {
                basicMap[it.title] = it
            }
        }
        notifyDataSetChanged()
    }

    fun updateValue(title: PhotoClaimConstant, value: String) {
        basicMap[title]?.value = value
        notifyDataSetChanged()
    }

    /**
     * Binds each entity by its runtime class. Recycled views keep their earlier state unless a
     * branch sets it, so every visibility is set explicitly.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is ProblemMedicalItem -> {
                // Without a title, only the error name shows. With a title, the error name shows
                // only when it is non-empty.
                if (item.titleName.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_id_title, true)
                    holder.setGone(R.id.tv_type_name, false)
                } else {
                    holder.setText(R.id.tv_id_title, item.titleName)
                    holder.setGone(R.id.tv_id_title, false)
                    holder.setGone(
                        R.id.tv_type_name,
                        TextUtils.isEmpty(
                            item.errorName
                        )
                    )
                }
                //标题或错误名为空时隐藏分割线
                holder.setGone(
                    R.id.v_line,
                    item.errorName.isNullOrEmpty() || item.titleName.isNullOrEmpty()
                )
                holder.setText(R.id.tv_type_name, item.errorName.toString())
                // The give-up button shows only when giving up is supported and at least one error
                // is counted.
                holder.setGone(
                    R.id.btn_give_up,
                    !(item.supportGiveUp && item.error_count > 0)
                )
                if (item.supportGiveUp) {
                    // Refund code 003 marks an active give-up, so the button offers to resume; an
                    // empty code offers the give-up.
                    if (item.refund_type == "003") {
                        holder.setText(R.id.btn_give_up, "继续赔付")
                    } else if (item.refund_type == ""){
                        holder.setText(R.id.btn_give_up, "单选放弃")
                    }
                }
            }
            is PhotoVo -> {
                //缩略图
                if (item.isEmpty) {
                    holder.setGone(R.id.iv_photo_add_empty, false)
                } else {
                    //支持放弃时，非网络图片已设置处理类型则隐藏图片
                    holder.setGone(norvidor.protocal.R.id.iv_photo,
                        if (item.supportGiveUp) {
                            (item.refundType != "" && !item.isFromWeb())
                        }else{
                            false
                        })
                    holder.setGone(R.id.iv_photo_add_empty, true)
                }
                //删除按钮
                holder.setGone(
                    R.id.iv_photo_delete,
                    item.isAdd
                            || item.isEmpty
                            || (!item.isManualRemoveMode() && item.isFromWeb())
                            || item.isNotRemove()
                )
                if (item.isAdd || item.isEmpty) {
                    holder.setGone(R.id.tv_refund_type, true)
                } else {
                    if (item.supportGiveUp) {
                        if (item.refundType == "003") {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "单选放弃")
                        } else if (item.refundType == ""){
                            holder.setGone(R.id.tv_refund_type, true)
                        }
                    } else {
                        holder.setGone(R.id.tv_refund_type, true)
                    }
                }
                // The image number label shows only for web images that carry an imgNo.
                holder.setGone(
                    R.id.tv_must_remove,
                    item.isFromWeb().not() || item.imgNo.isNullOrEmpty()
                )
                holder.setText(R.id.tv_must_remove, item.imgNo)
                //设置添加图标或加载图片
                if (item.isEmpty) {
                    holder.setImageResource(R.id.iv_photo_add_empty, R.drawable.ic_add_photo)
                } else if (item.isAdd) {
                    holder.setImageResource(norvidor.protocal.R.id.iv_photo, R.drawable.ic_add_photo)
                } else {
                    val imgPhoto = holder.getView<ImageView>(norvidor.protocal.R.id.iv_photo)
                    loadImagePlaceHolder(imgPhoto, item.originalPath!!)
                }
            }
            is PhotoClaimItem -> {
                // The watcher captures the position at bind time, so it writes into whatever item
                // sits at that index when the text changes.
                val watcher = ValueTextWatcher(this, holder.adapterPosition)
                val view = holder.getView<InfoItemLayout>(R.id.il_photo_claim)
                val edtValue = view.mEdtValue as EditText
                (edtValue.getTag(R.id.il_photo_claim) as? TextWatcher)?.let {
                    edtValue.removeTextChangedListener(it)
                }
                edtValue.setTag(R.id.il_photo_claim, watcher)
                view.mLineMargin = 0
                item.run {
                    // ID and bank numbers are shown masked through CommAppUtils, while the stored
                    // value stays unmasked.
                    val showValue = when {
                        isID -> {
                            CommAppUtils.idNoShow(value)
                        }
                        isBank -> {
                            CommAppUtils.bankNoShow(value)
                        }
                        else -> {
                            value
                        }
                    }
                    view.title = title.get()
                    when (textType) {
                        TextType.NUMBER -> {
                            view.mInputType = InputType.TYPE_CLASS_PHONE
                            view.setNumberStyle()
                        }
                        TextType.CASHIER -> {
                            view.mInputType = InputType.TYPE_CLASS_PHONE
                            view.setCashierStyle()
                        }
                        else -> {
                            view.mInputType = InputType.TYPE_CLASS_TEXT
                            view.setTextStyle()
                        }
                    }
                    // CHOOSE mode freezes the field and MANUAL mode makes it editable; any other
                    // mode leaves it neither frozen nor editable.
                    view.isFroze = editMode == EditMode.CHOOSE
                    view.isEditable = editMode == EditMode.MANUAL
                    view.isRequired = required
                    view.tips = tip
                    view.isNewGroup = newGroup
                    view.isLast = isLast
                    view.value = showValue
                    view.mCustomIcon = customIcon
                    if (editMode == EditMode.MANUAL) {
                        // The watcher is attached only while the field has focus, so text set
                        // programmatically on an unfocused field never reaches the item.
                        view.mEdtValue.onFocusChangeListener =
                            View.OnFocusChangeListener { v, hasFocus ->
                                if (hasFocus) {
                                    (v as EditText).addTextChangedListener(watcher)
                                } else {
                                    (v as EditText).removeTextChangedListener(watcher)
                                }
                            }
                        // A field that already has focus during rebind would not get a new focus
                        // event, so the watcher is attached here directly.
                        if (edtValue.hasFocus()) {
                            edtValue.addTextChangedListener(watcher)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the adapter weakly, so an EditText that keeps the watcher does not keep the adapter
     * alive.
     */
    class ValueTextWatcher(adapter: ProblemMedicalAdapter, private var position: Int) : TextWatcher {
        private val mWeakReference: WeakReference<ProblemMedicalAdapter> = WeakReference(adapter)
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // If the adapter is gone, get returns null and the edit is ignored.
            val item = mWeakReference.get()?.data?.get(position) as PhotoClaimItem?
            item?.value = s.toString()
        }

        /**
         * After clearing, later text changes no longer reach any item.
         */
        fun release() {
            mWeakReference.clear()
        }
    }

    /**
     * The stable id is the entity's hashCode, so two items with equal hashes share an id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }
}
