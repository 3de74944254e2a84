/*
 * A dialog around a SignatureView where the user draws a signature. The clear button resets the
 * drawing and the close icon dismisses the dialog. The submit button checks the drawing and hands
 * a bitmap captured from the view to the callback. Submitting does not close the dialog, so the
 * caller decides when to dismiss it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.BaseAutoSizeDialog;
import com.norvidor.doctor.view.SignatureView;
import com.norvidor.xingye.R;

/**
 * 签名弹窗
 */
public class SignatureDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private AppCompatButton mBtnClear;
    private AppCompatButton mBtnSubmit;
    private SignatureView mSvSignature;
    private Callback mCallback;
    private AppCompatImageView mIvClose;

    public SignatureDialog(@NonNull Context context) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signature;
    }

    @Override
    public void initData() {
        // Neither the back key nor an outside tap closes the dialog. The close icon is the only
        // way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void initView() {
        mBtnClear = (AppCompatButton) findViewById(R.id.btn_clear);
        mBtnSubmit = (AppCompatButton) findViewById(R.id.btn_submit);
        mSvSignature = (SignatureView) findViewById(R.id.sv_signature);
        mIvClose = (AppCompatImageView) findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);
        mBtnClear.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClear) {
            mSvSignature.reset();
        } else if (v == mBtnSubmit) {
            // The checks run in order, empty first and then isValid. Each one shows its own toast
            // and returns before the callback is reached.
            if (mSvSignature.isEmpty()) {
                MainAppLike.makeToast("请签名");
                return;
            }

            if (!mSvSignature.isValid()) {
                MainAppLike.makeToast("请输入有效签名");
                return;
            }

            if (mCallback != null) {
                // The bitmap is captured from the signature view's drawing. With no callback set,
                // a valid submit has no effect.
                mCallback.getBitmap(BitmapUtils.getMagicDrawingCache(mSvSignature));
            }
        } else if (v == mIvClose) {
            dismiss();
        }
    }

    public void setCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    /**
     * Implemented by the caller to receive the captured signature image.
     */
    public interface Callback {
        void getBitmap(Bitmap bitmap);
    }
}
