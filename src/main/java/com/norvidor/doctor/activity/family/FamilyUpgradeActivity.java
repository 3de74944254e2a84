/*
 * Shows a family member passed in the intent and offers two upgrade paths, one for a member who
 * already has an account and one for a member without. The member arrives as a serialized
 * FamilyExtra under FAMILY_INFO. initState fills the avatar, role and nickname. onClick forwards
 * either the whole FamilyExtra or just its role name to the next screen.
 */
package com.norvidor.doctor.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class FamilyUpgradeActivity extends YiBaoBaseActivity {
    private ImageView mImageHead;
    private TextView mTextRelation;
    private TextView mTextNickName;
    private View mViewNoAccount;
    private View mViewHaveAccount;
    private FamilyExtra mFamilyExtra;
    /**
     * Same string as FamilyUpgradeIntroduceActivity.FAMILY_INFO, which launches this screen with
     * the member under it.
     */
    public static final String FAMILY_INFO =  "family_info" ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(FAMILY_INFO);
        // The layout is set only when a member was passed.
        if(mFamilyExtra == null){
            return;
        }
        setContentView(R.layout.activity_family_upgrade_phone);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mImageHead = (ImageView)findViewById(R.id.family_head_image);
        mTextRelation = (TextView)findViewById(R.id.famliy_relation);
        mTextNickName = (TextView)findViewById(R.id.famliy_nickname);
        mViewHaveAccount = findViewById(R.id.family_have_account);
        mViewNoAccount = findViewById(R.id.family_no_account);
        mViewHaveAccount.setOnClickListener(this);
        mViewNoAccount.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("家人关系升级");
        setTitleBarVisible(true);

        if(mFamilyExtra != null){
            // A null or empty thumbnail leaves the layout's own image in place.
            if(mFamilyExtra.head_thumb != null &&!mFamilyExtra.head_thumb.equals("")) {
                ImageLoader.loadImageGlide(mImageHead, mFamilyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
            }
            mTextRelation.setText(mFamilyExtra.opp_family_role_name);
            // The nickname is wrapped in parentheses, so abc shows as (abc).
            mTextNickName.setText("("+mFamilyExtra.member_name+")");
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if(v == mViewHaveAccount){
            Intent intent = new Intent(this,FamilyHaveAccountActivity.class);
            intent.putExtra(FAMILY_INFO,mFamilyExtra);

            startActivity(intent);
        }
        if(v == mViewNoAccount){

            // Only the role name, turned into a String by concatenation, is handed on here.
            startActivity(AddFamilyNoAccountActivity.getLaunchIntent(this,""+mFamilyExtra.opp_family_role_name));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
