/*
 * Edits a height value in one of two modes, chosen by which extra launched the screen. With a
 * FamilyExtra it saves to the server: the user's own profile through the modify-user request, or a
 * family member through the modify-family request. On success it updates the local cache and
 * closes. Without a FamilyExtra it acts as a baby-length input and hands the value back to the
 * caller as a string extra, which getHeight reads. Both modes accept only values from 40 to 400.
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
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.ClearTextWatcher;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

/**
 * 输入身高
 * */
public class InputHeightActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_HEIGHT = "height";

    private String mHeight;
    private FamilyExtra mFamilyExtra;

    private EditText mEditHeight;
    private View mIvClear;

    /**
     * This is the server-saving mode. No EXTRA_HEIGHT is set, so mHeight stays null.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, InputHeightActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }

    /**
     * This is the return-a-value mode. With no FamilyExtra, initState switches the title and hint
     * to baby length.
     */
    public static Intent getLaunchIntent(Context context, String height) {
        Intent intent = new Intent(context, InputHeightActivity.class);
        intent.putExtra(EXTRA_HEIGHT, height);
        return intent;
    }

    /**
     * Reads the string that updateHeight put on the result intent, such as "52.0".
     */
    public static String getHeight(Intent intent) {
        return intent.getStringExtra(EXTRA_HEIGHT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mHeight = getIntent().getStringExtra(EXTRA_HEIGHT);
        setContentView(R.layout.activity_input_height);
    }

    @Override
    public void initUI() {
        mIvClear = findViewById(R.id.iv_clear);
        mEditHeight = (EditText) findViewById(R.id.edit_height);
    }

    @Override
    public void initManager() {
        new ClearTextWatcher(mEditHeight, mIvClear).init();
    }

    @Override
    public void initState() {
        setTitle("身高");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
        if (mFamilyExtra != null) {
            // The cursor is placed after the integer digits, so it sits before any decimal part
            // the text shows.
            if (mFamilyExtra.user_height != null) {
                mEditHeight.setText(mFamilyExtra.user_height + "");
                String height = String.valueOf(mFamilyExtra.user_height.intValue());
                mEditHeight.setSelection(height.length());
            }
        } else {
            setTitle("身长");
            mEditHeight.setHint("请输入宝宝的身长");
            // A null or empty incoming height leaves the field blank, showing only the hint.
            if (!TextUtils.isEmpty(mHeight)) {
                mEditHeight.setText(mHeight);
                mEditHeight.setSelection(mHeight.length());
            }
        }
        GlobalManager.showSoftInput(mEditHeight, true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbuModifyUserRequest.Result) {
                setLoadingVisible(false);
                JbuModifyUserRequest.Result iresult = (JbuModifyUserRequest.Result) result;
                if (iresult.ret_code == 0) {
                    // The cached user height is taken from the field again, not from the value
                    // that was sent.
                    UserStateHelper.getInstance().updateUser(null, null, null, null, getCurrentHeight(), null, null);
                    finish();
                } else {
                    MainAppLike.makeToast( "保存失败");
                }
            }

            if (result instanceof JbuModifyFamilyRequest.Result) {
                setLoadingVisible(false);
                JbuModifyFamilyRequest.Result iresult = (JbuModifyFamilyRequest.Result) result;
                if (iresult.ret_code == 0) {
                    // The reply carries the updated family record, which is stored in
                    // FamilyListHelper.
                    FamilyListHelper.getInstance().addFamily(iresult.mFamily);
                    finish();
                } else {
                    MainAppLike.makeToast( "保存失败");
                }
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            updateHeight();
        }
    }

    private void updateHeight() {
        float height = getCurrentHeight();
        // A 0 here means the field was empty or could not be parsed.
        if (height <= 0) {
            MainAppLike.makeToast("请输入您的身高");
            return;
        }
        // Both ends of the range are allowed: 35 is rejected, while 40 and 400 pass.
        if (height > 400f || height < 40f) {
            MainAppLike.makeToast("请输入正常范围的身高值");
            return;
        }
        if (mFamilyExtra != null) {
            if (mFamilyExtra.is_self) {
                // 修改自己的信息
                JbuModifyUserRequest request = new JbuModifyUserRequest();
                JbuModifyUserEntity entity = new JbuModifyUserEntity();
                entity.setUser_height(height);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            } else {
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
                entity.setFamily_id(mFamilyExtra.family_id);
                entity.setUser_height(height);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            }
        } else {
            // Reuses the launch intent as the result. The height is written from a float, so an
            // input of "52" returns "52.0".
            Intent intent = getIntent();
            intent.putExtra(EXTRA_HEIGHT, "" + getCurrentHeight());
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Only the two server paths get here, because the local path has already returned.
        setLoadingVisible(true);
    }

    /**
     * Parses the trimmed text as a float and returns 0 for empty or unparsable input, such as
     * "abc", so callers use 0 to mean "no value".
     */
    private float getCurrentHeight() {
        String height = mEditHeight.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            return 0;
        }
        float heightVal = 0;
        try {
            heightVal = Float.valueOf(height);
        } catch (Exception e) {
            heightVal = 0;
        }
        return heightVal;
    }
}
