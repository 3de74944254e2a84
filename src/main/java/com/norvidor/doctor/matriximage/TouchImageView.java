/*
 * Shows a drawable through an image matrix built from two parts. mBaseMatrix fits the drawable
 * centred in the view and is rebuilt whenever the size or the drawable changes. mSuppMatrix holds
 * the user's zoom and pan on top of that fit. Pinches and double taps go through zoomBy, and drags
 * go through onScroll. Every change then goes through applyMatrix, which first pulls the image
 * back into bounds and then sets base followed by supp as the view's matrix. While zoomed, touch
 * handling tells the parent not to intercept as long as the image can still move sideways, so a
 * pager only gets the swipe once the image reaches an edge.
 */
package com.norvidor.doctor.matriximage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its image in the centre and lets the user zoom it (pinch, or double tap for
 * 2x and back) from 1x to 3x and drag it while zoomed. A single tap counts as a click.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;
    /**
     * A double tap at 1x goes to 2x; at any zoom above 1x it goes back to 1x.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Scratch matrix for the composed result, refilled on each use.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Calls super directly because this class's own setScaleType ignores every call.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the GestureDetector go on to deliver scrolls and
                // taps for the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Example: at 2.5x the target is 1, so zoomBy gets the factor 1 / 2.5 = 0.4.
                float target = getScale() > MIN_SCALE ? MIN_SCALE : DOUBLE_TAP_SCALE;
                zoomBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Pans only while zoomed and not mid-pinch. Returning false at 1x leaves the drag
                // unhandled here.
                if (getScale() > MIN_SCALE && !mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                    return true;
                }
                return false;
            }
        });
    }

    /** The current zoom, 1 when the image just fits. */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        // Reads only mSuppMatrix. The fit scale lives in mBaseMatrix, so 1 means "just fits". Both
        // axes are always scaled alike, so the X scale stands for both.
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Example: at 2.5x with factor 1.5, the product 3.75 is clamped to 3, so postScale uses 3
        // / 2.5 = 1.2 around the focus point.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        mSuppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees each event first, so isInProgress is current by the time
        // onScroll checks it.
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled = mGestureDetector.onTouchEvent(event) || handled;
        if (getScale() > MIN_SCALE && getParent() != null) {
            // Passes false once the image can move neither way, which hands the swipe back to the
            // parent.
            getParent().requestDisallowInterceptTouchEvent(canScrollHorizontally(1) || canScrollHorizontally(-1));
        }
        // Every event is consumed while a drawable is present, so the detectors keep receiving the
        // rest of the gesture.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (getScale() <= MIN_SCALE) {
            return false;
        }
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        if (direction < 0) {
            // The half-pixel margin absorbs float rounding, so an image resting exactly at its
            // edge counts as unable to scroll.
            return rect.left < -0.5f;
        }
        return rect.right > getWidth() + 0.5f;
    }

    /**
     * Returns the drawable's bounds after base and supp are applied, in view pixels, or null
     * without a drawable.
     */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /** Keeps the image on screen: centred when smaller than the view, edge to edge otherwise. */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        if (rect.width() <= width) {
            // Example: view width 1080 and image width 800 at left 50 give dx = 140 − 50 = 90,
            // which centres the image.
            dx = (width - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        // Only mSuppMatrix is corrected; applyMatrix composes the result afterwards.
        mSuppMatrix.postTranslate(dx, dy);
    }

    private void applyMatrix() {
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /** Fits the drawable in the centre of the view and drops any zoom. */
    private void resetMatrix() {
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        Drawable d = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a known size or intrinsic drawable size, the base stays identity.
        if (d != null && width > 0 && height > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, width, height);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        mDrawMatrix.set(mBaseMatrix);
        setImageMatrix(mDrawMatrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change rebuilds the fit and drops any zoom.
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // This can run from the superclass constructor, before this class's field initialisers,
        // while mSuppMatrix is still null.
        if (mSuppMatrix != null) {
            resetMatrix();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view places the image itself.
    }
}
