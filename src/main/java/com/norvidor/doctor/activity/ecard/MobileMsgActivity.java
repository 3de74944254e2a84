/*
 * Shows the masked mobile number of a card passed in the intent and offers a button that opens
 * MobileChangeActivity with that card. A missing card closes the screen in onCreate before any
 * layout is set. initManager reads both mMcard and mTextMobile, so it depends on onCreate and
 * initUI having run first. When the change screen returns RESULT_OK, this screen closes as well.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.base.BaseHttpResult;

import model.MCard;

public class MobileMsgActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MCARD = "mcard";

    private TextView mTextMobile;
    private Button mBtnChange;

    private MCard mMcard;

    @Override
    public void initState() {
        setTitle("手机号");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextMobile = (TextView) findViewById(R.id.text_mobile);
        mBtnChange = (Button) findViewById(R.id.btn_chenge);
        mBtnChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnChange)
        {
            Intent intent = new Intent(this,MobileChangeActivity.class);
            // The literal key matches EXTRA_MCARD, so the same card object is handed on unchanged.
            intent.putExtra("mcard",mMcard);
            startActivityForResult(intent,0);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card is required: without it the activity finishes before setContentView, so no
        // layout is ever inflated.
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        if(mMcard==null){
            finish();
            return;
        }
        setContentView(R.layout.activity_mobile_msg);
    }

    @Override
    public void initManager() {
        mTextMobile.setText(GlobalManager.getMobileHide(mMcard
                .getMcMobile()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the one used at the button, so only a successful change closes this
        // screen.
        if(requestCode==0&&resultCode==RESULT_OK){
            finish();
        }
    }
}
