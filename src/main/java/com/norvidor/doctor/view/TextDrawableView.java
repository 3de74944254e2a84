package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose left drawable stays next to its text: when the view is centred horizontally, the
 * drawable and the text are centred together instead of the drawable sitting at the left edge.
 */
public class TextDrawableView extends AppCompatTextView {
    private boolean mCenterGroup;

    public TextDrawableView(Context context) {
        super(context);
        init();
    }

    public TextDrawableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextDrawableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCenterGroup = (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (!mCenterGroup || left == null || getLineCount() > 1) {
            super.onDraw(canvas);
            return;
        }
        int vertical = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if ((getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) != Gravity.LEFT) {
            // Text is laid out from the left; the canvas shift below centres drawable and text.
            setGravity(Gravity.LEFT | vertical);
        }
        float textWidth = getPaint().measureText(getText().toString());
        float contentWidth = left.getIntrinsicWidth() + getCompoundDrawablePadding() + textWidth;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float shift = Math.max(0, (available - contentWidth) / 2);
        int save = canvas.save();
        canvas.translate(shift, 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
