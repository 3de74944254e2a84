/*
 * Shows the photo-claim screen from the activity_tpa layout with a titled bar; it sends no
 * requests and does nothing on clicks or results.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class TPAActivity extends YiBaoBaseActivity {
    @Override
    public void initUI() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // initState is the only init step with work here: it sets the title and shows the title
        // bar.
        setTitle("拍照理赔");
        setTitleBarVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tpa);
    }

}
