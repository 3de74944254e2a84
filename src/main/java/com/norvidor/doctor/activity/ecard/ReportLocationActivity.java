/*
 * Shows the location-error screen. Its underlined feedback link logs a click event and opens
 * FeedbackActivity. initUI must run before initState, which styles the text view that initUI
 * finds.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.BaseAutoSizeActivity;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.personal.FeedbackActivity;
import com.norvidor.xingye.R;

public class ReportLocationActivity extends BaseAutoSizeActivity
{
    private TextView mTvFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_report);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState()
    {
        setTitle("定位报错");
        setTitleBarVisible(true);

        // This replaces all of the paint flags with underline alone, so the text looks like a
        // link.
        mTvFeedback.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initUI()
    {
        mTvFeedback = (TextView) findViewById(R.id.tv_feedback);
        mTvFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mTvFeedback)
        {
            MbClickUtils.onClickEvent(this,"附近网点_意见反馈");
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        }
    }
}
