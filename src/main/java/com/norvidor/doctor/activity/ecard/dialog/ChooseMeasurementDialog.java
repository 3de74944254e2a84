/*
 * A bottom-anchored sheet with four buttons that open the weight, blood pressure, blood sugar and
 * uric acid screens, plus a cancel button. Each screen is opened through
 * ActivityUtils.goToActivity by its title string, using the hosting activity. The dialog dismisses
 * after any click.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class ChooseMeasurementDialog extends YiBaoDialog {

    private Button mBtnBloodPressure;
    private Button mBtnBloodSugar;
    private Button mBtnUacid;
    private Button mBtnWeight;
    private Button mBtnCancel;

    private boolean mNeedCrop = false;

    public ChooseMeasurementDialog(Context context){
        // getLayoutId is static because Java forbids calling instance methods in the argument list
        // of super(...), which runs before the object is set up.
        super(context,getLayoutId(context),R.style.custom_bottom_dialog);
    }


    @Override
    public void initState() {
        // Anchors the dialog to the bottom of the window, in line with the bottom-sheet style
        // given to the constructor.
        setGravityBottom();
    }

    @Override
    public void initUI() {

        mBtnBloodPressure = (Button) findViewById(R.id.btn_blood_pressure);
        mBtnBloodSugar = (Button) findViewById(R.id.btn_blood_sugar);
        mBtnUacid = (Button) findViewById(R.id.btn_uacid);
        mBtnWeight = (Button) findViewById(R.id.btn_weight);
        mBtnCancel = (Button) findViewById(R.id.menu_cancel);

        mBtnBloodPressure.setOnClickListener(this);
        mBtnBloodSugar.setOnClickListener(this);
        mBtnUacid.setOnClickListener(this);
        mBtnWeight.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void initManager() {

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

    }

    @Override
    public void onClick(View v) {
        // Each button is matched by identity to one screen title. The cancel button matches no
        // branch and only falls through to dismiss.
        if(v == mBtnWeight) {
            ActivityUtils.goToActivity("体重管理", getActivity());
        } else if(v == mBtnBloodPressure) {
            ActivityUtils.goToActivity("血压管理", getActivity());
        } else if(v == mBtnBloodSugar) {
            ActivityUtils.goToActivity("血糖管理",getActivity());
        } else if(v == mBtnUacid) {
            ActivityUtils.goToActivity("尿酸管理", getActivity());
        }
        // Runs for every click, after a screen has been launched or for cancel.
        dismiss();
    }

    private static int getLayoutId(Context context){
        return R.layout.dialog_choose_mesurement;
    }

    public void hideSourceBtn(int source){

    }

    public void setNeedCrop(boolean needCrop) {
       mNeedCrop = needCrop;
    }

}
