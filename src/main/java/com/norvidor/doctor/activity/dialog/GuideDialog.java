/*
 * A prompt dialog with OK and cancel text buttons: each tap runs the matching base-dialog
 * listener, if one is set, and then dismisses, and initManager and initState configure nothing.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class GuideDialog extends YiBaoDialog {

    private TextView mBtnOK;
    private TextView mBtnCancel;

    public GuideDialog(Context context) {
        super(context, R.layout.dialog_guide, R.style.hkwbasedialog);

    }

    @Override
    public void initUI() {
        mBtnOK = (TextView) findViewById(R.id.dialog_button_ok);
        mBtnCancel = (TextView) findViewById(R.id.dialog_button_cancel);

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
        // Both checks run on every click, but a view matches at most one of them, so only one
        // listener fires per tap.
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
