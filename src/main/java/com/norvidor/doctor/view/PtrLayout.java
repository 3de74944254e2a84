/*
 * Lets vertical drags resize the first child's height between minHeight and topHeight, while the
 * list inside the second child, a PullDownView, scrolls otherwise. onInterceptTouchEvent takes
 * over a mostly vertical move in two cases: an upward drag while the first child can still shrink,
 * or a downward drag while it can still grow and the list shows its first item at the top. Once a
 * move is taken over, onTouchEvent adds each move's vertical delta to the child's layout height
 * and clamps the result. Both methods measure from the previous event's coordinates, so each delta
 * covers one event rather than the whole drag.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.welveto.ResolutionUtils;

public class PtrLayout extends LinearLayout {
    private static final String TAG = "PtrLayout";

    /**
     * Previous event position seen by onInterceptTouchEvent; mLastX and mLastY play the same role
     * for onTouchEvent.
     */
    float mInterceptX;
    float mInterceptY;
    /**
     * Height bounds in pixels, set in onFinishInflate.
     */
    int topHeight;
    int minHeight;
    float mLastX;
    float mLastY;
    private View childView;
    private PullDownView pullDownView;

    public PtrLayout(Context context) {
        super(context);
    }

    public PtrLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 第一条数据是否显示
     */
    private boolean isFirstItemVisible(ListView list) {
        final Adapter adapter = list.getAdapter();

        // An empty list or one with no adapter counts as being at its top, so a downward drag may
        // expand the first child.
        if (null == adapter || adapter.isEmpty()) {
            return true;
        } else {
            if (list.getFirstVisiblePosition() == 0) {

                final View firstVisibleChild = list.getChildAt(0);
                // top >= 0 means the first row is not partly scrolled off; a missing child counts
                // as top 0.
                int top = firstVisibleChild != null ? firstVisibleChild.getTop() : 0;
                return top >= 0;
            }
        }

        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // COMPLEX_UNIT_PX returns the number unchanged, so the bounds are 500 and 300 times
        // ResolutionUtils.getScaleHeight(); a factor of 1.5 gives topHeight 750 and minHeight 450.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 500, getResources().getDisplayMetrics());
        topHeight = (int) (pixel * ResolutionUtils.getScaleHeight());
        pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 300, getResources().getDisplayMetrics());
        minHeight = (int) (pixel * ResolutionUtils.getScaleHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Refetched on every event; the layout needs at least two children with the second a
        // PullDownView, and onTouchEvent relies on childView set here.
        childView = getChildAt(0);
        pullDownView = (PullDownView) getChildAt(1);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mInterceptX = ev.getX();
                mInterceptY = ev.getY();
                break;
            default:
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float disX = ev.getX() - mInterceptX;
                    float disY = ev.getY() - mInterceptY;
                    Log.i(TAG, "onInterceptTouchEvent: disX=" + disX + ",disY=" + disY);
                    // Only moves that are more vertical than horizontal are considered; others go
                    // to the children.
                    if (Math.abs(disY) > Math.abs(disX)) {
                        Log.i(TAG, "onInterceptTouchEvent: ");
                        LayoutParams params = (LayoutParams) childView.getLayoutParams();
                        if (disY < 0) {//上滑手势
                            if (params.height > minHeight) {
                                return true;
                            }
                        } else {
                            ListView list = pullDownView.getListView();
                            Log.i(TAG, "onInterceptTouchEvent: firstVisiable=" + list.getFirstVisiblePosition());
                            // A downward drag is taken only while below the maximum and with the
                            // list at its top; otherwise the list keeps the gesture.
                            if (params.height < topHeight && isFirstItemVisible(list)) {
                                return true;
                            }
                        }
                    }
                }
                break;
        }
        // Updated on every event, so the next comparison uses the distance since this event.
        mInterceptX = ev.getX();
        mInterceptY = ev.getY();

        mLastX = ev.getX();
        mLastY = ev.getY();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float disX = event.getX() - mLastX;
                float disY = event.getY() - mLastY;
                if (Math.abs(disY) > Math.abs(disX)) {
                    Log.i(TAG, "onTouchEvent: disY=" + disY);
                    LayoutParams params = (LayoutParams) childView.getLayoutParams();
                    if (disY < 0) {//上滑手势
                        if (params.height > minHeight) {
                            // Example: height 600, minHeight 450, and a move of -200 give 400,
                            // which is raised to 450.
                            params.height = (int) (params.height + disY);
                            if (params.height < minHeight) {
                                params.height = minHeight;
                            }
                            childView.setLayoutParams(params);
                            result = true;
                        }
                    } else {
                        if (params.height < topHeight) {
                            params.height = (int) (params.height + disY);
                            if (params.height > topHeight) {
                                params.height = topHeight;
                            }
                            childView.setLayoutParams(params);
                            result = true;
                        }
                    }
                }
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();

        // When nothing was resized, the event falls back to the LinearLayout handling.
        if (result) {
            return true;
        }
        return super.onTouchEvent(event);

    }

}
