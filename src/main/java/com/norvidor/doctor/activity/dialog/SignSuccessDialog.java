/*
 * A sign-in success dialog that closes itself one second after show(). The auto-close is a
 * DismissRunnable posted on the tip TextView, and the dismiss listener removes it, so closing the
 * dialog early leaves no pending callback.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvidor.doctor.activity.base.BaseAutoSizeDialog;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;

public class SignSuccessDialog extends BaseAutoSizeDialog {

    private TextView mTvTips;
    private DismissRunnable mDismissRunnable;


    public SignSuccessDialog(@NonNull Context context) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign_success;
    }

    @Override
    public void initData() {
        mDismissRunnable = new DismissRunnable(this);
        setOnDismissListener(dialog -> {
            // Covers an early dismissal: the posted runnable is cancelled so it cannot fire after
            // the dialog is already gone.
            mTvTips.removeCallbacks(mDismissRunnable);
        });
    }

    @Override
    public void initView() {
        mTvTips = (TextView) findViewById(R.id.textView6);
    }

    @Override
    public void show() {
        super.show();
        // A 1000 ms delay. mTvTips must already be bound by initView at this point, because the
        // post goes through that view.
        mTvTips.postDelayed(mDismissRunnable,1000);
    }

    /**
     * Keeps only a weak reference, so the pending post does not keep the dialog reachable. If the
     * dialog has been collected, run does nothing.
     */
    public static class DismissRunnable implements Runnable {

        private WeakReference<SignSuccessDialog> mReference;

        public DismissRunnable(SignSuccessDialog sign) {
            this.mReference = new WeakReference<>(sign);
        }

        @Override
        public void run() {
            SignSuccessDialog targetDialog = mReference.get();
            if (targetDialog != null) {
                targetDialog.dismiss();
            }
        }
    }
}
