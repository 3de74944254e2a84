/*
 * A confirm/cancel dialog built through its nested Builder, with an optional countdown that locks
 * the confirm button. The builder's values are copied into fields in the constructor. initUI then
 * fills the views and, when countDownTime is at least 1, attaches a tick listener to the
 * TimeCountDown. show starts the timer. Back press and outside touches do not close the dialog, so
 * only the two buttons dismiss it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.xingye.R;
import com.norvidor.xingye.widgets.TimeCountDown;

import java.util.Locale;

public class CountDownDialog extends YiBaoAutoSizeDialog {

    /**
     * These hold the builder's values. onFinish restores confirmText from this field, not from the
     * button, so later setConfirmText calls do not survive a countdown.
     */
    private CharSequence message;
    private CharSequence confirmText;
    private CharSequence cancelText;
    /**
     * The count is in whole seconds. A value of 0 or less means no timer is created and confirm is
     * usable at once.
     */
    private int countDownTime;

    private TimeCountDown timeCountDown;
    private TextView mTvMsg;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    public CountDownDialog(Context context, Builder builder) {
        super(context, R.layout.dialog_count_down);
        this.message = Builder.getMessage(builder);
        this.confirmText = Builder.getConfirmText(builder);
        this.cancelText = Builder.getCancelText(builder);
        this.countDownTime = Builder.getCountDownTime(builder);
        if (countDownTime >= 1) {
            // The 1000L forces long multiplication, so large second counts cannot overflow int.
            // For example, 5 seconds becomes a 5000 ms total with 1000 ms ticks.
            timeCountDown = new TimeCountDown(countDownTime * 1000L, 1000L);
        }
    }

    @Override
    public void initManager() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mTvMsg = (TextView) findViewById(R.id.tv_msg);
        mBtnCancel = (Button) findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mTvMsg.setText(message);
        mBtnConfirm.setText(confirmText);
        mBtnCancel.setText(cancelText);
        // The same countDownTime >= 1 test as in the constructor guarantees timeCountDown is
        // non-null here.
        if (countDownTime >= 1) {
            timeCountDown.setOnTimeCountDownListener(new TimeCountDown.OnTimeCountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The button is disabled and greyed on every tick. The label shows the
                    // remaining whole seconds, rounded up by adding 1 to the truncated quotient.
                    // For example, with confirmText "OK", 4300 ms left gives 1 + 4, which shows
                    // "OK(5)".
                    mBtnConfirm.setEnabled(false);
                    mBtnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_bbbbbb));
                    mBtnConfirm.setText(String.format(Locale.CHINA, "%s(%d)", confirmText,
                            1 + millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button is re-enabled and gets its plain label
                    // and black text color back.
                    mBtnConfirm.setEnabled(true);
                    mBtnConfirm.setText(confirmText);
                    mBtnConfirm.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons run their listener, if one is set, and then fall through to dismiss. Any
        // other clicked view just dismisses.
        if (v.getId() == R.id.btn_confirm) {
            if (null != mClickOkListener) {
                mClickOkListener.onActionOK();
            }
        } else if (v.getId() == norvidor.protocal.R.id.btn_cancel) {
            if (null != mClickCancelListener) {
                mClickCancelListener.onActionCancel();
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // The timer starts only once the dialog is visible. It is created once in the constructor,
        // and each later show calls start on the same instance.
        if (countDownTime >= 1 && timeCountDown != null) {
            timeCountDown.start();
        }
    }

    //call this method to set ok button text content
    public CountDownDialog setConfirmText(CharSequence yesText) {
        // This changes only the button. While a countdown runs, the next tick or onFinish
        // overwrites it with the builder's confirmText.
        mBtnConfirm.setText(yesText);
        return this;
    }

    //call this method to set cancel button text content
    public CountDownDialog setCancelText(CharSequence noText) {
        mBtnCancel.setText(noText);
        return this;
    }

    //call this method to set msg content
    public CountDownDialog setMsg(CharSequence noText) {
        mTvMsg.setText(noText);
        return this;
    }

    public CountDownDialog setMsgGravity(int gravity) {
        mTvMsg.setGravity(gravity);
        return this;
    }

    //call this method if to change msg context text color
    public CountDownDialog setMsgTextColor(@ColorInt int textColor) {
        mTvMsg.setTextColor(textColor);
        return this;
    }

    //call this method if to change msg context text size
    public CountDownDialog setMsgTextSize(float textSize) {
        // The size is applied as raw pixels with no resolution scaling.
        mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }

    //call this method if to change ok button text color
    public CountDownDialog setOkTextColor(@ColorInt int textColor) {
        mBtnConfirm.setTextColor(textColor);
        return this;
    }

    /**
     * Collects the message, button texts and countdown seconds. build passes this builder to the
     * constructor, which reads it through the private static getters. Unset texts stay null, and
     * an unset count stays 0, which means no countdown.
     */
    public static final class Builder {
        private Context context;
        private CharSequence message;
        private CharSequence confirmText;
        private CharSequence cancelText;
        private int countDownTime;

        public Builder(Context context) {
            this.context = context;
        }

        private static CharSequence getMessage(Builder builder) {
            return builder.message;
        }

        private static CharSequence getConfirmText(Builder builder) {
            return builder.confirmText;
        }

        private static CharSequence getCancelText(Builder builder) {
            return builder.cancelText;
        }

        private static int getCountDownTime(Builder builder) {
            return builder.countDownTime;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder confirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder cancelText(CharSequence cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * @param countDownTime 单位：s
         */
        public Builder countDownTime(int countDownTime) {
            this.countDownTime = countDownTime;
            return this;
        }

        public CountDownDialog build() {
            return new CountDownDialog(context, this);
        }
    }
}
