/*
 * Displays the declaration and authorization layout under a visible title bar. It binds no views,
 * handles no clicks and ignores network results.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class DeclarationActivity extends YiBaoBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_declaration);
    }

    @Override
    public void initState() {
        setTitle("声明及授权");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }
}
