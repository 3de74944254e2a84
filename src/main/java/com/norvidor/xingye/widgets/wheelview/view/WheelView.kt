/*
 * Draws a column of adapter items around a scroll offset and turns touch input into changes of
 * that offset. GestureDetector moves the offset while dragging and starts an OverScroller on a
 * fling, and computeScroll copies the scroller's position into the offset. When the finger lifts
 * without a fling, or a fling ends, settle rounds the offset to a whole row, updates selectedItem
 * and calls the listener. In cyclic mode the offset is unbounded and items repeat through
 * floorMod; otherwise it is clamped between the first and last items.
 */
package com.norvidor.xingye.widgets.wheelview.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.norvidor.xingye.widgets.wheelview.adapter.WheelAdapter
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of texts: the item in the middle is the selected one. Dragging or flinging
 * turns the wheel; it always comes to rest on an item and then reports it.
 */
class WheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    /**
     * The view asks for this many rows of height, and the middle row holds the selection.
     */
    private val visibleCount = 5
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = sp(17f)
    }
    private val outPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#AAAAAA")
        textAlign = Paint.Align.CENTER
        textSize = sp(15f)
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#E0E0E0")
        strokeWidth = 2f
    }
    private val scroller = OverScroller(context)
    /**
     * Given in sp, so rows grow with the user's font size.
     */
    private val itemHeight = sp(44f)

    private var adapter: WheelAdapter<*>? = null
    private var listener: OnItemSelectedListener? = null
    private var cyclic = true

    /** Scroll offset in pixels; item i sits at i * itemHeight. */
    private var offsetY = 0f
    /**
     * Changed only by settle, setAdapter and setCurrentItem; dragging alone does not change it.
     */
    private var selectedItem = 0

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Touching stops a running fling so the finger takes over the wheel.
            scroller.forceFinished(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceY is positive when the finger moves up, which raises the offset and brings
            // later items to the middle.
            offsetY = clampOffset(offsetY + distanceY)
            invalidate()
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val count = itemsCount()
            // In cyclic mode the fling is effectively unbounded; otherwise it stays between the
            // first and last item.
            val min = if (cyclic) Int.MIN_VALUE else 0
            val max = if (cyclic) Int.MAX_VALUE else ((count - 1).coerceAtLeast(0) * itemHeight).toInt()
            // Velocity is negated because a downward finger movement has to lower the offset, the
            // opposite sign to the fling.
            scroller.fling(0, offsetY.toInt(), 0, -velocityY.toInt(), 0, 0, min, max)
            postInvalidateOnAnimation()
            return true
        }
    })

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun itemsCount(): Int = adapter?.itemsCount ?: 0

    private fun clampOffset(value: Float): Float {
        // In cyclic mode any offset is valid. Otherwise the offset is kept between 0 and the last
        // item, and with no items the range is just 0.
        if (cyclic) return value
        val max = (itemsCount() - 1).coerceAtLeast(0) * itemHeight
        return value.coerceIn(0f, max)
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
    }

    fun setAdapter(adapter: WheelAdapter<*>?) {
        this.adapter = adapter
        scroller.forceFinished(true)
        val count = itemsCount()
        // The old selection is kept if the new adapter still has it, otherwise clamped: selection
        // 7 with 5 items becomes 4.
        selectedItem = if (count == 0) 0 else selectedItem.coerceIn(0, count - 1)
        offsetY = selectedItem * itemHeight
        requestLayout()
        invalidate()
    }

    fun getAdapter(): WheelAdapter<*>? = adapter

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    fun setCurrentItem(index: Int) {
        val count = itemsCount()
        // Moves without animation and does not call the listener.
        selectedItem = if (count == 0) 0 else index.coerceIn(0, count - 1)
        scroller.forceFinished(true)
        offsetY = selectedItem * itemHeight
        invalidate()
    }

    fun getCurrentItem(): Int = selectedItem

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Prefers the height of five rows, e.g. 5 x 44 sp, within the parent's limits; the width
        // comes from the parent.
        val height = resolveSize((itemHeight * visibleCount).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = gestureDetector.onTouchEvent(event)
        // If a fling has started, the scroller is running and computeScroll settles when it ends.
        // Otherwise the wheel settles here, including after a plain tap, because onDown stopped
        // the scroller.
        if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && scroller.isFinished) {
            settle()
        }
        return handled || super.onTouchEvent(event)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped the same way as a drag.
            offsetY = clampOffset(scroller.currY.toFloat())
            postInvalidateOnAnimation()
            // On the step where the scroller reaches its end, the wheel snaps to a row and reports
            // it.
            if (scroller.isFinished) settle()
        }
    }

    /** Snaps to the nearest item and reports it. */
    private fun settle() {
        val count = itemsCount()
        if (count == 0) return
        // Rounds to the nearest row: with 44 px rows, offset 100 gives 2.27, so row 2 at 88 px.
        val raw = (offsetY / itemHeight).roundToInt()
        offsetY = raw * itemHeight
        // floorMod maps rows outside 0 to count-1 back into range. With 5 items and offset -50,
        // row -1 becomes item 4, and in cyclic mode the offset is reset to 176. That draws the
        // same picture, because rows repeat every 5 items.
        val index = Math.floorMod(raw, count)
        if (cyclic) offsetY = index * itemHeight
        invalidate()
        selectedItem = index
        listener?.onItemSelected(index)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = itemsCount()
        val centerY = height / 2f
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, linePaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, linePaint)
        if (count == 0) return
        // Starts three rows above the row at the offset and draws eight, enough for the five
        // visible rows plus the partly shown ones. At offset 88 with 44 px rows, that is rows -1
        // to 6.
        val first = (offsetY / itemHeight).toInt() - visibleCount / 2 - 1
        for (i in first..first + visibleCount + 2) {
            // In cyclic mode every row maps to an item; otherwise rows beyond either end stay
            // empty.
            val index = if (cyclic) Math.floorMod(i, count) else i
            if (index < 0 || index >= count) continue
            val y = centerY + i * itemHeight - offsetY
            // Only the row within half a row of the centre line uses the larger, darker text.
            val paint = if (abs(y - centerY) < itemHeight / 2) centerPaint else outPaint
            val text = adapter?.getItem(index)?.toString() ?: ""
            // Subtracting half of ascent plus descent centres the text vertically on y.
            canvas.drawText(text, width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }
}
