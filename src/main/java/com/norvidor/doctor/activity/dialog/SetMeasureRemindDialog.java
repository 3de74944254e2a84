/*
 * Shows a measurement-reminder prompt that can be closed only with its two buttons. Each tap
 * dismisses it first, then calls the cancel or OK listener inherited from the base dialog, if one
 * is set.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class SetMeasureRemindDialog extends YiBaoDialog {

    private TextView tvCancel;
    private TextView tvOk;

    public SetMeasureRemindDialog(Context context) {
        super(context, R.layout.dialog_set_remind_measure);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // Both back-press and outside taps are disabled, so the user must answer through one of
        // the buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dismissal happens before either callback, so both the cancel and OK paths close the
        // prompt even when no listener is set.
        dismiss();
        if (v == tvCancel){
            if (null != mClickCancelListener) {
                mClickCancelListener.onActionCancel();
            }
        }
        if (v == tvOk) {
            if (null != mClickOkListener) {
                mClickOkListener.onActionOK();
            }
        }
    }
}
