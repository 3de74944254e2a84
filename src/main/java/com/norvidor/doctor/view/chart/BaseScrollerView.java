/*
 * Turns touch input into horizontal scrolling, flinging and pinch zoom for a view whose subclasses
 * draw the content. Each event in onTouch first feeds the velocity tracker and the scale detector;
 * while a pinch is active drags are ignored, otherwise moves call scrollBy, and lifting the finger
 * starts a Scroller fling that computeScroll plays back frame by frame. All scrolling ends in the
 * overridden scrollTo, which keeps x at zero or more and pins y at zero. Pinches change mScale and
 * shift the scroll so the pinch focus stays put, and subclasses read mScale and override onClick
 * and notifyZoomChange.
 */
package com.norvidor.doctor.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.welveto.utils.LOG;

public abstract class BaseScrollerView  extends View implements View.OnTouchListener ,ScaleGestureDetector.OnScaleGestureListener {
    private static final String TAG = "BaseScrollerView";

    private Scroller mScroller;

    private VelocityTrackerManager mVTrackerManager;

    private float mLastX;

    /**
     * Smallest horizontal speed, in pixels per second, that starts a fling; init sets it from the
     * system's scaled minimum fling velocity.
     */
    private int mMinVelocity = 0;

    /**
     * Set once the finger travels more than one pixel between moves; if it is still false on
     * ACTION_UP, the touch counts as a click.
     */
    private boolean mOnMove = false;

    private boolean SCALE_ENABLED = true;

    private ScaleGestureDetector mScaleDetector = null;

    /**
     * True from scale begin to scale end; while it is set, onTouch skips drag and click handling.
     */
    private boolean mOnScale = false;
    
    /**
     * Bounds for mScale; a pinch whose result falls outside them is ignored rather than clamped.
     */
    protected float MIN_SCALE = 0.1f;
    
    protected float MAX_SCALE = 1.0f;
    
    protected float mScale = 1.0f;

    public BaseScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseScrollerView(Context context) {
        super(context);
        init();
    }

    /**
     * Scrolls by the drop in x since the last event: a finger moving from 300 to 280 gives
     * scrollBy(20). Callers pass 10 for both dY and y, so the vertical part is zero; the early
     * return also fires when the last x truncates to 0, as it does right after a pinch zeroes
     * mLastX.
     */
    private void doMoveAction(int dX, int dY, int x, int y) {
        if (dX == 0 || dY == 0) {
            return;
        }
        int scrollX = dX - x;
        int scrollY = dY - y;
        scrollBy(scrollX, scrollY);
    }

    /**
     * fling action
     */
    private void doFlingAction() {
        if (mVTrackerManager == null) {
            return;
        }
        if (mScroller == null) {
            return;
        }
        // Units of 1000 give pixels per second, the same unit as mMinVelocity.
        mVTrackerManager.computeCurrentVelocity();
        float xv = mVTrackerManager.getXVelocity();
        if (Math.abs(xv) > mMinVelocity) {
            // Velocity is negated because the scroll offset grows opposite to finger motion; the
            // fling is bounded to x from 0 to Integer.MAX_VALUE and y at 0.
            mScroller.fling(getScrollX(), getScrollY(),
                    (int) -xv, 0,
                    getLeftLimit(), getRightLimit(),
                    getTopLimit(), getBottomLimit());
            // The redraw leads to computeScroll, which plays the fling frames.
            postInvalidate();

        }
    }
    
    /**
     * Out-of-range results leave mScale unchanged: with mScale 1.0 a damped factor of 1.1 asks for
     * 1.1, which is above MAX_SCALE and dropped. Listeners are told before the scroll is shifted.
     */
    private void doScaleAction(float scale, int focusX, int focusY) {
        if (scale < MIN_SCALE || scale > MAX_SCALE) {
            return;
        }
        float lastScale = mScale ;
        mScale = scale;
        notifyZoomChange(scale);
        scrollToFocusXY(scale, lastScale, focusX, focusY);
    }

    private int getBottomLimit() {
        return 0;
    }

    public int getLeftLimit() {
        return 0;
    }

    public int getRightLimit() {
        return Integer.MAX_VALUE;
    }

    private int getTopLimit() {
        return 0;
    }

    /**
     * The view registers itself as its own touch listener, so every touch reaches onTouch, and as
     * the callback of the scale detector.
     */
    private void init() {
        mScroller = new Scroller(getContext());
        mVTrackerManager = new VelocityTrackerManager();
        mMinVelocity = ViewConfiguration.get(getContext())
                .getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(getContext(), this);
        setOnTouchListener(this);
    }

