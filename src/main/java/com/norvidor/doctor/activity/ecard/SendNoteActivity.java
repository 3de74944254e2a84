/*
 * Shows the notice for mailing claim materials along with a feedback text passed in
 * EXTRA_FEEDBACK. A null or empty feedback hides that text and shows the placeholder view instead,
 * and the OK button closes the screen.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class SendNoteActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FEEDBACK = "feedback";

    private TextView mTextFeedBack;
    private TextView mTextNull;
    private View mBtnOk;
    private String mFeedBack = null; // 您的理赔材料需要补充的提示内容

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set so initManager can choose between the feedback text and
        // the placeholder.
        mFeedBack = getIntent().getStringExtra(EXTRA_FEEDBACK);
        setContentView(R.layout.activity_send_note);
    }

    @Override
    public void initState() {
        setTitle("寄送理赔材料须知");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextFeedBack = (TextView) findViewById(R.id.feedback_text);
        mTextNull = (TextView) findViewById(R.id.feedback_null);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        if (mFeedBack != null && !mFeedBack.equals("")) {
            // Each "|" in the feedback becomes a line break, so "a|b" is shown on two lines.
            mTextFeedBack.setText(mFeedBack.replaceAll("\\|", "\\\n"));
        } else {
            mTextFeedBack.setVisibility(View.GONE);
            mTextNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            finish();
        }
    }


    @Override
    public void onDataResonse(BaseHttpResult resp) {

    }

}
