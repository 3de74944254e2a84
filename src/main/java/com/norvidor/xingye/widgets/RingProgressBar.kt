/*
 * Draws a circular progress ring as large as the view's shorter side allows, centred in the view.
 * A pale full circle is drawn first, and the coloured arc for the current value is drawn over it,
 * starting at the top and running clockwise. setProgress stores the value and asks for a redraw.
 */
package com.norvidor.xingye.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A ring filled clockwise from the top to [progress] percent (0 to 100).
 */
class RingProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 10 dp converted to pixels, used by both strokes.
     */
    private val ringWidth = 10f * resources.displayMetrics.density
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        color = Color.parseColor("#E8EEF8")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = ringWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#2A85FF")
    }
    private val oval = RectF()

    private var mProgress: Float = 0f

    fun getProgress(): Float = mProgress

    fun setProgress(progress: Float) {
        // NaN counts as 0 and other values are clamped, so 150 becomes 100 and -5 becomes 0.
        mProgress = if (progress.isNaN()) 0f else progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the ring
        // inside the square. In a 200 x 100 px view with a 10 px ring, size is 100 and the oval
        // spans 55 to 145 across and 5 to 95 down.
        val left = (width - size) / 2 + ringWidth / 2
        val top = (height - size) / 2 + ringWidth / 2
        oval.set(left, top, left + size - ringWidth, top + size - ringWidth)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        if (mProgress > 0f) {
            // -90 degrees is the top; 25 percent sweeps 90 degrees, ending at the right-hand side.
            canvas.drawArc(oval, -90f, 360f * mProgress / 100f, false, progressPaint)
        }
    }
}
