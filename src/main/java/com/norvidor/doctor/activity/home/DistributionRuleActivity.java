/*
 * Shows the delivery rules page, with an underlined phone number that opens a dialing dialog when
 * tapped.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.DialCallDialog;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class DistributionRuleActivity extends YiBaoBaseActivity
{

    /**
     * Its text comes from the layout and is also the number handed to the dialog.
     */
    private TextView mBtnPhone;

    @Override
    public void initState() {
        setTitle("配送规则");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mBtnPhone = (TextView) findViewById(R.id.btn_phone);
        mBtnPhone.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mBtnPhone);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.xingye.R.layout.activity_distribution_rule);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnPhone) {
            // The displayed text is passed as the number, so the number on screen and the number
            // offered for dialing always match.
            DialCallDialog dialog = new DialCallDialog(this, mBtnPhone.getText().toString());
            dialog.show();
        }
    }

}
