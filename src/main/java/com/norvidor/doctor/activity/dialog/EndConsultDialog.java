/*
 * A two-button confirmation dialog whose OK and cancel views run the matching listener from the
 * base dialog, when one is set, and then dismiss it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class EndConsultDialog extends YiBaoDialog {

    private View mBtnOK;
    private View mBtnCancel;

    public EndConsultDialog(Context context) {
        super(context, R.layout.dialog_end_consult, R.style.hkwbasedialog);
    }

    @Override
    public void initUI() {
        mBtnOK = findViewById(R.id.button_ok);
        mBtnCancel = findViewById(R.id.button_cancel);

        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {

        // The listener runs before dismiss; with no listener set, the tap only closes the dialog.
        if (v == mBtnOK) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
            dismiss();
        }

        if (v == mBtnCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            dismiss();
        }

    }
}
