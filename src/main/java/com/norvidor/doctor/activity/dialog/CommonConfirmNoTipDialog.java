/*
 * Builds a two-button confirm dialog on the YiBaoDialog base, passing it the layout in the
 * constructor. The stored text, gravity, spacing and visibility fields are the shared state: each
 * fluent setter writes its field and then calls applyTexts, and initState calls applyTexts again
 * after initUI has looked the views up, so whichever runs last decides what is shown. Button taps
 * reach onClick because initUI registers the dialog itself as the listener of both buttons. The
 * listener fields are read only at tap time, so they can be replaced at any point before the tap.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

/**
 * Confirm dialog with a message and a left and a right button; its title stays hidden unless
 * setTitle gives one. Each button closes the dialog and then calls its listener. Setters keep
 * their value until the views exist, so they may be called before or after show().
 */
public class CommonConfirmNoTipDialog extends YiBaoDialog {

    /**
     * Set in initUI and null before that; applyTexts tests only mTvTitle, so all four are expected
     * to be found together.
     */
    private TextView mTvTitle;
    private TextView mTvTips;
    private Button mBtnLeft;
    private Button mBtnRight;

    /**
     * Pending values. Null (or 0 for the spacing, false for mHideLeft) leaves the layout's own
     * value alone, except mTitle, where null hides the title.
     */
    private CharSequence mTitle;
    private CharSequence mTips;
    /**
     * Boxed so that null can mean no gravity was asked for.
     */
    private Integer mTipsGravity;
    private float mTipsLineSpacing;
    private CharSequence mLeftText;
    private CharSequence mRightText;
    private boolean mHideLeft;

    private OnLeftClickListener mLeftClickListener;
    private OnRightClickListener mRightClickListener;

    public CommonConfirmNoTipDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_common_confirm);
    }

    @Override
    public void initUI() {
        // The ids come from two R classes: tv_title and btn_cancel from norvidor.protocal.R, and
        // tv_msg and btn_confirm from the same com.norvidor.xingye.R as the layout.
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTips = (TextView) findViewById(com.norvidor.xingye.R.id.tv_msg);
        mBtnLeft = (Button) findViewById(R.id.btn_cancel);
        mBtnRight = (Button) findViewById(com.norvidor.xingye.R.id.btn_confirm);
        mBtnLeft.setOnClickListener(this);
        mBtnRight.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        applyTexts();
    }

    private void applyTexts() {
        // Setters called before initUI return here, and the values wait in the fields until
        // initState applies them.
        if (mTvTitle == null) {
            return;
        }
        if (mTitle != null) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        // A null here leaves the text the view already shows, so setting tips back to null does
        // not clear earlier text.
        if (mTips != null) {
            mTvTips.setText(mTips);
        }
        if (mTipsGravity != null) {
            mTvTips.setGravity(mTipsGravity);
        }
        // The value is added to each line's height in pixels, with the multiplier kept at 1.0f.
        // Zero, the default, skips the call.
        if (mTipsLineSpacing > 0) {
            mTvTips.setLineSpacing(mTipsLineSpacing, 1.0f);
        }
        if (mLeftText != null) {
            mBtnLeft.setText(mLeftText);
        }
        if (mRightText != null) {
            mBtnRight.setText(mRightText);
        }
        // Applied unconditionally, unlike the fields above, so hideLeft(false) after
        // hideLeft(true) shows the button again.
        mBtnLeft.setVisibility(mHideLeft ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs, so anything the listener opens appears
        // after this dialog is gone. Taps on other views only close it.
        dismiss();
        if (v == mBtnLeft) {
            if (mLeftClickListener != null) {
                mLeftClickListener.onLeftClick();
            }
        } else if (v == mBtnRight) {
            if (mRightClickListener != null) {
                mRightClickListener.onRightClick();
            }
        }
    }

    public CommonConfirmNoTipDialog setTitle(String title) {
        mTitle = title;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog setTips(String tips) {
        mTips = tips;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog showTipsCenter(String tips) {
        mTips = tips;
        // The gravity stays in the field, so a later setTips keeps it centred.
        mTipsGravity = Gravity.CENTER;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog showTipsLeft(String tips) {
        mTips = tips;
        mTipsGravity = Gravity.LEFT;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog showTipsLeftSpan(SpannableStringBuilder tips) {
        mTips = tips;
        mTipsGravity = Gravity.LEFT;
        // The extra spacing is ResolutionUtils.getScaleHeight() times 10. Neither showTipsCenter
        // nor showTipsLeft resets it, so once set it stays for later tips.
        mTipsLineSpacing = ResolutionUtils.getScaleHeight() * 10;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog setLeftText(String text) {
        mLeftText = text;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog setRightText(String text) {
        mRightText = text;
        applyTexts();
        return this;
    }

    /** true hides the left button, false shows it. */
    public CommonConfirmNoTipDialog hideLeft(boolean hide) {
        mHideLeft = hide;
        applyTexts();
        return this;
    }

    public CommonConfirmNoTipDialog setLeftClickListener(OnLeftClickListener listener) {
        // Not passed through applyTexts; onClick reads the field when a tap arrives.
        mLeftClickListener = listener;
        return this;
    }

    public CommonConfirmNoTipDialog setRightClickListener(OnRightClickListener listener) {
        mRightClickListener = listener;
        return this;
    }

    public interface OnLeftClickListener {
        void onLeftClick();
    }

    public interface OnRightClickListener {
        void onRightClick();
    }
}
