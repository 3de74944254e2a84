/*
 * Dialog saying that monitoring finished and was saved automatically after a stored number of
 * minutes, with a close button and a look button. Each button dismisses the dialog and then calls
 * its own optional listener. show refreshes the tips text from preferences each time, so the
 * minutes shown follow the latest saved value.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.PreferenceUtils;
import norvidor.protocal.R;

public class AutoCompleteRecordDialog extends YiBaoDialog {
    Button mBtnClose;
    Button mBtnLook;
    TextView mTvTips;

    View.OnClickListener mOnCloseListener;
    View.OnClickListener mOnClickListener;

    public AutoCompleteRecordDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_auto_complete_record);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        // The cancel id comes from norvidor.protocal.R, while the other ids come from the app's R.
        mBtnClose = (Button) findViewById(R.id.btn_cancel);
        mBtnLook = (Button) findViewById(com.norvidor.xingye.R.id.btn_confirm);
        mTvTips = findViewById(com.norvidor.xingye.R.id.tv_tips);

        mBtnClose.setOnClickListener(this);
        mBtnLook.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();

        // Buttons are matched by reference to the views found in initUI, not by id.
        if (v == mBtnLook) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            }
        } else if (v == mBtnClose) {
            if (mOnCloseListener != null) {
                mOnCloseListener.onClick(v);
            }
        }
    }

    @Override
    public void show() {
        super.show();

        // 设置自动完成多少分钟；从缓存中读取
        String minutes = String.valueOf(PreferenceUtils.getInt(getContext(), "fetal_heart_record_time", 20));
        // The minutes come from the int stored under fetal_heart_record_time, falling back to 20
        // when none is stored, so an unset preference shows 20.
        setTime(minutes);
    }

    @Override
    public void initState() {

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public void setOnCloseListener(View.OnClickListener onCloseListener) {
        this.mOnCloseListener = onCloseListener;
    }

    private void setTime(String time) {
        // This puts the minute string into a fixed sentence; mTvTips must already have been found
        // by initUI.
        mTvTips.setText("已自动完成" + time + "分钟监护并保存");
    }
}
