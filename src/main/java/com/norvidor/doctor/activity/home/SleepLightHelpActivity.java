/*
 * Shows a static help screen titled with a fixed Chinese caption for an operating guide, with the
 * title bar tinted deep blue and a back control that closes it. Views are found in initUI and then
 * styled and wired in initManager, so initManager depends on initUI having run first.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class SleepLightHelpActivity extends YiBaoBaseActivity {

    private TextView mTvTitle;
    private RelativeLayout mRlBackground;
    private RelativeLayout mRlback;


    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
        mRlBackground = (RelativeLayout) findViewById(R.id.rl_sl_titlebar);
        mRlback = (RelativeLayout) findViewById(R.id.rl_sl_back);
    }

    @Override
    public void initManager() {
        mTvTitle.setText("操作指南");
        // ContextCompat.getColor resolves the color resource for this context on every API level,
        // instead of the deprecated Resources.getColor(int).
        mRlBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.sleeplight_bg_deep_blue));
        mRlback.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {

    }

    @Override
    public void onClick(View v) {
        // Only the back control is registered with this listener, so no other view reaches this
        // method.
        if (mRlback == v) {
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_help);


    }
}
