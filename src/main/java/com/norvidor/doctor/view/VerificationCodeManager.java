package com.norvidor.doctor.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Runs the 60 s wait of a "get verification code" button: while it runs the button is disabled
 * and shows "已发送(n)", afterwards it reads "获取验证码" again.
 */
public class VerificationCodeManager {
    private static final int COUNT_SECONDS = 60;
    private static final String TEXT_GET_CODE = "获取验证码";

    private final Activity mActivity;
    private final TextView mTvGetCode;
    private CountDownTimer mTimer;
    private boolean mTimeUpdate;

    public VerificationCodeManager(Activity activity, TextView tvGetCode) {
        this.mActivity = activity;
        this.mTvGetCode = tvGetCode;
    }

    /** Whether the wait is running (a new code may not be asked for yet). */
    public boolean isTimeUpdate() {
        return mTimeUpdate;
    }

    public void startCountdown() {
        stopTimer();
        mTimeUpdate = true;
        mTvGetCode.setEnabled(false);
        mTimer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvGetCode.setText("已发送(" + (millisUntilFinished + 999) / 1000 + ")");
            }

            @Override
            public void onFinish() {
                stopSendCodeTime();
            }
        };
        mTimer.start();
    }

    /** Ends the wait and makes the button usable again. */
    public void stopSendCodeTime() {
        stopTimer();
        mTimeUpdate = false;
        if (mActivity != null && !mActivity.isFinishing()) {
            mTvGetCode.setEnabled(true);
            mTvGetCode.setText(TEXT_GET_CODE);
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
