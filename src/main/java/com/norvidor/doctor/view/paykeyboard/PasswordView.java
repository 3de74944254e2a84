/*
 * Keeps the typed password in a StringBuilder capped at the box count, and draws it as a row of
 * outlined boxes with a dot in each filled one. Every change calls invalidate so that onDraw
 * repaints from the builder; the characters themselves are never drawn.
 */
package com.norvidor.doctor.view.paykeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of password boxes (six unless set otherwise) with a dot in each box typed so far.
 */
public class PasswordView extends View {
    private int mPasswordCount = 6;
    /**
     * Reused between edits. Its length is the number of filled boxes.
     */
    private final StringBuilder mPassword = new StringBuilder();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.parseColor("#CCCCCC"));
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mDotPaint.setColor(Color.BLACK);
    }

    public void setPasswordCount(int count) {
        // Always at least one box. Shrinking the count cuts off the characters past the new end:
        // with 5 typed and the count set to 4, the first 4 are kept.
        mPasswordCount = Math.max(1, count);
        if (mPassword.length() > mPasswordCount) {
            mPassword.setLength(mPasswordCount);
        }
        invalidate();
    }

    public int getPasswordCount() {
        return mPasswordCount;
    }

    public String getPassword() {
        return mPassword.toString();
    }

    /** Adds a digit; ignored once all boxes are full. Returns whether it was added. */
    public boolean append(String digit) {
        // The check counts characters, so each character of the string passed fills one box.
        if (mPassword.length() >= mPasswordCount) {
            return false;
        }
        mPassword.append(digit);
        invalidate();
        return true;
    }

    public void delete() {
        // Deleting from an empty password does nothing and skips the redraw.
        if (mPassword.length() > 0) {
            mPassword.setLength(mPassword.length() - 1);
            invalidate();
        }
    }

    public void clear() {
        mPassword.setLength(0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48 dp per box and 48 dp of height, e.g. 576 × 96 px for 6 boxes at density 2.
        // resolveSize lets an exact or smaller size from the parent win.
        int width = resolveSize((int) (48 * density * mPasswordCount), widthMeasureSpec);
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // The boxes split the padded width evenly, e.g. 288 px over 6 gives 48 px each.
        // Neighbouring boxes share an edge, which is drawn twice.
        float box = width / mPasswordCount;
        float top = getPaddingTop();
        for (int i = 0; i < mPasswordCount; i++) {
            float left = getPaddingLeft() + box * i;
            mRect.set(left, top, left + box, top + height);
            canvas.drawRect(mRect, mBorderPaint);
            if (i < mPassword.length()) {
                // The dot's radius is an eighth of the box's shorter side, e.g. 6 px for a 48 × 48
                // box.
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(box, height) / 8, mDotPaint);
            }
        }
    }
}
