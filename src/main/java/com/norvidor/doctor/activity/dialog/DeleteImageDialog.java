/*
 * A confirmation dialog with a message and OK/cancel buttons: each button runs the matching
 * listener held by the base dialog, if one is set, and then dismisses. setMessage only stores the
 * text, which reaches the view when initUI runs, and a position value can ride along for the
 * caller to read back when the listener fires.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class DeleteImageDialog extends YiBaoDialog {

    private String mMessage;

    private TextView mContent;
    private TextView mBtnOK;
    private TextView mBtnCancel;

    /**
     * Caller-supplied index, 0 until setPosition is called; the dialog only stores and returns it.
     */
    private int mPosition = 0;

    public DeleteImageDialog(Context context) {
        super(context, R.layout.dialog_imagedelete, R.style.hkwbasedialog);

    }

    @Override
    public void initUI() {
        mContent = (TextView) findViewById(R.id.dialog_content);
        mBtnOK = (TextView) findViewById(R.id.dialog_button_ok);
        mBtnCancel = (TextView) findViewById(R.id.dialog_button_cancel);

        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        mContent.setText(mMessage);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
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

    /**
     * The first argument relabels the cancel button and the second the OK button; a null argument
     * leaves that label as it is. It uses the views found in initUI, so it has to run after that.
     */
    public void updateBtnText(String btn1, String btn2) {
        if (btn1 != null) {
            mBtnCancel.setText(btn1);
        }
        if (btn2 != null) {
            mBtnOK.setText(btn2);
        }
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
