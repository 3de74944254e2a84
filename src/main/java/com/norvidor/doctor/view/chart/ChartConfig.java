/*
 * Holds chart layout values in design units and returns them in pixels, multiplied by width or
 * height factors that the constructor reads once from ResolutionUtils. Horizontal sizes such as
 * left and right padding, bar width, tick lengths and point radii use the width factor; top and
 * bottom padding and tick text size use the height factor. The axis methods subtract the scaled
 * padding from a view size and divide by a point or tick count to give the spacing between ticks.
 */
package com.norvidor.doctor.view.chart;

import android.graphics.Rect;

import com.welveto.ResolutionUtils;

public class ChartConfig {
    public int mCountPointXPerPage = 6;

    @Deprecated
    private int mCountPointYPerPage = 7;
    
    public int mTickValueSize = 20;
    public int mTickValuePadding = 10;
    public int mTickLineLength = 15;
    public int mChartPointRadius = 8;
    public int mChartPointHitRadius = 20;
    public int mMarginAxisY = 20;
    public int mBarWidth = 20;
    
    public int mAxisLineColor = 0xFF444444;
    
    /**
     * Raw padding in design units; the getters apply the scale factors, so padding should be read
     * through them.
     */
    public Rect mAxisPaddingRect;
    
    private float mScaleX = 1.0f;
    
    private float mScaleY = 1.0f;
    
    /**
     * Only getAxisXInterval multiplies by this zoom.
     */
    public float mZoom = 1.0f;
    
    public ChartConfig() {
        mAxisPaddingRect = new Rect();
        mAxisPaddingRect.left = 100;
        mAxisPaddingRect.top = 10;
        mAxisPaddingRect.right = 50;
        mAxisPaddingRect.bottom = 45;
        mScaleX = ResolutionUtils.getScaleWidth();
        mScaleY = ResolutionUtils.getScaleHeight();
    }
    
    /**
     * Example with width 1080 and factors of 1: 1080 - 100 - 50 = 930, divided by 6 gives 155,
     * then times mZoom. A count of 0 gives 100 times mZoom.
     */
    public float getAxisXInterval(int width) {
        float ret = 100;
        if (mCountPointXPerPage != 0) {
            ret = getAxisWidth(width) * 1.0f / mCountPointXPerPage;
        }
        return ret * mZoom;
    }
    
    @Deprecated
    public float getAxisYInterval(int height) {
        float ret = 100;
        if (mCountPointYPerPage != 0) {
            ret = getAxisHeight(height) * 1.0f / mCountPointYPerPage;
        }
        return ret;
    }
    
    /**
     * Example with height 500 and factors of 1: 500 - 10 - 45 = 445, divided by 5 ticks gives 89.
     * A tickCount of 0 returns 100, not scaled.
     */
    public float getAxisYInterval(int height, int tickCount) {
        float ret = 100;
        if (tickCount != 0) {
            ret = getAxisHeight(height) * 1.0f / tickCount;
        }
        return ret;
    }
    
    public int getAxisHeight(int height) {
        return height - getAxisPaddingTop() - getAxisPaddingBottom();
    }
    
    public int getAxisLineColor() {
        return mAxisLineColor;
    }
    
    public int getAxisPaddingBottom() {
        return (int)(mAxisPaddingRect.bottom * mScaleY);        
    }
    
    public int getAxisPaddingLeft() {
        return (int)(mAxisPaddingRect.left * mScaleX);
    }
    
    public int getAxisPaddingRight() {
        return (int)(mAxisPaddingRect.right * mScaleX);
    }
    
    public int getAxisPaddingTop() {
        return (int)(mAxisPaddingRect.top * mScaleY);
    }
    
    public int getAxisWidth(int width) {
        return width - getAxisPaddingLeft() - getAxisPaddingRight();
    }
    
    public int getBarWidth() {
        return (int)(mBarWidth * mScaleX);
    }
    
    public int getChartPointHitRadius() {
        return (int)(mChartPointHitRadius * mScaleX);
    }
    
    public int getChartPointRadius() {
        return (int)(mChartPointRadius * mScaleX);
    }
    
    public int getCountPointXPerPage() {
        return mCountPointXPerPage;
    }
    
    @Deprecated
    public int getCountPointYPerPage() {
        return mCountPointYPerPage;
        
    }
    
    public int getMarginAxisY() {
        return (int) (mMarginAxisY * mScaleX);
        
    }
    
    public int getTickLineLength() {
        return (int)(mTickLineLength * mScaleX);
        
    }
    
    public int getTickValuePadding() {
        return (int)(mTickValuePadding * mScaleX);
    }
    
    public int getTickValueSize() {
        return (int)(mTickValueSize * mScaleY);
    }
}
