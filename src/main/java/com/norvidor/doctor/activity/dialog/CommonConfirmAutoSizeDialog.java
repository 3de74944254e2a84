/*
 * A two-button confirm dialog whose title, message, button texts, colours and text sizes are set
 * through chained setters that return the dialog. Confirm calls the inherited mClickOkListener,
 * cancel calls mClickCancelListener, and any click then dismisses. The setters touch views bound
 * in initUI, so they must run after those views exist.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;

import norvidor.protocal.R;

/**
 * Confirm dialog with cancel and OK buttons. The title and cancel ids come from
 * norvidor.protocal.R, and the message and confirm ids come from the app's R.
 */
public class CommonConfirmAutoSizeDialog extends YiBaoAutoSizeDialog {

    private Button mBtnCancel;
    private Button mBtnConfirm;
    private TextView mTvMsg;
    private TextView mTvTitle;

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvMsg = findViewById(com.norvidor.xingye.R.id.tv_msg);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(com.norvidor.xingye.R.id.btn_confirm);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    /**
     * Dismissal comes after the listener runs, so the dialog is still open while the listener
     * executes.
     */
    @Override
    public void onClick(View v) {
        // Compares ids rather than view references; confirm is matched against the app's R and
        // cancel against norvidor.protocal.R, the R class imported here.
        if(v.getId() == com.norvidor.xingye.R.id.btn_confirm) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
        else if(v.getId() == R.id.btn_cancel){
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
        dismiss();
    }

    public CommonConfirmAutoSizeDialog setMsg(CharSequence msg) {
        mTvMsg.setText(msg);
        return this;
    }

    public CommonConfirmAutoSizeDialog setTitleName(String title){
        mTvTitle.setText(title);
        return this;

    }
    public CommonConfirmAutoSizeDialog setConfirmText(CharSequence msg) {
        mBtnConfirm.setText(msg);
        return this;
    }

    public CommonConfirmAutoSizeDialog setCancelText(CharSequence msg) {
        mBtnCancel.setText(msg);
        return this;
    }
    public CommonConfirmAutoSizeDialog setMsgGravity(int gravity) {
        mTvMsg.setGravity(gravity);
        return this;
    }

    /**
     * Takes a resolved ARGB colour value, not a colour resource id.
     */
    public CommonConfirmAutoSizeDialog setOkTextColor(@ColorInt int textColor){
        mBtnConfirm.setTextColor(textColor);
        return this;
    }
    public CommonConfirmAutoSizeDialog setTitleNameTextColor(@ColorInt int textColor){
        mTvTitle.setTextColor(textColor);
        return this;
    }
    public CommonConfirmAutoSizeDialog setMsgTextColor(@ColorInt int textColor){
        mTvMsg.setTextColor(textColor);
        return this;
    }
    public CommonConfirmAutoSizeDialog setTitleNameTextSize(float textSize){
        // Sizes are raw pixels: 42f means 42 px, not scaled by screen density or the user's font
        // scale.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }
    public CommonConfirmAutoSizeDialog setMsgTextSize(float textSize){
        mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        return this;
    }
    public CommonConfirmAutoSizeDialog(Context context) {
        // The layout is qualified with the app's R because the bare R in this file is
        // norvidor.protocal.R.
        super(context, com.norvidor.xingye.R.layout.dialog_common_confirm_autosize);
    }
}
