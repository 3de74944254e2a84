/*
 * Confirm/cancel dialog with a settable message, button labels and an int position that the caller
 * can store and read back. Clicking OK or cancel first calls the matching listener inherited from
 * YiBaoDialog, if one is set, and then dismisses. The message reaches the view only when initUI
 * runs.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class BraceletSettingDialog extends YiBaoDialog {

    private TextView mBtnCancel;
    private TextView mBtnOK;
    private TextView mContent;
    private String mMessage;
    /**
     * This class never reads the position; it only carries a caller-supplied value, which defaults
     * to 0.
     */
    private int mPosition = 0;

    public BraceletSettingDialog(Context context) {
        super(context, R.layout.dialog_barcelet_setting,R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mContent = (TextView) findViewById(R.id.dialog_content);
        mBtnOK = (TextView) findViewById(R.id.dialog_button_ok);
        mBtnCancel = (TextView) findViewById(R.id.dialog_button_cancel);


        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // mMessage is read only here, so setMessage must be called before initUI for the text to
        // appear.
        mContent.setText(mMessage);
    }

    @Override
    public void initState() {
    }

    @Override
    public void onClick(View v) {
        if(v == mBtnOK){
            if(this.mClickOkListener != null){
                // Here the listener runs before dismiss, not after it.
                this.mClickOkListener.onActionOK();
            }
            this.dismiss();
        }

        if(v == mBtnCancel){
            if(this.mClickCancelListener != null){
                this.mClickCancelListener.onActionCancel();
            }
            this.dismiss();
        }
    }

    /**
     * A null argument keeps that button's current text; the buttons must already have been found
     * by initUI.
     */
    public void updateBtnText(String cancelTv, String okTv){
        if(cancelTv != null){
            this.mBtnCancel.setText(cancelTv);
        }

        if(okTv != null){
            this.mBtnOK.setText(okTv);
        }
    }

    public void setMessage(String message){
        this.mMessage = message;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }
}
