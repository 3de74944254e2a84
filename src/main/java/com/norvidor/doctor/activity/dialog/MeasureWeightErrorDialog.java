/*
 * Shows a non-cancelable dialog after a failed weight measurement, offering a close icon, an OK
 * button and a cancel button. initUI wires all three to onClick. onClick dismisses first, then
 * calls the inherited OK listener for OK, or the inherited cancel listener for close and cancel.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.xingye.R;

/**
 * 测量失败弹框
 */
public class MeasureWeightErrorDialog extends YiBaoAutoSizeDialog {

    private ImageView mImageClose;
    private Button mBtnOk;
    private Button mBtnCancel;

    public MeasureWeightErrorDialog(Context context) {
        super(context, R.layout.dialog_measure_weight_error);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Disabling back presses and outside taps leaves the three buttons as the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mImageClose = findViewById(R.id.image_close);
        mBtnOk = findViewById(R.id.btn_ok);
        // As in the other weight dialogs, the cancel id is taken from norvidor.protocal.R rather
        // than the app's R.
        mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mImageClose.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mImageClose) {
            dismiss();
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
        if (v == mBtnOk) {
            dismiss();
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
        if (v == mBtnCancel) {
            dismiss();
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
    }

}
