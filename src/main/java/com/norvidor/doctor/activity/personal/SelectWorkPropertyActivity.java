/*
 * Edits a work property stored as an integer code 0 to 3 for either the signed-in user or a family
 * member. A FamilyExtra is required, and the activity finishes at once without it. The launch
 * value preselects a radio button, and each click immediately sends a modify request with the
 * selected code. onDataResonse updates the local user or family cache on success and closes, or
 * shows a toast on failure.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class SelectWorkPropertyActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY = "family";
    private RadioButton mRbSit;
    private RadioButton mRbLittleAction;
    private RadioButton mRbAction;
    private RadioButton mRbOther;
    /**
     * Non-null whenever onCreate returns normally, because a missing extra ends the activity
     * first.
     */
    private FamilyExtra mFamilyExtra;

    public static Intent getLaunchIntent(Context from, FamilyExtra extra) {
        Intent intent = new Intent(from, SelectWorkPropertyActivity.class);
        intent.putExtra(EXTRA_FAMILY, extra);
        return intent;
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("工作性质");
        setTitleBarVisible(true);

        // A null property leaves every button unchecked, and values outside 0 to 3 reach the
        // default case and do the same.
        Integer property = mFamilyExtra.work_property;
        if (property != null) {
            switch (property) {
                case 0:
                    mRbOther.setChecked(true);
                    break;
                case 1:
                    mRbSit.setChecked(true);
                    break;
                case 2:
                    mRbLittleAction.setChecked(true);
                    break;
                case 3:
                    mRbAction.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run from code 3 down to 1 and fall back to 0, so mRbOther checked and nothing checked
     * both give 0.
     */
    private int getWorkProperty() {
        int property = 0;
        if (mRbAction.isChecked()) {
            property = 3;
        } else if (mRbLittleAction.isChecked()) {
            property = 2;
        } else if (mRbSit.isChecked()) {
            property = 1;
        }
        return property;
    }

    /**
     * is_self chooses between the user and family endpoints; the code is read from the buttons at
     * send time.
     */
    private void updateWorkProperty() {
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setWork_property(getWorkProperty());
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
            entity.setFamily_id(mFamilyExtra.family_id);
            entity.setWork_property(getWorkProperty());
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        }
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mRbSit = findViewById(R.id.rb_sit);
        mRbLittleAction = findViewById(R.id.rb_little_action);
        mRbAction = findViewById(R.id.rb_action);
        mRbOther = findViewById(R.id.rb_other);

        mRbSit.setOnClickListener(this);
        mRbLittleAction.setOnClickListener(this);
        mRbAction.setOnClickListener(this);
        mRbOther.setOnClickListener(this);
    }

    /**
     * Every button makes the same call; the click has already checked the button, so
     * getWorkProperty sees the new choice.
     */
    @Override
    public void onClick(View v) {
        if (v == mRbSit) {
            updateWorkProperty();
        } else if (v == mRbAction) {
            updateWorkProperty();
        } else if (v == mRbLittleAction) {
            updateWorkProperty();
        } else if (v == mRbOther) {
            updateWorkProperty();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Ends early without setting the layout when no FamilyExtra was supplied.
        if(mFamilyExtra == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_select_work_property);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbuModifyUserRequest.Result) {
                setLoadingVisible(false);
                if (((JbuModifyUserRequest.Result) result).ret_code == 0) {
                    // The code is recomputed from the buttons when the response arrives, so a
                    // later click before the reply would change what is cached.
                    UserStateHelper.getInstance().updateUserInfo(null, null, getWorkProperty());
                    finish();
                } else {
                    MainAppLike.makeToast("保存失败");
                }
            }

            if (result instanceof JbuModifyFamilyRequest.Result) {
                setLoadingVisible(false);
                if (((JbuModifyFamilyRequest.Result) result).ret_code == 0) {
                    // The family record from the response replaces the cached one via addFamily
                    // before the screen closes.
                    FamilyListHelper.getInstance().addFamily(((JbuModifyFamilyRequest.Result) result).mFamily);
                    finish();
                } else {
                    // The screen stays open with loading hidden, so the user can retry by clicking
                    // again.
                    MainAppLike.makeToast("保存失败");
                }
            }
        }
    }
}
