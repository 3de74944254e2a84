/*
 * Draws one or more series of ChartPoint as connected lines over a scrolling, zoomable grid and
 * reports taps on points. onDraw runs in order: grid lines and x labels, the dashed standard line,
 * the series, then white strips over the left and right padding with the y labels on top, so
 * scrolled content never covers the axis. drawPoint rebuilds mPointRecordList on each frame with
 * the points it laid out, and onClick tests taps against that list. Scrolling back to x = 0 asks
 * the refresh listener for more data when this is enabled.
 */
package com.norvidor.doctor.view.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class LineChartView extends BaseChartView {
    public interface PointClickListener {
        public void onClick(LineChartView view, ChartPoint point);
    }
    
    public interface ScrollRefreshListener {
        public void onMore(LineChartView pointChartView);
    }
    @SuppressWarnings("unused")
    private static final String TAG = "LineChartView";

    private Paint mEraserPaint;

    private Paint mIndicatorPaint;

    private Paint mLinePaint;

    private Bitmap mMaskBitmap;

    private Paint mPaint;
    
    private PointClickListener mPointClickListener;
    
    private ScrollRefreshListener mScrollRefreshListener;

    private Paint mPointPaint;
    
    /**
     * Points laid out by the last draw, one list per series.
     */
    private ArrayList<ArrayList<ChartPoint>> mPointRecordList = new ArrayList<ArrayList<ChartPoint>>();
    
    /**
     * Series to draw, in the order added; element i of each list belongs to x tick i.
     */
    private ArrayList<ArrayList<ChartPoint>> mChartPointList = new ArrayList<ArrayList<ChartPoint>>();
    
    /**
     * -1 means no standard line is drawn.
     */
    private float mStandardValue = -1;
    
    /**
     * Dashes of 20 pixels with 10-pixel gaps.
     */
    private DashPathEffect mStandarDash = new DashPathEffect(new float[] { 20, 10 }, 1);

    private boolean mAllowRefresh = false;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChartView(Context context) {
        super(context);
        init();
    }

    /**
     * The strips are placed at the scroll offset, so in content coordinates they follow the scroll
     * and stay fixed over the padding on screen.
     */
    private void drawAxis(Canvas canvas) {
        // 覆盖左边区域，避免移动时坐标轴被遮住
        Rect rect = new Rect();
        rect.left = getScrollX();
        rect.top = 0;
        rect.right = getScrollX() + mChartConfig.getAxisPaddingLeft();
        rect.bottom = getHeight();
        canvas.drawRect(rect, mEraserPaint);
        // 覆盖右边区域，避免移动时坐标轴被遮住
        rect = new Rect();
        rect.left = getScrollX() + getWidth() - mChartConfig.getAxisPaddingRight();
        rect.top = 0;
        rect.right = getScrollX() + getWidth();
        rect.bottom = getHeight();
        canvas.drawRect(rect, mEraserPaint);
        // 左边阴影条
        rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = mMaskBitmap.getWidth();
        rect.bottom = mMaskBitmap.getHeight();
        // 画Y轴刻度
        mPaint.setColor(mChartConfig.getAxisLineColor());
        ArrayList<String> list = getAxisYTickLabelList();
        if (list != null) {
            int s = list.size();
            for (int i = 0; i < s; i++) {
                String tickStr = list.get(i);
                mPaint.setTextSize(mChartConfig.getTickValueSize());
                drawAxisYTickLabel(canvas, i, tickStr, mPaint);
            }
        }
    }
    
    private void drawPoint(Canvas canvas) {
        // Cleared on each frame so taps are only tested against points drawn now.
        mPointRecordList.clear();
        int size = mChartPointList.size();
        for (int j = 0; j < size; j++) {
            ArrayList<ChartPoint> list = mChartPointList.get(j);
            // A null or empty series stops drawing of this and every later series and skips the
            // marker pass below.
            if (list == null || list.size() == 0) {
                return;
            }
            ArrayList<ChartPoint> prePointList = new ArrayList<ChartPoint>();
            for (int i = 0; i < getAxisXTickLabelCount(); i++) {
                // A failure at one index, such as a series shorter than the tick count, is printed
                // and only that index is skipped.
                try {
                    if (!allowDrawChartPoint(i)) {
                        continue;
                    }
                    ChartPoint item = list.get(i);
                    // Points with maxValue of zero or less are neither drawn nor tapable.
                    if (item.maxValue > 0) {
                        mPointPaint.setTextSize(mChartConfig.getTickValueSize());
                        item.rect = getDrawChartPoint(canvas, i, item, mPointPaint);
                        prePointList.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The connecting line joins only the points kept above, in tick order.
            drawChartPonitLine(canvas, prePointList, mLinePaint);
            mPointRecordList.add(prePointList);
        }
        
        // Markers are drawn in a second pass so they sit over every series line; below half scale
        // they are left out.
        if (isInScaleMode()) {
            return;
        }
        for (int j = 0; j < size; j++) {
            ArrayList<ChartPoint> list = mChartPointList.get(j);
            if (list == null || list.size() == 0) {
                break;
            }
            for (int i = 0; i < getAxisXTickLabelCount(); i++) {
                try {
                    if (!allowDrawChartPoint(i)) {
                        continue;
                    }
                    ChartPoint item = list.get(i);
                    if (item.maxValue > 0) {
                        mPointPaint.setTextSize(mChartConfig.getTickValueSize());
                        item.rect = drawChartPoint(canvas, i, item, mPointPaint);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
    }

    private void init() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPaint = newPaint();
        // Thin strokes scale with screen height but never go below 1 pixel, and the series line
        // never below 2.
        float strokeWidth = 1 * ResolutionUtils.getScaleHeight();
        if (strokeWidth < 1) {
            strokeWidth = 1;
        }
        mPaint.setStrokeWidth(strokeWidth);

        mIndicatorPaint = newPaint();
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        mIndicatorPaint.setStrokeWidth(strokeWidth);
        mIndicatorPaint.setColor(0xFFCCCCCC);
        
        mPointPaint = newPaint();
        
        mLinePaint = newPaint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = 2 * ResolutionUtils.getScaleHeight();
        if (strokeWidth < 2) {
            strokeWidth = 2;
        }
        mLinePaint.setStrokeWidth(strokeWidth);

        mEraserPaint = newPaint();
        mEraserPaint.setColor(0xFFFFFFFF);

        mMaskBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.me_cloud_day_background_white);
    }

    private Paint newPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#22A4F8"));
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public void addChartPointList(ArrayList<ChartPoint> list) {
        if (list != null) {
            mChartPointList.add(list);
        }
    }

    /**
     * Recycles the mask bitmap and drops the reference to it.
     */
    public void dispose() {
        if (mMaskBitmap != null) {
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
    }

    public void drawIndicatorLine(Canvas canvas) {
        // 画Y轴刻度线
        mPaint.setColor(mChartConfig.getAxisLineColor());
        ArrayList<String> list = getAxisYTickLabelList();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                drawAxisYIndicatrix(canvas, i, mIndicatorPaint);
            }
        }
        // 画x坐标轴
        int s = getAxisXTickLabelCount();
        for (int i = 0; i < s; i++) {
            if (allowDrawAxisXIndicatrix(i)) {
                if (!isInScaleMode()) {
                    String tickStr = getAxisXTickLabel(i);
                    mPaint.setTextSize(mChartConfig.getTickValueSize());
                    drawAxisXTickLabel(canvas, tickStr, i, mPaint);
                } else {
                    if (s > 5 && (i == 0 || i == s - 1)) {
                        String tickStr = getAxisXTickLabel(i);
                        mPaint.setTextSize(mChartConfig.getTickValueSize());
                        drawAxisXTickLabel(canvas, tickStr, i, mPaint);
                    }
                    
                }
                
            }
        }
    }

    public void drawStandarLine(Canvas canvas) {
        if (mStandardValue == -1) {
            return;
        }
        if (getAxisYTickLabelCount() <= 0) {
            return;
        }
        mPaint.setPathEffect(mStandarDash);
        mPaint.setColor(Color.parseColor("#4fcf47"));
        float startX = getScrollX() + mChartConfig.getAxisPaddingLeft();
        // The top y label is taken as the axis maximum and must parse as a float, or Float.valueOf
        // throws.
        String str = getAxisYTickLabelList().get(getAxisYTickLabelCount() - 1);
        float max = Float.valueOf(str);
        float eachH = mChartConfig.getAxisYInterval(getHeight(), getAxisYTickLabelCount());
        // Example with labels 0 to 200 in 5 ticks and height 500: eachH is 89, so a standard of
        // 100 gives 100 / 200 * 89 * 4 = 178 and startY 500 - 45 - 178 = 277.
        float h = mStandardValue / max * eachH * (getAxisYTickLabelCount() - 1);
        float startY = getHeight() - mChartConfig.getAxisPaddingBottom() - h;
        // The line spans the visible plot between the left and right padding at the current
        // scroll.
        float startX2 = getScrollX() + getWidth() - mChartConfig.getAxisPaddingRight();
        float startY2 = startY;
        canvas.drawLine(startX, startY, startX2,
                startY2, mPaint);
        mPaint.setPathEffect(null);
    }
    
    @Override
    public void onClick(MotionEvent e) {
        int posX = (int) e.getX();
        int posY = (int) e.getY();
        // Series are searched in order and the first point whose rect contains the tap wins; later
        // matches are ignored.
        int recordSize = mPointRecordList.size();
        for (int j = 0; j < recordSize; j++) {
            ArrayList<ChartPoint> pointList = mPointRecordList.get(j);
            int size = pointList.size();
            for (int i = 0; i < size; i++) {
                ChartPoint item = pointList.get(i);
                if (item.rect.contains(posX, posY)) {
                    if (mPointClickListener != null) {
                        mPointClickListener.onClick(this, item);
                    }
                    return;
                }
            }
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        drawIndicatorLine(canvas);
        drawStandarLine(canvas);
        drawPoint(canvas);
        drawAxis(canvas);
    }
    
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires only when the scroll arrives at exactly 0 while moving left, such as a fling
        // ending at the left limit, and refresh is enabled.
        if (l == 0 && oldl > l && mAllowRefresh) {
            if (mScrollRefreshListener != null) {
                mScrollRefreshListener.onMore(this);
            }
        }
    }

    /**
     * Drops all series and recorded points; later taps match nothing until the next draw.
     */
    public void reset() {
        mChartPointList.clear();
        mPointRecordList.clear();
    }
    
    public void setAllowScrollRefresh(boolean allowScrollRefresh) {
        mAllowRefresh = allowScrollRefresh;
    }

    public void setPointClickListener(PointClickListener e) {
        mPointClickListener = e;
    }
    
    public void setScrollRefreshListener(ScrollRefreshListener listener) { 
        mScrollRefreshListener = listener;
    }
    
    public void setStandardValue(float standardValue) {
        mStandardValue = standardValue;
    }
    
}
