/*
 * Lets the user pick an education level for themselves or a family member, saving it on each tap.
 * initState checks the radio button that matches the stored numeric code. Each tap reads the
 * checked button back into a code and sends either a user-modify or a family-modify request,
 * depending on is_self. On success onDataResonse updates the local user state or family list and
 * closes the screen; on failure it shows a save-failure toast.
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

public class SelectDegreeActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY = "family";

    private RadioButton mRbPrimary;
    private RadioButton mRbMiddle;
    private RadioButton mRbHeigh;
    private RadioButton mRbJunior;
    private RadioButton mRbUniversity;
    private RadioButton mRbMaster;
    private RadioButton mRbOther;
    private FamilyExtra mFamilyExtra;

    public static Intent getLaunchIntent(Context context, FamilyExtra extra) {
        Intent intent = new Intent(context, SelectDegreeActivity.class);
        intent.putExtra(EXTRA_FAMILY , extra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Closing when there is no family keeps initState and updateDegree from dereferencing a
        // null mFamilyExtra.
        mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_select_degree);
    }

    @Override
    public void initUI() {
        mRbPrimary = (RadioButton) findViewById(R.id.rb_degree_primary);
        mRbMiddle = (RadioButton) findViewById(R.id.rb_middle);
        mRbHeigh = (RadioButton) findViewById(R.id.rb_height);
        mRbJunior = (RadioButton) findViewById(R.id.rb_junior_college);
        mRbUniversity = (RadioButton) findViewById(R.id.rb_university);
        mRbMaster = (RadioButton) findViewById(R.id.rb_master);
        mRbOther = (RadioButton) findViewById(R.id.rb_other);

        // All seven buttons share this activity's onClick, which saves on every tap.
        mRbPrimary.setOnClickListener(this);
        mRbMiddle.setOnClickListener(this);
        mRbHeigh.setOnClickListener(this);
        mRbJunior.setOnClickListener(this);
        mRbUniversity.setOnClickListener(this);
        mRbMaster.setOnClickListener(this);
        mRbOther.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("文化程度");
        setTitleBarVisible(true);
        // A null degree leaves every button unchecked. Codes 0 and 1 both check mRbOther, which
        // getDegreeStr maps back to 0, and codes outside 0 to 7 check nothing.
        if (mFamilyExtra.user_degree != null) {
            switch (mFamilyExtra.user_degree) {
                case 0:
                case 1:
                    mRbOther.setChecked(true);
                    break;
                case 2:
                    mRbPrimary.setChecked(true);
                    break;
                case 3:
                    mRbMiddle.setChecked(true);
                    break;
                case 4:
                    mRbHeigh.setChecked(true);
                    break;
                case 5:
                    mRbJunior.setChecked(true);
                    break;
                case 6:
                    mRbUniversity.setChecked(true);
                    break;
                case 7:
                    mRbMaster.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mRbPrimary) {
            updateDegree();
        } else if (view == mRbMiddle) {
            updateDegree();
        } else if (view == mRbHeigh) {
            updateDegree();
        } else if (view == mRbJunior) {
            updateDegree();
        } else if (view == mRbUniversity) {
            updateDegree();
        } else if (view == mRbMaster) {
            updateDegree();
        } else if (view == mRbOther) {
            updateDegree();
        }
    }

    private void updateDegree() {
        // The code comes from the current checked state, not from the clicked view.
        int degree = getDegreeStr();
        // The logged-in user's own record goes through the user request, which carries no id; any
        // other member is addressed by family_id.
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setUser_degree(degree);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
            entity.setFamily_id(mFamilyExtra.family_id);
            entity.setUser_degree(degree);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        }
        setLoadingVisible(true);
    }

    /**
     * Checks the buttons in a fixed order and returns the first match: mRbOther 0, mRbPrimary 2,
     * mRbMiddle 3, mRbHeigh 4, mRbJunior 5, mRbUniversity 6, mRbMaster 7. When no button is
     * checked it returns 0.
     */
    private int getDegreeStr() {
        int degree = 0;
        if (mRbOther.isChecked()) {
            degree = 0;
        } else if (mRbPrimary.isChecked()) {
            degree = 2;
        } else if (mRbMiddle.isChecked()) {
            degree = 3;
        } else if (mRbHeigh.isChecked()) {
            degree = 4;
        } else if (mRbJunior.isChecked()) {
            degree = 5;
        } else if (mRbUniversity.isChecked()) {
            degree = 6;
        } else if (mRbMaster.isChecked()) {
            degree = 7;
        }

        return degree;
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
                // The degree is read from the buttons again, so it matches the value sent unless
                // the selection changed while the request was pending.
                int degree = getDegreeStr();
                // The degree goes in the second argument with null in the others;
                // SelectMarriageActivity passes its marital string in the first.
                UserStateHelper.getInstance().updateUserInfo(null, degree, null);
                finish();
            } else {
                // On failure the screen stays open with the new button still checked, so tapping
                // again resends the request.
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
}
