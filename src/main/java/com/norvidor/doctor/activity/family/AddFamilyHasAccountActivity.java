/*
 * Shows the profile of a family member whose account was found by phone number, lets the user pick
 * which of up to two reciprocal relations applies, and sends a family invite. The launch intent
 * carries the role, the member's brief user info and the phone; onCreate stores them, initUI binds
 * the views and initState fills in name, phone, a blurred background and the default relation. The
 * invite button opens a confirm dialog whose confirm calls invited(), which posts an invite
 * request and shows loading. onDataResonse hides loading and, on ret_code 0, shows a success
 * dialog whose two buttons return to AddFamilySelectedListActivity with a finish or continue flag.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welveto.utils.BitmapUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.dialog.AddFamilyAllowedLookDialog;
import com.norvidor.doctor.activity.family.dialog.SendInviteSuccessDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcInviteFamilyRequest;
import norvidor.protocal.familycircle.request.entity.JbfcInviteFamilyEntity;

import model.User;
import model.UserInfoBrief;
import model.family.FamilyRole;
import model.family.FamilyRoleRelation;

/**
 * 添加家人 - 有自助理赔账号。
 */
public class AddFamilyHasAccountActivity extends YiBaoBaseActivity {

    /**
     * Keys written by getLaunchIntent and read back in onCreate; the two must stay in step.
     */
    public static final String EXTRA_FAMILY_ROLE = "family_role";
    public static final String EXTRA_FAMILY_INFO = "famil_info";
    public static final String EXTRA_PHONE = "family_phone";
    public static final int REQUEST_FAMILY_CALL = 834;

    private ImageView mIvAddfamilyBg; // 背景图
    private ImageCircleView mIvAvatar; // 头像
    private TextView mTvName; // 姓名
    private TextView mTvPhone; // 手机号码
    private AddFamilyAllowedLookDialog mAddAllowedLookDialog; // 是否允许家人查看账户
    SendInviteSuccessDialog mSendInviteSuccessDialog; //  发送邀请成功对话框

    /**
     * Filled only by setDefaultRoleRelation from the first two entries of the role's relation
     * list; both stay null for an empty list, and mSecondRelation stays null when the list has one
     * entry.
     */
    private FamilyRoleRelation mFirstRelation; // 对应的关系
    private FamilyRoleRelation mSecondRelation; // 对应的关系

    private TextView mTvFamilyCall; // 家庭称谓
    private RadioButton mRbFirstRelation; // 关系组件1
    private RadioButton mRbSecondRelation; // 关系组件2

    private Button mBtnInvited; // 立即邀请

    private FamilyRole mFamilyRole; // 角色
    private UserInfoBrief mUserInfoBrif; // 对应的用户身份信息
    private String mPhoneNumber; // 手机号码

    /**
     * Role and user info are read back with getSerializableExtra in onCreate, so the values put
     * here must travel as Serializable extras.
     */
    public static Intent getLaunchIntent(Context context, FamilyRole role, UserInfoBrief userInfoBrief, String phone) {
        Intent intent = new Intent(context, AddFamilyHasAccountActivity.class);
        intent.putExtra(EXTRA_FAMILY_ROLE, role);
        intent.putExtra(EXTRA_FAMILY_INFO, userInfoBrief);
        intent.putExtra(EXTRA_PHONE, phone);
        return intent;
    }

