/*
 * A view that draws an on/off switch itself: a pill-shaped track, green when on and grey when off,
 * with a white circle at the matching end. Its own click listener calls toggle(), which flips the
 * state, redraws and tells the OnToggleListener. setChecked redraws without telling anyone.
 * Calling setOnClickListener replaces that listener, so taps would then no longer toggle.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch drawn as a rounded track with a round thumb. A tap flips it and tells the
 * OnToggleListener; setChecked only changes what it shows.
 */
public class SwitchView extends View {
    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private boolean mChecked;
    private OnToggleListener mOnToggleListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchView(Context context) {
        super(context);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Redraws only on a real change.
        if (mChecked != checked) {
            mChecked = checked;
            invalidate();
        }
    }

    /** Flips the switch as a tap does. */
    public void toggle() {
        mChecked = !mChecked;
        invalidate();
        if (mOnToggleListener != null) {
            // The listener gets the new state, after the redraw has been requested.
            mOnToggleListener.onSwitchChangeListener(mChecked);
        }
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.mOnToggleListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 50 by 30 dp. resolveSize keeps it within an AT_MOST limit and takes
        // an EXACTLY size as given.
        int width = resolveSize((int) (50 * density), widthMeasureSpec);
        int height = resolveSize((int) (30 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height rounds the track's ends into semicircles.
        float radius = h / 2;
        mRect.set(left, top, left + w, top + h);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mChecked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // For example, a 30-pixel track has radius 15 and inset 2, giving a thumb of radius 13
        // centred 15 pixels in from the chosen end.
        float inset = h / 15;
        float thumbRadius = radius - inset;
        float cx = mChecked ? left + w - radius : left + radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    public interface OnToggleListener {
        void onSwitchChangeListener(boolean checked);
    }
}
