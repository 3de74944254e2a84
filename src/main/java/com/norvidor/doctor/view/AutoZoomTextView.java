/*
 * Measures the whole text on one line with a copy of the view's paint, so the view's own paint is
 * not changed. It steps the size down one pixel at a time until the text fits between the compound
 * paddings or reaches a third of the starting size. It reruns on each resize and text change,
 * always starting from the size taken in init, so shorter text grows back.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single-line TextView that shrinks its text until it fits its width (never below a third of the
 * size it was given).
 */
public class AutoZoomTextView extends AppCompatTextView {
    private float mMaxTextSize;

    public AutoZoomTextView(Context context) {
        super(context);
        init();
    }

    public AutoZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoZoomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Taken after the superclass constructor has applied the XML text size.
        mMaxTextSize = getTextSize();
        setMaxLines(1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit(getWidth());
    }

    private void fit(int width) {
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // A width of 0 before layout skips the work; mMaxTextSize is 0 until init has run, so
        // calls that arrive before then do nothing.
        if (available <= 0 || mMaxTextSize <= 0) {
            return;
        }
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float size = mMaxTextSize;
        float min = mMaxTextSize / 3;
        android.text.TextPaint paint = new android.text.TextPaint(getPaint());
        paint.setTextSize(size);
        while (size > min && paint.measureText(text.toString()) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        // Applies the size, in pixels, only when it changed, since setting it lays the view out
        // again.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
