/*
 * Draws a white-to-colour gradient line with a round pointer whose place and fill follow
 * mSaturation. Touches map the finger's x onto 0..1 and redraw. Drawing and touch both inset each
 * end by half the height, so the pointer's centre covers the same span the finger does.
 */
package com.norvidor.doctor.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal bar from white to the full colour; touching it picks a saturation (0 at the left,
 * 1 at the right), marked by a round pointer.
 */
public class SaturationBar extends View {
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColor = Color.RED;
    private float mSaturation = 1f;

    public SaturationBar(Context context) {
        super(context);
    }

    public SaturationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaturationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getSaturation() {
        return mSaturation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (240 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        // The inset at both ends keeps the whole pointer inside the view at 0 and at 1.
        float left = radius;
        float right = getWidth() - radius;
        if (right <= left) {
            return;
        }
        mBarPaint.setShader(new LinearGradient(left, 0, right, 0, Color.WHITE, mColor, Shader.TileMode.CLAMP));
        mBarPaint.setStrokeWidth(h / 3);
        canvas.drawLine(left, radius, right, radius, mBarPaint);
        // For example, width 300 and height 30 give ends at 15 and 285, and saturation 0.5 puts
        // the pointer at 150.
        float x = left + (right - left) * mSaturation;
        float[] hsv = new float[3];
        Color.colorToHSV(mColor, hsv);
        // The pointer keeps mColor's hue and value but shows the picked saturation.
        hsv[1] = mSaturation;
        mPointerPaint.setColor(Color.HSVToColor(hsv));
        canvas.drawCircle(x, radius, radius * 0.9f, mPointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = getHeight() / 2f;
        float width = getWidth() - 2 * radius;
        if (width > 0) {
            // Touches past either end clamp to 0 or 1. A view no wider than its height ignores
            // touches but still consumes them.
            mSaturation = Math.max(0f, Math.min(1f, (event.getX() - radius) / width));
            invalidate();
        }
        return true;
    }
}
