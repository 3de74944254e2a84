/*
 * Lets the user upgrade an existing family member's relationship by entering the member's phone
 * number, an SMS verification code and a chosen relation, then sending an add-and-promote request.
 * onClick validates the input and either requests a code or submits the upgrade; onActivityResult
 * stores the relation picked in AddFamilySelectedMoreListActivity, which submit requires. Both
 * server replies come back through onDataResonse, where a successful code send starts a 60-second
 * countdown on a Timer that onDestroy cancels. The member being upgraded arrives as a FamilyExtra
 * and supplies the header and the family_id sent with the upgrade.
 */
package com.norvidor.doctor.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.dialog.DeleteFamilyConfirmDialog;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import norvidor.DES3Utils;
import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
import norvidor.protocal.familycircle.request.JbfcAddAndPromoteFamilyRequest;
import norvidor.protocal.familycircle.request.entity.JbfcAddAndPromoteFamilyEntity;

import model.User;
import model.family.FamilyRole;
import model.family.FamilyRoleRelation;

/**
 * Description:有账号的情况下添加
 *
 */

public class FamilyHaveAccountActivity extends YiBaoBaseActivity {

    private ImageView mImageHead;
    private TextView mTextRelation;
    private TextView mTextNickName;
    private EditText mEditPhoneNumber;
    private EditText mEditVerificatioCode;
    private TextView mEditSelectRelation;
    private Button mBtnSendMessage;

    /**
     * Current countdown task, kept so onDestroy can cancel it while it is still running.
     */
    private TimerTask mTask;
    /**
     * Seconds left on the resend countdown; sendCodeMessage resets it to 60 before each countdown.
     */
    private int mTime = 60;
    /**
     * Single timer shared by every countdown; onDestroy cancels and nulls it, and sendCodeMessage
     * creates a new one when it is null.
     */
    private Timer mTimer = new Timer();

    private View mViewSelectRelation;

    private Button mBtnSubmit;


    private DeleteFamilyConfirmDialog mDeleteFamilyConfirmDialog;


    /**
     * Relation chosen in the selection screen; stays null until onActivityResult sets it, and
     * submit refuses to proceed while it is null.
     */
    private FamilyRole mFamilyRole;

    public static final String FAMILY_INFO = "family_info";  //家人信息

    private FamilyExtra mFamilyExtra;//请求的家人对象信息

    /**
     * Evaluates to 594; onActivityResult matches this code to recognise the relation-selection
     * result.
     */
    public static final int REQUEST_FAMILY_ROLE = 6 * 99; //请求家人身份

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The layout is set only when a FamilyExtra arrived under FAMILY_INFO; otherwise onCreate
        // returns right after the super call.
        mFamilyExtra = (FamilyExtra) intent.getSerializableExtra(FAMILY_INFO);
        if (mFamilyExtra == null) {
            return;
        }
        setContentView(R.layout.activity_family_have_account);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mImageHead = findViewById(R.id.family_head_image);
        mTextRelation = findViewById(R.id.famliy_relation);
        mTextNickName = findViewById(R.id.famliy_nickname);
        mEditPhoneNumber = findViewById(R.id.family_edit_phonenumber);
        mEditVerificatioCode = findViewById(R.id.family_edit_verificatio_code);
        mEditSelectRelation = findViewById(R.id.family_selectrelation);
        mBtnSendMessage = findViewById(R.id.family_send_message);
        mViewSelectRelation = findViewById(R.id.family_select_relation);

        mBtnSubmit = findViewById(R.id.family_submit);
        mBtnSubmit.setOnClickListener(this);

        mBtnSendMessage.setOnClickListener(this);
        mViewSelectRelation.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("家人关系升级");

        setTitleBarVisible(true);

