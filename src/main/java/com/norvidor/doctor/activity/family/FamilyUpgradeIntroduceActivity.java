/*
 * Introduces the family-relationship upgrade for one member and routes to the next step by its
 * bind state. getLaunchIntent packs the FamilyExtra under FAMILY_INFO. initState shows the avatar,
 * role and nickname and picks the tip text. onClick sends a bound member (is_bind 1) to
 * AddFamilySelectedMoreListActivity in upgrade-bind mode and any other member to
 * FamilyUpgradeActivity with the same extra.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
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

public class FamilyUpgradeIntroduceActivity extends YiBaoBaseActivity {
    private ImageView mImageHead;
    private TextView mTextRelation;
    private TextView mTextNickName;
    private View mViewfamilyUpgrade;
    private FamilyExtra mFamilyExtra;

    private TextView mTvUpgradeTips;
    public static final String FAMILY_INFO =  "family_info" ;

    /**
     * Launching through this puts the member under the key onCreate reads.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, FamilyUpgradeIntroduceActivity.class);
        intent.putExtra(FAMILY_INFO, familyExtra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(FAMILY_INFO);
        // The layout is set only when a member was passed.
        if(mFamilyExtra == null){
            return;
        }
        setContentView(R.layout.activity_family_upgrade);


    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mImageHead = (ImageView)findViewById(R.id.family_head_image);
        mTextRelation = (TextView)findViewById(R.id.famliy_relation);
        mTextNickName = (TextView)findViewById(R.id.famliy_nickname);
        mViewfamilyUpgrade = findViewById(R.id.family_upgrade_view);
        mViewfamilyUpgrade.setOnClickListener(this);

        mTvUpgradeTips = (TextView)findViewById(R.id.tv_upgrade_tips);
    }

    @Override
    public void initState() {
        setTitle("家人关系升级");
        setTitleBarVisible(true);

        if(mFamilyExtra != null){
            if(mFamilyExtra.head_thumb != null &&!mFamilyExtra.head_thumb.equals("")) {
                ImageLoader.loadImageGlide(mImageHead, mFamilyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
            }
            mTextRelation.setText(mFamilyExtra.opp_family_role_name);
            mTextNickName.setText("("+mFamilyExtra.member_name+")");
        }

        // A null is_bind counts as unbound: only the value 1 selects the string-resource tip, and
        // anything else, e.g. 0 or null, gets the inline tip.
        if (mFamilyExtra != null
                && mFamilyExtra.is_bind != null
                && mFamilyExtra.is_bind == 1) {
            mTvUpgradeTips.setText(R.string.upgrade_family_account_tip);
        } else {
            mTvUpgradeTips.setText("点击“立即升级”，根据提示，完成家人升级");
        }

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if(v == mViewfamilyUpgrade){
            // Uses the same bind test as initState, so the tip shown matches where the button
            // leads.
            if (mFamilyExtra.is_bind != null
                    && mFamilyExtra.is_bind == 1) {
                startActivity(AddFamilySelectedMoreListActivity.getLaunchIntenr(this,AddFamilySelectedMoreListActivity.FROM_FAMILY_UPGRADE_BIND,mFamilyExtra));
            } else {
                Intent intent = new Intent(this,FamilyUpgradeActivity.class);
                // The key string equals FamilyUpgradeActivity.FAMILY_INFO, so the member is read
                // back there.
                intent.putExtra(FAMILY_INFO,mFamilyExtra);
                startActivity(intent);
            }
        }
    }
}
