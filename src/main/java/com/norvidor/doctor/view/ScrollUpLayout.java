/*
 * A panel that is invisible at first and handles touches only while shown. show() moves it one
 * panel height below its place (or a screen height before its first layout) and animates it back
 * up. A downward drag past the touch slop takes the gesture from its children and moves the panel
 * with the finger. Letting go more than a quarter of its height down calls hide(); otherwise the
 * panel springs back.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Panel that starts hidden, slides up over the screen on show(), and slides back down when the
 * user drags it down past a quarter of its height, telling its listener onHide().
 */
public class ScrollUpLayout extends FrameLayout {
    private static final long ANIM_DURATION = 300;

    /**
     * Starts true to match the INVISIBLE set in the constructor.
     */
    private boolean mHidden = true;
    private OnVisibilityChangeListener mChangeListener;
    private final int mTouchSlop;
    /**
     * Raw screen y of the press. It is used because the panel's own coordinates shift as the panel
     * moves with the finger.
     */
    private float mDownY;
    private boolean mDragging;

    public ScrollUpLayout(Context context) {
        this(context, null);
    }

    public ScrollUpLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setVisibility(View.INVISIBLE);
    }

    public boolean isHidden() {
        return mHidden;
    }

    public void setChangeListener(OnVisibilityChangeListener listener) {
        this.mChangeListener = listener;
    }

    /** Slides the panel up into view. */
    public void show() {
        mHidden = false;
        setVisibility(View.VISIBLE);
        // Before the first layout the height is 0, so the panel starts a full screen height down
        // instead.
        float from = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        setTranslationY(from);
        animate().translationY(0).setDuration(ANIM_DURATION).setListener(null).start();
    }

    /** Slides the panel down out of view and tells the listener. */
    public void hide() {
        // A second call does nothing, so onHide is told only once for each hide.
        if (mHidden) {
            return;
        }
        mHidden = true;
        // The view becomes INVISIBLE only when the slide finishes, so the slide-out stays visible.
        animate().translationY(getHeight()).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                setVisibility(View.INVISIBLE);
            }
        }).start();
        // The listener is told at once, before the slide ends.
        if (mChangeListener != null) {
            mChangeListener.onHide();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While hidden, no touch is taken from children.
        if (mHidden) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop is taken over. Upward and short moves stay
                // with the child.
                if (ev.getRawY() - mDownY > mTouchSlop) {
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHidden) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                // Claiming the press gets the rest of the gesture when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - mDownY;
                if (dy > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // The panel never rises above its place: dragging back up past the start
                    // leaves it at 0.
                    setTranslationY(Math.max(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, a 400-pixel panel hides when let go more than 100 pixels down.
                if (mDragging && getTranslationY() > getHeight() / 4f) {
                    hide();
                } else {
                    animate().translationY(0).setDuration(ANIM_DURATION).start();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    public interface OnVisibilityChangeListener {
        void onHide();
    }
}
