/*
 * Backs a three-column grid of case problem items, editable claim fields and photo cells, keeping
 * the rows in `data` plus two lookup maps: problem items keyed by type name and claim items keyed
 * by title. updateList must run first, because the type and title lookups and the photo size
 * counters read those maps. Photos are grouped by imageClassification, which matches a problem
 * item's typeName. Each group ends in an add button, or in an empty placeholder when it has no
 * photos, and the add and remove methods switch between these states and adjust that problem
 * item's size. setUpRecyclerView wires the span lookup, decoration and click ids, convert binds
 * each row kind, and ValueTextWatcher writes edited text back into its claim item.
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

/**
 * 案件模块的问题单据信息
 */
class ProblemOfflineMedicalAdapter(list: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    /**
     * When true, convert shows the give-up button on problem items with errors, shows refund-type
     * labels on real photos, and hides the image of locally added photos that carry a refund type.
     * It is only read at bind time, so changing it needs a refresh.
     */
    var showGiveUp: Boolean = false


    /**
     * Layouts are picked by each entity's itemType, so every item in the list must report one of
     * these three ids.
     */
    init {
        addItemType(1, R.layout.item_problem_error_reason)
        addItemType(3, R.layout.item_photo_claim_certification)
        addItemType(2, R.layout.item_photo_claim)
    }

    /**
     * Filled only by updateList. A repeated typeName or title overwrites the earlier entry, so
     * each key maps to the last such item in the list.
     */
    private val problemPhotoMap = linkedMapOf<String, ProblemMedicalItem>()
    private val basicMap = linkedMapOf<PhotoClaimConstant, PhotoClaimItem>()

    /**
     * 更新案件信息问题单据列表
     */

    fun updateList(list: List<MultiItemEntity>) {
        // Both maps are cleared first so entries from the previous list cannot outlive it.
        problemPhotoMap.clear()
        basicMap.clear()
        data.apply {
            clear()
            addAll(list)
            forEach {
                if (it is ProblemMedicalItem) {
                    // typeName must be non-null here, otherwise the `!!` throws while the list is
                    // being loaded.
                    problemPhotoMap[it.typeName!!] = it
                } else if (it is PhotoClaimItem) {
                    basicMap[it.title] = it
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * @param title 必须要传
     */
    fun updateValue(title: PhotoClaimConstant, value: String) {
        // An unknown title changes nothing, but the whole list is still redrawn.
        basicMap[title]?.apply {
            this.value = value
        }
        notifyDataSetChanged()
    }

    /**
     * Returns the refund type shared by every problem item with error_count above zero, or ""
     * otherwise. For example, error items typed "001" and "001" give "001", while "001" and "002"
     * give "".
     */
    fun getAllRefundType(): String {
        // The first erroneous item supplies the candidate. If there is no such item, or its
        // refund_type is null, the result falls back to "".
        val refundType = data.find { (it is ProblemMedicalItem && it.error_count > 0) }.let {
            (it as? ProblemMedicalItem)?.refund_type
        } ?: ""

        // If the first erroneous item has no type, the result is "" even when later error items
        // have one.
        if (TextUtils.isEmpty(refundType)) return ""

        data.filter {
            (it is ProblemMedicalItem) && it.error_count > 0
        }.forEach {
            if ((it as ProblemMedicalItem).refund_type != refundType) {
                return ""
            }
        }
        return refundType
    }

    fun getItemByTitle(title: PhotoClaimConstant): PhotoClaimItem? {
        return basicMap[title]
    }

    /**
     * Add buttons and empty placeholders are layout cells, not photos, so they are excluded.
     */
    fun getPhotoEntityList(): List<PhotoVo> {
        return data
            .filterIsInstance<PhotoVo>()
            .filter { !it.isAdd && !it.isEmpty }
    }

    /**
     * Keys are classifications, so when several photos of one classification have a refund type,
     * the last photo's type is the one kept.
     */
    fun getRefundNoMap(): Map<String, String> {
        val refundNoList = LinkedHashMap<String, String>()
        data.filterIsInstance<PhotoVo>().forEach {
            if (!it.isEmpty && !it.isAdd && it.refundType != "") {
                //唯一
                refundNoList[it.imageClassification] = it.refundType
            }
        }
        return refundNoList
    }

    /**
     * Returns original paths of real photos only, with null, empty and whitespace-only paths
     * dropped.
     */
    fun getPhotoStringList(): List<String> {
        return data.filterIsInstance<PhotoVo>()
            .filter { !it.isAdd && !it.isEmpty }
            .mapNotNull {
                it.originalPath
            }.filterNot { TextUtils.isEmpty(it) || it.isBlank() }
    }

    fun getErrorItemByType(type: String): ProblemMedicalItem? {
        return problemPhotoMap[type]
    }

    /**
     * Fails as soon as one problem type has neither a refund type nor at least one counted photo.
     */
    fun isAllNormalRefundTypeIsAdded(): Boolean {
        problemPhotoMap.forEach {
            if (it.value.refund_type == "" && it.value.size < 1) {
                return false
            }
        }
        return true
    }

    /**
     * True if any real photo carries one of the three refund codes that convert gives labels for.
     * Placeholders and add buttons are ignored.
     */
    fun hasGiveUpClaim(): Boolean {
        data.filterIsInstance<PhotoVo>().forEach {
            if (!it.isEmpty && !it.isAdd) {
                val type = it.refundType
                if (type == "003" || type == "001" || type == "002") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Inserts the new photos ahead of the type's trailing cell. If an empty placeholder exists, it
     * becomes the add button. Otherwise the photos go before the last add button, and with neither
     * the list is left unchanged.
     */
    fun addPhotoListByType(strType: String, list: List<PhotoVo>) {
        var index = -1
        val emptyPhoto =
            data.firstOrNull { it is PhotoVo && it.isEmpty && it.imageClassification == strType } as PhotoVo?
        if (emptyPhoto == null) {
            // lastOrNull yields null when no add button exists, and indexOf(null) then gives -1.
            val lastPos = data.lastOrNull {
                it is PhotoVo && it.imageClassification == strType && it.isAdd
            }
            index = data.indexOf(lastPos)
            if (index >= 0) {
                data.addAll(index, list)
            }
        } else {
            // The placeholder keeps its slot and becomes the add button, so the inserted photos
            // land before it. For example, [problem, empty] becomes [problem, a, b, add].
            emptyPhoto.isAdd = true
            emptyPhoto.isEmpty = false
            index = data.indexOf(emptyPhoto)
            data.addAll(index, list)
        }
        calculateSize(strType, list.size)
    }


    /**
     * Adds newItem (negative for removals) to the matching problem item's size. The assignment is
     * skipped when no problem item has this type. The notifyDataSetChanged here is the refresh for
     * every add and remove path.
     */
    private fun calculateSize(strType: String, newItem: Int) {
        problemPhotoMap[strType]?.size = problemPhotoMap[strType]?.size?.plus(newItem) ?: 0
        notifyDataSetChanged()
    }

    // 把该类型最后一个添加按钮还原为空白占位，找不到时抛出 NoSuchElementException
    private fun replaceEmpty(strType: String) {
        (data.last { it is PhotoVo && it.isAdd && it.imageClassification == strType } as PhotoVo).apply {
            // After this flip, convert shows the separate empty-add view instead of the photo
            // view.
            isAdd = false
            isEmpty = true
        }
    }

    /**
     * position counts only removable photos of the type, not adapter positions. Removable means
     * not from the web, or from the web but in manual remove mode.
     */
    fun removePhotoByTitle(strType: String, position: Int) {
        val typeList = arrayListOf<MultiItemEntity>()
        data.forEach {
            if (it is PhotoVo) {
                //线上数据判断是否可以手动移除
                if (it.isEmpty || it.isAdd || it.imageClassification != strType || (it.isFromWeb() && !it.isManualRemoveMode())) {
                    return@forEach
                }
                typeList.add(it)
            }
        }
        if (typeList.isNotEmpty()) {
            // position must be below typeList.size, otherwise this index throws.
            val entity = typeList[position]
            data.remove(entity)
            // This decides based on removable photos alone; web photos that cannot be removed are
            // not counted.
            if (typeList.size == 1) {
                replaceEmpty(strType)
            }
            calculateSize(strType, -1)
        }
    }

    /**
     * Collects one classification's real photos, in list order, as LocalMedia, then calls action
     * with the list and the tapped photo's index within it, or -1 if it was not collected.
     */
    fun previewPhotos(
        item: PhotoVo,
        allowDelete: Boolean,
        action: (Int, List<LocalMedia>) -> Unit
    ) {
        val previewList = arrayListOf<LocalMedia>()
        var index = -1
        data.forEach {
            if (it is PhotoVo) {
                //判断是否可以大图预览
                val showPreview =
                    it.isEmpty || it.isAdd || it.imageClassification != item.imageClassification
                if (showPreview) {
                    return@forEach
                }
                // 控制手动删除和非手动删除的预览
                val current = it.isFromWeb() && !it.isManualRemoveMode()
                // Keeps only photos whose lock state differs from allowDelete. With allowDelete
                // true only removable photos are collected, and with false only locked web photos.
                val hasIcon = current == allowDelete
                if (hasIcon) {
                    return@forEach
                }
                // Photos are matched by originalPath, so when paths repeat the last match sets the
                // index.
                if (TextUtils.equals(item.originalPath, it.originalPath)) {
                    index = previewList.size
                }
                val localMedia = LocalMedia()
                localMedia.path = it.originalPath
                previewList.add(localMedia)
            }
        }
        action(index, previewList)
    }

    /**
     * position is an index into data, and removeAt throws if it is out of range.
     */
    fun removePhoto(position: Int) {
        val item = data.removeAt(position) as? PhotoVo?
        if (item != null) {
            val typePhotoList = data.filter {
                it is PhotoVo && it.imageClassification == item.imageClassification
            }
            // The count still includes the add button. For example, [a, add] after removing a
            // leaves one cell, which then becomes the placeholder.
            if (typePhotoList.size == 1) {
                replaceEmpty(item.imageClassification)
            }
            calculateSize(item.imageClassification, -1)
        }
    }

    /**
     * Meant to be called once per RecyclerView, since each call adds another decoration.
     */
    fun setUpRecyclerView(rv: RecyclerView) {
        // Stable ids must be enabled before the adapter is attached, because RecyclerView rejects
        // this change once the adapter has observers.
        setHasStableIds(true)
        val gridLayoutManager = GridLayoutManager(rv.context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Problem and claim rows fill all three columns, while each photo cell takes
                    // one column.
                    return when (data[position]) {
                        is ProblemMedicalItem, is PhotoClaimItem -> 3
                        else -> 1
                    }
                }
            }
        }
        rv.layoutManager = gridLayoutManager
        rv.setHasFixedSize(true)
        rv.isNestedScrollingEnabled = true
        rv.adapter = this
        rv.addItemDecoration(CustomItemDecoration())
        // These ids are forwarded to the adapter's item-child click listener set by the owner.
        addChildClickViewIds(
            norvidor.protocal.R.id.iv_photo,
            R.id.iv_photo_add_empty,
            R.id.iv_photo_delete,
            R.id.btn_give_up
        )
    }

    /**
     * 设置退款单据全部类型
     */
    fun setAllRefundType(type: String) {
        // Rebuilds the list, keeping problem rows, claim rows, web photos, placeholders and add
        // buttons, and dropping locally added real photos. Then every kept photo, and every
        // problem item except the "案件问题" one, takes the new type.
        val currentList = mutableListOf<MultiItemEntity>()
        data.forEach {
            when (it) {
                is ProblemMedicalItem -> {
                    currentList.add(it)
                }
                is PhotoClaimItem -> {
                    currentList.add(it)
                }
                is PhotoVo -> {
                    if (it.isFromWeb()) {
                        currentList.add(it)
                    } else if (it.isEmpty || it.isAdd) {
                        //未确认的
                        currentList.add(it)
                    }
                }
            }
        }
        currentList.forEach {
            if (it is PhotoVo) {
                it.refundType = type
            } else if (it is ProblemMedicalItem && it.typeName != "案件问题") {
                it.refund_type = type
            }
        }

        // setNewInstance swaps in the rebuilt list. Both lookup maps stay valid because every
        // problem and claim item is kept by reference.
        setNewInstance(currentList)
    }

    /**
     * 改变相同类型的单据退款类型
     */
    fun setRefundTypeByTitle(title: String?, type: String) {
        // Touches only the given classification: its locally added real photos are dropped, and
        // its web photos and trailing cell take the type. The problem item with that typeName
        // takes the type too, and all other rows pass through unchanged.
        val currentList = mutableListOf<MultiItemEntity>()
        data.forEach {
            when (it) {
                is PhotoVo -> {
                    if (it.imageClassification == title) {
                        if (it.isFromWeb() || it.isEmpty || it.isAdd) {
                            currentList.add(it)
                            it.refundType = type
                        }

                    } else {
                        currentList.add(it)
                    }
                }
                is ProblemMedicalItem -> {
                    if (it.typeName == title) {
                        it.refund_type = type
                    }
                    currentList.add(it)
                }
                is PhotoClaimItem -> {
                    currentList.add(it)
                }
            }
        }
        setNewInstance(currentList)
    }

    /**
     * Ids follow each entity's hashCode, so two items with equal hash codes get the same id.
     */
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }


    /**
     * Adds spacing around rows and paints a gray band into the gap above each problem row.
     */
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#f2f2f2")
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Any failure here, such as a -1 adapter position for a view being removed, is logged
            // and the view keeps zero offsets.
            try {
                val adapter = parent.adapter as ProblemOfflineMedicalAdapter
                val currentItemPos = parent.getChildAdapterPosition(view)
                when (val currItem = adapter.data[currentItemPos]) {
                    is ProblemMedicalItem -> {
                        // Photo-type problem rows get a 1dp gap above them, and other problem rows
                        // get 9dp. onDraw fills the same heights, so the two must change together.
                        outRect.top = if (currItem.isPhoto) {
                            1.dp(parent.context)
                        } else {
                            9.dp(parent.context)
                        }
                    }
                    is PhotoVo -> {
                        // Photo cells get 10dp above and below and 6dp on each side.
                        outRect.top = 10.dp(parent.context)
                        outRect.bottom = 10.dp(parent.context)
                        outRect.left = 6.dp(parent.context)
                        outRect.right = 6.dp(parent.context)
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
            }
        }

        /**
         * Fills the top offset of each visible problem row with mPaint, sized to match
         * getItemOffsets.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            try {
                val adapter = parent.adapter as ProblemOfflineMedicalAdapter
                val data = adapter.data
                val itemCount = parent.childCount
                val tempRect = Rect()
                for (index in 0 until itemCount) {
                    val child = parent.getChildAt(index)
                    val childPosition = parent.getChildAdapterPosition(child)
                    // Skips children without a valid adapter position, such as views in a removal
                    // animation.
                    if (childPosition < 0 || childPosition >= data.size) {
                        continue
                    }
                    when (val currItem = data[parent.getChildAdapterPosition(child)]) {
                        is ProblemMedicalItem -> {
                            if (currItem.isPhoto) {
                                tempRect.set(
                                    child.left,
                                    child.top - 1.dp(parent.context),
                                    child.right,
                                    child.top
                                )
                            } else {
                                tempRect.set(
                                    child.left,
                                    child.top - 9.dp(parent.context),
                                    child.right,
                                    child.top
                                )
                            }
                            c.drawRect(tempRect, mPaint)
                        }
                    }
                }
            } catch (e: Exception) {
                e.message?.let { Logger.e(it) }
            }
        }

    }


    /**
     * Dispatches on the entity class rather than the view type. Views are recycled, so each branch
     * sets visibility and text on every path it controls.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is ProblemMedicalItem -> {
                // Without a title only the type name shows. With a title, the type name hides when
                // errorName is empty.
                if (item.titleName.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_id_title, true)
                    holder.setGone(R.id.tv_type_name, false)
                } else {
                    holder.setText(R.id.tv_id_title, item.titleName)
                    holder.setGone(R.id.tv_id_title, false)
                    holder.setGone(R.id.tv_type_name, TextUtils.isEmpty(item.errorName))
                }
                val isBoxVisible =
                    !item.titleName.isNullOrEmpty() && !item.errorName.isNullOrEmpty()
                // The divider shows only when both title and error name are present.
                holder.setGone(R.id.v_line, !isBoxVisible)

                holder.setText(R.id.tv_type_name, "${item.errorName}")


                // The button appears only in give-up mode and only for problem items with errors.
                holder.setGone(R.id.btn_give_up, !(showGiveUp && (item.error_count > 0)))

                if (showGiveUp) {
                    // Only these four codes set the label, so any other code keeps the text from
                    // the view's previous binding.
                    when (item.refund_type) {
                        "001" -> holder.setText(R.id.btn_give_up, "撤销退件")
                        "002" -> holder.setText(R.id.btn_give_up, "撤销归档")
                        "003" -> holder.setText(R.id.btn_give_up, "继续赔付")
                        "" -> holder.setText(
                            R.id.btn_give_up,
                            context.getString(R.string.give_up_single)
                        )
                    }
                }
            }
            is PhotoVo -> {
                // A placeholder shows only the empty-add view. Any other photo cell shows the
                // photo view and hides the empty-add view.
                if (item.isEmpty) {
                    holder.setGone(R.id.iv_photo_add_empty, false)
                } else {
                    if (showGiveUp) {
                        // In give-up mode, locally added photos that already carry a refund type
                        // hide their image.
                        holder.setGone(norvidor.protocal.R.id.iv_photo, item.refundType != "" && !item.isFromWeb())
                    } else {
                        holder.setGone(norvidor.protocal.R.id.iv_photo, false)
                    }
                    holder.setGone(R.id.iv_photo_add_empty, true)
                }
                // Because && binds tighter than ||, the delete icon is hidden for add buttons, for
                // placeholders, and for web photos not in manual remove mode.
                holder.setGone(
                    R.id.iv_photo_delete,
                    item.isAdd || item.isEmpty || !item.isManualRemoveMode() && item.isFromWeb()
                )

                // Refund labels appear only on real photos in give-up mode. Any other refund code
                // leaves the label as it was last bound.
                val isRefundTypePrintVisible =
                    showGiveUp && !item.isAdd && !item.isEmpty
                if (isRefundTypePrintVisible) {
                    when (item.refundType) {
                        "001" -> {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "退件")
                        }
                        "002" -> {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "归档")
                        }
                        "003" -> {
                            holder.setGone(R.id.tv_refund_type, false)
                            holder.setText(R.id.tv_refund_type, "放弃赔付")
                        }
                        "" -> {
                            holder.setGone(R.id.tv_refund_type, true)
                        }
                    }
                } else {
                    holder.setGone(R.id.tv_refund_type, true)
                }
                // The imgNo label shows only for web photos that have an imgNo.
                holder.setGone(R.id.tv_must_remove, !item.isFromWeb() || item.imgNo.isNullOrEmpty())
                holder.setText(R.id.tv_must_remove, item.imgNo)

                // Placeholders and add buttons draw the add icon in different views. Real photos
                // load originalPath, which must be non-null.
                if (item.isEmpty) {
                    holder.setImageResource(R.id.iv_photo_add_empty, R.drawable.ic_add_photo)
                } else if (item.isAdd) {
                    holder.setImageResource(norvidor.protocal.R.id.iv_photo, R.drawable.ic_add_photo)
                } else {
                    holder.getView<ImageView>(norvidor.protocal.R.id.iv_photo).loadImagePlaceHolder(item.originalPath!!)
                }
            }
            is PhotoClaimItem -> {

                // The watcher captures holder.adapterPosition at bind time, and afterTextChanged
                // writes into data at that index.
                val watcher = ValueTextWatcher(this, holder.adapterPosition)
                val itemView = holder.getView<InfoItemLayout>(R.id.il_photo_claim)
                itemView?.apply {

                    mLineMargin = 0

                    // ID and bank values are shown through CommAppUtils formatting. Edited text is
                    // written back exactly as typed.
                    val value = if (item.isID) {
                        CommAppUtils.idNoShow(item.value)
                    } else if (item.isBank) {
                        CommAppUtils.bankNoShow(item.value)
                    } else {
                        item.value
                    }
                    title = item.title.get()
                    when (item.textType) {
                        TextType.NUMBER -> {
                            mInputType = 3
                            setNumberStyle()
                        }
                        TextType.CASHIER -> {
                            mInputType = 3
                            setCashierStyle()
                        }
                        else -> {
                            mInputType = InputType.TYPE_CLASS_TEXT
                            setTextStyle()
                        }
                    }
                    // CHOOSE mode freezes the field and MANUAL mode makes it editable.
                    isFroze = item.editMode == EditMode.CHOOSE
                    isEditable = item.editMode == EditMode.MANUAL
                    isRequired = item.required
                    tips = item.tip
                    isNewGroup = item.newGroup
                    isLast = item.isLast
                    (mEdtValue.getTag(R.id.il_photo_claim) as? TextWatcher)?.let {
                        mEdtValue.removeTextChangedListener(it)
                    }
                    mEdtValue.setTag(R.id.il_photo_claim, watcher)
                    // The value is set after the old watcher is detached and before the new one is
                    // attached, so this programmatic change does not write back into any item.
                    this.value = value
                    mCustomIcon = item.customIcon
                    if (item.editMode == EditMode.MANUAL) {
                        // The watcher is attached only while the field has focus, so only user
                        // edits reach the item.
                        mEdtValue.onFocusChangeListener =
                            View.OnFocusChangeListener { v, hasFocus ->
                                val edt = v as EditText
                                if (hasFocus) {
                                    edt.addTextChangedListener(watcher)
                                } else {
                                    edt.removeTextChangedListener(watcher)
                                }
                            }
                        // If the field already has focus during binding, no focus change will
                        // fire, so the watcher is attached here instead.
                        if (mEdtValue.hasFocus()) {
                            mEdtValue.addTextChangedListener(watcher)
                        }
                    }

                }
            }
            else -> {
            }
        }
    }

    /**
     * Copies edited text of one claim row into its PhotoClaimItem, holding the adapter only
     * weakly.
     */
    class ValueTextWatcher(
        adapter: ProblemOfflineMedicalAdapter,
        private var position: Int
    ) :
        TextWatcher {

        private val mWeakReference = WeakReference<ProblemOfflineMedicalAdapter>(adapter)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val adapter = mWeakReference.get()
            if (adapter != null) {
                // The item at the captured position must be a PhotoClaimItem, otherwise this cast
                // throws.
                val item = adapter.data[position] as PhotoClaimItem
                item.value = s.toString()
            }
        }

        /**
         * After release, the weak reference is empty, so later edits are ignored.
         */
        fun release() {
            mWeakReference.clear()
        }

    }
}
