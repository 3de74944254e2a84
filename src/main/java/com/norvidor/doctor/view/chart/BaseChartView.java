/*
 * Lays out scrolling charts in content coordinates. X slots of equal width start after the left
 * axis padding, one per X label, and the scroll range is however far that row exceeds the view
 * width. Y ticks are spaced upward from the axis line, and values are scaled against the top Y
 * label parsed as a number. Grid lines and Y labels are drawn at the scroll offset so they stay
 * put while the slots move. Points must be placed with getDrawChartPoint or drawChartPoint, which
 * store each rect, before drawChartPonitLine joins them.
 */
package com.norvidor.doctor.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the scrolling charts: X tick labels one per point, spaced as ChartConfig says (the view
 * scrolls sideways when they do not fit), Y tick labels evenly spaced from the bottom, the last one
 * being the top value of the axis. Subclasses draw through the helpers here.
 */
public abstract class BaseChartView extends BaseScrollerView {
    /**
     * Sizes and colours are read from here on every layout call; notifyZoomChange writes its
     * mZoom.
     */
    protected ChartConfig mChartConfig = new ChartConfig();
    private final ArrayList<String> mAxisXTickLabelList = new ArrayList<>();
    private final ArrayList<String> mAxisYTickLabelList = new ArrayList<>();

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChartView(Context context) {
        super(context);
    }

    /** Labels under the X axis, one per point. */
    public void setAxisXTickLabelList(List<String> labels) {
        mAxisXTickLabelList.clear();
        if (labels != null) {
            mAxisXTickLabelList.addAll(labels);
        }
        invalidate();
    }

    /** Labels of the Y axis from the bottom up; the last must be the top value. */
    public void setAxisYTickLabelList(List<String> labels) {
        mAxisYTickLabelList.clear();
        if (labels != null) {
            mAxisYTickLabelList.addAll(labels);
        }
        invalidate();
    }

    public int getAxisXTickLabelCount() {
        return mAxisXTickLabelList.size();
    }

    public String getAxisXTickLabel(int index) {
        return index >= 0 && index < mAxisXTickLabelList.size() ? mAxisXTickLabelList.get(index) : "";
    }

    public ArrayList<String> getAxisYTickLabelList() {
        return mAxisYTickLabelList;
    }

    public int getAxisYTickLabelCount() {
        return mAxisYTickLabelList.size();
    }

    @Override
    public int getRightLimit() {
        // The scroll limit is the content width past the view. Paddings of 40 and 20, an interval
        // of 50 and 10 labels give 560, so a 400 px view scrolls 160 px; a shorter row gives 0.
        float content = mChartConfig.getAxisPaddingLeft() + mChartConfig.getAxisPaddingRight()
                + mChartConfig.getAxisXInterval(getWidth()) * getAxisXTickLabelCount();
        return Math.max(0, (int) (content - getWidth()));
    }

    @Override
    public void notifyZoomChange(float scale) {
        mChartConfig.mZoom = scale;
        invalidate();
    }

    /** X of point index in content coordinates. */
    protected float getPointX(int index) {
        float interval = mChartConfig.getAxisXInterval(getWidth());
        // Returns the centre of slot index: with left padding 40 and interval 50, index 2 lands at
        // 40 + 100 + 25 = 165.
        return mChartConfig.getAxisPaddingLeft() + interval * index + interval / 2;
    }

    /** Y of a value, 0 at the X axis and the top Y label at the top tick. */
    protected float getPointY(float value) {
        int count = getAxisYTickLabelCount();
        float max = 0;
        if (count > 0) {
            try {
                // The top label is the axis maximum; a label that is not a number counts as 0.
                max = Float.parseFloat(mAxisYTickLabelList.get(count - 1));
            } catch (NumberFormatException e) {
                max = 0;
            }
        }
        float bottom = getHeight() - mChartConfig.getAxisPaddingBottom();
        // Without a positive maximum or at least two ticks there is no scale, so every value sits
        // on the axis line.
        if (max <= 0 || count < 2) {
            return bottom;
        }
        float eachH = mChartConfig.getAxisYInterval(getHeight(), count);
        // Scales so the maximum meets the top tick: a bottom of 270, a tick step of 60, five
        // labels and a maximum of 100 put the value 50 at 270 - 0.5 * 60 * 4 = 150.
        return bottom - value / max * eachH * (count - 1);
    }