        if (mFamilyExtra != null) {
            // The avatar is loaded only for a non-null, non-empty thumbnail URL, so the layout's
            // default image stays otherwise.
            if (mFamilyExtra.head_thumb != null && !mFamilyExtra.head_thumb.equals("")) {
                ImageLoader.loadImageGlide(mImageHead, mFamilyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
            }
            mTextRelation.setText(mFamilyExtra.opp_family_role_name);             //关系
            mTextNickName.setText("(" + mFamilyExtra.member_name + ")");         //姓名
        }
    }

    @Override
    public void onClick(View v) {

        //提交
        if (v == mBtnSubmit) {
            String familyPhone = mEditPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(familyPhone)) {
                MainAppLike.makeToast(getString(R.string.input_family_account));
                return;
            }
            String verifyCode = mEditVerificatioCode.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }
            if (!GlobalManager.isMobileNO(familyPhone)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }
            if (mFamilyRole == null) {
                MainAppLike.makeToast("请选择家人关系");
                return;
            }
            upgradeFamily(familyPhone, verifyCode);
        }

        //获取验证码
        if (v == mBtnSendMessage) {
            String familyPhone = mEditPhoneNumber.getText().toString().trim();
            if (TextUtils.isEmpty(familyPhone)) {
                MainAppLike.makeToast(getString(R.string.input_family_account));
                return;
            }
            if (!GlobalManager.isMobileNO(familyPhone)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }
            sendVerifyCode(familyPhone);
        }

        //选择关系
        if (v == mViewSelectRelation) {
            // The chosen relation comes back through onActivityResult under REQUEST_FAMILY_ROLE.
            startActivityForResult(AddFamilySelectedMoreListActivity.getLaunchIntenr(this, AddFamilySelectedMoreListActivity.FROM_FAMILY_UPGRADE_NO_BIND, null), REQUEST_FAMILY_ROLE);
        }
    }

    /**
     * Sends the number DES3-encrypted with fixed auth_type 10 and send_type 1; the reply arrives
     * in onDataResonse as a JbcSendVerifyCodeRequest.Result.
     */
    private void sendVerifyCode(String familyPhone) {
        JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
        JbcSendVerifyCodeEntity commandEntity = new JbcSendVerifyCodeEntity();
        commandEntity.setMobile_no(DES3Utils.encryptMode(familyPhone));
        commandEntity.setAuth_type(10);
        commandEntity.setSend_type(1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), commandEntity));
    }

    /**
     * 对方没有账号时的提示框
     */
    private void showNoAccount() {
        // The dialog and its listener are built once and reused on later calls.
        if (mDeleteFamilyConfirmDialog == null) {
            mDeleteFamilyConfirmDialog = new DeleteFamilyConfirmDialog(this);
            mDeleteFamilyConfirmDialog.setOnConfirmListener(new DeleteFamilyConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Builds the member's label, e.g. nick name "A" and name "B" give "A(B)", and
                    // an empty name gives just "A".
                    StringBuilder builder = new StringBuilder();
                    builder.append(mFamilyExtra.member_nick_name);
                    if (!TextUtils.isEmpty(mFamilyExtra.member_name)) {
                        builder.append("(");
                        builder.append(mFamilyExtra.member_name);
                        builder.append(")");
                    }
                    startActivity(AddFamilyNoAccountActivity.getLaunchIntent(FamilyHaveAccountActivity.this, builder.toString()));
                }
            });
        }
        mDeleteFamilyConfirmDialog.show();
        mDeleteFamilyConfirmDialog.showTips(getString(R.string.invited_family_no_account));
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Replies are dispatched by result type; both branches hide the loading indicator before
        // looking at ret_code.
        if (result != null) {
            if (result instanceof JbcSendVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendVerifyCodeRequest.Result commandResult = (JbcSendVerifyCodeRequest.Result) result;
                // Only ret_code 0 starts the countdown, so a failed send leaves the button enabled
                // for another try.
                if (commandResult.ret_code == 0) {
                    MainAppLike.makeToast("验证码发送成功");
                    sendCodeMessage();
                } else {
                    MainAppLike.makeToast("验证码发送失败");
                }
                return;
            }

            if (result instanceof JbfcAddAndPromoteFamilyRequest.Result) {
                setLoadingVisible(false);
                JbfcAddAndPromoteFamilyRequest.Result commandResult = (JbfcAddAndPromoteFamilyRequest.Result) result;
                // A non-zero ret_code only hides the loading indicator, leaving the form as it is
                // for another attempt.
                if (commandResult.ret_code == 0) {
                    startActivity(new Intent(FamilyHaveAccountActivity.this, MyFamiliesActivity.class));
                    MainAppLike.makeToast("升级家人关系成功");
                }
                return;
            }
        }
    }

    /**
     * Requires mFamilyRole to be set, which onClick guarantees; the phone number goes in as typed,
     * and the reply is handled in onDataResonse.
     */
    private void upgradeFamily(String familyPhone, String verifyCode) {
        JbfcAddAndPromoteFamilyRequest request = new JbfcAddAndPromoteFamilyRequest();
        JbfcAddAndPromoteFamilyEntity commandEntity = new JbfcAddAndPromoteFamilyEntity();
        commandEntity.setFamily_id(mFamilyExtra.family_id);
        commandEntity.setMobile_no(familyPhone);
        commandEntity.setVerify_code(verifyCode);
        // The opposite party's role is the chosen role itself, while the user's own role is
        // derived from the relation list below.
        commandEntity.setOpp_family_role_id(mFamilyRole.getFamily_role_id());
        int roleId = getFamilyRoleId(mFamilyRole.getRole_relation_list());
        commandEntity.setFamily_role_id(roleId);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), commandEntity));
        setLoadingVisible(true);
    }

    /**
     * Picks the relation entry whose sex matches the current user's sex, checking entry 0 then
     * entry 1 and falling back to entry 0; e.g. if only entry 1's sex equals the user's, entry 1's
     * opp_family_role_id is returned. Expects at least one entry, since get(0) on an empty list
     * throws IndexOutOfBoundsException.
     */
    private int getFamilyRoleId(List<FamilyRoleRelation> role_relation_list) {
        if (role_relation_list.size() >= 2) {
            User user = UserStateHelper.getInstance().getUser();
            FamilyRoleRelation role1 = role_relation_list.get(0);
            FamilyRoleRelation role2 = role_relation_list.get(1);
            if (user.getUser_sex() != null && role1.getSex() != null && user.getUser_sex().equals(role1.getSex())) {
                return role1.getOpp_family_role_id();
            }
            if (user.getUser_sex() != null && role2.getSex() != null && user.getUser_sex().equals(role2.getSex())) {
                return role2.getOpp_family_role_id();
            }
            return role1.getOpp_family_role_id();
        } else {
            return role_relation_list.get(0).getOpp_family_role_id();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, a cancelled result or no data leave the current
        // relation unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FAMILY_ROLE && data != null) {
            mFamilyRole = AddFamilySelectedMoreListActivity.getExtra(data);
            mEditSelectRelation.setText(mFamilyRole.getFamily_role_name());
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both the task and the timer are cancelled so no tick posts UI updates after the activity
        // is gone.
        if (mTask != null) {
            mTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /**
     * 倒计时
     */
    public void sendCodeMessage() {
        // Disables resending until the countdown reaches zero.
        mBtnSendMessage.setEnabled(false);
        mTask = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the timer's background thread, so the button update is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {                               //ui线程
                    @Override
                    public void run() {

                        // With a delay of 0 and a period of 1000 ms, the ticks show 60 down to 1,
                        // and the tick at 0 restores the button and cancels the task, about 60
                        // seconds in all.
                        if (mTime <= 0) {
                            mBtnSendMessage.setEnabled(true);
                            mBtnSendMessage.setText("获取验证码");
                            mTask.cancel();
                        } else {
                            mBtnSendMessage.setText("已发送(" + mTime + ")");
                        }
                        mTime--;
                    }
                });
            }

        };
        mTime = 60;
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(mTask, 0, 1000);

    }
}
