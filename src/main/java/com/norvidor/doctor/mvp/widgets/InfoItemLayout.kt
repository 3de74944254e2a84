/*
 * Builds one form row entirely in code as a ConstraintLayout. On the left is a title with an
 * asterisk mark, in the middle a right-aligned EditText, and at the right edge an arrow or a
 * custom icon; a divider and an optional tips text sit below. The child views are created by
 * property initializers and added to this layout. The init block then wires all their constraints
 * in one ConstraintSet and applies XML attributes through the public property setters. Those
 * setters push each value straight onto the child views, and the touch overrides block child input
 * while frozen and ignore touches on the tips area.
 */
package com.norvidor.doctor.mvp.widgets

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.belvodor.lib.utils.ktx.dp
import com.norvidor.doctor.mvp.dsl.gravity_center_vertical
import com.norvidor.doctor.mvp.dsl.gravity_right
import com.norvidor.doctor.view.CashierInputFilter
import com.norvidor.xingye.R

class InfoItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Height of the main row: the guideline sits this far from the top and minimumHeight uses it
     * too, so the tips text always starts below this band.
     */
    private val mainHeight = 50.dp(context)

    //是否必填
    var isRequired = false
        set(value) {
            mTvRequired.visibility = if (value) View.VISIBLE else View.INVISIBLE
            field = value
        }

    //是否冻结/可操作
    var isFroze = false
        set(value) {
            // Frozen shows the arrow and enables the layout itself, while onInterceptTouchEvent
            // keeps every touch away from the children.
            mIvArrow.visibility = if (value) View.VISIBLE else View.INVISIBLE
            isEnabled = value
            field = value
            mEdtValue.background = null
        }

    //是否为最后一项
    var isLast: Boolean = false
        set(value) {
            mVLine.visibility = if (value) View.GONE else View.VISIBLE
            field = value
        }

    //分组顶部间距
    var isNewGroup: Boolean = false
        set(value) {
            field = value
            // Only takes effect once a parent has given this view MarginLayoutParams; before that
            // the safe cast yields null and just the field changes.
            val px = (if (value) 7 else 0).dp(context)
            (layoutParams as? MarginLayoutParams)?.topMargin = px
        }

    //标题
    var title: String? = ""
        set(value) {
            mTvItemTitle.text = value
            field = value
        }

    //根据显示和编辑判断，来改变背景 是否可编辑
    var isEditable = false
        set(value) {
            // Editable rows hide the arrow and use the fixed placeholder; read-only rows fall back
            // to whatever mHint last held.
            if (value) {
                mIvArrow.visibility = View.INVISIBLE
                mEdtValue.hint = "请填写"
            } else {
                mEdtValue.hint = mHint
            }
            mEdtValue.background = null
            mEdtValue.setTextColor(if (value) Color.BLACK else ContextCompat.getColor(context, R.color.new_text_darkgray))
            // Enables only the EditText, unlike isFroze, which toggles the whole layout.
            mEdtValue.isEnabled = value
            field = value
        }

    //标题右边的输入框的内容
    var value: String? = ""
        set(value) {
            // The backing field mirrors only values set through this property; text the user types
            // lands in mEdtValue and is not copied back here.
            mEdtValue.setText(value)
            field = value
        }

    //补充说明
    var tips: CharSequence? = ""
        set(value) {
            // Null or empty text sets GONE, which also frees the space below the divider.
            mTvTips.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            mTvTips.text = value
            field = value
        }

    //右侧输入框的提示文字
    var mHint: String? = ""
        set(value) {
            mEdtValue.hint = value
            field = value
        }

    //右侧输入框的输入类型
    var mInputType = InputType.TYPE_CLASS_TEXT
        set(value) {
            field = value
            mEdtValue.inputType = value
        }

    //底部分割线左右偏移
    var mLineMargin: Int = 12.dp(context)
        set(value) {
            field = value
            // Clones the current constraints so every other connection survives, and only the
            // divider's start and end margins are replaced, e.g. 16dp on both sides.
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.setMargin(mVLine.id, ConstraintSet.START, value)
            constraintSet.setMargin(mVLine.id, ConstraintSet.END, value)
            constraintSet.applyTo(this)
        }

    //自定义图标
    var mCustomIcon: Int? = null
        set(value) {
            field = value
            // Null leaves the previously set image in place.
            if (value != null) {
                mIvCustomIcon.setImageResource(value)
            }
        }

    /**
     * The setters above reach these views, which are initialized later in declaration order, so
     * setters may only run from the init block onward, where attributes are applied.
     */
    private val mTvRequired = AppCompatTextView(context).apply {
        id = R.id.il_required
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        textSize = 15f
        text = "*"
        setTextColor(Color.parseColor("#FF0000"))
        addView(this)
    }

    private val mTvItemTitle = AppCompatTextView(context).apply {
        id = R.id.il_item_title
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // The start margin offsets the title from the parent's start edge.
            MarginLayoutParamsCompat.setMarginStart(it, 12.dp(context))
        }
        textSize = 15f
        setTextColor(Color.parseColor("#000000"))
        addView(this)
    }

    private val mIvArrow = AppCompatImageView(context).apply {
        id = R.id.il_arrow
        // Fixed 7dp by 13dp size for the arrow image.
        layoutParams = ConstraintLayout.LayoutParams(7.dp(context), 13.dp(context))
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            MarginLayoutParamsCompat.setMarginEnd(it, 12.dp(context))
        }
        setImageResource(R.drawable.xiugai)
        addView(this)
    }

    /**
     * Public so callers can attach listeners or filters directly; the 0 by 0 size means match
     * constraints, so it spans the gap between the barriers and from the top down to the
     * guideline.
     */
    val mEdtValue = AppCompatEditText(context).apply {
        id = R.id.il_value
        imeOptions = EditorInfo.IME_ACTION_DONE
        layoutParams = ConstraintLayout.LayoutParams(
            0, 0
        )
        textSize = 14f
        inputType = InputType.TYPE_CLASS_TEXT
        maxLines = 1
        setTextColor(Color.parseColor("#000000"))
        gravity = gravity_right or gravity_center_vertical
        hint = "请填写"
        addView(this)
    }

    private val mVLine = View(context).apply {
        id = R.id.il_line
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.dp(context))
        setBackgroundColor(Color.parseColor("#eeeeee"))
        addView(this)
    }

    private val mGlBottom = Guideline(context).apply {
        id = R.id.il_gl_bottom
        // A horizontal guideline fixed mainHeight from the top splits the main row from the tips
        // area below it.
        val param = LayoutParams(LayoutParams.MATCH_PARENT, 0).apply {
            orientation = LayoutParams.HORIZONTAL
            guideBegin = mainHeight
        }
        layoutParams = param
        addView(this)
    }

    private val mTvTips = AppCompatTextView(context).apply {
        id = R.id.il_tv_tips
        textSize = 13f
        setTextColor(Color.parseColor("#AAAAAA"))
        visibility = View.GONE
        setBackgroundColor(Color.parseColor("#FFFFFF"))
        layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(12.dp(context), 12.dp(context), 12.dp(context), 12.dp(context))
        addView(this)
    }

    private val mIvCustomIcon = AppCompatImageView(context).apply {
        id = R.id.il_custom_icon
        // Each setPadding call reads the current padding values, so the three calls combine into
        // 12dp right, 6dp top and 6dp bottom padding.
        setPadding(paddingLeft, paddingTop, 12.dp(context), paddingBottom)
        setPadding(paddingLeft, 6.dp(context), paddingRight, paddingBottom)
        setPadding(paddingLeft, paddingTop, paddingRight, 6.dp(context))

        addView(this)
    }

    private val warningColor = Color.parseColor("#11000000")

    init {
        ConstraintSet().apply {
            // Cloning reads the children added above, so every view must already have its id
            // before this point.
            clone(this@InfoItemLayout)
            connect(mTvRequired.id, ConstraintSet.START, mTvItemTitle.id, ConstraintSet.END)
            connect(mTvRequired.id, ConstraintSet.BOTTOM, mTvItemTitle.id, ConstraintSet.BOTTOM)

            connect(mTvItemTitle.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)
            connect(mTvItemTitle.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(
                mTvItemTitle.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START
            )

            connect(mIvArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mIvArrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mIvArrow.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)

            connect(mIvCustomIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mIvCustomIcon.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mIvCustomIcon.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)

            connect(mEdtValue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // Both barriers are created further down in this same set; the EditText is chained
            // between them and biased to the end.
            connect(mEdtValue.id, ConstraintSet.END, R.id.il_value_right_barrier, ConstraintSet.START)
            connect(mEdtValue.id, ConstraintSet.START, R.id.il_value_left_barrier, ConstraintSet.END)
            connect(mEdtValue.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)
            // This end margin is used only when the end target is GONE.
            setGoneMargin(mEdtValue.id, ConstraintSet.END, 12.dp(context))
            setHorizontalBias(mEdtValue.id, 1f)
            // The barrier follows the start edge of whichever of arrow or custom icon lies further
            // left, so the text never runs underneath either of them.
            createBarrier(
                R.id.il_value_right_barrier,
                Barrier.START,
                0,
                *intArrayOf(mIvArrow.id, mIvCustomIcon.id)
            )
            // The left barrier tracks the asterisk's end, and the asterisk itself follows the
            // title, so the value starts after both.
            createBarrier(R.id.il_value_left_barrier, Barrier.END, 0, *intArrayOf(mTvRequired.id))

            connect(mVLine.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(mVLine.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mVLine.id, ConstraintSet.BOTTOM, mGlBottom.id, ConstraintSet.TOP)

            setMargin(mVLine.id, ConstraintSet.START, mLineMargin)
            setMargin(mVLine.id, ConstraintSet.END, mLineMargin)

            connect(mTvTips.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mTvTips.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(mTvTips.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // Tips hang between the divider's bottom and the parent's bottom, so showing them
            // makes the row taller than mainHeight.
            connect(mTvTips.id, ConstraintSet.TOP, mVLine.id, ConstraintSet.BOTTOM)
        }.applyTo(this)
        // Attributes go through the setters so the child views update; without attrs every
        // property keeps its default.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfoItemLayout)
            isRequired = typedArray.getBoolean(R.styleable.InfoItemLayout_il_is_required, false)
            isFroze = typedArray.getBoolean(R.styleable.InfoItemLayout_il_frozen, false)
            isLast = typedArray.getBoolean(R.styleable.InfoItemLayout_il_is_last, false)
            title = typedArray.getString(R.styleable.InfoItemLayout_il_title)
            value = typedArray.getString(R.styleable.InfoItemLayout_il_value)
            tips = typedArray.getString(R.styleable.InfoItemLayout_il_tips)
            // getResourceId returns 0 for an absent attribute, so whenever attrs exist mCustomIcon
            // ends up non-null, and it is 0 if no icon was given.
            mCustomIcon = typedArray.getResourceId(R.styleable.InfoItemLayout_il_custom_icon, 0)
            typedArray.recycle()
        }
        // Runs only when mCustomIcon is non-null, repeating the image set that the setter already
        // did.
        mCustomIcon?.run { mIvCustomIcon.setImageResource(this) }
        setBackgroundResource(R.drawable.bg_white_gray_selector)
        minimumHeight = mainHeight
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Consuming the gesture here stops any touch from reaching the EditText or the icons.
        if (isFroze) return true
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        //点击落在提示文字区域内时不处理
        if (event != null) {
            val x = event.x
            val y = event.y
            // Event coordinates are local to this layout, which is the same space as the child's
            // bounds; the strict comparisons exclude touches exactly on the edges.
            val inTip =
                x > mTvTips.left && x < mTvTips.right && y > mTvTips.top && y < mTvTips.bottom
            if (inTip) {
                // Not consuming the event means touches inside the tips area produce no click or
                // pressed state on the row.
                return false
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 恢复正常背景
     */
    fun resetBackground() {
        setBackgroundResource(R.drawable.bg_white_gray_selector)
        // Also restores the divider color that showWarning overwrote.
        mVLine.setBackgroundColor(Color.parseColor("#eeeeee"))
    }

    /**
     * 显示警告背景，500 毫秒后恢复
     */
    fun showWarning() {
        setBackgroundColor(warningColor)
        mVLine.setBackgroundColor(warningColor)
        // Each call posts its own reset, so repeated warnings each end 500 ms after their own
        // call.
        postDelayed({
            resetBackground()
        }, 500)
    }

    fun setCashierStyle() {
        // Replaces the whole filter array, dropping any filters set earlier.
        mEdtValue.filters = arrayOf(CashierInputFilter())
    }

    fun setNumberStyle() {
        // Used as an InputFilter, the key listener drops typed characters that are not in the
        // given set; the input type and keyboard stay unchanged.
        mEdtValue.filters = arrayOf(DigitsKeyListener.getInstance("01234567890"))
    }

    fun setTextStyle() {
        // An empty array removes every filter, undoing the cashier or number style.
        mEdtValue.filters = arrayOf()
    }

    /**
     * 是否显示
     */
    fun show(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in its parent.
        visibility = if (show) View.VISIBLE else View.GONE
    }
}
