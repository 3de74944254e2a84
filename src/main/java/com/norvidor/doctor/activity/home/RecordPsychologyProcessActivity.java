/*
 * Lets the user edit the feeling text of one MonitorRecords passed in the launch intent, saves it
 * through a modify request and returns the text to the caller. Callers start it with
 * getLauncherIntent and read the outcome with getPsychology. onClick trims and checks the input.
 * updateRecordPsychologyProcess posts the request with the text stored as the request tag.
 * onDataResonse takes the tag back from a successful result, puts it in the result intent and
 * finishes with RESULT_OK.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.model.MonitorRecords;
import norvidor.protocal.foreground.request.JbModifyMonitorRecordsRequest;
import norvidor.protocal.foreground.request.entity.JbModifyMonitorRecordsEntity;

/**
 * 记录心理历程
 */
public class RecordPsychologyProcessActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MONITOR = "monitor_record";
    public static final String EXTRA_PSYCHOLOGY = "psychology_process";

    /**
     * Must be supplied in the launch intent, because initState and the request builder use it
     * without a null check.
     */
    MonitorRecords mMonitorRecords;

    TextView mTvDate;
    EditText mEditText;
    Button mButton;

    public static Intent getLauncherIntent(Context context, final MonitorRecords monitorRecords) {
        Intent intent = new Intent(context, RecordPsychologyProcessActivity.class);
        intent.putExtra(EXTRA_MONITOR, monitorRecords);
        return intent;
    }

    /**
     * Returns null when the result intent carries no text, for example when the activity was
     * closed without saving.
     */
    public static String getPsychology(Intent intent) {
        return intent.getStringExtra(EXTRA_PSYCHOLOGY);
    }

    @Override
    public void initManager() {

    }

    private void updateRecordPsychologyProcess(String content) {
        JbModifyMonitorRecordsRequest request = new JbModifyMonitorRecordsRequest();
        // The submitted text rides on the request as its tag, so the response handler returns
        // exactly what was sent rather than reading the EditText again.
        request.setTag(content);
        JbModifyMonitorRecordsEntity entity = new JbModifyMonitorRecordsEntity();
        entity.setMonitor_id(mMonitorRecords.getMonitor_id());
        entity.setFeeling_log(content);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void initState() {
        setTitle("记录心理历程");
        setTitleBarVisible(true);

        StringBuilder builder = new StringBuilder();
        builder.append(TimeUtil.getDateYMD(mMonitorRecords.getMonitor_time()));
        // Splits the pregnancy day count into weeks and days. For example, 45 days gives "6周3天",
        // while 42 gives "6周" because a zero day part is left out.
        int week = mMonitorRecords.getPregnancy_days() / 7;
        int day = mMonitorRecords.getPregnancy_days() % 7;
        builder.append(" ").append(week).append("周");
        if (day != 0) builder.append(day).append("天");
        mTvDate.setText(builder.toString());

        if (!TextUtils.isEmpty(mMonitorRecords.getFile_log())) {
            mEditText.setText(mMonitorRecords.getFile_log());
            // Puts the cursor after the prefilled text so typing continues at the end.
            mEditText.setSelection(mMonitorRecords.getFile_log().length());
        }
    }

    @Override
    public void initUI() {
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mEditText = (EditText) findViewById(R.id.edit_psychology_process);
        // The button id comes from the protocol module's R class, not the app's.
        mButton = (Button) findViewById(norvidor.protocal.R.id.btn_commit);
        mButton.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult == null) return;
        if (baseHttpResult instanceof JbModifyMonitorRecordsRequest.Result) {
            // The spinner is hidden before ret_code is checked. A failed save hides it too and
            // leaves the user on the page with no message.
            setLoadingVisible(false);
            JbModifyMonitorRecordsRequest.Result result = (JbModifyMonitorRecordsRequest.Result) baseHttpResult;
            if (result.ret_code == 0) {
                String psychologyProcess = (String) result.getTag();
                // Reuses the launch intent, so the result also carries the original EXTRA_MONITOR
                // record next to the new text.
                Intent resultIntent = getIntent();
                resultIntent.putExtra(EXTRA_PSYCHOLOGY, psychologyProcess);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record is read before setContentView.
        mMonitorRecords = (MonitorRecords) getIntent().getSerializableExtra(EXTRA_MONITOR);
        setContentView(R.layout.activity_record_pshchology_process);
    }

    @Override
    public void onClick(View v) {
        if (v == mButton) {
            String content = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                MainAppLike.makeToast("请写下您今天的心情");
            } else if (content.length() < 5 || content.length() > 100) {
                MainAppLike.makeToast("请输入5-100字");
            } else {
                updateRecordPsychologyProcess(content);
            }
        }
    }
}
