/*
 * A horizontally scrolling ruler that turns its scroll offset into a numeric value and back. Major
 * ticks sit mIntervalPixle apart and carry labels of intervalDegree times the tick number, divided
 * by mDividedValue and rounded to mPrecision. Nine shorter ticks fill each gap. A fixed indicator
 * at the view's centre marks the current value. getDegree and setDegree convert between the centre
 * position and that value, the listener hears about every scroll change, and the first size change
 * applies a pending initial value.
 */
package com.norvidor.doctor.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.welveto.ResolutionUtils;

import java.math.BigDecimal;

public class TickRulerView extends BaseScrollerView {
    
    
    
    
    
    
    
    private static final String TAG = "DividingRuleView";
    
    private static final boolean DEBUG = false;
    
    private Paint mPaint;
    
    private Paint mIndicatorPaint;
    
    /**
     * Sizes are in base pixels until init multiplies them by the screen scale factors, so init
     * must run exactly once per instance.
     */
    private int mHeightTickLine = 50;
    
    private int mTextSizeTickNo = 30;
    
    private int mSpacingTickNo = 15;
    
    private int mIntervalPixle = 120;
    
    /**
     * Pending value for onSizeChanged; -1 marks it as already applied, so a negative initial value
     * is never applied.
     */
    private int mInitDegree = 0;
    
    private int mBgColor = Color.parseColor("#70c6ff");
    
    private int mIndicatorColor = Color.parseColor("#e5fe02");
    
    private int mMarkerColor = Color.parseColor("#FFFFFFFF");
    
    private int mLineMaxColor = Color.parseColor("#FFFFFFFF");
    
    private int mLineMidColor = Color.parseColor("#FFFFFFFF");
    
    private int mLineMinColor = Color.parseColor("#FFFFFFFF");

    /**
     * The full range is mIntervalDegree * mIntervalNum, e.g. 10 * 20 = 200.
     */
    private float mIntervalDegree = 10;

    private int mIntervalNum = 20;
    
    private int mPrecision = 0;
    
    private String mUnit = null;
    
    /**
     * Divides only the drawn labels; getDegree and setDegree ignore it.
     */
    private int mDividedValue = 1;
    
    private TickRulerListener mTickRulerListener;

    public TickRulerView(Context context) {
        super(context);
        
        init();
    }

