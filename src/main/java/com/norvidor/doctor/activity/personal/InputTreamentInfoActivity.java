/*
 * Provides one-line text entry for one of five treatment fields, with the type code choosing the
 * title, the hint and the prompt shown when the field is empty. On save it returns the trimmed,
 * non-empty text together with the type on the launch intent, which the caller reads with
 * getInfoValue and getType. It makes no network requests.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.view.FilterEmojiTextWatcher;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.base.BaseHttpResult;

public class InputTreamentInfoActivity extends YiBaoBaseActivity {
    /**
     * These values serve both as the caller's request codes and as the type sent in
     * EXTRA_INFO_TYPE.
     */
    public static final int REQUEST_TREAM_HOSPITAL = 835;
    public static final int REQUEST_TREAM_DEPART = 836;
    public static final int REQUEST_TREAM_NAME = 837;
    public static final int REQUEST_TREAM_MEDICAL = 838;
    public static final int REQUEST_TREAM_DRUGSSTORE = 839;

    public static final String EXTRA_INFO = "info";
    public static final String EXTRA_INFO_TYPE = "info_type";

    private String mCurExtraInfo;
    /**
     * Used when the launch intent has no type extra.
     */
    private int mInfoType = REQUEST_TREAM_HOSPITAL;

    private EditText mEditInfo;

    public static Intent getLaunchIntent(Context context, int requestType, String curExtraInfo) {
        Intent intent = new Intent(context, InputTreamentInfoActivity.class);
        intent.putExtra(EXTRA_INFO_TYPE, requestType);
        intent.putExtra(EXTRA_INFO, curExtraInfo);
        return intent;
    }

    /**
     * Falls back to the hospital type when the extra is missing, the same as onCreate.
     */
    public static int getType(Intent intent) {
        return intent.getIntExtra(EXTRA_INFO_TYPE, REQUEST_TREAM_HOSPITAL);
    }

    public static String getInfoValue(Intent intent) {
        return intent.getStringExtra(EXTRA_INFO);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfoType = getIntent().getIntExtra(EXTRA_INFO_TYPE, REQUEST_TREAM_HOSPITAL);
        mCurExtraInfo = getIntent().getStringExtra(EXTRA_INFO);
        setContentView(R.layout.activity_input_treament_info);
    }

    @Override
    public void initUI() {
        mEditInfo = (EditText) findViewById(R.id.edit_treament_info);
    }

    @Override
    public void initManager() {
        new FilterEmojiTextWatcher(mEditInfo);
    }

    @Override
    public void initState() {
        String infoType = getInfoType();
        setTitle(infoType);
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
        mEditInfo.setHint("请输入您的" + infoType);
        // A null or empty current value leaves the field blank, showing only the hint.
        if (!TextUtils.isEmpty(mCurExtraInfo)) {
            mEditInfo.setText(mCurExtraInfo);
            mEditInfo.setSelection(mCurExtraInfo.length());
        }
        GlobalManager.showSoftInput(mEditInfo, true);
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            String infoVal = mEditInfo.getText().toString().trim();
            // Input that is empty or only spaces shows a prompt, and the screen stays open.
            if (TextUtils.isEmpty(infoVal)) {
                MainAppLike.makeToast("请输入您的" + getInfoType());
                return;
            }

            // Writes onto the launch intent, replacing the incoming value and the type, so the
            // caller gets back the same type it sent.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_INFO, infoVal);
            intent.putExtra(EXTRA_INFO_TYPE, mInfoType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private String getInfoType() {
        // Any code outside the five constants returns an empty string, which leaves the title
        // blank and the hint as "请输入您的" alone.
        switch (mInfoType) {
            case REQUEST_TREAM_HOSPITAL:
                return "就诊医院";
            case REQUEST_TREAM_DEPART:
                return "就诊科室";
            case REQUEST_TREAM_NAME:
                return "疾病名称";
            case REQUEST_TREAM_MEDICAL:
                return "用药记录";
            case REQUEST_TREAM_DRUGSSTORE:
                return "药店名称";
        }
        return "";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
