/*
 * Bottom-anchored dialog for manual payment that collects a password, an optional CVV and an SMS
 * verify code through SecurityEditText fields and a number-type SecurityKeyboard. On confirm it
 * checks that each required field is filled, switches to STATE_PROCESS_PAY, which disables the
 * fields and ignores further clicks, and then reports CONFIRM_PAY to mItemSelectListener. The
 * caller reads the input back with getPassword, getCvvCode and getVerifyCode and must call
 * updatePayState(STATE_PREPARED) or show() to unlock the dialog. The dialog grows to full height
 * while the keyboard is showing and returns to the height captured in initManager when it hides.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.pay.model.PaymentCard;

/**
 * 手动操作框
 */

public class PaymentManualDialog extends YiBaoAutoSizeDialog {
    public static final int ANIM_RIGHT_IN = 3;
    public static final int ANIM_RIGHT_OUT = 2;


    public static final int CLOSE_WINDOW = 0;
    public static final int GET_VERIFY_CODE = 1;
    public static final int CONFIRM_PAY = 2;

    /**
     * Only STATE_PROCESS_PAY blocks clicks and disables the input fields; STATE_PREPARED undoes
     * both.
     */
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PROCESS_PAY = 2;
    private int mProcessState = STATE_PREPARED;

    private ViewGroup mViewPaymentRoot;
    private View mViewClose;
    private SecurityEditText mEditPassword;
    private View mViewCvv2Area;
    private SecurityEditText mEditCvv2;
    private SecurityEditText mEditVerifyCode;
    private TextView mTextGetCode;
    private View mViewConfirm;
    private View mProgressBar;
    private TextView mTextConfirm;
    private SecurityKeyboard securityKeyboard;
    /**
     * Window height captured in initManager and restored each time the keyboard hides.
     */
    private int mHeight;

    public PaymentManualDialog(Context context) {
        super(context, R.layout.dialog_payment_manual, R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
        // The height is read once, at this point, so later size changes made before the keyboard
        // first hides are replaced by this value.
        mHeight=getWindow().getAttributes().height;
        SecurityConfigure configure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        // The keyboard is attached to mViewPaymentRoot, so initUI must already have set that field
        // or the keyboard gets a null root.
        securityKeyboard = new SecurityKeyboard(mViewPaymentRoot, configure);
        securityKeyboard.setOnKeyboardStateListener(new SecurityKeyboard.OnKeyboardStateListener() {
            @Override
            public void onShow() {
                setFullHeight();
            }

            @Override
            public void onHide() {
                setHeight(mHeight);
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final Window window = getWindow();

        // 防止截屏
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void initUI() {
        mViewPaymentRoot = (ViewGroup) findViewById(R.id.payment_manual_root);
        mViewClose = findViewById(R.id.view_close);
        mEditPassword = (SecurityEditText) findViewById(R.id.edit_password);
        mViewCvv2Area = findViewById(R.id.view_cvv2_area);
        mEditCvv2 = (SecurityEditText)findViewById(R.id.edit_cvv2_dialog);
        mEditVerifyCode = (SecurityEditText)findViewById(R.id.edit_verify_code_dialog);
        mTextGetCode = (TextView) findViewById(R.id.text_get_verify_code);
        mViewConfirm = findViewById(R.id.view_confirm_payment);
        mProgressBar = findViewById(R.id.progress_bar);
        mTextConfirm = (TextView) findViewById(R.id.text_confirm_payment);

        mViewClose.setOnClickListener(this);
        mTextGetCode.setOnClickListener(this);
        mViewConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewClose) {
            if (isProcessPay()) {
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }

        if (v == mTextGetCode) {
            if (isProcessPay()) {
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(GET_VERIFY_CODE);
            }
        }

        if (v == mViewConfirm) {
            if (isProcessPay()) {
                return;
            }

            // The checks run in the order password, CVV, verify code, and the first empty field
            // stops confirmation with its own toast.
            if (TextUtils.isEmpty(mEditPassword.getText().toString())) {
                MainAppLike.makeToast("请输入密码");
                return;
            }
            // The CVV is required only while its area is visible, and setSelectPaymentCard
            // controls that visibility from the card's have_cvv flag.
            if (mViewCvv2Area.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEditCvv2.getText().toString())) {
                MainAppLike.makeToast("请输入CVV码");
                return;
            }
            if (TextUtils.isEmpty(mEditVerifyCode.getText().toString())) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }

            // The state changes before the listener runs, so a second tap, or a tap on close or
            // get-code, is ignored until the caller resets the state.
            updatePayState(STATE_PROCESS_PAY);

            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CONFIRM_PAY);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        updatePayState(STATE_PREPARED);
        // Reopening clears only the password; any CVV or verify code typed earlier stays in its
        // field.
        mEditPassword.setText("");
    }

    /**
     * Values other than ANIM_RIGHT_OUT and ANIM_RIGHT_IN do nothing; only the slide-out dismisses
     * the dialog when it ends.
     */
    public void startAnim(int animState) {
        if (animState == ANIM_RIGHT_OUT) {
            Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_right_shorttime);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }});
            mViewPaymentRoot.startAnimation(animOut);
        }else if (animState == ANIM_RIGHT_IN) {
            Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_right_shorttime);
            mViewPaymentRoot.startAnimation(animIn);
        }
    }

    /**
     * The caller supplies the exact label for the get-code button; the null check makes a call
     * before initUI a no-op.
     */
    public void updateGetVerifyCodeState(String state) {
        if (mTextGetCode != null) {
            mTextGetCode.setText(state);
        }
    }

    public void updatePayState(int state) {
        mProcessState = state;
        if (mProcessState == STATE_PREPARED) {
            mTextConfirm.setText("确认付款");
            mProgressBar.setVisibility(View.GONE);

            mEditPassword.setEnabled(true);
            mEditCvv2.setEnabled(true);
            mEditVerifyCode.setEnabled(true);
        } else if (mProcessState == STATE_PROCESS_PAY) {
            mTextConfirm.setText("支付处理中..");
            mProgressBar.setVisibility(View.VISIBLE);
            mEditPassword.setEnabled(false);
            mEditCvv2.setEnabled(false);
            mEditVerifyCode.setEnabled(false);
        }
    }

    public void setSelectPaymentCard(PaymentCard card) {
        // The CVV area is shown only when have_cvv equals 1; a null card or any other value hides
        // it, which also drops the CVV check on confirm.
        if (card != null && card.getHave_cvv() == 1) {
            mViewCvv2Area.setVisibility(View.VISIBLE);
        } else {
            mViewCvv2Area.setVisibility(View.GONE);
        }
    }

    /**
     * The getters return the current field text, which is empty if nothing was typed.
     */
    public String getCvvCode() {
        return mEditCvv2.getText().toString();
    }

    public String getPassword() {
        return mEditPassword.getText().toString();
    }

    public String getVerifyCode() {
        return mEditVerifyCode.getText().toString();
    }

    private boolean isProcessPay() {
        return mProcessState == STATE_PROCESS_PAY;
    }
}
