/*
 * Asks the user to confirm deleting a family member. Either button dismisses the dialog, and only
 * the confirm button triggers the registered callback. The tips text and its left or centered
 * alignment are set through showTips and its two variants after initUI has looked up the views.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

/**
 * The bare R here is norvidor.protocal.R. Layout, confirm and tips ids must stay qualified with
 * com.norvidor.xingye.R, or a different id gets picked up.
 */
public class DeleteFamilyConfirmDialog extends YiBaoDialog {
    private OnConfirmListener mOnConfirmListener;
    private TextView mTvTips;

    public DeleteFamilyConfirmDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_confirm_delete_family);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        // Only this cancel id comes from the bare R; the click handler never checks it, so cancel
        // does nothing beyond the shared dismiss.
        View btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        View btnConfirm = findViewById(com.norvidor.xingye.R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        mTvTips = findViewById(com.norvidor.xingye.R.id.tv_tips);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == com.norvidor.xingye.R.id.btn_confirm) {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        mOnConfirmListener = onConfirmListener;
    }

    public void showTips(String tips) {
        mTvTips.setText(tips);
    }

    public void showTipLeft(String tips) {
        showTips(tips);
        // Gravity is set after the text and stays in effect for later showTips calls until
        // changed.
        mTvTips.setGravity(Gravity.LEFT);
    }

    public void showTipCenter(String tips) {
        showTips(tips);
        mTvTips.setGravity(Gravity.CENTER);
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
