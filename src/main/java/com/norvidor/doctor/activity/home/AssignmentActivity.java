/*
 * Shows a task detail screen for a health-calendar entry and lets the user mark the entry done.
 * onCreate reads the entry ID and state from the Intent. Pressing OK either just closes the screen
 * or, for an entry in state 0, posts an update that sets its state to 1. onDataResonse then
 * reports the outcome with a toast.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuUpdateHealthCalendarStateRequest;
import norvidor.protocal.user.request.entity.JbuUpdateHealthCalendarStateEntity;

public class AssignmentActivity extends YiBaoBaseActivity {

    private TextView mTextName;
    private TextView mTextIntroduce;
    private TextView mTextContent;
    private View mBtnOK;

    /**
     * The state is -1 when CALENDAR_STATE is absent, which sends OK down the plain finish path.
     */
    private String mCalendarID;
    private int mCalendarState;

    @Override
    public void initState() {
        setTitle("任务详情");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextName = (TextView) findViewById(R.id.name);
        mTextIntroduce = (TextView) findViewById(R.id.introduce);
        // This ID comes from the protocol library's R class, not the app's.
        mTextContent = (TextView) findViewById(norvidor.protocal.R.id.content);
        mBtnOK = findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // With no ID there is nothing to update, so OK only closes the screen. Any state other
            // than 0 also just closes it.
            if (TextUtils.isEmpty(mCalendarID)) {
                finish();
            } else if (mCalendarState == 0) {
                JbuUpdateHealthCalendarStateRequest request = new JbuUpdateHealthCalendarStateRequest();
                JbuUpdateHealthCalendarStateEntity entity = new JbuUpdateHealthCalendarStateEntity();
                entity.setHealth_calendar_id(mCalendarID);
                entity.setCalendar_state(1);
                // The entity is serialized under the request's key and queued. The loading
                // indicator stays visible until the matching result arrives in onDataResonse.
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                setLoadingVisible(true);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCalendarID = this.getIntent().getStringExtra("CALENDAR_ID");
        mCalendarState = this.getIntent().getIntExtra("CALENDAR_STATE", -1);
        this.setContentView(R.layout.activity_assignment);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null && result instanceof JbuUpdateHealthCalendarStateRequest.Result) {
            setLoadingVisible(false);
            JbuUpdateHealthCalendarStateRequest.Result prset = (JbuUpdateHealthCalendarStateRequest.Result) result;
            // On failure the screen stays open, so OK can be pressed again to retry.
            if (prset.ret_code == 0) {
                MainAppLike.makeToast("完成");
                finish();
            } else {
                MainAppLike.makeToast("失败");
            }
        }
    }
}
