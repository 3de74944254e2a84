package com.belvodor.lib.ui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through and drops the clicks that follow within 500 ms.
 */
public abstract class NoShakeClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500;

    private long mLastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastClickTime >= INTERVAL) {
            mLastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
