/*
 * Shows a dialog with an authorize button, a decline button and a cancel button, and reports the
 * choice through OnAuthTpaListener. initUI looks up the three buttons and routes their clicks to
 * onClick, which closes the dialog before it calls the listener.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AuthTpaDialog extends YiBaoDialog {

    private Button mBtnAuth;
    private Button mBtnNoAuth;
    private Button mBtnCancel;

    OnAuthTpaListener mAuthTpaListener;

    public AuthTpaDialog(Context context) {
        super(context, R.layout.dialog_auth_tpa, R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mBtnAuth = (Button) findViewById(R.id.btn_auth);
        mBtnNoAuth = (Button) findViewById(R.id.btn_no_auth);
        // The cancel id comes from the norvidor.protocal R class, not the app's R.
        mBtnCancel = (Button) findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnAuth.setOnClickListener(this);
        mBtnNoAuth.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every click, so cancel, which has no branch below, only dismisses
        // it.
        dismiss();
        if (v == mBtnAuth) {
            // With no listener set, a choice just closes the dialog.
            if (mAuthTpaListener != null) {
                mAuthTpaListener.onAuth();
            }
        } else if (v == mBtnNoAuth) {
            if (mAuthTpaListener != null) {
                mAuthTpaListener.onNoAuth();
            }
        }
    }

    public void setOnAuthTpaListener(OnAuthTpaListener listener) {
        mAuthTpaListener = listener;
    }

    /**
     * onAuth follows the authorize button and onNoAuth the decline button.
     */
    public interface OnAuthTpaListener {
        void onAuth();
        void onNoAuth();
    }
}
