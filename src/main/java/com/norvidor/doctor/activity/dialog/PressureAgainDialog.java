/*
 * Shows a message passed in through setState and offers two buttons, both of which only dismiss
 * the dialog. The text is applied in show, so setState must be called before show for the message
 * to appear.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class PressureAgainDialog extends YiBaoDialog {
    private String mState;
    private TextView mTextState;
    private View mBtnCancel;
    private View mBtnOK;

    public PressureAgainDialog(Context context) {
        super(context, R.layout.dialog_pressure_again, R.style.hkwbasedialog);
    }


    @Override
    public void initUI() {
        mTextState = (TextView) findViewById(R.id.text_state);
        // The cancel button id comes from the norvidor.protocal resource class, not from this
        // module's R.
        mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnOK = findViewById(R.id.btn_ok);

        mBtnCancel.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnCancel) {
            this.dismiss();
        }
        if (v == mBtnOK) {
            this.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show, so each showing displays the latest value given to setState.
        mTextState.setText(mState);
    }

    public void setState(String state) {
        mState = state;
    }
}
