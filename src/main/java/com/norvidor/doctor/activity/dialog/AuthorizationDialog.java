/*
 * Asks for authorization with OK and Cancel buttons and a "no more" row. Tapping the row toggles
 * its checkbox. OK and Cancel each call the matching base listener before dismissing, so that
 * listener can still read isAuthRemind.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AuthorizationDialog extends YiBaoDialog {
    private CheckBox mCheckBox;
    private View mBtnCancel;
    private View mBtnOK;
    private View mViewNoMore;

    public AuthorizationDialog(Context context) {
        super(context, R.layout.dialog_authorization, R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mViewNoMore = findViewById(R.id.no_more);
        mCheckBox = (CheckBox) findViewById(R.id.no_more_checkbox);
        mViewNoMore.setOnClickListener(this);
        mBtnCancel = findViewById(R.id.button_cancel);
        mBtnOK = findViewById(R.id.button_ok);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewNoMore) {
            // Tapping anywhere on the row toggles the box, not just tapping the checkbox itself.
            mCheckBox.setChecked(!mCheckBox.isChecked());
        }

        if (v == mBtnOK) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
            dismiss();
        }
        if (v == mBtnCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            dismiss();
        }
    }

    /** Whether to keep reminding, i.e. the "no more" box is not ticked. */
    public boolean isAuthRemind() {
        // Valid only after creation, because mCheckBox is found in initUI.
        return !mCheckBox.isChecked();
    }
}
