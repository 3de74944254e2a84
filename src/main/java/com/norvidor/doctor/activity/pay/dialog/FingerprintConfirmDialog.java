/*
 * A fingerprint prompt dialog with four looks, selected by setStyle, that differ in message text
 * and in which of the try-again hint, split line and input-password button are visible. The two
 * try-again looks also shake the hint. It cannot be closed with back or an outside tap, so it ends
 * only through the cancel button, which reports to the cancel listener, or the input-password
 * button, which reports EVENT_INPUT_PASSWORD to the item-select listener.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class FingerprintConfirmDialog extends YiBaoDialog {

    /**
     * The two AGAIN styles are the retry versions of the style listed just before each, and
     * onClick maps them back to it.
     */
    public static final int STYLE_CONFIRM_FINGERPRINT = 1;
    public static final int STYLE_CONFIRM_FINGERPRINT_AGAIN = 2;
    public static final int STYLE_CONFIRM_PAYMENT = 3;
    public static final int STYLE_CONFIRM_PAYMENT_AGAIN = 4;

    /**
     * Code passed to the item-select listener when the user chooses to type a password instead.
     */
    public static final int EVENT_INPUT_PASSWORD = 1;

    private View mViewCancel;
    private TextView mTextTryAgain;
    private TextView mTextMessage;
    private View mViewSpliteLine;
    private View mViewInputPassword;

    /**
     * Tracks the last style set, so onClick knows which base style to restore.
     */
    private int mStyle = STYLE_CONFIRM_FINGERPRINT;

    public FingerprintConfirmDialog(Context context){
        super(context, R.layout.dialog_fingerprint_confirm, R.style.hkwbasedialog);
    }

    @Override
    public void initUI() {
        mTextTryAgain = (TextView) findViewById(R.id.text_try_again);
        mTextMessage = (TextView) findViewById(R.id.text_message);
        mViewCancel = findViewById(R.id.text_cancel);
        mViewSpliteLine = findViewById(R.id.view_spliteline);
        mViewInputPassword = findViewById(R.id.text_input_password);
        mViewCancel.setOnClickListener(this);
        mViewInputPassword.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        // With both flags off, back and outside taps do nothing; only the two buttons close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if(v == mViewCancel){
            // The retry looks are rolled back before dismissing, so the next show does not open
            // with the try-again hint.
            if(mStyle == STYLE_CONFIRM_FINGERPRINT_AGAIN){
                setStyle(STYLE_CONFIRM_FINGERPRINT);
            }else if(mStyle == STYLE_CONFIRM_PAYMENT_AGAIN){
                setStyle(STYLE_CONFIRM_PAYMENT);
            }
            dismiss();
            if(mClickCancelListener != null){
                mClickCancelListener.onActionCancel();
            }
        }
        if(v == mViewInputPassword){
            // Sets the payment look before dismissing, so the dialog is ready if it is shown again
            // for payment.
            setStyle(STYLE_CONFIRM_PAYMENT);
            dismiss();
            if(mItemSelectListener != null){
                mItemSelectListener.onItemSelect(EVENT_INPUT_PASSWORD);
            }
        }
    }

    /**
     * Only the four known style values change the views; any other value is stored in mStyle but
     * leaves the views as they were.
     */
    public void setStyle(int style){
        mStyle = style;
        if(style == STYLE_CONFIRM_FINGERPRINT){
            mTextMessage.setText("请验证已有指纹");
            mTextTryAgain.setVisibility(View.GONE);
            mViewCancel.setVisibility(View.VISIBLE);
            mViewSpliteLine.setVisibility(View.GONE);
            mViewInputPassword.setVisibility(View.GONE);
        }else if(style == STYLE_CONFIRM_FINGERPRINT_AGAIN){
            mTextMessage.setText("请验证已有指纹");
            mTextTryAgain.setVisibility(View.VISIBLE);
            mViewCancel.setVisibility(View.VISIBLE);
            mViewSpliteLine.setVisibility(View.GONE);
            mViewInputPassword.setVisibility(View.GONE);
            showAlertAnim();
        }else if(style == STYLE_CONFIRM_PAYMENT){
            // The payment look names the app from its string resource, in quotes, above the usual
            // prompt.
            mTextMessage.setText("\"" + getContext().getResources().getString(R.string.app_name) + "\"的TOUCH ID\n请验证已有指纹");
            mTextTryAgain.setVisibility(View.GONE);
            mViewCancel.setVisibility(View.VISIBLE);
            mViewSpliteLine.setVisibility(View.GONE);
            mViewInputPassword.setVisibility(View.GONE);
        }else if(style == STYLE_CONFIRM_PAYMENT_AGAIN){
            mTextMessage.setText("请验证已有指纹");
            mTextTryAgain.setVisibility(View.VISIBLE);
            mViewCancel.setVisibility(View.VISIBLE);
            mViewSpliteLine.setVisibility(View.VISIBLE);
            mViewInputPassword.setVisibility(View.VISIBLE);
            showAlertAnim();
        }
    }

    private void showAlertAnim(){
        // A horizontal shake from -50 to +50 pixels with overshoot; 100 ms per run and a repeat
        // count of 2 give three runs, about 300 ms.
        Animation mAnimation = new TranslateAnimation(-50, 50, 0, 0);
        mAnimation.setInterpolator(new OvershootInterpolator());
        mAnimation.setDuration(100);
        mAnimation.setRepeatCount(2);
        mTextTryAgain.startAnimation(mAnimation);
    }

}
