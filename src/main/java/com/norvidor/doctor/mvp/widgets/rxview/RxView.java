/*
 * Drops taps that arrive within an interval of the last accepted click on the same view. Each view
 * gets its own throttling listener, so views keep separate timing even when they share one wrapped
 * listener.
 */
package com.norvidor.doctor.mvp.widgets.rxview;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore repeated taps: a view reacts again only after the interval
 * (500 ms unless given) has passed since its last accepted click.
 */
public final class RxView {

    public static final long DEFAULT_INTERVAL = 500L;

    private RxView() {
    }

    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        setOnClickListeners(listener, DEFAULT_INTERVAL, views);
    }

    public static void setOnClickListeners(View.OnClickListener listener, long intervalMillis, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                // A new wrapper for each view, so a click on one view never blocks another.
                view.setOnClickListener(new ThrottleClickListener(listener, intervalMillis));
            }
        }
    }

    private static final class ThrottleClickListener implements View.OnClickListener {
        private final View.OnClickListener mListener;
        private final long mInterval;
        /**
         * -1 means no click has been accepted yet, so the first click always passes.
         */
        private long mLastClick = -1L;

        ThrottleClickListener(View.OnClickListener listener, long interval) {
            mListener = listener;
            mInterval = interval;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // With a 500 ms interval and a click accepted at 1000, a click at 1400 is dropped (400
            // < 500) and one at 1500 passes. An interval of zero or less drops nothing.
            if (mLastClick >= 0 && now - mLastClick < mInterval) {
                return;
            }
            mLastClick = now;
            if (mListener != null) {
                mListener.onClick(v);
            }
        }
    }
}
