/*
 * Dialog in the hkwbasedialog style with a single bind button. Clicking it only dismisses the
 * dialog, and the class offers no callback for that click.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class BarCodeLoseEfficacyDialog extends YiBaoDialog {

    private View mBtnBind;

    public BarCodeLoseEfficacyDialog(Context context) {
        super(context, R.layout.dialog_bar_code,R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mBtnBind = findViewById(R.id.btn_bind);
        mBtnBind.setOnClickListener(this);
    }

    @Override
    public void initState() {
    }

    @Override
    public void onClick(View v) {
        if(v == mBtnBind){
            this.dismiss();
        }
    }
}