    public TickRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        init();
    }
    
    private int getIntervalPixle() {
        return mIntervalPixle;
    }
    
    private float getMaxDegree() {
        return getIntervalDegree()*getIntervalNum();
    }
    
    private int getMaxPixle() {
        return getIntervalPixle()*getIntervalNum();
    }
    
    public float getIntervalDegree() {
        return mIntervalDegree;
    }
    
    public int getIntervalNum() {
        return mIntervalNum;
    }

    @Override
    public int getLeftLimit() {
        // Lets content x = 0, the first tick, scroll to the centre indicator.
        return (-getWidth()/2);
    }

	@Override
	public int getRightLimit() {
		// With 120 px intervals, 20 intervals and a 600 px width this is 2400 - 300 = 2100,
		// putting the last tick at the centre.
		return getMaxPixle() - getWidth()/2;
	}

    public void initDegree(int degree) {
        mInitDegree = degree;
    }
    
    private void drawIndicator(Canvas c) {
        // Adding scrollX keeps the line at the visible centre, because the canvas is in scrolled
        // content coordinates.
        int centerX = getScrollX() + getWidth()/2;
        mIndicatorPaint.setStrokeWidth(2);
        c.drawLine(centerX, 0, centerX, getHeight(), mIndicatorPaint);
    }
    
    private void drawTickRuler(Canvas c, int tickNo) {
        int xOfTickLine = tickNo*getIntervalPixle();
        int rightEdge = getScrollX() + getWidth();
        int leftEdge = getScrollX();
        
        // The label is drawn only when its major tick line is on screen, so a label whose tick is
        // just off screen is skipped.
        if((xOfTickLine >= leftEdge) && (xOfTickLine <= rightEdge)) {
            mPaint.setColor(mMarkerColor);
            
            // Draw Rule NO.
            float drawNo = makePrecision(getIntervalDegree() * tickNo / mDividedValue);
            String text = null;
            if(mUnit != null) {
                // The unit is appended after formatting, so it is shown exactly as given.
                text = String.format("%." + mPrecision + "f", drawNo) + mUnit;
            } else {
                text = String.format("%." + mPrecision + "f", drawNo);
            }
            // Centres the text on the tick, with its baseline mSpacingTickNo above the top of the
            // major line.
            c.drawText(text, 
                        (int)(xOfTickLine - mPaint.measureText(text)/2), 
                            (getHeight() - mHeightTickLine - mSpacingTickNo), mPaint);
            
        }
        
        // Splits each interval into tenths. Index 0 draws the full-height major line, index 5 a
        // three-quarter line, and the rest half-height lines.
        for(int i = 0; i < 10; i++) {
            float xNextLine = xOfTickLine + (getIntervalPixle()*1.0f/10)*i;
            
            if((xNextLine >= leftEdge) && (xNextLine <= rightEdge)) {
                if(i == 0) {
                    mPaint.setColor(mLineMaxColor);
                    mPaint.setStrokeWidth(1.5f);
                    c.drawLine(xNextLine, getHeight() - mHeightTickLine, xNextLine, getHeight(), mPaint);
                    
                    // The last major tick ends the range, so no minor ticks are drawn past it.
                    if(tickNo == getIntervalNum()) {
                        break;
                    }
                } else if(i == 5) {
                    mPaint.setColor(mLineMidColor);
                    mPaint.setStrokeWidth(1.5f);
                    c.drawLine(xNextLine, (float) (getHeight() - mHeightTickLine*0.75), xNextLine, getHeight(), mPaint);
                } else {
                    mPaint.setColor(mLineMinColor);
                    mPaint.setStrokeWidth(1.5f);
                    c.drawLine(xNextLine, (float) (getHeight() - mHeightTickLine*0.5), xNextLine, getHeight(), mPaint);
                }
            }
        }
    }
    
    private void init() {
        setBackgroundColor(mBgColor);
        
        // Compound assignment casts the scaled product back to int, truncating any fraction.
        mHeightTickLine *= ResolutionUtils.getScaleHeight();
        mTextSizeTickNo *= ResolutionUtils.getScaleHeight();
        mSpacingTickNo  *= ResolutionUtils.getScaleHeight();
        mIntervalPixle  *= ResolutionUtils.getScaleWidth();

        
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mTextSizeTickNo);
        
        mIndicatorPaint = new Paint();
        mIndicatorPaint.setAntiAlias(true);
        mIndicatorPaint.setColor(mIndicatorColor);
        mIndicatorPaint.setTextSize(15);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Uses <= so that intervalNum + 1 major ticks are drawn, the last one closing the range.
        for(int i = 0; i <= getIntervalNum(); i++) {
            drawTickRuler(canvas, i);
        }
        
        drawIndicator(canvas);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt){
        super.onScrollChanged(l, t, oldl, oldt);
        
        // Runs on every scroll step, including scrolls made by setDegree.
        if(mTickRulerListener != null) {
        	mTickRulerListener.onDegreeChanged(getDegree());
        }
    }
    
    /**
     * Rounds half up to mPrecision decimals. A NaN or infinite input makes the BigDecimal
     * constructor throw, so the method returns 0.
     */
    private float makePrecision(float f) {
        float value = 0.0f;
        
        try {
            BigDecimal big = new BigDecimal(f);
            value = big.setScale(mPrecision, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch(Exception e) {
        	e.printStackTrace();
        }
        
        return value;
    }
    
    public float getDegree() {
        float ret = 0.0f;
        
        try {
            // The centre position over the full width gives the fraction of the range, e.g. (1500
            // + 300) / 2400 = 0.75, times 200 = 150. A zero getMaxPixle gives NaN or infinity
            // here, which makePrecision turns into 0.
            float percent = (getScrollX() + getWidth()/2)*1.0f / getMaxPixle();
            ret = getMaxDegree() * percent;
            ret = makePrecision(ret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    public void setDegree(float f) {
        try {
            float percent = (f * 1.0f)/getMaxDegree();
            // This inverts getDegree: 150 / 200 = 0.75, times 2400 = 1800, minus 300 gives scrollX
            // 1500, cast to int.
            int scrollX = (int)(getMaxPixle() * percent - getWidth()/2.0f);
            scrollTo(scrollX, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Only stores the values. Nothing here redraws the view or moves its scroll position.
     */
    public void setParams(float InterDegree, int intervalNum, int precision, String unit) {
        mIntervalDegree = InterDegree;
        mIntervalNum = intervalNum;
        mPrecision = precision;
        mUnit = unit;
    }
    
    public void setAddtionParams(int divided) {
        // A zero divisor is ignored, so labels are never divided by zero.
        if(divided != 0)
            mDividedValue = divided;
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        
        // setDegree needs the real width, so the initial value waits until the size is known.
        // Clearing it afterwards keeps later resizes from resetting the position.
        if(mInitDegree >= 0) {
            setDegree(mInitDegree);
            mInitDegree = -1;
        }
    }
    
    public void setTickRulerListener(TickRulerListener l) {
    	mTickRulerListener = l;
    }
    
    public static interface TickRulerListener {
    	
    	public void onDegreeChanged(float curDegree);
    }
}
