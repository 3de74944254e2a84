/*
 * A two-button confirmation dialog: cancel only dismisses it, while OK dismisses it and then
 * notifies the OK listener inherited from YiBaoDialog.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class FingerprintCloseDialog extends YiBaoDialog{

    private View mViewCancel;
    private View mViewOK;

    public FingerprintCloseDialog(Context context){
        super(context, R.layout.dialog_fingerprint_close, R.style.hkwbasedialog);
    }

    @Override
    public void initUI() {
        mViewCancel = findViewById(R.id.text_cancel);
        mViewOK = findViewById(R.id.text_ok);
        mViewCancel.setOnClickListener(this);
        mViewOK.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void onClick(View v) {
        if(v == mViewCancel){
            dismiss();
        }
        // The dialog is dismissed before the listener runs, so the listener sees it already closed
        // and can show another dialog.
        if(v == mViewOK){
            dismiss();
            if(mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }
    }
}
