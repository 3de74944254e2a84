/*
 * Draws a scrolling waveform. Any thread queues values with addWaveData; while drawing is started,
 * a frame runnable on the UI thread runs every 40 ms, moves the queue into the visible buffer,
 * trims the buffer to what fits the width, and redraws. onDraw plots the buffer as one path, 3 px
 * per value, ending at the right padding edge. pauseDraw or detaching from the window stops the
 * loop.
 */
package com.norvidor.doctor.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Scrolling pulse wave of the finger oximeter: wave values (0-127) fed with addWaveData are drawn
 * right to left, newest at the right, while drawing is started.
 */
public class DrawThreadNW extends View {
    /**
     * Values are clamped to 0..128, and 128 reaches the top of the padded area.
     */
    private static final int MAX_VALUE = 128;
    private static final long FRAME_MS = 40;

    private final LinkedList<Integer> mWave = new LinkedList<>();
    /**
     * Producers change this list only under its lock; the frame runnable and onDraw use mWave on
     * the UI thread.
     */
    private final List<Integer> mPending = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Handler mHandler;
    private boolean mDrawing;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // A frame already queued when pauseDraw ran stops here instead of rescheduling.
            if (!mDrawing) {
                return;
            }
            synchronized (mPending) {
                mWave.addAll(mPending);
                mPending.clear();
            }
            // Keeps one value per 3 px: a 900 px view keeps the newest 300 values and drops the
            // oldest first.
            int capacity = Math.max(1, getWidth() / 3);
            while (mWave.size() > capacity) {
                mWave.removeFirst();
            }
            invalidate();
            // The runnable reposts itself; startDraw posts only when not already drawing, so
            // repeated calls do not start a second chain.
            postDelayed(this, FRAME_MS);
        }
    };

    public DrawThreadNW(Context context) {
        super(context);
        init();
    }

    public DrawThreadNW(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(Color.GREEN);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Handler of the measuring screen (kept for the feeding side). */
    public void setmHandler(Handler handler) {
        this.mHandler = handler;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    /** Adds one wave value; safe from any thread. */
    public void addWaveData(int value) {
        synchronized (mPending) {
            mPending.add(value);
        }
    }

    public void startDraw() {
        if (!mDrawing) {
            mDrawing = true;
            post(mFrame);
        }
    }

    public void pauseDraw() {
        mDrawing = false;
        removeCallbacks(mFrame);
    }

    public void cleanWaveData() {
        synchronized (mPending) {
            mPending.clear();
        }
        mWave.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        pauseDraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mWave.size();
        if (count < 2) {
            return;
        }
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float step = 3;
        // Starts far enough left that the last value lands on the right padding edge; earlier
        // values may fall left of the view.
        float x = getWidth() - getPaddingRight() - step * (count - 1);
        mPath.reset();
        boolean first = true;
        for (int value : mWave) {
            // For example, with 200 px of padded height, 64 maps 100 px above the bottom.
            float y = getPaddingTop() + height - Math.max(0, Math.min(MAX_VALUE, value)) * height / MAX_VALUE;
            if (first) {
                mPath.moveTo(x, y);
                first = false;
            } else {
                mPath.lineTo(x, y);
            }
            x += step;
        }
        canvas.drawPath(mPath, mLinePaint);
    }
}
