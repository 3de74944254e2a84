/*
 * Shows a pending family-circle invitation and lets the user accept or reject it. The inviter's
 * role name, real name, avatar and invite date are shown beside the current user, with both info
 * blocks widened to at least the avatar's width. Reject sends is_accept 0 straight away. Accept
 * first opens a confirmation dialog, whose listener sends 1 through respondInvited. Both paths
 * post a JbfcAcceptInviteFamilyRequest. onDataResonse then uses mAccepted to either add the
 * returned family and close, or drop the invite and go back.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.dialog.AddFamilyAllowedLookDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcAcceptInviteFamilyRequest;
import norvidor.protocal.familycircle.request.entity.JbfcAcceptInviteFamilyEntity;

import model.User;
import model.family.FamilyC;
import model.family.FamilyInvite;

/**
 * 加入选择
 */
public class AddFamilyAcceptInvitedActivity extends YiBaoBaseActivity {

    /**
     * The invite travels as a Serializable extra under this key, set in getLaunchIntent and read
     * in onCreate.
     */
    public static final String EXTRA_BEINVITED_INFO = "beinvited_info";

    private FamilyInvite mBeInvited;
    private ImageCircleView mIvInvitedAvatar;
    private TextView mTvInvitedCall;
    private TextView mTvInvitedName;
    private ImageCircleView mIvAcceptInvitedAvatar;
    private TextView mTvAcceptInvitedCall;
    private TextView mTvAcceptInvitedName;
    private TextView mTvAcceptTips;
    private TextView mTvInvitedTime;
    private Button mBtnAccept;
    private Button mBtnReject;
    private LinearLayout mLayoutInvited;
    private LinearLayout mLayoutAcceptInvited;

    private AddFamilyAllowedLookDialog mAddAllowedLookDialog;//因为用户点击加入的弹框。

    /**
     * The reply does not say which choice was sent, so handlerResult reads this flag, which is set
     * when a button is clicked.
     */
    private boolean mAccepted = false;


    public static Intent getLaunchIntent(Context context, FamilyInvite invitedCard) {
        Intent intent = new Intent(context, AddFamilyAcceptInvitedActivity.class);
        intent.putExtra(EXTRA_BEINVITED_INFO, invitedCard);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBeInvited = (FamilyInvite) getIntent().getSerializableExtra(EXTRA_BEINVITED_INFO);
        // Without an invite the activity finishes and returns before setContentView.
        if (mBeInvited == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_add_family_accept_invited);
    }


    /**
     * Static entry used by the confirmation dialog's listener to reach the private handlerInvited.
     */
    public static void respondInvited(AddFamilyAcceptInvitedActivity activity, int isAccept) {
        activity.handlerInvited(isAccept);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        showUserInfo();
    }

    @Override
    public void initUI() {
        mIvInvitedAvatar = (ImageCircleView)findViewById(R.id.iv_invited_avatar);
        mTvInvitedCall = (TextView)findViewById(R.id.tv_invited_family_call);
        mTvInvitedName = (TextView)findViewById(R.id.tv_invited_nick_name);
        mIvAcceptInvitedAvatar = (ImageCircleView)findViewById(R.id.iv_accept_invited_avatar);
        mTvAcceptInvitedCall = (TextView)findViewById(R.id.tv_invited_accept_family_call);
        mTvAcceptInvitedName = (TextView)findViewById(R.id.tv_invited_accept_nick_name);
        mTvAcceptTips = (TextView)findViewById(R.id.tv_invited_tips);
        mTvInvitedTime = (TextView)findViewById(R.id.tv_invited_time);
        mBtnAccept = (Button)findViewById(R.id.btn_invited_sure);
        mBtnAccept.setOnClickListener(this);
        mBtnReject = (Button)findViewById(R.id.btn_invited_reject);
        mBtnReject.setOnClickListener(this);
        mLayoutInvited = (LinearLayout)findViewById(R.id.layout_invited_info);
        mLayoutAcceptInvited = (LinearLayout)findViewById(R.id.layout_accept_invited_info);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnAccept) {
            // The flag is set before the dialog appears, so it stays true even if the dialog is
            // dismissed without confirming.
            mAccepted = true;
            showAuthorizationTipDialog();
        } else if (v == mBtnReject) {
            mAccepted = false;
            // Rejection skips the confirmation dialog.
            handlerInvited(0);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only accept/reject replies are handled; the loading indicator is hidden only for them.
        if (result != null && result instanceof JbfcAcceptInviteFamilyRequest.Result) {
            setLoadingVisible(false);
            JbfcAcceptInviteFamilyRequest.Result ret = (JbfcAcceptInviteFamilyRequest.Result)result;
            // A non-zero ret_code hides the loading indicator and nothing else, so the user stays
            // on this screen.
            if (ret.ret_code == 0) {
                handlerResult(ret.mFcFamily);
                // The score toast shows only when scores are not hidden and task_score is above
                // zero; a score of 5 gives "恭喜,收获5积分～".
                if (!EcardListHelper.getInstance().isHideTaskScore()) {//隐藏积分
                    if (ret.mFcFamily != null && ret.mFcFamily.getTask_score() > 0) {
                        MainAppLike.showToastCenter("恭喜,收获" + ret.mFcFamily.getTask_score() + "积分～");
                    }
                }
            }
        }
    }

