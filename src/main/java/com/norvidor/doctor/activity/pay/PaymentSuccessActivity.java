/*
 * Shows the paid amount and offers the fingerprint setting while touch pay can still be opened.
 * initState formats the amount once, while onResume decides on every return to the screen whether
 * the setting link is visible.
 */
package com.norvidor.doctor.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.util.Locale;

import norvidor.protocal.base.BaseHttpResult;

/**
 * Shown by PaymentEnterActivity after a payment went through. It shows the paid amount (extra
 * "amount") and, while fingerprint payment is not open on a device that supports it, offers the
 * fingerprint setting.
 */
public class PaymentSuccessActivity extends YiBaoBaseActivity {

    private TextView mTextPayResult;
    private View mViewFingerprintSetting;

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("支付成功");
        setTitleBarVisible(true);
        // A missing extra reads as 0 and shows as ¥0.00; the amount is rounded to two decimals.
        double amount = getIntent().getDoubleExtra("amount", 0);
        mTextPayResult.setText(String.format(Locale.CHINA, "支付成功 ¥%.2f", amount));
    }

    @Override
    public void initUI() {
        mTextPayResult = (TextView) findViewById(R.id.text_pay_result);
        mViewFingerprintSetting = findViewById(R.id.fingerprint_setting);
        mViewFingerprintSetting.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The link shows only when the user's touch pay state is anything but 1 and the device
        // passes checkSupport; both are read again on each resume, not once at creation.
        boolean canOpen = UserStateHelper.getInstance().getUserTouchPayState() != 1
                && FingerprintHelper.getInstance(this).checkSupport();
        mViewFingerprintSetting.setVisibility(canOpen ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewFingerprintSetting) {
            // The setting screen is started without a request code, so its result isn't read here;
            // the next onResume rereads the state instead.
            startActivity(new Intent(this, FingerprintSettingActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}
