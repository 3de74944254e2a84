/*
 * Lets the user edit their nickname and send it to the server. The current name comes in
 * EXTRA_NICK_NAME and fills the edit box with the cursor at the end. The 确定 title menu (id 0)
 * checks the input and sends a modify-user request. If the matching result has ret_code 0, the new
 * name goes into the shared user state and the screen closes. An unchanged name closes the screen
 * without any request.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

/**
 * 修改昵称界面
 */

public class ModifyNickNameActivity extends YiBaoBaseActivity {

    public final static String EXTRA_NICK_NAME = "nick_name";

    private EditText     mEditName;
    private ImageView    mImageDelete;
    private String       mNickName;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("修改昵称");
        setTitleBarVisible(true);
        setTitleMenu(0, "确定");
        // mEditName is looked up in initUI, so initUI must have run before this.
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initUI() {
        mEditName = findViewById(R.id.modidy_name);
        mImageDelete = findViewById(R.id.clear_context);
        mImageDelete.setOnClickListener(this);
        mEditName.setText(mNickName);
        // Puts the cursor after the last character; for a 4-character name the selection index is
        // 4.
        mEditName.setSelection(mEditName.getText().toString().length());
    }

    @Override
    public void onClick(View view) {
        if (view == mImageDelete) {
            mEditName.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNickName = getIntent().getStringExtra(EXTRA_NICK_NAME);
        // Defaulting to an empty string lets onMenuClick call equals on mNickName without a null
        // check.
        if (mNickName == null) {
            mNickName = "";
        }
        setContentView(R.layout.activity_modify_nickname);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataEntity) {
        // Only a JbuModifyUserRequest.Result is handled; other responses leave the loading
        // indicator as it is.
        if (dataEntity != null && dataEntity instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result result = (JbuModifyUserRequest.Result) dataEntity;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("修改成功");
                // The points toast appears only when task scores are not hidden and the server
                // granted more than zero points.
                if (!EcardListHelper.getInstance().isHideTaskScore()
                    && result.task_score > 0) {
                    MainAppLike.showToastCenter("恭喜,收获" + result.task_score + "积分～");
                }
                // Only the nickname argument is filled; all other arguments are passed as null.
                UserStateHelper.getInstance().updateUser(null,
                        mEditName.getText()
                                .toString(),
                        null, null, null, null, null);
                finish();
            } else {
                MainAppLike.makeToast("修改失败");
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            // Trimmed, so input made only of spaces counts as empty.
            String nickName = mEditName.getText().toString().trim();
            if (nickName.equals("")) {
                MainAppLike.makeToast("请输入昵称");
                return;
            }
            if (!GlobalManager.isName(nickName)) {
                MainAppLike.makeToast("请输入正确格式的姓名");
                return;
            }
            // Compares the trimmed input with the name passed in; for example, a start value "Tom"
            // and input " Tom " close the screen without a request.
            if (mNickName.equals(nickName)) {
                finish();
                return;
            }
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity requestEntity = new JbuModifyUserEntity();
            requestEntity.setNick_name(nickName);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), requestEntity));
            setLoadingVisible(true);
        }
    }
}
