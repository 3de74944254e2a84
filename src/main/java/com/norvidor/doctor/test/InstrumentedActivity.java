package com.norvidor.doctor.test;

import android.util.Log;

import com.norvidor.doctor.activity.MainActivity;

/**
 * Activity wrapper for {@link MainActivity} that notifies a {@link FinishListener}
 * when it is destroyed.
 */
public class InstrumentedActivity extends MainActivity {
    public static String TAG = "InstrumentedActivity";

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: 1111111111");
        // The listener is notified before MainActivity's own onDestroy runs.
        if (mListener != null) {
            mListener.onActivityFinished();
        }
        super.onDestroy();
        // Called after onDestroy has already run.
        super.finish();
    }

    /**
     * Sets the listener for being called when the Activity finishes running.
     */
    public void setFinishListener(FinishListener listener) {
        mListener = listener;
    }

    FinishListener mListener;
}
