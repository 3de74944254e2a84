/*
 * Draws a hue ring with a sweep gradient and a centre disc in the picked colour. Each touch turns
 * the finger's angle around the view centre into a hue and redraws, so getColor gives the last hue
 * touched at full saturation and value.
 */
package com.norvidor.doctor.view.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hue ring: touching the ring picks the hue under the finger; the centre shows the picked colour.
 */
public class ColorPicker extends View {
    /**
     * A sweep gradient runs clockwise from three o'clock, so these colours sit every 60 degrees,
     * with red repeated at 360 to close the ring.
     */
    private static final int[] HUE_COLORS = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN,
            Color.GREEN, Color.YELLOW, Color.RED};

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mHue = 0f;

    public ColorPicker(Context context) {
        super(context);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The picked colour at full saturation and brightness. */
    public int getColor() {
        return Color.HSVToColor(new float[]{mHue, 1f, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 200 dp square unless the parent's spec fixes or caps the size.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke's centre is set in by half the ring width, so the ring's outer edge meets the
        // view edge.
        float ringWidth = r / 5;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(ringWidth);
        mRingPaint.setShader(new SweepGradient(cx, cy, HUE_COLORS, null));
        canvas.drawCircle(cx, cy, r - ringWidth / 2, mRingPaint);
        mCenterPaint.setColor(getColor());
        canvas.drawCircle(cx, cy, r / 2, mCenterPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        // Screen y grows downward, so atan2 gives a clockwise angle, matching the gradient.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        // Mirrors the angle into HSV hue order: a touch at 60 degrees (magenta) gives 300, and one
        // straight below the centre gives 270. The exact centre gives 0, red.
        mHue = (360 - angle) % 360;
        invalidate();
        return true;
    }
}
