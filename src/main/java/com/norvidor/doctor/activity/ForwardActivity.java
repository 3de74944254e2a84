/*
 * Shows a titled screen whose only action is closing itself when the view with id fill is tapped;
 * it sends no requests and ignores data responses.
 */
package com.norvidor.doctor.activity;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;

import norvidor.protocal.R;
import norvidor.protocal.base.BaseHttpResult;

public class ForwardActivity extends YiBaoBaseActivity {

    private View mView;

    @Override
    public void initState() {
        this.setTitle("返回");
        this.setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        // The id comes from norvidor.protocal.R, while the layout in onCreate comes from the app's
        // own R class.
        mView = findViewById(R.id.fill);
        mView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mView) {
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.norvidor.xingye.R.layout.activity_forward);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void initManager() {
    }

}
