/*
 * Shows a baby-position image with a position text and a pregnancy time, plus a close icon and a
 * measure button. Any click on either control dismisses the dialog; the measure button then also
 * forwards the click to the listener set by setMeasureClickListener. The show and set methods
 * write straight to views found in initUI, so they work only once the dialog has been created, for
 * example after show().
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AnalyzeBabyPositionDialog extends YiBaoDialog  {

    ImageView mIvClose;
    ImageView mIvBabyPositon;
    TextView mTvBabyTime;
    TextView mTvBabyPosition;
    Button mBtnMeasure;
    View.OnClickListener mMeasureClickListener;

    public AnalyzeBabyPositionDialog(Context context) {
        super(context, R.layout.dialog_analyze_baby_position);
    }

    @Override
    public void initManager() {
        // Done in initManager because the views are found in initUI, which the base calls first.
        mIvClose.setOnClickListener(this);
        mBtnMeasure.setOnClickListener(this);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mIvClose = (ImageView)findViewById(R.id.iv_close);
        mIvBabyPositon = (ImageView)findViewById(R.id.iv_baby_position);
        mTvBabyTime = (TextView)findViewById(R.id.tv_baby_time);
        mTvBabyPosition = (TextView)findViewById(R.id.tv_baby_position_des);
        mBtnMeasure = (Button)findViewById(R.id.btn_measure);
    }

    @Override
    public void onClick(View v){
        // Dismisses for both close and measure before any listener runs.
        dismiss();
        if (v == mBtnMeasure) {
            if (mMeasureClickListener != null) {
                mMeasureClickListener.onClick(v);
            }
        }
    }

    /**
     * img is a drawable resource id, passed straight to setImageResource.
     */
    public void showPositionInfo(int img, String position, String time){
        setBabyPositonText(position);
        setBabyPositionImg(img);
        setPregnancyTime(time);
    }

    public void setBabyPositionImg(int img) {
        mIvBabyPositon.setImageResource(img);
    }

    public void setBabyPositonText(String position) {
        mTvBabyPosition.setText(position);
    }

    public void setMeasureClickListener(View.OnClickListener listener) {
        mMeasureClickListener = listener;
    }

    public void setPregnancyTime(String time) {
        mTvBabyTime.setText(time);
    }
}
