package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

/**
 * Help for the weight manager: two questions that fold open one at a time (as the blood pressure
 * help does), and links to the fat-scale shop.
 */
public class ManagerWeightHelpActivity extends YiBaoBaseActivity {

    private CheckBox mCheckBoxOne;
    private CheckBox mCheckBoxTwo;
    private View mContextViewOne;
    private View mContextViewTwo;
    private View mViewOne;
    private View mViewTwo;
    private View mTextToBuy;
    private View mTextToBuy2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_weight_help);
    }

    @Override
    public void initUI() {
        mCheckBoxOne = (CheckBox) findViewById(R.id.checkbox_one);
        mCheckBoxTwo = (CheckBox) findViewById(R.id.checkbox_two);
        mViewOne = findViewById(R.id.blood_pressure_oneview);
        mViewTwo = findViewById(R.id.blood_pressure_twoview);
        mContextViewOne = findViewById(R.id.context_one_view);
        mContextViewTwo = findViewById(R.id.context_two_view);
        mTextToBuy = findViewById(R.id.to_buy);
        mTextToBuy2 = findViewById(R.id.to_buy2);

        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mTextToBuy.setOnClickListener(this);
        mTextToBuy2.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewOne || v == mViewTwo) {
            CheckBox clicked = v == mViewOne ? mCheckBoxOne : mCheckBoxTwo;
            CheckBox other = v == mViewOne ? mCheckBoxTwo : mCheckBoxOne;
            clicked.setChecked(!clicked.isChecked());
            if (clicked.isChecked()) {
                other.setChecked(false);
            }
            mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
            mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
        }
        if (v == mTextToBuy || v == mTextToBuy2) {
            ActivityUtils.goToDeviceShopForWeight(this);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
