/*
 * Bottom-anchored dialog that shows the amount and receiver name from a QRCodeTypeResponse and
 * passes close and confirm taps to mItemSelectListener as CLOSE_WINDOW or CONFIRM_PAY. It keeps no
 * processing state, so every tap is forwarded, including repeated confirm taps.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import norvidor.protocal.base.restful.response.QRCodeTypeResponse;

public class PaymentSMZPDetailsDialog extends YiBaoDialog {
    public static final int CLOSE_WINDOW = 0;
    /**
     * CONFIRM_PAY is 2 so that it matches the value the other payment dialogs use for confirm.
     */
    public static final int CONFIRM_PAY = 2;
    private View mViewClose;
    private TextView mTextPaymentInfoContent;
    private TextView mTextPaymentAmount;
    private View mViewConfirm;
    /**
     * Looked up in initUI but never written by this class.
     */
    private TextView mTextPaymentMode;

    public PaymentSMZPDetailsDialog(Context context) {
        super(context, R.layout.dialog_smzp_payment_details, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {
    }


    @Override
    public void initUI() {
        mViewClose = findViewById(R.id.view_close);
        mTextPaymentMode = (TextView) findViewById(R.id.text_payment_mode_content);
        mTextPaymentAmount = (TextView) findViewById(R.id.text_payment_amount_content);
        mTextPaymentInfoContent = (TextView) findViewById(R.id.text_payment_info_content);

        mViewConfirm = findViewById(R.id.view_confirm_payment);

        mViewClose.setOnClickListener(this);
        mViewConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewClose) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }

        if (v == mViewConfirm) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CONFIRM_PAY);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public void updatePaymentInfo(QRCodeTypeResponse info) {
        if (info != null) {
            // The amount is shown after a "¥" sign exactly as the response gives it, and a null
            // info leaves the previous text in place.
            mTextPaymentAmount.setText("¥" + info.getSwipeAmount());
            mTextPaymentInfoContent.setText(info.getRsName());
        }
    }
}
