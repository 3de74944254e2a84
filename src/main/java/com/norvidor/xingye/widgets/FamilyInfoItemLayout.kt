/*
 * Builds a single form row in code: a title at the start, a single-line value field offset from
 * the start, and an arrow icon at the end. Each of the three is centered vertically by a
 * ConstraintSet. setEditMode stores a mode that toggles the field and the arrow, and that
 * onInterceptTouchEvent reads to decide whether the row takes over touches. setNumberStyle and
 * setTextStyle swap the field's input filters and keyboard type.
 */
package com.norvidor.xingye.widgets

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.annotation.IntDef
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import com.belvodor.lib.utils.ktx.dp
import com.norvidor.doctor.mvp.dsl.gravity_left
import com.norvidor.xingye.R

class FamilyInfoItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(EditMode.MANUAL, EditMode.CHOOSE, EditMode.DISABLE)
    annotation class EditMode {
        companion object {
            const val MANUAL = 0
            const val CHOOSE = 1
            const val DISABLE = 2
        }
    }

    /**
     * The views keep their built defaults (field enabled, arrow visible) until setEditMode is
     * called.
     */
    private var editMode: Int = EditMode.MANUAL

    private val mTvName: AppCompatTextView
    /**
     * Reassigning this property does not replace the child view that was added to the layout in
     * init.
     */
    var mEdtValue: AppCompatEditText
    private var mIvArrow: AppCompatImageView

    init {
        mTvName = AppCompatTextView(context).also {
            // Ids are required, because the ConstraintSet below refers to children only by id.
            it.id = R.id.il_item_title
            it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                MarginLayoutParamsCompat.setMarginStart(params, 12.dp(it.context))
            }
            // ConstraintLayout.LayoutParams extends MarginLayoutParams, so the cast above succeeds
            // and the 12dp start inset takes effect.
            it.textSize = 15F
            it.gravity = gravity_left
            it.setTextColor(ContextCompat.getColor(context, R.color.text_gray_6))
            addView(it)
        }

        mEdtValue = AppCompatEditText(context).also {
            it.id = R.id.il_value
            it.imeOptions = EditorInfo.IME_ACTION_NEXT
            it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.textSize = 14F
            it.inputType = InputType.TYPE_CLASS_TEXT
            it.maxLines = 1
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                MarginLayoutParamsCompat.setMarginStart(params, 120.dp(it.context))
            }
            it.gravity = gravity_left
            it.ellipsize = TextUtils.TruncateAt.END
            it.setTextColor(Color.parseColor("#000000"))
            // Caps the field at 15 ems so it stays clear of the arrow; single-line text that goes
            // past this is ellipsized at the end.
            it.maxEms = 15
            // A null background removes the default EditText underline, so the value reads like
            // plain text in the row.
            it.background = null
            addView(it)
        }

        mIvArrow = AppCompatImageView(context).also {
            it.id = R.id.il_arrow
            it.layoutParams = LayoutParams(7.dp(context), 13.dp(context))
            (it.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                MarginLayoutParamsCompat.setMarginEnd(params, 12.dp(it.context))
            }
            it.setImageResource(R.drawable.xiugai)
            addView(it)
        }

        ConstraintSet().apply {
            // clone copies the current children's layout params first, so the connect calls only
            // add constraints. It must run after the addView calls, because it reads only existing
            // children.
            clone(this@FamilyInfoItemLayout)
            // Tying both top and bottom to the parent centers each child vertically in the row.
            connect(mTvName.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mTvName.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mTvName.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            connect(mEdtValue.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mEdtValue.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mEdtValue.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

            connect(mIvArrow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(mIvArrow.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(mIvArrow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            applyTo(this@FamilyInfoItemLayout)
        }

        // background
        TypedValue().let {
            // Resolves the theme's selectable item background to a resource id, giving the whole
            // row pressed-state feedback.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
            setBackgroundResource(it.resourceId)
        }
    }

    /**
     * In CHOOSE mode, every gesture is taken before the children see it. The disabled field never
     * gets focus, and the touch goes to this layout's own handling, such as a click listener on
     * the row.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (editMode == EditMode.CHOOSE) // select mode
            true
        else super.onInterceptTouchEvent(ev)
    }

    /**
     * This must be called for the views to match the stored mode, because the init block never
     * applies one.
     */
    fun setEditMode(@EditMode editMode: Int) {
        this.editMode = editMode
        when (editMode) {
            EditMode.MANUAL -> {   // edit mode
                mEdtValue.isEnabled = true
                mIvArrow.visibility = View.GONE
            }
            EditMode.CHOOSE -> {   // select mode
                mEdtValue.isEnabled = false
                mIvArrow.visibility = View.VISIBLE
            }
            // Read-only: the field cannot be edited and the row passes touches to its children as
            // usual.
            EditMode.DISABLE -> {  // read only mode
                mEdtValue.isEnabled = false
                mIvArrow.visibility = View.GONE
            }
        }
    }

    fun setHint(hint: CharSequence) {
        mEdtValue.hint = hint
    }

    fun setNumberStyle() {
        // DigitsKeyListener acts as an InputFilter that drops any character other than 0–9,
        // including pasted text.
        mEdtValue.filters = arrayOf(DigitsKeyListener.getInstance("01234567890"))
        // The phone keypad offers symbols such as "+", but the digit filter above rejects them.
        mEdtValue.setInputType(InputType.TYPE_CLASS_PHONE)
    }

    fun setTextStyle() {
        // The empty array clears the digit filter, so switching back to text input needs this call
        // rather than only a new input type.
        mEdtValue.filters = arrayOf()
        mEdtValue.setInputType(InputType.TYPE_CLASS_TEXT)
    }

    fun setTitle(title: String) {
        mTvName.text = title
    }

    fun setValue(value: CharSequence) {
        mEdtValue.setText(value)
    }

    /**
     * Returns the stored value, even one that setEditMode did not match to a mode.
     */
    fun getEditMode(): Int {
        return editMode
    }

}
