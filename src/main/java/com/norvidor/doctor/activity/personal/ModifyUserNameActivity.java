/*
 * Lets the user edit their real name and save it to the server. The current name arrives as an
 * intent extra and is shown in an editable field. Title-bar menu item 0 checks the trimmed text
 * and posts a modify-user request that carries only the new real name. onDataResonse handles the
 * reply: on success it shows a toast, may show earned task points, writes the name into the shared
 * user state and closes the screen. A missing or empty extra closes the activity before any layout
 * is set, and an unchanged name closes it without sending a request.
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

public class ModifyUserNameActivity extends YiBaoBaseActivity {

    /**
     * Intent extra key under which callers pass the current name; onCreate requires a non-empty
     * value.
     */
    public static final String EXTRA_NAME = "real_name";

    //====内部变量====
    private EditText mEditName;
    private ImageView mImageDelete;
    private String mRealName;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("修改姓名");
        setTitleBarVisible(true);
        setTitleMenu(0, "确定");
        // Uses mEditName, so this relies on initUI having already looked up the views.
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.modidy_name);
        mImageDelete = (ImageView) findViewById(R.id.clear_context);
        mEditName.setText(mRealName);
        // Puts the cursor after the last character; for example, a three-character name gives
        // selection index 3.
        mEditName.setSelection(mEditName.getText().toString().length());
        mImageDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mImageDelete) {
            // Clears the field only; nothing is sent until menu item 0 is pressed.
            mEditName.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRealName = getIntent().getStringExtra(EXTRA_NAME);
        // With no name to edit, the screen finishes and returns before setContentView is reached.
        if (mRealName == null || mRealName.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_modify_username);


    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results of any other type are ignored, and the loading indicator is left as it was.
        if (result != null && result instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result nResult = (JbuModifyUserRequest.Result) result;
            if (nResult.ret_code == 0) {
                // 成功
                MainAppLike.makeToast("修改成功");
                // The points toast appears only when the helper does not hide task scores and the
                // reply awarded a positive score.
                if (!EcardListHelper.getInstance().isHideTaskScore() && nResult.task_score > 0) {
                    // 展示积分提示
                    MainAppLike.showToastCenter("恭喜,收获" + nResult.task_score + "积分～");
                }
                // Only the first argument, the name, is set; it is read from the field as it is at
                // reply time.
                UserStateHelper.getInstance().updateUser(mEditName.getText().toString(), null, null,
                        null, null, null, null);
                finish();
            } else {
                // 失败
                MainAppLike.makeToast("修改失败");
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        switch (id) {
            case 0:
                // Trimming means a field holding only spaces counts as empty.
                String name = mEditName.getText().toString().trim();
                if (name.equals("")) {
                    MainAppLike.makeToast("请输入姓名");
                    return;
                } else if (!GlobalManager.isName(name)) {
                    MainAppLike.makeToast("请输入正确格式的姓名");
                    return;
                }
                // The comparison uses the trimmed input, so an original "Li" against typed " Li "
                // counts as unchanged and finishes without a request.
                if (mRealName.equals(name)) {
                    // 姓名没有更改 直接返回
                    finish();
                    return;
                }
                JbuModifyUserRequest nRequest = new JbuModifyUserRequest();
                JbuModifyUserEntity nEntity = new JbuModifyUserEntity();
                nEntity.setReal_name(name);
                // The loading indicator shown next stays up until onDataResonse receives a
                // modify-user result.
                addRequest(nRequest, new PostDataCreator().getPostData(nRequest.getKey(),
                        nEntity));
                setLoadingVisible(true);
                break;
        }
    }
}
