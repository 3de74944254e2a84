/*
 * Modal reminder with an OK button and a close icon. Each one dismisses the dialog and then
 * notifies the matching base listener, and neither a back press nor an outside tap can close it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AddFamilyRemindDialog extends YiBaoDialog {
    private TextView tvOk;
    private ImageView ivClose;

    public AddFamilyRemindDialog(Context context) {
        super(context, R.layout.dialog_remind_add_family);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // initState runs after the base onCreate has enabled outside-touch cancel, so these two
        // calls leave OK and close as the only ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        tvOk = (TextView) findViewById(R.id.tv_ok);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Dismisses before either callback runs, so the listener runs with this dialog already
        // closing.
        dismiss();
        if (v == tvOk) {
            if (mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }

        if (v == ivClose) {
            if (mClickCancelListener != null){
                mClickCancelListener.onActionCancel();
            }
        }
    }
}