    /**
     * With the default MAX_SCALE of 1.0 this is true once zoomed below 0.5.
     */
    public boolean isInScaleMode() {
        return mScale < MAX_SCALE / 2.0f;
    }
    
    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has finished; otherwise the view
        // jumps to the current frame, and the redraw from scrollTo brings the next call.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            LOG.d(TAG, "computeScroll true");
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
        } else {
            LOG.d(TAG, "computeScroll false");
        }
    }

    public void onClick(MotionEvent e) {

    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
            int bottom) {

    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        mOnScale = true;
        float scale = detector.getScaleFactor();
        // damp the pinch factor to a fifth of its deviation from 1
        if (scale > 1.0f) {
            scale = (scale - 1.0f) / 5.0f + 1.0f;
        } else {
            scale = 1.0f - (1.0f - scale) / 5.0f;
        }
        // Example: mScale 0.8 and a raw factor of 1.5 give 1.1, so 0.88 is requested; a raw 0.5
        // gives 0.9 and 0.72.
        scale = mScale * scale;
        doScaleAction(scale, (int)detector.getFocusX(), (int)detector.getFocusY());
        // Returning true makes the detector measure each factor from the previous event's span,
        // so it can be multiplied into the current scale.
        return true;
    }

    public void notifyZoomChange(float scale) {

    }
    
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mOnScale = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mOnScale = false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        LOG.d(TAG, "computeScroll onScrollChanged " + l);
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // The base handler runs first, but this method always returns true, so the view consumes
        // every touch.
        super.onTouchEvent(e);
        if (mVTrackerManager != null) {
            mVTrackerManager.trackerVelocity(e);
        }
        if (SCALE_ENABLED && mScaleDetector != null) {
            mScaleDetector.onTouchEvent(e);
        }
        if (mOnScale) {
            // Zeroing mLastX makes the first move after a pinch hit the early return in
            // doMoveAction instead of jumping from a stale x.
            mLastX = 0;
            return true;
        }
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            mOnMove = false;
            // Touching down halts any fling still running.
            stopScroller();
            setLastPosition(e);
            break;
        case MotionEvent.ACTION_MOVE:
            // Movements of one pixel or less still scroll but do not cancel the click.
            if (Math.abs(mLastX - e.getX()) > 1) {
                mOnMove = true;
            }
            doMoveAction((int) mLastX, 10, (int) e.getX(),
                    10);
            setLastPosition(e);
            break;
        case MotionEvent.ACTION_UP:
            // The fling is computed before the tracker is cleared, because clearing drops the
            // samples the velocity comes from.
            doFlingAction();
            if (mVTrackerManager != null) {
                mVTrackerManager.clearVelocityTracker();
            }
            if (!mOnMove) {
                onClick(e);
            }
            break;
        default:
            break;
        }
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy also ends here, so drags, flings and focus shifts are all clamped:
        // scrollTo(-30, 15) becomes (0, 0).
        x = Math.min(Math.max(x, getLeftLimit()), getRightLimit());
        y = Math.min(Math.max(y, getTopLimit()), getBottomLimit());
        super.scrollTo(x, y);
    }

    public void smoothScroolToLeft() {
        // Moves 400 pixels over 800 ms; frames pass through scrollTo, so the move stops at the
        // left limit.
        mScroller.startScroll(getScrollX(), getScrollY(), -400, 0, 800);
        postInvalidate();
    }

    public void smoothScroolToRight() {
        mScroller.startScroll(getScrollX(), getScrollY(), 400, 0, 800);
        postInvalidate();
    }

    private void setLastPosition(MotionEvent e) {
        mLastX = e.getX();
    }
    
    /**
     * Shifts x so the point under the focus keeps its relative position. Example: scrollX 0, width
     * 1000, lastScale 1.0, scale 0.9, focusX 500 give oldWith 1000, ratio 0.5, w 900 and dx -50,
     * which the clamp in scrollTo turns into no move.
     */
    private void scrollToFocusXY(float scale, float lastScale, int focusX, int focusY) {
        int oldWith = (int)(getScrollX() + getWidth() * lastScale);
        float ratio = (getScrollX() + focusX) * 1.0f / oldWith;

        int w = (int) ((getScrollX() + getWidth()) * scale);
        int dx = (int) ((w - oldWith) * ratio);
        scrollBy(dx, 0);
    }

    private void stopScroller() {
        if (mScroller != null)
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
    }
    
    /**
     * Wraps one VelocityTracker obtained at construction; every method does nothing, or returns 0,
     * when the tracker is null.
     */
    public static class VelocityTrackerManager {

        private VelocityTracker velocityTracker;

        public VelocityTrackerManager() {
            velocityTracker = VelocityTracker.obtain();
        }

        public void clearVelocityTracker() {
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }

        public void computeCurrentVelocity() {
            if (velocityTracker != null) {
                velocityTracker.computeCurrentVelocity(1000);
            }
        }
        public float getXVelocity() {
            float velocity = 0;
            if (velocityTracker != null) {
                velocity = velocityTracker.getXVelocity();
            }
            return velocity;
        }
        
        public float getYVelocity() {
            float velocity = 0;
            if (velocityTracker != null) {
                velocity = velocityTracker.getYVelocity();
            }
            return velocity;
        }

        public void trackerVelocity(MotionEvent e) {
            if (velocityTracker != null) {
                velocityTracker.addMovement(e);
            }
        }
    }

}
