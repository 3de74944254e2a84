/*
 * Carries one plotted value with its colors and label, plus a rectangle that LineChartView fills
 * while drawing and later tests touches against. Tags hold caller data, either a single object or
 * several objects keyed by int.
 */
package com.norvidor.doctor.view.chart;

import android.graphics.Rect;

import java.util.HashMap;

public class ChartPoint {

    public int pointColor;

    public int lineColor;
    
    /**
     * 显示值
     */
    public String showVaule;
    
    public float maxValue;
    
    public float minValue = 0;
    
    /**
     * 点值
     */
    public float ponitValue;
    
    /**
     * Replaced on every draw by LineChartView, whose onClick checks taps against it.
     */
    protected Rect rect = new Rect(); 

    private Object mTag;

    private HashMap<Integer, Object> mTagMap = new HashMap<Integer, Object>();

    public Object getTag() {
        return mTag;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    public Object getTag(int key) {
        return mTagMap.get(key);
    }

    public void setTag(int key, Object item) {
        mTagMap.put(key, item);
    }
    
    public Rect getRect() {
        return rect;
    }

}
