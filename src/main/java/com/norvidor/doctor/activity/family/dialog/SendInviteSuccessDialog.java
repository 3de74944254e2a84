/*
 * Confirmation dialog with a cancel and a confirm button; it cannot be dismissed by back or an
 * outside touch, so it closes only through a button. Each click closes the dialog and then calls
 * the listener set for that button, if any.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

public class SendInviteSuccessDialog extends YiBaoDialog {
    private Button mBtnCancel;
    private Button mBtnSure;
    View.OnClickListener mCancelListener;
    View.OnClickListener mSureListener;

    public SendInviteSuccessDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_send_invite_success);
    }

    @Override
    public void initManager() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        // The two button ids come from different R classes: the imported one for cancel and the
        // fully qualified one for confirm.
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnSure = (Button) findViewById(com.norvidor.xingye.R.id.btn_sure);
        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        dismiss();
        if(v == mBtnCancel){
            if(mCancelListener != null){
                mCancelListener.onClick(v);
            }
        } else if(v == mBtnSure){
            if(mSureListener != null){
                mSureListener.onClick(v);
            }
        }
    }

    public void setCancelListener(View.OnClickListener listener){
        mCancelListener = listener;
    }

    public void setSureListener(View.OnClickListener listener){
        mSureListener = listener;
    }
}
