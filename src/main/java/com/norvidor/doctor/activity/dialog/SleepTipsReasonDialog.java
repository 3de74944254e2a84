/*
 * Works like the sleep-tips dialog but defaults to the sleep-help-reason layout. Its only action
 * is forwarding a submit tap to the inherited OK listener. Any layout passed to the other
 * constructors must provide btn_submit.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class SleepTipsReasonDialog extends YiBaoDialog {


    public SleepTipsReasonDialog(Context context) {
        super(context, R.layout.dialog_sleep_help_reason);
    }

    public SleepTipsReasonDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    public SleepTipsReasonDialog(Context context, int layoutId, int theme) {
        super(context, layoutId, theme);
    }

    @Override
    public void initState() {

    }

    private Button mBtnSubmit;

    @Override
    public void initUI() {
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void initManager() {
        mBtnSubmit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == mBtnSubmit) {
            // Calls the OK listener directly with no null check, so the caller must register one
            // first. Closing the dialog is left to that listener.
            mClickOkListener.onActionOK();
        }
    }
}
