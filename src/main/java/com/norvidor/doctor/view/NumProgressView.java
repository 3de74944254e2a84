/*
 * Draws a 270-degree arc gauge that fills by one step per second, from zero up to a maximum, with
 * a start label and an end label below the arc's two ends. start() creates a ProgressHander that
 * delivers a delayed message every 1000 ms. Each message requests a redraw and calls nextStep(),
 * which increments curValue and then either queues the next message or calls stop() once the
 * maximum is reached. stop() cancels queued messages and notifies the OnStopListener, while
 * reset() also drops the handler and sets the value back to zero. onSizeChanged() must run before
 * onDraw(), because it computes the square side and the label anchor points that onDraw() reads.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;

public class NumProgressView extends View {
    /**
     * Size onMeasure uses for any wrap_content dimension; at 0, a wrap_content side measures zero
     * until setViewSize is called.
     */
    public static final int DEFAULT_SIZE = 0;
    public static final int DEFAULT_TEXT_SIZE = 35;
    private static final int DEFAULT_STROKE = 20;
    /**
     * Default maximum; at one step per second this matches the default "0s" to "30s" labels, so
     * the arc fills in 30 seconds.
     */
    private static final int MAX = 30;
    private static final String TAG = NumProgressView.class.getName();
    /**
     * The `what` code of the tick message; stop() and reset() remove queued ticks by this code.
     */
    private static final int PROGRESSFLAG = 563;

    private int frontColor;
    private int bgColor;
    Paint mPaint;
    Paint mFrontPaint;
    TextPaint mTextPaint;

    int strokeWidth = DEFAULT_STROKE;
    Path path = new Path();
    private float maxValue = MAX;
    /**
     * Steps counted so far; onDraw clamps it to maxValue, so the arc never sweeps past 270
     * degrees.
     */
    private float curValue = 0;
    private int mWidth;
    private int mHeight;

    private int viewSize = DEFAULT_SIZE;

    /**
     * Arc end points used as label anchors; they stay null until onSizeChanged sets them.
     */
    private Point mStartP;
    private Point mEndP;

    private String mStartValue = "0s";
    private String mEndValue = "30s";
    private int mTextColor = Color.BLUE;
    private int mTextSize = DEFAULT_TEXT_SIZE;
    private boolean mIsLoading = false;
    /**
     * Non-null only from start() until reset(); nextStep ends the tick chain when it is null.
     */
    private ProgressHander mProgressHander;
    private OnStopListener mStopListener;

    public NumProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public NumProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called by ProgressHander on each tick to advance the count.
     */
    public static void advanceProgress(NumProgressView view) {
        view.nextStep();
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getEndValue() {
        return mEndValue;
    }

    public int getFrontColor() {
        return frontColor;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public String getStartValue() {
        return mStartValue;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public int getViewSize() {
        return viewSize;
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // Without attributes, bgColor and frontColor keep the int default 0, a fully transparent
        // colour, until their setters are called.
        if (null != attrs) {
            // Attributes are read by their index in R.styleable.Num_ProgressView
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.Num_ProgressView);
            bgColor = array.getColor(0, Color.GRAY);
            frontColor = array.getColor(2, Color.BLUE);
            maxValue = array.getInt(3, MAX);
            curValue = array.getInt(1, 0);
            strokeWidth = array.getInt(5, DEFAULT_STROKE);
            mTextColor = array.getColor(6, Color.BLUE);
            mTextSize = array.getInt(8, DEFAULT_TEXT_SIZE);
            mStartValue = array.hasValue(9) ? (String) array.getText(9) : mStartValue;
            mEndValue = array.hasValue(7) ? (String) array.getText(7) : mEndValue;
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
        // The colour and size set here are replaced by mTextColor and mTextSize at the start of
        // every text draw in onDraw.
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLUE);
        mTextPaint.setTextSize(50);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public boolean isFinish() {
        return curValue >= maxValue;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    /**
     * 执行下一步进度
     */
    private void nextStep() {
        // Example: at 29 of 30 the increment gives 30, so no message is queued and stop() notifies
        // the listener; a null handler ends the chain the same way.
        curValue++;
        if (curValue < maxValue && mProgressHander != null) {
            mProgressHander.sendEmptyMessageDelayed(PROGRESSFLAG, 1000);
        } else {
            stop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels pending ticks and zeroes the value, so nothing is left queued for a detached
        // view.
        reset();
        super.onDetachedFromWindow();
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
        // Bounds are inset by strokeWidth so the thick round-capped stroke stays inside the view.
        RectF rect = new RectF(strokeWidth, strokeWidth, width - move, height - move);
        path.reset();
        // -225 degrees is the lower-left point (135 degrees clockwise from 3 o'clock); a clockwise
        // sweep of 270 ends at lower-right, leaving the bottom quarter open.
        path.addArc(rect, -225, 270);
        canvas.drawPath(path, mPaint);
        if (curValue > maxValue) {
            curValue = maxValue;
        }

        mFrontPaint.setColor(frontColor);
        path.reset();
        // The sweep is proportional: curValue 12 of maxValue 30 gives 270 * 12 / 30 = 108 degrees.
        path.addArc(rect, -225, 270 * curValue / maxValue);
        canvas.drawPath(path, mFrontPaint);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float heightText = fontMetrics.descent - fontMetrics.ascent;
        float strWidth = mTextPaint.measureText(mStartValue);
        // Each label is centred on its anchor, one text height below it, and moved inward by
        // strokeWidth: right for the start label, left for the end label.
        canvas.drawText(mStartValue, mStartP.x - strWidth / 2 + strokeWidth, mStartP.y + heightText, mTextPaint);
        strWidth = mTextPaint.measureText(mEndValue);
        canvas.drawText(mEndValue, mEndP.x - strWidth / 2 - strokeWidth, mEndP.y + heightText, mTextPaint);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the spec-based size first; the branches replace it only when a dimension is
        // AT_MOST, so two non-AT_MOST specs keep super's result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthSpecMode == MeasureSpec.AT_MOST && heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewSize, viewSize);
        } else if (widthSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(viewSize, heightSpecSize);
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSpecSize, viewSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Both sides use the smaller of w and h, so a 300x200 view draws in a 200x200 square.
        if (w > h) {
            mHeight = h;
            mWidth = h;
        } else {
            mHeight = w;
            mWidth = w;
        }

        // The radius is half the side, and the anchors lie 45 degrees below the horizontal on each
        // side. Example, side 200: centre (100,100), sin and cos about 0.7071, giving start
        // (29,170) and end (170,170) after truncation.
        int pl = mWidth / 2;
        int cx = mWidth / 2;
        int cy = mHeight / 2;
        double rad = Math.toRadians(45);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);

        mStartP = new Point();
        int x = (int) (cx - pl * sin);
        int y = (int) (cy + pl * cos);
        mStartP.set(x, y);
        mEndP = new Point();
        x = (int) (cx + pl * sin);
        mEndP.set(x, y);
        super.onSizeChanged(mWidth, mHeight, oldw, oldh);
    }

    /**
     * 重置进度条
     */
    public void reset() {
        // Dropping the handler means the next start() builds a new one.
        if(mProgressHander !=null) {
            mProgressHander.removeMessages(PROGRESSFLAG);
            mProgressHander = null;
        }
        mIsLoading = false;
        curValue = 0;
        invalidate();
    }

    /**
     * Setters only store the value and don't invalidate, so the change shows at the next redraw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setEndValue(String endValue) {
        mEndValue = endValue;
    }

    public void setFrontColor(int frontColor) {
        this.frontColor = frontColor;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public void setStartValue(String startValue) {
        mStartValue = startValue;
    }

    public void setStopListener(OnStopListener stopListener) {
        mStopListener = stopListener;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setViewSize(int viewSize) {
        this.viewSize = viewSize;
    }

    /**
     * 开始UI进度条
     */
    public void start() {
        // An existing handler is reused.
        if (mProgressHander == null) {
            mProgressHander = new ProgressHander(this);
        }
        mIsLoading = true;
        // The first step arrives after one second, so the arc first grows then.
        mProgressHander.sendEmptyMessageDelayed(PROGRESSFLAG, 1000);
    }

    /**
     * 停止UI进度条
     */
    public void stop() {
        // Unlike reset(), this keeps the handler and curValue, so a later start() continues from
        // the stopped value.
        if (mProgressHander != null) {
            mProgressHander.removeMessages(PROGRESSFLAG);
        }
        mIsLoading = false;
        // The listener runs both when nextStep reaches the maximum and on direct stop() calls, but
        // not on reset().
        if (mStopListener != null) {
            mStopListener.onStop();
        }
    }

    /**
     * 轮询进度处理器
     */
    public static class ProgressHander extends Handler {

        /**
         * Holds the view weakly, so a queued delayed tick does not keep it reachable; if the view
         * is gone the tick is ignored and no further tick is queued.
         */
        private WeakReference<NumProgressView> mWeakReference;

        public ProgressHander(NumProgressView view) {
            mWeakReference = new WeakReference<NumProgressView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROGRESSFLAG:
                    NumProgressView view = mWeakReference.get();

                    if (view != null) {
                        // Only schedules a redraw; the increment happens next in advanceProgress.
                        view.postInvalidate();

                        NumProgressView.advanceProgress(view);

                    }

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * 停止
     */
    public interface OnStopListener {
        /**
         * Invoked from stop().
         */
        void onStop();
    }
}
