/*
 * An activity whose only behaviour is inflating the activity_cadn_list layout in onCreate; every
 * init hook, the response handler and the click handler are empty.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class PharmacistDetailActivity extends YiBaoBaseActivity {



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cadn_list);
    }

    @Override
    public void initUI()
    {

    }

    @Override
    public void initManager()
    {

    }

    @Override
    public void initState()
    {

    }

    @Override
    public void onDataResonse(BaseHttpResult response)
    {

    }

    @Override
    public void onClick(View view)
    {

    }
}
