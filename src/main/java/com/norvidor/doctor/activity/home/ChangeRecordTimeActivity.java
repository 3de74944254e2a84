/*
 * Shows the fetal heart recording length, in minutes, stored in shared preferences under
 * "fetal_heart_record_time", and lets the user change it through a dialog. initUI copies the
 * stored value into the label. Tapping the row opens the dialog, and a chosen value is written to
 * both the label and the preference.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.ChangeRecordTimeDialog;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

/**
 * 功能说明：修改孕妈录制时长
 */
public class ChangeRecordTimeActivity extends YiBaoBaseActivity
{

    View mLayoutTime;
    TextView mTvTime;

    /**
     * Created on the first tap and reused afterwards, so the selection listener is attached only
     * once.
     */
    ChangeRecordTimeDialog mChangeRecordTimeDialog;

    @Override
    public void initState() {
        setTitle("录制时长更改");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLayoutTime = findViewById(R.id.layout_time);
        mLayoutTime.setOnClickListener(this);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        // Falls back to 20 when nothing has been saved yet, so the label shows "20分钟" on first
        // use.
        int time = PreferenceUtils.getInt(this,"fetal_heart_record_time",20);
        mTvTime.setText(time+"分钟");
    }

    @Override
    public void onClick(View v) {
        if( v == mLayoutTime){
            showRecordTimeDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.xingye.R.layout.activity_change_record_time);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {

    }

    public static Intent getLauncherIntent(Context context){
        return new Intent(context ,ChangeRecordTimeActivity.class);
    }

    private void showRecordTimeDialog(){
        if(mChangeRecordTimeDialog == null){
            mChangeRecordTimeDialog = new ChangeRecordTimeDialog(this);
            mChangeRecordTimeDialog.setOnTimeSelectedListener(new ChangeRecordTimeDialog.OnTimeSelectedListener() {
                @Override
                public void onTimeSelected(String time)
                {
                    mTvTime.setText(time + "分钟");

                    // time must be a plain integer string such as "30". Anything else makes
                    // Integer.parseInt throw after the label has already changed but before the
                    // preference is saved.
                    PreferenceUtils.putInt(ChangeRecordTimeActivity.this,"fetal_heart_record_time", Integer.parseInt(time));
                }
            });
    }
        mChangeRecordTimeDialog.show();
        // Passes the label text with its unit, for example "20分钟", not a bare number.
        mChangeRecordTimeDialog.showLastTime(mTvTime.getText().toString().trim());
    }
}
