/*
 * Walks the user through a full-screen guide for weighing on a body-fat scale, alongside a
 * connection status banner. Each tap on the root view advances one step: the first hides the
 * banner and guide1 and shows guide3, the next swaps guide3 for guide4, and the one after that
 * dismisses. updateState lets a caller switch the banner's icon, text and loading indicator for
 * one of four connection states.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class ManagerWeightGuideDialog extends YiBaoDialog{

    private View mViewAlert;
    private ImageView mImageAlert;
    private View mViewAlertLoading;
    private TextView mTextAlert;
    private ImageView mViewAlertClick;

    private View mViewGuide1;
    private View mViewGuide3;
    private View mViewGuide4;

    private View mViewGuideRoot;

    public ManagerWeightGuideDialog(Context context) {
        super(context, R.layout.dialog_manager_weight_guide);
    }

    /**
     * Uses the views found in initUI. Showing the banner and guide1 here starts the tour at its
     * first step.
     */
    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        mViewAlert.setVisibility(View.VISIBLE);
        mViewGuide1.setVisibility(View.VISIBLE);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);

        mViewAlert = findViewById(R.id.view_alert_mark);
        mImageAlert = (ImageView)findViewById(R.id.image_alert_mark);
        mViewAlertLoading = findViewById(R.id.image_alert_loading_mark);
        mTextAlert = (TextView)findViewById(R.id.text_alert_mark);
        mViewAlertClick = (ImageView)findViewById(R.id.image_alert_click_mark);

        mViewGuide1 = findViewById(R.id.image_guide1);
        mViewGuide3 = findViewById(R.id.image_guide3);
        mViewGuide4 = findViewById(R.id.image_guide4);

    }

    @Override
    public void onClick(View v) {
        if(v == mViewGuideRoot){
            // The guide views' visibility is the only record of the current step. The checks run
            // in order, so guide1 being visible wins over guide3.
            if(mViewGuide1.getVisibility() ==View.VISIBLE){
                mViewAlert.setVisibility(View.INVISIBLE);
                mViewGuide1.setVisibility(View.INVISIBLE);
                mViewGuide3.setVisibility(View.VISIBLE);
            }
            else if(mViewGuide3.getVisibility() ==View.VISIBLE){
                mViewGuide3.setVisibility(View.INVISIBLE);
                mViewGuide4.setVisibility(View.VISIBLE);
            }
            else{
                // Reached when neither guide1 nor guide3 is visible, which after the two earlier
                // taps means guide4 is showing.
                dismiss();
            }
        }
    }

    // -1: bluetooth off, 1: connected, 0: waiting for weighing, 2: connection timeout
    public void updateState(int state){

        // Only the four listed values change anything; any other state leaves the banner as it
        // was. State 0 shows the loading view instead of the icon and does not change the icon's
        // background.
        if (state == -1) {
            mImageAlert.setBackgroundResource(R.drawable.weightmanagement_home_bluetooth);
            mTextAlert.setText("蓝牙未打开，无法连接体脂秤，请打开蓝牙！");
            mImageAlert.setVisibility(View.VISIBLE);
            mViewAlertLoading.setVisibility(View.GONE);
            mViewAlertClick.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            mImageAlert.setBackgroundResource(R.drawable.weightmanagement_home_successful);
            mTextAlert.setText("连接成功！");
            mImageAlert.setVisibility(View.VISIBLE);
            mViewAlertLoading.setVisibility(View.GONE);
            mViewAlertClick.setVisibility(View.GONE);
        } else if (state == 0) {
            mTextAlert.setText("请光脚站在体脂称上，身体不要左右晃动。>>");
            mImageAlert.setVisibility(View.GONE);
            mViewAlertLoading.setVisibility(View.VISIBLE);
            mViewAlertClick.setVisibility(View.GONE);
        } else if (state == 2) {
            mImageAlert.setBackgroundResource(R.drawable.weightmanagement_home_prompt);
            mTextAlert.setText("蓝牙连接超时，点击查看原因。");
            mImageAlert.setVisibility(View.VISIBLE);
            mViewAlertLoading.setVisibility(View.GONE);
            mViewAlertClick.setVisibility(View.VISIBLE);
        }
    }
}
