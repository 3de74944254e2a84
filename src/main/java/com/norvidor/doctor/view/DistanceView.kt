/*
 * Draws a fixed-size round gauge that shows a distance to two decimals, with a unit label below
 * it. onMeasure fixes the size. onSizeChanged then builds the tick-ring path and its dash effect
 * from the final width and height. onDraw paints the ring, an outline circle, a translucent disc
 * and the two text lines around the center. setDistance changes the shown number by storing it and
 * asking for a redraw.
 */
package com.norvidor.doctor.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.belvodor.lib.utils.ktx.dpF

class DistanceView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Side length in pixels; adding circleDashWidth gives the square size that onMeasure reports,
     * 250dp + 14dp = 264dp.
     */
    private val minSideSize = 250.dpF(context)
    private val circleDashWidth = 14.dpF(context)

    private val dashWidth = 3.dpF(context)

    //字体大小
    private var mTextSizeNormal = 13.dpF(context)
    //大标题字体大小
    private var mTextSizeBig = 50.dpF(context)

    /**
     * Value shown in the center; it starts at 0, so a view that is never updated shows 0.00.
     */
    private var mFraction: Float = 0.toFloat()

    private val mCirclePath: Path = Path()
    private val mDashRectPath: Path = Path()
    private var mPathMeasure: PathMeasure = PathMeasure()
    private var mPathDashPathEffect: PathDashPathEffect? = null

    /**
     * Reused for each text measurement in onDraw, so drawing creates no new metrics object.
     */
    private val fontMetrics = Paint.FontMetrics()

    // 字体
    private var boldItalicTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
    private var normalTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

    private val mRectF: RectF = RectF()
    private val mDashPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = circleDashWidth
        color = Color.parseColor("#55999999")
    }

    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#55999999")
        strokeWidth = 2.dpF(context)
    }

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        textAlign = Paint.Align.CENTER
        color = Color.parseColor("#FCE76C")
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //绘制仪表盘刻度
        canvas?.drawPath(mCirclePath, mDashPaint)

        // mCirclePaint is shared by the outline and the filled disc, so its color and style are
        // set again before each use on every draw.
        mCirclePaint.color = Color.parseColor("#55999999")
        mCirclePaint.style = Paint.Style.STROKE
        // The outline radius sits 1.5 times circleDashWidth inside the edge, which is half a tick
        // stroke inside the tick circle; at a width of 264dp that is 132 - 21 = 111dp.
        canvas?.drawCircle(
                width / 2f, height / 2f,
                width / 2 - circleDashWidth * 3 / 2, mCirclePaint
        )

        mCirclePaint.color = Color.parseColor("#33999999")
        mCirclePaint.style = Paint.Style.FILL
        canvas?.drawCircle(width / 2f, height / 2f, width / 3f, mCirclePaint)

        mTextPaint.typeface = boldItalicTypeface
        mTextPaint.textSize = mTextSizeBig
        //计算文字高度
        mTextPaint.getFontMetrics(fontMetrics)
        // ascent is negative, so taking ascent + descent from the height before halving puts the
        // glyphs' vertical middle at the view's center; a distance of 3.456 shows as 3.46, with
        // the decimal separator of the default locale.
        canvas?.drawText(
            String.format("%.2f", mFraction), width / 2f, (height - (fontMetrics.ascent + fontMetrics.descent)) / 2, mTextPaint)

        mTextPaint.typeface = normalTypeface
        mTextPaint.textSize = mTextSizeNormal
        //计算文字高度
        mTextPaint.getFontMetrics(fontMetrics)
        // The unit label is centered on the line at three-quarters of the height, using the same
        // ascent and descent offset.
        canvas?.drawText(
            "公里",
            width / 2f, height * 3 / 4 - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint
        )


    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The tick circle is centered in the view, with a radius of half the width less
        // circleDashWidth.
        mCirclePath.addCircle(
                w / 2f, h / 2f, w / 2f - circleDashWidth,
                Path.Direction.CCW
        )
        mPathMeasure.setPath(mCirclePath, false)
        mDashRectPath.addRect(0f, 0f, dashWidth, 30f, Path.Direction.CW)
        // The advance is one hundredth of the circumference, so 100 rectangles are stamped around
        // the circle, each 3dp along the path and 30 pixels across it; MORPH bends each one to the
        // curve.
        mPathDashPathEffect = PathDashPathEffect(
                mDashRectPath, mPathMeasure.length / 100, 0f,
                PathDashPathEffect.Style.MORPH
        )
        mDashPaint.pathEffect = mPathDashPathEffect

        mRectF.set(
                circleDashWidth * 2, circleDashWidth * 2, w - circleDashWidth * 2,
                h - circleDashWidth * 2
        )

    }

    fun setDistance(distance: Float) {
        this.mFraction = distance
        invalidate()
    }

    /**
     * Both measure specs are ignored and a 264dp square is always reported, whatever the parent or
     * layout params ask for.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            (minSideSize + circleDashWidth).toInt(),
            (minSideSize + circleDashWidth).toInt()
        )
    }
}
