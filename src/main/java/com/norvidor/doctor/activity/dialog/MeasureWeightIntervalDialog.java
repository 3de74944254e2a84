/*
 * Shows a non-cancelable dialog about the correct action for measuring different weights, with an
 * image and a message that callers can replace. Callers set the content through setCenterImage and
 * setMessage, and can register a CloseDialogListener. onClick dismisses on every button before
 * notifying anyone. OK and cancel use the inherited listeners, while the close icon uses the
 * separate CloseDialogListener, so closing is reported apart from cancelling.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.xingye.R;

/**
 * 测不同体重正确动作弹框
 */
public class MeasureWeightIntervalDialog extends YiBaoAutoSizeDialog {

    private ImageView mImageClose;
    private Button mBtnOk;
    private Button mBtnCancel;
    private ImageView mIvStardard;
    private TextView mTvMessage;
    /**
     * Called only for the close icon; while it is null, closing notifies nobody.
     */
    private CloseDialogListener closeDialogListener;

    public MeasureWeightIntervalDialog(Context context) {
        super(context, R.layout.dialog_measure_weight_interval);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mImageClose = findViewById(R.id.image_close);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mTvMessage = findViewById(R.id.tv_message);
        mIvStardard = findViewById(R.id.iv_standard_tip);

        mImageClose.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mImageClose) {
            dismiss();
            if (closeDialogListener != null) {
                closeDialogListener.closeDialog();
            }
        }
        if (v == mBtnOk) {
            dismiss();
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
        if (v == mBtnCancel) {
            dismiss();
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }


    }

    /**
     * Uses mIvStardard, which initUI assigns, so call this only after the views are set up; drawId
     * is a drawable resource id.
     */
    public void setCenterImage(int drawId) {
        mIvStardard.setImageResource(drawId);
    }

    /**
     * Resolves resId to a string here, so resId must be a string resource; like setCenterImage,
     * this needs initUI to have run.
     */
    public void setMessage(int resId) {
        mTvMessage.setText(getContext().getResources().getString(resId));
    }

    public void setCloseDialogListener(CloseDialogListener closeDialogListener) {
        this.closeDialogListener = closeDialogListener;
    }
}
