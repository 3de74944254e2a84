/*
 * Shows a bank card's account name, opening bank and account number from an MCard in a full-width
 * dialog that back presses and outside touches cannot close. update fills the three text views, so
 * it must run after initUI has bound them, and each empty field shows the same fixed fallback
 * text. OK and Cancel each dismiss the dialog first and then call the matching listener inherited
 * from YiBaoDialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import model.MCard;

public class CheckAccountBankDialog extends YiBaoDialog {

    private TextView mTextAccountName;
    private TextView mTextOpeningBank;
    private TextView mTextAccountNumber;
    private TextView mBtnOK;
    private TextView mBtnCancel;

    public CheckAccountBankDialog(Context context) {
        super(context, R.layout.dialog_check_account_bank);
    }
    @Override
    public void initState() {
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTextAccountName = findViewById(R.id.text_account_name);
        mTextOpeningBank = findViewById(R.id.text_openingbank);
        mTextAccountNumber = findViewById(R.id.tex_account_number);
        mBtnOK = findViewById(R.id.dialog_button_ok);
        mBtnCancel = findViewById(R.id.dialog_button_cancel);

        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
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
     * card must be non-null; TextUtils.isEmpty treats a null field like an empty one, so both get
     * the placeholder text rather than a blank view.
     */
    public void update(MCard card) {
        if (!TextUtils.isEmpty(card.getAccountName())) {
            mTextAccountName.setText(card.getAccountName());
        } else {
            mTextAccountName.setText("信息未提供");
        }

        if (!TextUtils.isEmpty(card.getOpeningBank())) {
            mTextOpeningBank.setText(card.getOpeningBank());
        } else {
            mTextOpeningBank.setText("信息未提供");
        }

        if (!TextUtils.isEmpty(card.getAccountNum())) {
            if (EcardListHelper.isZhonghualianhe(card)) {
                // Mask the trailing digits except the last one
                String accountNum = card.getAccountNum();
                // Keeps all but the last seven characters, puts six asterisks over the first six
                // of those and keeps the final one, so the length does not change:
                // "1234567890123456" becomes "123456789******6". A number shorter than seven
                // characters makes substring throw.
                String tip = accountNum.substring(0, accountNum.length() - 7);
                mTextAccountNumber.setText(tip + "******" + accountNum.charAt(accountNum.length() -1));
            } else {
                mTextAccountNumber.setText(card.getAccountNum());
            }
        } else {
            mTextAccountNumber.setText("信息未提供");
        }
    }
}