    private void handlerInvited(int is_accept) {
        JbfcAcceptInviteFamilyRequest request = new JbfcAcceptInviteFamilyRequest();
        JbfcAcceptInviteFamilyEntity entity = new JbfcAcceptInviteFamilyEntity();
        entity.setFamily_invite_id(mBeInvited.getFamily_invite_id());
        entity.setIs_accept(is_accept);
        // See_my_health_record is sent as 1 for both accept and reject.
        entity.setSee_my_health_record(1);//强行接入我的信息
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void handlerResult(FamilyC family) {
        if (mAccepted) {
            // If an accept comes back with a null family, nothing is added or removed and the
            // activity stays open.
            if (family != null) {
                FcFamilyListHelper.getInstance().addFamily(family);
                FamilyCircleBeInvitedListHelper.getInstance().removeInvited(mBeInvited);
                AddFamilyAcceptInvitedActivity.this.finish();
            }
        } else {
            FamilyCircleBeInvitedListHelper.getInstance().removeInvited(mBeInvited);
            onBackPressed();
        }
    }


    private void showUserInfo() {
        mTvInvitedCall.setText(mBeInvited.getFamily_role_name());
        // The real name is shown in parentheses, and only when it is non-empty.
        if (!TextUtils.isEmpty(mBeInvited.getReal_name())) {
            mTvInvitedName.setText("("+mBeInvited.getReal_name()+")");
        }
        if (!TextUtils.isEmpty(mBeInvited.getHead_thumb())) {
            ImageLoader.loadImageGlide(mIvInvitedAvatar, mBeInvited.getHead_thumb());
        }

        User user = UserStateHelper.getInstance().getUser();
        // With no logged-in user, the accepting side keeps its layout defaults.
        if (user != null) {
            mTvAcceptInvitedCall.setText(user.getReal_name());
            if (!TextUtils.isEmpty(user.getHead_thumb())) {
                ImageLoader.loadImageGlide(mIvAcceptInvitedAvatar, user.getHead_thumb());
            }
        }

        String call = mBeInvited.getFamily_role_name() ;
        mTvAcceptTips.setText(call+"邀请您加入家庭圈");

        String date = TimeUtil.getDateYmd(mBeInvited.getUpdated_at());
        mTvInvitedTime.setText("邀请时间:"+date);
        resetView();
    }

    private void resetView() {
        // The inviter avatar's width is the minimum width for both info layouts.
        int width = ViewUtils.getViewWidth(mIvInvitedAvatar);
        resetViewWidth(width, mLayoutInvited);
        resetViewWidth(width, mLayoutAcceptInvited);
    }


    private void resetViewWidth(int width, LinearLayout layout) {
        // Only narrower layouts change: with an avatar 120 wide, a 90-wide layout is set to 120
        // and a 150-wide one is left alone.
        if (ViewUtils.getViewWidth(layout) < width) {
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            if (params == null) {
                // -2 is the WRAP_CONTENT height, used when the layout has no params yet.
                params = new ViewGroup.LayoutParams(width, -2);
            } else {
                params.width = width;
            }
            layout.setLayoutParams(params);
        }
    }


    private void showAuthorizationTipDialog() {

        // The dialog and its listener are built once; later accept clicks show the same instance.
        if (mAddAllowedLookDialog == null) {
            mAddAllowedLookDialog = new AddFamilyAllowedLookDialog(this);
            mAddAllowedLookDialog.setOnConfirmListener(new AddFamilyAllowedLookDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    AddFamilyAcceptInvitedActivity.respondInvited(AddFamilyAcceptInvitedActivity.this, 1);
                }
            });
        }
        mAddAllowedLookDialog.show();
    }


}
