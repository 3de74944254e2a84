/*
 * A one-button alert that back presses and outside touches cannot close, with its text filled
 * through chained setters that each return the dialog. The setters write to views bound in initUI,
 * so they must run after those views exist. Any click dismisses the dialog, and only the confirm
 * button then calls OnComfirmClickListener.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class CommonAlertDialog extends YiBaoDialog {

    private TextView mTvTitle;
    private TextView mTvTips;
    private Button mBtnConfirm;
    private OnComfirmClickListener mOnComfirmClickListener;
    private int position;
    public CommonAlertDialog(Context context) {
        super(context, R.layout.dialog_common_alert);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void initUI() {
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);
        mTvTips = findViewById(R.id.tv_tips);
        // The title id comes from norvidor.protocal.R, while the other ids come from the app's R.
        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Matches by id, so it fires only for the view whose id is btn_confirm.
        if (v.getId() == R.id.btn_confirm) {
            if (mOnComfirmClickListener != null) {
                mOnComfirmClickListener.onConfirmClick();
            }
        }
    }

    public CommonAlertDialog setTips(CharSequence text) {
        mTvTips.setText(text);
        return this;
    }
    public CommonAlertDialog setTipsGravity(int gravity) {
        mTvTips.setGravity(gravity);
        return this;
    }


    public CommonAlertDialog setTitle(@NonNull  String title) {
        // Also makes the title view visible, so without a setTitle call the title keeps whatever
        // visibility the layout gives it.
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
        return this;
    }

    public CommonAlertDialog showTipsCenter (String content){
        setTips(content);
        mTvTips.setGravity(Gravity.CENTER);
        return this;
    }
    public CommonAlertDialog showTipsLeft(String content){
        setTips(content);
        mTvTips.setGravity(Gravity.LEFT);
        return this;
    }
    public CommonAlertDialog showTipsLeftSpan(CharSequence content){
        mTvTips.setText(content);
        // Adds ResolutionUtils.getScaleHeight() * 10 pixels between lines with a multiplier of
        // 1.0; a scale of 1.5 gives 15 extra pixels.
        mTvTips.setLineSpacing(ResolutionUtils.getScaleHeight() * 10, 1.0f);
        mTvTips.setGravity(Gravity.LEFT);
        return this;
    }
    public CommonAlertDialog setConfirmText(CharSequence content) {
        mBtnConfirm.setText(content);
        return this;
    }
    public CommonAlertDialog setOnConfirmClickListener(OnComfirmClickListener listener) {
        mOnComfirmClickListener = listener;
        return this;
    }

    /**
     * The dialog stores this value for the caller and never reads it itself.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public interface OnComfirmClickListener {
        void onConfirmClick();
    }
}
