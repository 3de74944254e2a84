/*
 * Shows a notice screen with an underlined, tappable phone number; tapping it opens a dial dialog
 * for that number. The view is found, wired and underlined in initUI, so initManager has nothing
 * left to do.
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

public class WeightAlertActivity extends YiBaoBaseActivity {

    private TextView mTextPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_alert);
    }

    @Override
    public void initState() {
        setTitle("温馨提示");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextPhone=findViewById(R.id.text_telephone);
        mTextPhone.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mTextPhone);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult response) {

    }

    @Override
    public void onClick(View v) {
        if (v==mTextPhone){
            // The number is taken from the view's current text, so editing that text in the layout
            // changes the number the dialog gets.
            DialCallDialog dialCallDialog = new DialCallDialog(this,mTextPhone.getText().toString());
            dialCallDialog.show();
        }
    }
}
