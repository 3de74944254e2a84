/*
 * Notice dialog that a touch outside does not close; a tap on its login_btn view, held as
 * mTextSure, dismisses it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class ModifyPasswordDialog extends YiBaoDialog {

    private TextView mTextSure;

    public ModifyPasswordDialog(Context context) {
        super(context, R.layout.dialog_password_change, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mTextSure = (TextView) findViewById(R.id.login_btn);
        mTextSure.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view reference; login_btn only dismisses and reports nothing to
        // the caller.
        if (v == mTextSure) {
            dismiss();
        }
    }
}
