/*
 * Records a finger-drawn stroke and paints it black, five pixels wide, on white.
 * dispatchTouchEvent starts a subpath on ACTION_DOWN and extends it on ACTION_MOVE. It keeps the
 * last accepted point in curX and curY and stores each accepted point in mPointList. onDraw
 * strokes the path, and reset clears the path and the points together.
 */
package com.norvidor.doctor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class SignatureView : View {
    private var curX: Float? = null
    private var curY: Float? = null
    private var mPathLine = Path()
    private var mPaintLine = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPointList = mutableListOf<PointF>()


    constructor(context: Context) : this(context, null) {
        throw RuntimeException("can not initialize")
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        setBackgroundColor(Color.WHITE)
        mPaintLine.color = Color.BLACK
        mPaintLine.style = Paint.Style.STROKE
        mPaintLine.strokeWidth = 5f

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            val action = event.action
            val x = event.x
            val y = event.y
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // Points at or past the right or bottom edge are dropped, so they neither
                    // extend the path nor count toward isValid.
                    if (x < measuredWidth && y < measuredHeight) {
                        mPointList.add(PointF(x, y))
                        curX = x
                        curY = y
                        mPathLine.moveTo(x, y)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (x < measuredWidth && y < measuredHeight) {
                        mPointList.add(PointF(x, y))
                        // The control point equals the point the path already ends at, so each
                        // segment is a straight line to the new point.
                        mPathLine.quadTo(curX!!, curY!!, x, y)
                        curX = x
                        curY = y
                    }
                }
            }
            // Returning true for every non-null event, ACTION_DOWN included, keeps the rest of the
            // gesture coming to this view.
            invalidate()
            return true
        } else {
            return super.dispatchTouchEvent(event)
        }
    }

    fun reset() {
        mPointList.clear()
        mPathLine.reset()
        invalidate()
    }

    fun isEmpty() = mPathLine.isEmpty

    /**
     * For example, one ACTION_DOWN plus 50 in-bounds ACTION_MOVE events give 51 points, the fewest
     * that pass.
     */
    fun isValid() = mPointList.size > 50

    public override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(mPathLine, mPaintLine)
    }

}
