/*
 * Asks the user to confirm revoking a claim case. Each button calls its optional listener from the
 * base dialog and then dismisses the dialog. The message and button labels can be replaced after
 * creation.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class DeleteCaseDialog extends YiBaoDialog {
    private TextView mBtnCancel;
    private TextView mBtnOK;
    private TextView mDialogContent;

    public DeleteCaseDialog(Context context) {
        super(context, R.layout.dialog_delete_case, R.style.hkwbasedialog);
    }

    @Override
    protected void initManager() {
    }

    @Override
    protected void initState() {
        // Default prompt; setMessage and updateContent overwrite it later.
        this.mDialogContent.setText("确认撤销理赔案件？");
    }

    @Override
    protected void initUI() {
        this.mBtnOK = ((TextView) findViewById(R.id.dialog_button_ok));
        this.mBtnCancel = ((TextView) findViewById(R.id.dialog_button_cancel));
        this.mDialogContent = ((TextView) findViewById(R.id.dialog_content));
        this.mBtnOK.setOnClickListener(this);
        this.mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == this.mBtnOK) {
            // Without a listener, OK just closes the dialog.
            if (this.mClickOkListener != null) {
                this.mClickOkListener.onActionOK();
            }
            dismiss();
        }
        if (v == this.mBtnCancel) {
            if (this.mClickCancelListener != null) {
                this.mClickCancelListener.onActionCancel();
            }
            dismiss();
        }
    }

    public void setMessage(String message) {
        this.mDialogContent.setText(message);
    }

    /**
     * A null argument leaves that button's current label unchanged, so one label can be changed
     * alone.
     */
    public void updateBtnText(String cancel, String ok) {
        if (cancel != null) {
            this.mBtnCancel.setText(cancel);
        }
        if (ok != null) {
            this.mBtnOK.setText(ok);
        }
    }

    /**
     * Same effect as setMessage.
     */
    public void updateContent(String text) {
        this.mDialogContent.setText(text);
    }
}
