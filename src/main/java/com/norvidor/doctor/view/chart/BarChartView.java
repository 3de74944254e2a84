/*
 * Draws a bar chart over the axes laid out by BaseChartView: grid lines first, then, for each X
 * slot near the visible window, its label and, when the matching point has a positive maxValue, a
 * bar from maxValue down to minValue. The Y labels come last, so they sit above any bar scrolled
 * beneath them. One paint serves text and bars, and its colour is saved and restored around each
 * change.
 */
package com.norvidor.doctor.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * Scrolling bar chart: each point is a bar from its minValue to its maxValue, with the Y grid and
 * X labels of BaseChartView.
 */
public class BarChartView extends BaseChartView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index i pairs with X label i, so points past the label count are never drawn.
     */
    private final ArrayList<ChartPoint> mPointList = new ArrayList<>();

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint.setColor(Color.parseColor("#22A4F8"));
        mGridPaint.setColor(0xFFCCCCCC);
        mGridPaint.setStyle(Paint.Style.STROKE);
    }

    public void setChartPointList(ArrayList<ChartPoint> list) {
        mPointList.clear();
        if (list != null) {
            mPointList.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(mChartConfig.getTickValueSize());
        for (int i = 0; i < getAxisYTickLabelCount(); i++) {
            drawAxisYIndicatrix(canvas, i, mGridPaint);
        }
        // This is the bar colour set in init; a point's own pointColor or the axis colour replaces
        // it for one item only.
        int color = mPaint.getColor();
        for (int i = 0; i < getAxisXTickLabelCount(); i++) {
            if (!allowDrawAxisXIndicatrix(i)) {
                continue;
            }
            mPaint.setColor(mChartConfig.getAxisLineColor());
            drawAxisXTickLabel(canvas, getAxisXTickLabel(i), i, mPaint);
            mPaint.setColor(color);
            if (i < mPointList.size()) {
                ChartPoint point = mPointList.get(i);
                // A zero or negative maxValue leaves the slot empty. The maxValue maps to the
                // smaller screen y, so it gives the rect's top.
                if (point.maxValue > 0) {
                    float x = getPointX(i);
                    float half = mChartConfig.getBarWidth() / 2f;
                    if (point.pointColor != 0) {
                        mPaint.setColor(point.pointColor);
                    }
                    canvas.drawRect(x - half, getPointY(point.maxValue), x + half, getPointY(point.minValue), mPaint);
                    mPaint.setColor(color);
                }
            }
        }
        mPaint.setColor(mChartConfig.getAxisLineColor());
        for (int i = 0; i < getAxisYTickLabelCount(); i++) {
            drawAxisYTickLabel(canvas, i, getAxisYTickLabelList().get(i), mPaint);
        }
        mPaint.setColor(color);
    }
}
