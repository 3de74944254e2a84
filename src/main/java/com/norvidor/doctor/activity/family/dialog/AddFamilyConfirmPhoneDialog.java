/*
 * Asks the user to confirm a phone number before adding a family member. The caller fills the
 * number view and a tips line with the number highlighted. On confirm, the listener receives the
 * trimmed text currently shown in the number view, not the string passed to showTips.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AddFamilyConfirmPhoneDialog extends YiBaoDialog {
    private TextView mTvPhoneNumber;
    private OnConfirmListener listener;
    private TextView mTvTips;

    public AddFamilyConfirmPhoneDialog(Context context) {
        super(context, R.layout.dialog_add_family_confirm_phone);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTvPhoneNumber = findViewById(R.id.tv_phone);
        mTvTips = findViewById(R.id.tv_tips);

        View btnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        View btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every click; the cancel branch is empty, so cancel only dismisses.
        dismiss();

        int btnId = v.getId();

        if (btnId == norvidor.protocal.R.id.btn_cancel) {

        } else if (btnId == R.id.btn_confirm) {
            if (listener != null) {
                listener.onConfirm(mTvPhoneNumber.getText().toString().trim());
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public void showPhoneNumber(String phoneNumber) {
        mTvPhoneNumber.setText(phoneNumber);
    }

    public void showTips(String phoneNumber) {
        SpannableStringBuilder tips = new SpannableStringBuilder();
        tips.append("请确认");
        tips.append(phoneNumber);
        tips.append("手机号");

        // The span starts at 3 because the prefix 请确认 is three chars, so it colors exactly the
        // number: for an 11-character number it covers indices 3 to 14. phoneNumber must be
        // non-null for length() to work.
        tips.setSpan(new ForegroundColorSpan(Color.parseColor("#2BB0F1")), 3, 3 + phoneNumber.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTips.setText(tips);
    }


    public interface OnConfirmListener {
        void onConfirm(String phoneNumber);
    }
}
