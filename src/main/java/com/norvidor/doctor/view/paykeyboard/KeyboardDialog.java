/*
 * Shows a bottom-anchored dialog with a row of password boxes and a number pad, and moves between
 * input, loading and success states. Key taps go through onKey into PasswordView, and each change
 * is reported to the IKeyboardListener; onPasswordComplete fires once the boxes are full. Callers
 * then drive the state with showLoading and setPaySuccess, and applyState turns that state into
 * which panels are visible. Settings made before the first show are kept in fields and applied in
 * onCreate, because the binding only exists from then.
 */
package com.norvidor.doctor.view.paykeyboard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.norvidor.xingye.R;
import com.norvidor.xingye.databinding.KeyboardDialogBinding;

/**
 * Bottom dialog where the pay password is typed on the app's own number pad. When all digits are
 * in, the listener gets the password; the dialog then shows "paying" (showLoading) and finally
 * success (setPaySuccess).
 */
public class KeyboardDialog extends Dialog {
    /** Typing the password. */
    public static final int STATE_INPUT = 0;
    /** The payment went through. */
    public static final int STATE_SUCCESS = 1;
    /** Waiting for the payment result. */
    public static final int STATE_LOADING = 2;

    private KeyboardDialogBinding mBinding;
    private IKeyboardListener mKeyboardListener;
    /**
     * Kept here as well as in PasswordView so that a count set before onCreate is not lost;
     * onCreate pushes it into the view.
     */
    private int mPasswordCount = 6;
    /**
     * One of the STATE_ constants. Only STATE_INPUT lets key taps through and shows the keys.
     */
    private int mState = STATE_INPUT;

    public KeyboardDialog(Context context) {
        super(context, R.style.custom_bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = KeyboardDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and only as tall as the content, so the dialog sits as a strip along the
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mBinding.dialogPassword.setPasswordCount(mPasswordCount);
        mBinding.dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, closing is left to it; the dialog dismisses itself only
                // when no listener is set.
                if (mKeyboardListener != null) {
                    mKeyboardListener.onClose();
                } else {
                    dismiss();
                }
            }
        });
        mBinding.dialogForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mKeyboardListener != null) {
                    mKeyboardListener.onForgetPwd();
                }
            }
        });
        mBinding.dialogGrid.setOnKeyClickListener(new KeyboardGirdView.OnKeyClickListener() {
            @Override
            public void onKeyClick(String key) {
                onKey(key);
            }
        });
        // Shows the panels for whatever state was set before the first show, since applyState
        // returns early while there is no binding.
        applyState();
    }

    private void onKey(String key) {
        // Taps while paying or after success are dropped, so the typed password cannot change
        // under a pending payment.
        if (mState != STATE_INPUT) {
            return;
        }
        PasswordView passwordView = mBinding.dialogPassword;
        if (KeyboardGirdView.KEY_DELETE.equals(key)) {
            passwordView.delete();
        } else if (!passwordView.append(key)) {
            return;
        }
        // A delete on an already empty password still reaches this point, so onPasswordChange can
        // fire with an unchanged empty string.
        String password = passwordView.getPassword();
        if (mKeyboardListener != null) {
            mKeyboardListener.onPasswordChange(password);
            // Fires on the digit that fills the last box: with 6 boxes the sixth digit does it,
            // and deleting one and typing again fires it once more.
            if (password.length() == passwordView.getPasswordCount() && !KeyboardGirdView.KEY_DELETE.equals(key)) {
                mKeyboardListener.onPasswordComplete(password);
            }
        }
    }

    public void setKeyboardLintener(IKeyboardListener listener) {
        this.mKeyboardListener = listener;
    }

    /** Number of password digits. */
    public void setPasswordCount(int count) {
        // Zero or negative counts fall back to 6. Before onCreate only the field changes, and
        // onCreate applies it later.
        mPasswordCount = count > 0 ? count : 6;
        if (mBinding != null) {
            mBinding.dialogPassword.setPasswordCount(mPasswordCount);
        }
    }

    public void clearPassword() {
        if (mBinding != null) {
            mBinding.dialogPassword.clear();
        }
    }

    public int getState() {
        return mState;
    }

    /** Shows or hides the waiting message (the keys cannot be used while it shows). */
    public void showLoading(boolean loading, String text) {
        // Ending the loading after success is ignored, so a late showLoading(false) cannot hide
        // the success panel; showLoading(true) still switches to loading.
        if (mState == STATE_SUCCESS && !loading) {
            return;
        }
        mState = loading ? STATE_LOADING : STATE_INPUT;
        if (mBinding != null) {
            mBinding.loadingText.setText(text);
        }
        applyState();
    }

    public void setPaySuccess(boolean success) {
        // Passing false returns to input without clearing the digits already typed.
        mState = success ? STATE_SUCCESS : STATE_INPUT;
        applyState();
    }

    private void applyState() {
        if (mBinding == null) {
            return;
        }
        mBinding.dialogLoading.setVisibility(mState == STATE_LOADING ? View.VISIBLE : View.GONE);
        mBinding.rlPaySuccess.setVisibility(mState == STATE_SUCCESS ? View.VISIBLE : View.GONE);
        mBinding.viewPassword.setVisibility(mState == STATE_INPUT ? View.VISIBLE : View.GONE);
        mBinding.dialogGrid.setVisibility(mState == STATE_INPUT ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        // super.show() creates the dialog on first use, so the binding exists for the steps below.
        super.show();
        // Success resets to input on each show, but a loading state carries over into the next
        // show.
        if (mState == STATE_SUCCESS) {
            mState = STATE_INPUT;
        }
        clearPassword();
        applyState();
    }
}
