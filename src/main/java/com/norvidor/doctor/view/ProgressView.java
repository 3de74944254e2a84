/*
 * Draws a static 270-degree arc gauge whose foreground sweep shows curValue as a share of
 * maxValue. In the centre it draws a small fixed caption, and under it a large value string
 * followed by a smaller unit string. Nothing animates: values change through setters and appear at
 * the next redraw. onSizeChanged reduces the view to a square, and onDraw lays out the arc and
 * text from that side.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

public class ProgressView extends View {
    public static final int DEFAULT_SIZE = 0;
    private static final int DEFAULT_STROKE = 10;
    private static final int MAX = 100;
    private static final String TAG = "com.norvidor.doctor.view.ProgressView";
    int strokeWidth = DEFAULT_STROKE;
    int frontColor;
    int bgColor;
    Paint mPaint;
    Paint mFrontPaint;
    Path path = new Path();
    float maxValue = MAX;
    /**
     * Defaults to 45 only for views built in code; when attributes are present, the default read
     * is 0.
     */
    float curValue = 45;
    /**
     * The big paint draws mText, the small paint draws mTextUnit, and small2 draws the caption.
     * onDraw colours the first two with frontColor, and the caption keeps the paint default of
     * black.
     */
    TextPaint mTextBigPaint = new TextPaint();
    TextPaint mTextSmallPaint = new TextPaint();
    TextPaint mTextSmallPaint2 = new TextPaint();

    String mText = "4";
    String mTextUnit = "天";
    /**
     * At 0, any wrap_content dimension measures zero until setViewSize is called.
     */
    int viewSize = DEFAULT_SIZE;
    private int mWidth;
    private int mHeight;


    public ProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public int getBgColor() {
        return bgColor;
    }

    public float getCurValue() {
        return curValue;
    }

    public int getFrontColor() {
        return frontColor;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public String getText() {
        return mText;
    }

    public String getTextUnit() {
        return mTextUnit;
    }

    public int getViewSize() {
        return viewSize;
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        if (null != attrs) {
            // Attributes are read by their index in R.styleable.ProgressView
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
            // Without attributes, bgColor and frontColor stay 0, fully transparent, until set.
            bgColor = array.getColor(0, Color.GRAY);
            frontColor = array.getColor(2, Color.BLUE);
            maxValue = array.getInt(3, MAX);
            curValue = array.getInt(1, 0);
            strokeWidth = array.getInt(5, DEFAULT_STROKE);
            array.recycle();
        }
        mPaint = new Paint();
        mPaint.setColor(bgColor);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);

        mFrontPaint = new Paint();
        mFrontPaint.setColor(frontColor);
        mFrontPaint.setAntiAlias(true);
        mFrontPaint.setStrokeCap(Paint.Cap.ROUND);
        mFrontPaint.setStyle(Paint.Style.STROKE);
        mFrontPaint.setStrokeWidth(strokeWidth);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mTextBigPaint.setTextSize(78);
        mTextBigPaint.setAntiAlias(true);
        mTextSmallPaint.setTextSize(35);
        mTextSmallPaint.setAntiAlias(true);
        mTextSmallPaint2.setTextSize(30);
        mTextSmallPaint2.setAntiAlias(true);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        int width = mWidth - pl - pr;
        int height = mHeight - pt - pb;

        int move = strokeWidth;

        mPaint.setColor(bgColor);
        // Same geometry as the timed gauge: bounds inset by strokeWidth, and an arc from
        // lower-left (-225 degrees) sweeping 270 clockwise to lower-right.
        RectF rect = new RectF(strokeWidth, strokeWidth, width - move, height - move);
        path.reset();
        path.addArc(rect, -225, 270);
        canvas.drawPath(path, mPaint);
        // Clamping writes back to curValue, so a value set above the maximum is lost after one
        // draw.
        if (curValue > maxValue) {
            curValue = maxValue;
        }

        mFrontPaint.setColor(frontColor);
        path.reset();
        // With the code defaults, 45 of 100 sweeps 270 * 45 / 100 = 121.5 degrees.
        path.addArc(rect, -225, 270 * curValue / maxValue);
        canvas.drawPath(path, mFrontPaint);

        float len = mTextBigPaint.measureText(mText);
        float len2 = mTextSmallPaint.measureText(mTextUnit);
        Paint.FontMetrics fontMetrics = mTextBigPaint.getFontMetrics();
        // Offset from the vertical centre to the baseline; ascent is negative, so ascent -72 and
        // bottom 20 give 26, and a baseline 26 px below a line centres the glyphs on it.
        float start = -(fontMetrics.bottom + fontMetrics.ascent) / 2;

        float len1_1 = mTextSmallPaint2.measureText("已测");
        fontMetrics = mTextSmallPaint2.getFontMetrics();
        float start1_2 = -(fontMetrics.bottom + fontMetrics.ascent) / 2;
        // The caption is centred horizontally, with its baseline three caption half-heights above
        // the centre line (height - move) / 2.
        float x = width / 2 - len1_1 / 2;
        float y = (height - move) / 2 - 3 * start1_2;
        canvas.drawText("已测", x, y, mTextSmallPaint2);

        mTextBigPaint.setColor(frontColor);
        // Value and unit form one run of width len + len2 centred at width / 2. Their shared
        // baseline sits below the centre line by the value's offset plus two caption offsets,
        // leaving room for the caption above.
        canvas.drawText(mText, width / 2 - (len + len2) / 2, (height - move) / 2 + start + start1_2 * 2, mTextBigPaint);

        mTextSmallPaint.setColor(frontColor);
        // The unit starts exactly len after the value's start, so the two read as one string.
        canvas.drawText(mTextUnit, width / 2 - (len + len2) / 2 + len, (height - move) / 2 + start + start1_2 * 2, mTextSmallPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) //测量的方法
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);      //获取宽的尺寸
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);      //获取宽的模式
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);    //获取高的尺寸
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);    //获取高的模式
        //如果宽和高都是包裹内容的
        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewSize, viewSize);
            //如果宽是包裹内容的
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewSize, heightSpecSize);
            //如果高是包裹内容的
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, viewSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the smaller side for both dimensions so the arc stays circular; super is not
        // called here.
        if (w > h) {
            mHeight = h;
            mWidth = h;

        } else {
            mHeight = w;
            mWidth = w;
        }
    }


    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Not clamped here; onDraw clamps it to maxValue.
     */
    public void setCurValue(float curValue) {
        this.curValue = curValue;
    }

    public void setFrontColor(int frontColor) {
        this.frontColor = frontColor;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextUnit(String textUnit) {
        mTextUnit = textUnit;
    }

    public void setViewSize(int viewSize) {
        this.viewSize = viewSize;
    }
}
