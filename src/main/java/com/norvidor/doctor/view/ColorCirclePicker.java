/*
 * Draws a hue sweep and, in mode 1, a white-to-transparent radial wash over it, then a ring at the
 * mark. colorAt turns a mark position back into a colour with the same geometry, so the reported
 * colour matches the pixel shown. The mark is stored in view pixels, with -1 for none, and the
 * circle is the largest that fits inside the padding. onTouchEvent moves the mark, clamps it to
 * the rim and calls the listener on down, move and up.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round colour picker: the angle around the centre gives the hue and, in colour mode 1, the
 * distance from the centre gives the saturation (white in the middle); in mode 0 every point has
 * full saturation. Touching or dragging moves the mark and reports its colour.
 */
public class ColorCirclePicker extends View {
    /**
     * With no positions given, the seven colours are spread 60 degrees apart, starting at the
     * positive x axis and running clockwise on screen; red at both ends closes the wheel without a
     * seam.
     */
    private static final int[] HUE_COLORS = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN,
            Color.GREEN, Color.YELLOW, Color.RED};

    private final Paint mWheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSaturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mColorMode = 1;
    /**
     * -1 means no mark yet: getColor returns white and onDraw draws no ring.
     */
    private float mMarkX = -1;
    private float mMarkY = -1;
    private OnColorChangeListener mOnColorChangeListener;

    public ColorCirclePicker(Context context) {
        super(context);
        init();
    }

    public ColorCirclePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ColorCirclePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mMarkPaint.setColor(Color.WHITE);
    }

    /** 1: hue and saturation; 0: hue only. */
    public void setColorMode(int colorMode) {
        mColorMode = colorMode;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        mOnColorChangeListener = listener;
    }

    /** Places the mark at a point saved from getMarkPointX/Y. */
    public void setMarkPointXY(float x, float y) {
        mMarkX = x;
        mMarkY = y;
        invalidate();
    }

    public float getMarkPointX() {
        // View pixel coordinates, so a saved point maps to the same colour only at the same size
        // and padding.
        return mMarkX;
    }

    public float getMarkPointY() {
        return mMarkY;
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    /** Colour under the mark (white before a mark is set). */
    public int getColor() {
        if (mMarkX < 0 || mMarkY < 0 || radius() <= 0) {
            return Color.WHITE;
        }
        return colorAt(mMarkX, mMarkY);
    }

    private int colorAt(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        // With y growing downward, atan2 gives angles that grow clockwise. Example: a point
        // straight below the centre gives 90 degrees and hue 270, halfway between blue and
        // magenta, as the sweep shows at that angle.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        // The sweep runs red, magenta, blue...: clockwise on screen is decreasing hue.
        float hue = (360 - angle) % 360;
        // Halfway to the rim gives saturation 0.5; points past the rim are held at 1.
        float saturation = mColorMode == 1 ? Math.min(1f, (float) Math.hypot(dx, dy) / radius()) : 1f;
        return Color.HSVToColor(new float[]{hue, saturation, 1f});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 200 dp is the size asked for, and resolveSize fits it to the parent's specs.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        float cx = centerX();
        float cy = centerY();
        // Shaders are rebuilt on each draw because the centre and radius follow the current size
        // and padding.
        mWheelPaint.setShader(new SweepGradient(cx, cy, HUE_COLORS, null));
        canvas.drawCircle(cx, cy, r, mWheelPaint);
        if (mColorMode == 1) {
            mSaturationPaint.setShader(new RadialGradient(cx, cy, r, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP));
            canvas.drawCircle(cx, cy, r, mSaturationPaint);
        }
        if (mMarkX >= 0 && mMarkY >= 0) {
            // The ring's radius is a twelfth of the wheel's.
            canvas.drawCircle(mMarkX, mMarkY, r / 12, mMarkPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float r = radius();
        float dx = event.getX() - centerX();
        float dy = event.getY() - centerY();
        float distance = (float) Math.hypot(dx, dy);
        // A press outside the circle is not consumed, so the rest of that gesture is not delivered
        // here.
        if (event.getAction() == MotionEvent.ACTION_DOWN && distance > r) {
            return false;
        }
        // A drag past the rim is scaled back onto it in the same direction: with radius 100, a
        // touch 200 px right of the centre puts the mark 100 px right.
        if (distance > r && distance > 0) {
            dx = dx * r / distance;
            dy = dy * r / distance;
        }
        mMarkX = centerX() + dx;
        mMarkY = centerY() + dy;
        invalidate();
        if (getParent() != null) {
            // Keeps a scrolling parent from taking over the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Other actions, such as cancel, still move the mark but are not reported.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mOnColorChangeListener != null) {
                mOnColorChangeListener.onColorChange(getColor());
            }
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChange(int color);
    }
}
