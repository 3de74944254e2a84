/*
 * A non-cancelable two-button dialog that closes only through its buttons. The input-password
 * button dismisses it and reports through the cancel listener, and OK dismisses it and reports
 * through the OK listener. Callers therefore treat the cancel listener as the "type password"
 * action.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class PaymentCancelDialog extends YiBaoDialog {

    private View mViewInputPassword;
    private View mViewOK;

    public PaymentCancelDialog(Context context){
        super(context, R.layout.dialog_payment_cancel, R.style.hkwbasedialog);
    }

    @Override
    public void initUI() {
        mViewInputPassword = findViewById(R.id.text_input_password);
        mViewOK = findViewById(R.id.text_ok);
        mViewInputPassword.setOnClickListener(this);
        mViewOK.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        // Back and outside taps are ignored, so the user must pick one of the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // This button reports through mClickCancelListener, not the item-select listener used
        // elsewhere.
        if(v == mViewInputPassword){
            dismiss();
            if(mClickCancelListener != null){
                mClickCancelListener.onActionCancel();
            }
        }
        if(v == mViewOK){
            dismiss();
            if(mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }
    }
}
