/*
 * Full-width dialog showing the fixed usage-instructions layout. initUI binds the title view, and
 * initState, which needs that binding, sets its text; tapping the title only dismisses the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class PayUseStateDialog extends YiBaoDialog{

    private TextView mCommDialogTitle;

    public PayUseStateDialog(Context context) {
        super(context, R.layout.pay_use_state, R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        mCommDialogTitle.setText("使用说明");
    }

    @Override
    public void initUI() {
        mCommDialogTitle = (TextView) findViewById(R.id.comm_titleid);
        mCommDialogTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view is ignored.
        if (v == mCommDialogTitle){
            dismiss();
        }
    }
}