    private float getTickY(int index) {
        float eachH = mChartConfig.getAxisYInterval(getHeight(), getAxisYTickLabelCount());
        // Tick index sits index steps above the axis line, the same scale getPointY uses for the
        // top tick.
        return getHeight() - mChartConfig.getAxisPaddingBottom() - eachH * index;
    }

    private boolean isVisibleX(float x) {
        float margin = mChartConfig.getAxisXInterval(getWidth());
        // One slot of margin on each side keeps items that straddle the window edge drawn while
        // scrolling.
        return x >= getScrollX() - margin && x <= getScrollX() + getWidth() + margin;
    }

    public boolean allowDrawChartPoint(int index) {
        return isVisibleX(getPointX(index));
    }

    public boolean allowDrawAxisXIndicatrix(int index) {
        return isVisibleX(getPointX(index));
    }

    public void drawAxisXTickLabel(Canvas canvas, String label, int index, Paint paint) {
        if (label == null) {
            return;
        }
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits one text size below the axis line plus padding, so the glyphs hang
        // under the axis.
        float y = getHeight() - mChartConfig.getAxisPaddingBottom() + mChartConfig.getTickValuePadding()
                + paint.getTextSize();
        canvas.drawText(label, getPointX(index), y, paint);
        paint.setTextAlign(align);
    }

    public void drawAxisYTickLabel(Canvas canvas, int index, String label, Paint paint) {
        if (label == null) {
            return;
        }
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.RIGHT);
        // The label is right-aligned just left of the plot area at the current scroll, so Y labels
        // stay fixed on screen.
        float x = getScrollX() + mChartConfig.getAxisPaddingLeft() - mChartConfig.getTickValuePadding();
        // Moving down a third of the text size roughly centres the glyphs on the tick line.
        canvas.drawText(label, x, getTickY(index) + paint.getTextSize() / 3, paint);
        paint.setTextAlign(align);
    }

    public void drawAxisYIndicatrix(Canvas canvas, int index, Paint paint) {
        float y = getTickY(index);
        canvas.drawLine(getScrollX() + mChartConfig.getAxisPaddingLeft(), y,
                getScrollX() + getWidth() - mChartConfig.getAxisPaddingRight(), y, paint);
    }

    private float valueOf(ChartPoint point) {
        // ponitValue is plotted unless it is 0, in which case maxValue is used.
        return point.ponitValue != 0 ? point.ponitValue : point.maxValue;
    }

    /** Places point index and returns its hit area without drawing it. */
    public Rect getDrawChartPoint(Canvas canvas, int index, ChartPoint point, Paint paint) {
        int x = (int) getPointX(index);
        int y = (int) getPointY(valueOf(point));
        int r = mChartConfig.getChartPointHitRadius();
        // The rect is a square of the hit radius around the point, kept on the point for
        // drawChartPonitLine.
        point.rect = new Rect(x - r, y - r, x + r, y + r);
        return point.rect;
    }

    /** Draws point index as a dot with its shown value above it; returns its hit area. */
    public Rect drawChartPoint(Canvas canvas, int index, ChartPoint point, Paint paint) {
        Rect rect = getDrawChartPoint(canvas, index, point, paint);
        int color = paint.getColor();
        if (point.pointColor != 0) {
            paint.setColor(point.pointColor);
        }
        canvas.drawCircle(rect.centerX(), rect.centerY(), mChartConfig.getChartPointRadius(), paint);
        // The value text is drawn only when showVaule is set, above the dot by its radius plus the
        // tick padding.
        if (point.showVaule != null) {
            Paint.Align align = paint.getTextAlign();
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(point.showVaule, rect.centerX(),
                    rect.centerY() - mChartConfig.getChartPointRadius() - mChartConfig.getTickValuePadding(), paint);
            paint.setTextAlign(align);
        }
        paint.setColor(color);
        return rect;
    }

    /** Joins the placed points in order. */
    public void drawChartPonitLine(Canvas canvas, List<ChartPoint> points, Paint paint) {
        int color = paint.getColor();
        // Segment i joins point i-1 to point i, so fewer than two points draw nothing.
        for (int i = 1; i < points.size(); i++) {
            ChartPoint from = points.get(i - 1);
            ChartPoint to = points.get(i);
            // Each segment takes the colour of the point it ends at, else the paint's own colour.
            if (to.lineColor != 0) {
                paint.setColor(to.lineColor);
            }
            canvas.drawLine(from.rect.centerX(), from.rect.centerY(), to.rect.centerX(), to.rect.centerY(), paint);
            paint.setColor(color);
        }
    }
}
