/*
 * A two-button dialog: cancel only dismisses it, while OK dismisses it, opens the device's main
 * Settings screen through Settings.ACTION_SETTINGS, and then notifies the inherited OK listener.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class GoSystemSettingDialog extends YiBaoDialog {

    private View mViewCancel;
    private View mViewOK;

    public GoSystemSettingDialog(Context context){
        super(context, R.layout.dialog_goto_system_setting, R.style.hkwbasedialog);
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
        if(v == mViewOK){
            dismiss();
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            // Starts the activity from the dialog's stored context before notifying the listener.
            mContext.startActivity(intent);
            if(mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }
    }
}
