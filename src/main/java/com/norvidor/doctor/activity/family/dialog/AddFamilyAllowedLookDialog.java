/*
 * Shows a tips dialog with confirm and cancel buttons that cannot be closed by outside touch or
 * the back key. Either button dismisses it, and only confirm reports to the registered
 * OnConfirmListener. Callers set the message, its alignment and the confirm label through setters
 * that use the views looked up in initUI.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * 添加家人后允许查看的提示对话框
 */
public class AddFamilyAllowedLookDialog extends YiBaoDialog {
     private Button mBtnConfirm;
     private OnConfirmListener listener;
     private TextView mTvTips;

    public AddFamilyAllowedLookDialog(Context context) {
        super(context, R.layout.dialog_add_family_allow_look_tips);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // With both kinds of cancel turned off, the two buttons are the only way to close the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initUI() {
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        View btnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        mTvTips = findViewById(R.id.tv_tips);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the id check, so it closes for either button; cancel then
        // falls through with no callback.
        dismiss();
        if (v.getId() == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    /**
     * Like the other setters, this needs initUI to have filled the view field first.
     */
    public void setConfirmText(CharSequence confirmText) {
        mBtnConfirm.setText(confirmText);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void setTips(String message) {
        mTvTips.setText(message);
    }

    public void showTipsLeft(String message) {
        setTips(message);
        mTvTips.setGravity(Gravity.LEFT);
    }

    public void showTipsCenter(String message) {
        setTips(message);
        mTvTips.setGravity(Gravity.CENTER);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
