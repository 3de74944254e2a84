/*
 * Final screen of the profile setup. It binds only the confirm view and does no network work, so
 * onDataResonse ignores every result. Both the confirm tap and the back key open XyMainActivity
 * and finish this screen, so back never returns to the setup form.
 */
package com.norvidor.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyMainActivity;

import norvidor.protocal.base.BaseHttpResult;

public class GuideSettingCompleteActivity extends YiBaoBaseActivity {
    private View mBtnSure;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_setting_complete);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mBtnSure = findViewById(R.id.sure);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(GuideSettingCompleteActivity.this, XyMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSure) {
            Intent intent = new Intent(GuideSettingCompleteActivity.this, XyMainActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