    /**
     * 立即邀请
     */
    private void invited() {
        // Any state other than the first button being checked, including neither button being
        // checked, selects the second relation.
        FamilyRoleRelation familyRoleRelation;
        if (mRbFirstRelation.isChecked()) {
            familyRoleRelation = mFirstRelation;
        } else {
            familyRoleRelation = mSecondRelation;
        }
        // Null when the role has no relations, or when the second relation is chosen but was never
        // set; the method then returns without sending anything or showing loading.
        if (familyRoleRelation == null) {
            return;
        }

        JbfcInviteFamilyRequest request = new JbfcInviteFamilyRequest();
        JbfcInviteFamilyEntity entity = new JbfcInviteFamilyEntity();

        // The five flags are fixed at 1 here; the allowed-look dialog's confirm only calls this
        // method and passes no choice in.
        entity.setBirthday_remind(1);
        entity.setDose_remind(1);
        entity.setOp_my_health_record(1);
        entity.setSee_my_health_record(1);
        entity.setTimed_send_drug(1);

        entity.setInvite_title(mFamilyRole.getFamily_role_name()); // 被邀请人称谓
        entity.setOpp_family_role_id(mFamilyRole.getFamily_role_id()); // 被邀请人身份Id

        entity.setInvite_content(familyRoleRelation.getOpp_family_role_name()); // 邀请人称谓
        entity.setFamily_role_id(familyRoleRelation.getOpp_family_role_id()); // 邀请人身份Id

        // Needs the brief user info from the launch intent; its user id is the member the invite
        // targets.
        entity.setMember_user_id(mUserInfoBrif.getUser_id()); // 对应的用户Id

        // The body is keyed by the request's key; addRequest sends it, and the reply arrives in
        // onDataResonse, which turns loading off again.
        PostDataCreator postDataUtil = new PostDataCreator();
        org.json.JSONObject body = postDataUtil.getPostData(request.getKey(), entity);
        addRequest(request, body);
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only fields are stored here because views are not bound yet; any extra may be null if
        // the intent lacked it, which is why initState and setDefaultRoleRelation check for null.
        mFamilyRole = (FamilyRole) getIntent().getSerializableExtra(EXTRA_FAMILY_ROLE);
        mUserInfoBrif = (UserInfoBrief) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        mPhoneNumber = getIntent().getStringExtra(EXTRA_PHONE);

        setContentView(R.layout.activity_add_family_has_account);
    }

    /**
     * 设置默认关系
     */
    private void setDefaultRoleRelation() {
        if (mFamilyRole != null) {
            mTvFamilyCall.setText(mFamilyRole.getFamily_role_name());
        }

        // Two or more relations use only the first two and ignore the rest; exactly one hides the
        // second button and checks the first.
        if (mFamilyRole != null && mFamilyRole.getRole_relation_list() != null && mFamilyRole.getRole_relation_list().size() > 0) {
            if (mFamilyRole.getRole_relation_list().size() >= 2) {
                mRbSecondRelation.setVisibility(View.VISIBLE);

                mFirstRelation = mFamilyRole.getRole_relation_list().get(0);
                mRbFirstRelation.setText(mFirstRelation.getOpp_family_role_name());

                mSecondRelation = mFamilyRole.getRole_relation_list().get(1);
                mRbSecondRelation.setText(mSecondRelation.getOpp_family_role_name());

                // 按当前用户的性别选中对应的关系
                User user = UserStateHelper.getInstance().getUser();
                // The first relation whose sex equals the user's wins, so a match on both picks
                // the first; with no logged-in user neither button is checked here.
                if (user != null) {
                    if (user.getUser_sex() != null && mFirstRelation.getSex() != null && user.getUser_sex().equals(mFirstRelation.getSex())) {
                        mRbFirstRelation.setChecked(true);
                    } else if (user.getUser_sex() != null && mSecondRelation.getSex() != null && user.getUser_sex().equals(mSecondRelation.getSex())) {
                        mRbSecondRelation.setChecked(true);
                    } else { // 设置默认
                        mRbFirstRelation.setChecked(true);
                    }
                }
            } else {
                mRbSecondRelation.setVisibility(View.GONE);
                mFirstRelation = mFamilyRole.getRole_relation_list().get(0);
                mRbFirstRelation.setText(mFirstRelation.getOpp_family_role_name());
                mRbFirstRelation.setChecked(true);
            }
        }
    }

