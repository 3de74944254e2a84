/*
 * Displays a message in a TextView held by this layout and hides it after 2000 or 3500 ms, like a
 * toast. show and showGravityCenter follow one flow: cancel a pending hide if the text is visible,
 * make the text visible, then post a single reused ToastRunnable on the TextView. The runnable
 * keeps only a weak reference and hides the view through the static dismiss. onDetachedFromWindow
 * removes any pending runnable.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;

public class CustomerToast extends LinearLayout {

    private boolean isShowing = false;
    private TextView mTextView;
    private ToastRunnable mToastRunnable;

    public CustomerToast(Context context) {
        super(context);
        init(context);
    }

    public CustomerToast(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerToast(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 关闭toast
     */
    public static void dismiss(CustomerToast toast) {
        toast.hideToast();
    }

    private void hideToast() {
        if (mTextView != null) {
            isShowing = false;
            mTextView.setVisibility(GONE);
        }
    }

    private void init(Context context) {
        // The TextView is not attached on inflate; addView below adds it with params made by this
        // LinearLayout.
        mTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_customer_toast, this, false);
        addView(mTextView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a hide from running after the view has left the window.
        if (mToastRunnable != null) {
            mTextView.removeCallbacks(mToastRunnable);
        }
    }

    /**
     * 显示toast
     * @param duration 0：LENGTH_SHORT 1:LENGTH_LONG
     */
    public void show(String message, int duration) {
        // Restarts the delay; without this, the earlier hide would end the new message early.
        if (isShowing && mToastRunnable != null) {
            mTextView.removeCallbacks(mToastRunnable);
        }
        isShowing = true;
        mTextView.setVisibility(VISIBLE);
        mTextView.setText(message);
        long time = 2000l;
        if (mToastRunnable == null) {
            mToastRunnable =  new ToastRunnable(this);
        }
        // A duration of 0 means 2000 ms; every other value means 3500 ms.
        if (duration == 0) {
            time = 2000l;
        } else {
            time = 3500l;
        }
        mTextView.postDelayed(mToastRunnable, time);
    }

    public void showGravityCenter(String message, int duration) {
        if (isShowing && mToastRunnable != null) {
            mTextView.removeCallbacks(mToastRunnable);
        }

        isShowing = true;
        mTextView.setVisibility(VISIBLE);

        mTextView.setText(message);
        // The centered gravity stays on the TextView, and show never resets it, so later show
        // calls also show centered text.
        mTextView.setGravity(Gravity.CENTER);

        if (mToastRunnable == null) {
            mToastRunnable =  new ToastRunnable(this);
        }

        long time = 2000l;
        if (duration == 0) {
            time = 2000l;
        } else {
            time = 3500l;
        }

        mTextView.postDelayed(mToastRunnable, time);
    }

    /**
     * 关闭toast的Runnable
     */
    public static class ToastRunnable implements Runnable {
        /**
         * With a weak reference the layout can be collected while the runnable waits, and run then
         * skips dismiss.
         */
        private WeakReference<CustomerToast> mReference;

        public ToastRunnable(CustomerToast toast) {
            mReference = new WeakReference<>(toast);
        }

        @Override
        public void run() {
            CustomerToast toast = mReference.get();
            if (toast != null) {
                CustomerToast.dismiss(toast);
            }
        }
    }

}
