/*
 * A popup window that shows one of two intro panels, add or history, and records which one is
 * visible in type (1 for add, 2 for history). Each show method sets type and switches the
 * visibility of both panels together, so exactly one is visible after either call. setType changes
 * only the number, not what is on screen, and clicks are not handled.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.xingye.R;

public class SleepIntroWindow extends YiBaoWindow implements View.OnClickListener {

    private RelativeLayout mRlAdd;
    private RelativeLayout mRlHistory;

    private int type;//1 添加    2历史

    public SleepIntroWindow(Context context) {
        super(context, R.layout.window_sleep_intro);
    }

    @Override
    public void initUI() {
        mRlAdd = getView().findViewById(R.id.rl_intro_add);
        mRlHistory = getView().findViewById(R.id.rl_intro_history);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {

    }

    public void showRlAdd() {
        type = 1;
        mRlAdd.setVisibility(View.VISIBLE);
        mRlHistory.setVisibility(View.GONE);
    }

    public void showRlHistory() {
        type = 2;
        mRlHistory.setVisibility(View.VISIBLE);
        mRlAdd.setVisibility(View.GONE);
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the stored value; the panel on screen stays the same until a show method is
     * called.
     */
    public void setType(int type) {
        this.type = type;
    }
}
