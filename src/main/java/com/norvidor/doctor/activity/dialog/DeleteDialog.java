/*
 * Confirmation dialog for deleting one item. OK calls the optional listener and dismisses the
 * dialog. Cancel only dismisses it. The caller can store a list position to read back when
 * handling OK.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class DeleteDialog extends YiBaoDialog {
    private TextView mBtnCancel;
    private TextView mBtnOK;
    private TextView mContent;
    /**
     * Text that initUI copies into the content view.
     */
    private String mMessage;
    /**
     * Caller-supplied index with a default of 0; the dialog only stores it, for getPosition in the
     * OK callback.
     */
    private int mPosition = 0;

    public DeleteDialog(Context context) {
        super(context, R.layout.dialog_delete, R.style.hkwbasedialog);
    }

    public int getPosition() {
        return this.mPosition;
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        this.mContent = (TextView) findViewById(R.id.dialog_content);
        this.mBtnOK = ((TextView) findViewById(R.id.dialog_button_ok));
        this.mBtnCancel = ((TextView) findViewById(R.id.dialog_button_cancel));
        this.mBtnOK.setOnClickListener(this);
        this.mBtnCancel.setOnClickListener(this);
        this.mContent.setText(this.mMessage);
    }

    @Override
    public void onClick(View v) {
        if (v == this.mBtnOK) {
            if (this.mClickOkListener != null) {
                this.mClickOkListener.onActionOK();
            }
            dismiss();
        }
        if (v == this.mBtnCancel) {
            // Cancel calls no listener, unlike OK.
            dismiss();
        }
    }

    public void setMessage(String message) {
        this.mMessage = message;
        // Stores the text as well as showing it, so initUI reapplies the same message.
        this.mContent.setText(message);
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }
}
