/*
 * Shows how much of a payment the card covered and how much is left to pay in cash. Callers build
 * the launch intent with getIntent, which stores both amounts under this class's extra keys;
 * initState reads them back and formats the message, and the OK button only closes the screen.
 */
package com.norvidor.doctor.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import java.util.Locale;

import norvidor.protocal.base.BaseHttpResult;

/**
 * Shown by PaymentEnterActivity after a payment that the card balance did not cover in full: it
 * tells the total and the part that is left to pay in cash.
 */
public class PaymentSuccessRemainActivity extends YiBaoBaseActivity {

    /**
     * Extra keys shared by getIntent and initState, so both sides must use the same strings.
     */
    private static final String EXTRA_TOTAL_AMOUNT = "total_amount";
    private static final String EXTRA_CASH = "cash";

    private TextView mTextPaymentDetail;
    private View mBtnOk;

    public static Intent getIntent(Context context, double totalAmount, double cash) {
        Intent intent = new Intent(context, PaymentSuccessRemainActivity.class);
        intent.putExtra(EXTRA_TOTAL_AMOUNT, totalAmount);
        intent.putExtra(EXTRA_CASH, cash);
        return intent;
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("支付成功");
        setTitleBarVisible(true);
        double total = getIntent().getDoubleExtra(EXTRA_TOTAL_AMOUNT, 0);
        double cash = getIntent().getDoubleExtra(EXTRA_CASH, 0);
        // The paid part is derived as total minus cash: with total 100 and cash 30 the text shows
        // 100.00 due, 70.00 paid and 30.00 left; a missing extra reads as 0.
        mTextPaymentDetail.setText(String.format(Locale.CHINA,
                "本次应付 ¥%.2f，已支付 ¥%.2f，剩余 ¥%.2f 请以现金支付", total, total - cash, cash));
    }

    @Override
    public void initUI() {
        mTextPaymentDetail = (TextView) findViewById(R.id.tv_payment_detail);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_remind);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}
