/*
 * Shows a help page for blood pressure with three sections that expand and collapse, so that at
 * most one is open at a time. Each section's checkbox holds its open state, and onClick sets the
 * section's content visibility from it. Tapping a header toggles that section, and opening one
 * section closes the other two. A buy link opens the pressure device shop, and the window stays
 * awake while the page is shown.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class ManagerBloodPressureHelpV2Activity extends YiBaoBaseActivity {

    /**
     * The checked state here is the section's open flag; each content view is set to VISIBLE or
     * GONE from it.
     */
    public CheckBox mCheckBoxOne;
    public CheckBox mCheckBoxTwo;
    public CheckBox mCheckBoxThree;
    private View mContextViewOne;
    private View mContextViewTwo;
    /**
     * The third section's content is a single image.
     */
    private ImageView mContextViewThree;
    private TextView mTextToBuy;
    private View mViewOne;
    private View mViewTwo;
    private View mViewThree;


    @Override
    public void initState() {
        setTitle("帮助说明");
        setTitleBarVisible(true);
        // With the second section hidden, the third section's title is renumbered "2." so the
        // visible numbering stays in sequence.
        if(EcardListHelper.getInstance().isHideLaobai()){
            // Hides the whole second header row, so its content cannot be opened from this page.
            mViewTwo.setVisibility(View.GONE);
            TextView tv_title_three = (TextView) findViewById(R.id.tv_title_three);
            tv_title_three.setText("2.测量血压的正确步骤?");
        }
    }

    @Override
    public void initUI() {
        //第一层
        mCheckBoxOne = (CheckBox) findViewById(R.id.checkbox_one);
        mViewOne = findViewById(R.id.blood_pressure_oneview);
        mContextViewOne = findViewById(R.id.context_one_view);
        //第二层
        mCheckBoxTwo = (CheckBox) findViewById(R.id.checkbox_two);
        mViewTwo = findViewById(R.id.blood_pressure_twoview);
        mContextViewTwo = findViewById(R.id.context_two_view);
        //第三层
        mCheckBoxThree = (CheckBox) findViewById(R.id.checkbox_three);
        mViewThree = findViewById(R.id.blood_pressure_threeview);
        mContextViewThree = (ImageView) findViewById(R.id.context_three_view);

        //购买入口
        mTextToBuy = (TextView) findViewById(R.id.to_buy);

        // The whole header row takes the tap, and onClick handles it.
        mViewOne.setOnClickListener(this);
        mViewTwo.setOnClickListener(this);
        mViewThree.setOnClickListener(this);
        mTextToBuy.setOnClickListener(this);

    }

    @Override
    public void initManager() {

    }


    @Override
    public void onClick(View v) {
        if (v == mViewOne) {
            if (mCheckBoxOne.isChecked()) {
                mCheckBoxOne.setChecked(false);
            } else {
                mCheckBoxOne.setChecked(true);
                mCheckBoxTwo.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
            }
            // This runs in both branches, so the content always follows the checkbox, whether it
            // was opened or closed.
            mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
        }
        // These are separate ifs rather than else-if, but only one can match because v is a single
        // view.
        if (v == mViewTwo) {
            if (mCheckBoxTwo.isChecked()) {
                mCheckBoxTwo.setChecked(false);
            } else {
                mCheckBoxTwo.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxThree.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
            }
            mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
        }

        if (v == mViewThree) {
            if (mCheckBoxThree.isChecked()) {
                mCheckBoxThree.setChecked(false);
            } else {
                mCheckBoxThree.setChecked(true);
                mCheckBoxOne.setChecked(false);
                mCheckBoxTwo.setChecked(false);
                mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
                mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
            }
            mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
        }

        if (v == mTextToBuy) {
            // Opens the shop for pressure devices.
            ActivityUtils.goToDeviceShopForPressure(this);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this page's window is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_manager_blood_pressur_help_v2);
    }



    @Override
    public void onDataResonse(BaseHttpResult ret) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
