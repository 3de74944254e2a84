/*
 * Dialog with cancel and retry buttons: cancel just closes it, while retry calls the base class's
 * mClickOkListener when it is set and then closes it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

public class NetworkErrorDialog extends YiBaoDialog {

    private Button mBtnCancel;
    private Button mBtnRetry;

    public NetworkErrorDialog(Context context) {
        // Uses the base constructor that takes only the app's layout and no style id.
        super(context, com.norvidor.xingye.R.layout.dialog_network_error);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        // R here is norvidor.protocal.R through the import, while the layout comes from the app's
        // R.
        mBtnCancel= (Button) findViewById(R.id.btn_cancel);
        mBtnRetry= (Button) findViewById(R.id.btn_retry);
        mBtnCancel.setOnClickListener(this);
        mBtnRetry.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v==mBtnCancel) {
            dismiss();
        }

        // On retry the listener is called before dismiss, so it runs while the dialog is still
        // showing.
        if (v==mBtnRetry) {
            if (mClickOkListener!=null) {
                mClickOkListener.onActionOK();
            }
            dismiss();
        }
    }
}
