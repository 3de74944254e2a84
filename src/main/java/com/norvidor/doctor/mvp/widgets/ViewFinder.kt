/*
 * Draws the scanner overlay as a plain View. onSizeChanged works out the frame rectangle from the
 * view's size, and onDraw paints the dim mask, the corner marks and the laser line from that
 * rectangle. The laser position is kept between frames. Each draw moves it down and schedules a
 * redraw of the frame area 40 ms later, so the line keeps animating while the view is being drawn.
 */
package com.norvidor.doctor.mvp.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.shouzhong.scanner.IViewFinder

/**
 * The frame drawn over the card scanner's camera preview: the area outside the frame is dimmed,
 * the frame has corner borders, and a laser line sweeps through it.
 */
class ViewFinder(context: Context) : View(context), IViewFinder {

    private val maskPaint = Paint().apply { color = Color.parseColor("#60000000") }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val laserPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val framingRect = Rect()
    private var laserPosition = 0f

    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    fun setLaserColor(color: Int) {
        laserPaint.color = color
        invalidate()
    }

    /** The card-shaped area the scanner reads, centred in the view (width:height = 1.6). */
    fun getFramingRect(): Rect = framingRect

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val frameWidth = (w * 0.85f).toInt()
        // Example: a 1000×2000 view gives frameWidth 850 and height min(531, 1600) = 531. In a
        // short 1000×500 view the cap of 400 wins, so the frame is then wider than 1.6 to 1.
        val frameHeight = minOf((frameWidth / 1.6f).toInt(), (h * 0.8f).toInt())
        val left = (w - frameWidth) / 2
        val top = (h - frameHeight) / 2
        framingRect.set(left, top, left + frameWidth, top + frameHeight)
        laserPosition = top.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first size change the rectangle is empty, so nothing is drawn and no further
        // redraw is scheduled.
        if (framingRect.isEmpty) return
        val w = width.toFloat()
        val h = height.toFloat()
        val r = framingRect
        canvas.drawRect(0f, 0f, w, r.top.toFloat(), maskPaint)
        canvas.drawRect(0f, r.top.toFloat(), r.left.toFloat(), r.bottom.toFloat(), maskPaint)
        canvas.drawRect(r.right.toFloat(), r.top.toFloat(), w, r.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, r.bottom.toFloat(), w, h, maskPaint)

        // Each corner arm is a sixth of the frame height, about 88 px for a 531 px frame.
        val corner = r.height() / 6f
        val left = r.left.toFloat()
        val top = r.top.toFloat()
        val right = r.right.toFloat()
        val bottom = r.bottom.toFloat()
        canvas.drawLine(left, top, left + corner, top, borderPaint)
        canvas.drawLine(left, top, left, top + corner, borderPaint)
        canvas.drawLine(right, top, right - corner, top, borderPaint)
        canvas.drawLine(right, top, right, top + corner, borderPaint)
        canvas.drawLine(left, bottom, left + corner, bottom, borderPaint)
        canvas.drawLine(left, bottom, left, bottom - corner, borderPaint)
        canvas.drawLine(right, bottom, right - corner, bottom, borderPaint)
        canvas.drawLine(right, bottom, right, bottom - corner, borderPaint)

        val laserHeight = 2 * resources.displayMetrics.density
        canvas.drawRect(left, laserPosition, right, laserPosition + laserHeight, laserPaint)
        // With 60 steps per frame height and a 40 ms delay, one sweep takes at least about 2.4 s
        // before the line wraps back to the top.
        laserPosition += r.height() / 60f
        if (laserPosition > bottom - laserHeight) laserPosition = top
        postInvalidateDelayed(ANIMATION_DELAY, r.left, r.top, r.right, r.bottom)
    }

    private companion object {
        const val ANIMATION_DELAY = 40L
    }
}