    /**
     * 是否允许家人查看账户
     */
    private void showAllowedLookDialog() {
        // Created once and reused; its confirm listener is set only at creation.
        if (mAddAllowedLookDialog == null) {
            mAddAllowedLookDialog = new AddFamilyAllowedLookDialog(this);
            mAddAllowedLookDialog.setOnConfirmListener(new AddFamilyAllowedLookDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    invited();
                }
            });
        }
        mAddAllowedLookDialog.show();
    }


    /**
     * 发送邀请成功
     */
    private void showSendInviteSuccessDialog() {
        // The dialog is reused, but both listeners are set again on every show.
        if (mSendInviteSuccessDialog == null) {
            mSendInviteSuccessDialog = new SendInviteSuccessDialog(this);
        }

        // Cancel sends INTENT_ADD_FINISH and sure sends INTENT_ADD_CONTINUE; both finish this
        // screen so Back does not return to it.
        mSendInviteSuccessDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddFamilyHasAccountActivity.this, AddFamilySelectedListActivity.class);
                intent.putExtra("add_result", AddFamilySelectedListActivity.INTENT_ADD_FINISH);
                startActivity(intent);
                finish();
            }
        });

        mSendInviteSuccessDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddFamilyHasAccountActivity.this, AddFamilySelectedListActivity.class);
                intent.putExtra("add_result", AddFamilySelectedListActivity.INTENT_ADD_CONTINUE);
                startActivity(intent);
                finish();
            }
        });
        mSendInviteSuccessDialog.show();
    }

    @Override public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);

        // Without user info the avatar, name, phone and background are left as laid out, but the
        // relation setup below still runs.
        if (mUserInfoBrif != null) {
            if (!TextUtils.isEmpty(mUserInfoBrif.getHead_thumb())) {
                // The same loaded bitmap is blurred for the background; returning false from both
                // callbacks lets Glide still set the avatar into mIvAvatar as usual.
                ImageLoader.loadImageBitmapListener(mIvAvatar, mUserInfoBrif.getHead_thumb(), new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {

                        Bitmap bitmap = BitmapUtils.fastblur(AddFamilyHasAccountActivity.this,  resource, 40);
                        if (bitmap != null) {
                            mIvAddfamilyBg.setImageBitmap(bitmap);
                        }
                        return false;
                    }
                });
            } else {
                // With no avatar URL the background comes from a bundled drawable, blurred the
                // same way; the decoded source is recycled once blurred.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.addfamily_bg_b);
                Bitmap blurred = BitmapUtils.fastblur(AddFamilyHasAccountActivity.this, bitmap, 40);
                if (blurred != null) {
                    mIvAddfamilyBg.setImageBitmap(blurred);
                }
                bitmap.recycle();
            }
            // The phone shown is the number passed from the previous screen, not one taken from
            // the user info.
            mTvPhone.setText(mPhoneNumber);
            if (!TextUtils.isEmpty(mUserInfoBrif.getReal_name())) {
                mTvName.setText(mUserInfoBrif.getReal_name());
            }
        }
        // Needs initUI to have bound the radio buttons and the family-call text view.
        setDefaultRoleRelation();
    }

    @Override public void initUI() {
        // Every view used by initState and setDefaultRoleRelation must be bound here first.
        mIvAddfamilyBg = (ImageView) findViewById(R.id.iv_addfamily_background);
        mIvAvatar = (ImageCircleView) findViewById(R.id.iv_avatar);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mTvFamilyCall = (TextView) findViewById(R.id.tv_family_call);
        mRbFirstRelation = (RadioButton) findViewById(R.id.rb_relation_first);
        mRbSecondRelation = (RadioButton) findViewById(R.id.rb_relation_second);
        mBtnInvited = (Button) findViewById(R.id.btn_invited);

        // The activity itself is the listener; onClick matches the view by reference.
        mBtnInvited.setOnClickListener(this);
    }

    @Override public void initManager() {
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Other result types are ignored; a nonzero ret_code hides loading and leaves the screen
        // as is with no message.
        if (result != null && result instanceof JbfcInviteFamilyRequest.Result) {
            JbfcInviteFamilyRequest.Result jbfcInviteFamilyResult = (JbfcInviteFamilyRequest.Result)result;
            setLoadingVisible(false);
            if (jbfcInviteFamilyResult.ret_code == 0) {
                showSendInviteSuccessDialog();
            }
        }
    }

    @Override public void onClick(View v) {
        if (v == mBtnInvited) {
            showAllowedLookDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
