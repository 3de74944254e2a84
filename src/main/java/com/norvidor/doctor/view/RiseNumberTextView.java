/*
 * Animates the shown text from 0 up to a number, over setDuration milliseconds (1000 unless set).
 * Which withNumber overload was called last decides the format. start() reads the number and
 * duration at that moment, so both must be set before it. It builds a new ValueAnimator on each
 * call and cancels any earlier one, so only one run updates the text.
 */
package com.norvidor.doctor.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * TextView that counts up from 0 to a number when started: whole numbers show as whole numbers,
 * fractional ones with one decimal.
 */
public class RiseNumberTextView extends AppCompatTextView {
    private static final long DEFAULT_DURATION = 1000;

    private float mNumber;
    private boolean mIsInt;
    private long mDuration = DEFAULT_DURATION;
    private ValueAnimator mAnimator;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RiseNumberTextView withNumber(float number) {
        mNumber = number;
        mIsInt = false;
        return this;
    }

    public RiseNumberTextView withNumber(int number) {
        mNumber = number;
        mIsInt = true;
        return this;
    }

    public RiseNumberTextView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    /** Runs the count; the text ends at the number exactly. */
    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0, mNumber);
        mAnimator.setDuration(mDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame's value is formatted. For a target of 7, the int overload shows 3
                // when the value is 3.4, while the float overload shows 3.4.
                setText(format((Float) animation.getAnimatedValue()));
            }
        });
        // The old text is replaced with the starting 0 before the first frame arrives.
        setText(format(0));
        mAnimator.start();
    }

    private String format(float value) {
        if (mIsInt) {
            return String.valueOf(Math.round(value));
        }
        // Locale.US keeps the decimal point a dot, whatever the device locale.
        return String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            // end() rather than cancel() jumps to the final value and updates the text, so a
            // detached view is left showing the full number.
            mAnimator.end();
        }
    }
}
