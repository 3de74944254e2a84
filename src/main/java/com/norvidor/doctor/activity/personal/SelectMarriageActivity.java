/*
 * Lets the user set the marital state for themselves or a family member with two radio buttons,
 * saving on each tap. The state is exchanged as one of two fixed strings. initState checks the
 * button that matches the stored string, and getMarriageState turns the checked button back into a
 * string. updateMarriage sends it through the user or the family modify request, depending on
 * is_self. A successful result updates the local state and closes the screen; a failure shows a
 * toast and leaves the screen open.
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

public class SelectMarriageActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY = "family";

    private RadioButton mRbHasMarriage;
    private RadioButton mRbNoMarriage;
    private FamilyExtra mFamilyExtra;

    public static Intent getLaunchIntent(Context context, FamilyExtra extra) {
        Intent intent = new Intent(context, SelectMarriageActivity.class);
        intent.putExtra(EXTRA_FAMILY , extra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Closing when there is no family keeps initState and updateMarriage from dereferencing a
        // null mFamilyExtra.
        if (mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_select_marriage);
    }

    @Override
    public void initUI() {
        mRbHasMarriage = (RadioButton) findViewById(R.id.rb_has_marriage);
        mRbNoMarriage = (RadioButton) findViewById(R.id.rb_no_marriage);

        mRbHasMarriage.setOnClickListener(this);
        mRbNoMarriage.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("婚姻");
        setTitleBarVisible(true);
        // Any stored value other than the two exact strings, including null, leaves both buttons
        // unchecked.
        if (mFamilyExtra.marital_state != null && mFamilyExtra.marital_state.equals("已婚")) {
            mRbHasMarriage.setChecked(true);
        } else if (mFamilyExtra.marital_state != null && mFamilyExtra.marital_state.equals("未婚")) {
            mRbNoMarriage.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mRbHasMarriage) {
            // When this listener runs the tapped button is already checked, so getMarriageState
            // returns the new choice.
            updateMarriage(getMarriageState());
        } else if (view == mRbNoMarriage) {
            updateMarriage(getMarriageState());
        }
    }

    private void updateMarriage(String msg) {
        // The user's own record goes through the user request with no id; a family member's change
        // is keyed by family_id.
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setMarital_state(msg);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
            entity.setFamily_id(mFamilyExtra.family_id);
            entity.setMarital_state(msg);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        }
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult == null) {
            return;
        }
        if (httpResult instanceof JbuModifyUserRequest.Result) {
            JbuModifyUserRequest.Result result = (JbuModifyUserRequest.Result) httpResult;
            setLoadingVisible(false);
            if (result.ret_code == 0) {
                // The string is recomputed from the buttons rather than kept from the request, so
                // it matches the value sent unless the selection changed meanwhile.
                String msg = getMarriageState();
                // The string goes in the first argument with null in the others;
                // SelectDegreeActivity passes its degree in the second.
                UserStateHelper.getInstance().updateUserInfo(msg, null, null);
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }
        }

        if (httpResult instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) httpResult;
            if (result.ret_code == 0) {
                // The family record returned by the server is handed to FamilyListHelper.addFamily
                // before the screen closes.
                FamilyListHelper.getInstance().addFamily(result.mFamily);
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }
        }
    }

    private String getMarriageState() {
        // Returns the unmarried string only when that button is checked, and the married string
        // otherwise, including when neither button is checked.
        return mRbNoMarriage.isChecked() ? "未婚" : "已婚";
    }

}
