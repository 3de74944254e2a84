/*
 * Lets the user switch between two sex options shown as radio buttons and saves the choice as soon
 * as it is tapped. The current value arrives as an intent extra. Each tap sets both buttons'
 * checked states by hand and derives the new value from them. If that value matches the old one
 * the activity finishes; otherwise it posts a modify-user request that carries only the sex.
 * onDataResonse handles the reply, storing mNewSex in the shared user state on success and
 * finishing.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

public class ModifyUserSexActivity extends YiBaoBaseActivity {

    public static final String EXTRA_SEX = "user_sex";

    //====内部变量====
    private RadioButton mRbMan;
    private RadioButton mRbWomen;
    private String mSex;
    /**
     * Set by the last tap and read by onDataResonse, so it holds the value that was sent.
     */
    private String mNewSex;

    @Override
    public void initManager() {
        // Needs initUI to have found the buttons first; an extra that matches neither label leaves
        // both buttons unchecked.
        mRbMan.setChecked(mSex.equals("男士"));
        mRbWomen.setChecked(mSex.equals("女士"));
    }

    @Override
    public void initState() {
        setTitle("修改性别");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mRbMan = (RadioButton) findViewById(R.id.rb_man);
        mRbWomen = (RadioButton) findViewById(R.id.rb_women);
        mRbMan.setOnClickListener(this);
        mRbWomen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mRbMan || v == mRbWomen) {
            // Both buttons are set explicitly so exactly one is checked; tapping the women button
            // checks it and unchecks the man button.
            mRbMan.setChecked(v == mRbMan);
            mRbWomen.setChecked(v == mRbWomen);

            // Starts from the first label and switches only when the second button is checked.
            mNewSex = "男士";
            if (mRbWomen.isChecked()) {
                mNewSex = "女士";
            }
            // Tapping the option that is already selected finishes without sending a request.
            if (mSex.equals(mNewSex)) {
                // 性别没有更改 直接返回
                finish();
                return;
            }
            JbuModifyUserRequest nRequest = new JbuModifyUserRequest();
            JbuModifyUserEntity nEntity = new JbuModifyUserEntity();
            nEntity.setUser_sex(mNewSex);
            addRequest(nRequest, new PostDataCreator().getPostData(nRequest.getKey(),
                    nEntity));
            // Hidden again in onDataResonse once a modify-user result arrives.
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSex = getIntent().getStringExtra(EXTRA_SEX);
        // With no current value to compare against, the screen finishes before the layout is set.
        if (mSex == null || mSex.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_edit_member_sex);


    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null && result instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result nResult = (JbuModifyUserRequest.Result) result;
            // A non-zero ret_code only shows a toast; the activity stays open and the buttons keep
            // the new choice.
            if (nResult.ret_code == 0) {
                // 成功
                MainAppLike.makeToast("修改成功");
                if (!EcardListHelper.getInstance().isHideTaskScore() && nResult.task_score > 0) {
                    // 展示积分提示
                    MainAppLike.showToastCenter("恭喜,收获" + nResult.task_score + "积分～");
                }
                // Only the third argument, the sex, is passed; all the others are null.
                UserStateHelper.getInstance().updateUser(null, null, mNewSex, null, null, null, null);
                finish();
            } else {
                // 失败
                MainAppLike.makeToast("修改失败");
            }
        }
    }
}
