package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

/**
 * Two-button confirm dialog. Its setters return this for chaining, but they use views assigned in
 * initUI, so call them only after initUI has run.
 */
public class CommonConfirmDialog extends YiBaoDialog {

    private TextView mTvTitle;
    private TextView mTvMsg;
    private Button mBtnCancel;
    private Button mBtnConfirm;

    public CommonConfirmDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_common_confirm);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        // Title and cancel ids come from norvidor.protocal.R, message and confirm ids from
        // com.norvidor.xingye.R. onClick compares against the same R classes.
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMsg = (TextView) findViewById(com.norvidor.xingye.R.id.tv_msg);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(com.norvidor.xingye.R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        // The matching listener runs first, then the dialog is dismissed. A click on any other
        // view only dismisses.
        if (v.getId() == com.norvidor.xingye.R.id.btn_confirm) {
            if (null != mClickOkListener) {
                mClickOkListener.onActionOK();
            }
        } else if (v.getId() == R.id.btn_cancel) {
            if (null != mClickCancelListener) {
                mClickCancelListener.onActionCancel();
            }
        }
        dismiss();
    }

    //call this method if to change title name
    public CommonConfirmDialog setTitleName(String title) {
        mTvTitle.setText(title);
        return this;
    }

    //call this method if to change title name text color
    public CommonConfirmDialog setTitleNameTextColor(@ColorInt int textColor) {
        mTvTitle.setTextColor(textColor);
        return this;
    }

    //call this method if to change title name text size
    public CommonConfirmDialog setTitleNameTextSize(float textSize) {
        // The size is applied in pixels after scaling by ResolutionUtils.getScaleHeight(). For
        // example, 30 at a scale of 1.5 gives 45 px.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * ResolutionUtils.getScaleHeight());
        return this;
    }

    //call this method if to change msg context
    public CommonConfirmDialog setMsg(String msg) {
        mTvMsg.setText(msg);
        return this;
    }

    //call this method if to change msg context text color
    public CommonConfirmDialog setMsgTextColor(@ColorInt int textColor) {
        mTvMsg.setTextColor(textColor);
        return this;
    }

    public CommonConfirmDialog setMsgGravity(int gravity) {
        mTvMsg.setGravity(gravity);
        return this;
    }
    //call this method if to change msg context text size
    public CommonConfirmDialog setMsgTextSize(float textSize) {
        // This uses the same height scaling as the title size, so pass design units, not final
        // pixels.
        mTvMsg.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * ResolutionUtils.getScaleHeight());
        return this;
    }

    //call this method to set ok button text content
    public CommonConfirmDialog setConfirmText(CharSequence yesText) {
        mBtnConfirm.setText(yesText);
        return this;
    }

    //call this method to set cancel button text content
    public CommonConfirmDialog setCancelText(CharSequence noText) {
        mBtnCancel.setText(noText);
        return this;
    }

    //call this method if to change ok button text color
    public CommonConfirmDialog setOkTextColor(@ColorInt int textColor) {
        mBtnConfirm.setTextColor(textColor);
        return this;
    }

}
