/*
 * Lets the user pick a sex from two radio buttons, in one of two modes chosen by which launch
 * extra is present. With a FamilyExtra, a click sends a modify request for either the signed-in
 * user or a family member and shows the loading indicator. onDataResonse then updates the local
 * user or family cache and closes on success. With only a sex string, a click hands the choice
 * back to the caller through setResult and finishes with no network call. The labels "男士" and "女士"
 * are the values both read in and sent out.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

public class SelectSexActivity extends YiBaoBaseActivity {

    /**
     * Key for the FamilyExtra that selects the saving mode; without it the screen works in result
     * mode.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_SEX = "sex";
    private RadioButton mRbMan;
    private RadioButton mRbWomen;
    private FamilyExtra mFamilyExtra;
    private String mSex;

    public static Intent getLaunchIntent(Context from, FamilyExtra family) {
        Intent intent = new Intent(from, SelectSexActivity.class);
        intent.putExtra(EXTRA_FAMILY, family);
        return intent;
    }

    /**
     * Launches in result mode; the caller reads the chosen label back with getSex.
     */
    public static Intent getLaunchIntent(Context from, String sex) {
        Intent intent = new Intent(from, SelectSexActivity.class);
        intent.putExtra(EXTRA_SEX, sex);
        return intent;
    }

    /**
     * Reads the chosen label from the result intent; getStringExtra gives null when the key is
     * absent.
     */
    public static String getSex(Intent intent) {
        return intent.getStringExtra(EXTRA_SEX);
    }

    /**
     * Only the women button is tested, so when neither button is checked the result is "男士".
     */
    private String getCurrentSex() {
        return mRbWomen.isChecked() ? "女士" : "男士";
    }

    /**
     * is_self picks the user endpoint, otherwise the family endpoint, which also needs family_id
     * to name the member.
     */
    private void updateSex(String sex) {
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setUser_sex(sex);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
            entity.setFamily_id(mFamilyExtra.family_id);
            entity.setUser_sex(sex);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        }
        // The indicator stays up until onDataResonse receives one of the two result types.
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("性别");
        setTitleBarVisible(true);
        // Only exact matches check a button; null or any other value leaves both unchecked.
        if (mFamilyExtra != null) {
            if (mFamilyExtra.user_sex != null && mFamilyExtra.user_sex.equals("男士")) {
                mRbMan.setChecked(true);
            } else if (mFamilyExtra.user_sex != null && mFamilyExtra.user_sex.equals("女士")) {
                mRbWomen.setChecked(true);
            }
        } else {
            // In result mode any non-empty value other than "男士" checks the women button, so an
            // unknown value such as "x" preselects "女士".
            if (!TextUtils.isEmpty(mSex)) {
                if (mSex.equals("男士")) {
                    mRbMan.setChecked(true);
                } else {
                    mRbWomen.setChecked(true);
                }
            }
        }
    }

    @Override
    public void initUI() {
        mRbMan = findViewById(R.id.rb_man);
        mRbWomen = findViewById(R.id.rb_women);

        mRbMan.setOnClickListener(this);
        mRbWomen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A RadioButton toggles its checked state before the click listener runs, so getCurrentSex
        // already reads the new choice in both branches.
        if (mFamilyExtra != null) {
            if (v == mRbMan) {
                updateSex(getCurrentSex());
            } else if (v == mRbWomen) {
                updateSex(getCurrentSex());
            }
        } else {
            // The launch intent is reused, so any extras it carried go back to the caller with the
            // new EXTRA_SEX.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_SEX, getCurrentSex());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If neither extra is present, mFamilyExtra is null and the screen behaves as result mode
        // with nothing preselected.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mSex = getIntent().getStringExtra(EXTRA_SEX);
        setContentView(R.layout.activity_check_sex);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {

            // The two type checks are independent, and each hides the loading indicator only for
            // its own result type.
            if (result instanceof JbuModifyUserRequest.Result) {
                setLoadingVisible(false);
                if (((JbuModifyUserRequest.Result) result).ret_code == 0) {
                    // The sex is read again from the radio buttons when the response arrives, not
                    // from the value that was sent.
                    UserStateHelper.getInstance().updateUser(null, null
                            , getCurrentSex(), null, null, null,null);
                    finish();
                } else {
                    // On failure the screen stays open with the loading indicator hidden, so the
                    // user can pick again.
                    MainAppLike.makeToast("保存失败");
                }
            }

            if (result instanceof JbuModifyFamilyRequest.Result) {
                setLoadingVisible(false);
                if (((JbuModifyFamilyRequest.Result) result).ret_code == 0) {
                    // The family record returned in the response is handed to FamilyListHelper
                    // before closing.
                    FamilyListHelper.getInstance().addFamily(((JbuModifyFamilyRequest.Result) result).mFamily);
                    finish();
                } else {
                    MainAppLike.makeToast("保存失败");
                }
            }
        }
    }
}
