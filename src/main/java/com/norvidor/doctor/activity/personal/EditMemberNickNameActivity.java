/*
 * Lets the user change how a family member is addressed. onCreate reads the family id and current
 * nickname from the intent before setting the layout, and initUI puts that nickname in the text
 * box. Tapping the confirm view either closes the screen or posts a modify-family request.
 * onDataResonse handles the reply, passing the returned family to FamilyListHelper and finishing
 * on success.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

import org.json.JSONObject;

public class EditMemberNickNameActivity extends YiBaoBaseActivity {

    private EditText	mEditName;
    private TextView	mTextSure;

    private String		mFamilyID;
    private String		mNickName;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("修改称呼");
        setTitleBarVisible(true);
        // The keyboard is shown for mEditName, so initUI must already have assigned that field.
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.edit_nickname);
        mTextSure = (TextView) findViewById(R.id.modify_sure);
        mTextSure.setOnClickListener(this);
        mEditName.setText(mNickName);
        // Setting the selection to the text length places the cursor after the prefilled nickname.
        mEditName.setSelection(mEditName.getText().toString().length());
    }

    @Override
    public void onClick(View v) {

        if (v == mTextSure) {
            String str = mEditName.getText().toString().trim();
            // Input is trimmed first, so text of only spaces, such as "  ", counts as empty and
            // shows the prompt toast instead of sending a request.
            if (str.equals("")) {
                MainAppLike.makeToast("请输入家人称呼");
                return;
            }

            // If the trimmed text matches the original nickname, the screen closes without a
            // network call.
            if (mNickName.equals(str)) {
                finish();
            } else {
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                JbuModifyFamilyEntity bean = new JbuModifyFamilyEntity();
                bean.setFamily_id(mFamilyID);
                bean.setMember_nick_name(str);
                // The entity carries only the family id and the new nickname.
                JSONObject jsonObject = new PostDataCreator<JbuModifyFamilyEntity>().getPostData(request.getKey(), bean);
                addRequest(request, jsonObject);
                setLoadingVisible(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFamilyID = getIntent().getStringExtra("FAMILY_ID");
        mNickName = getIntent().getStringExtra("NICKNAME");

        setContentView(R.layout.activity_edit_member_nickname);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data == null || !(data instanceof JbuModifyFamilyRequest.Result))
            return;

        setLoadingVisible(false);
        JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) data;
        // Only a ret_code of 0 counts as success. Any other value shows the failure toast and
        // keeps the screen open for another try.
        if (result.ret_code == 0) {
            MainAppLike.makeToast("修改成功");
            FamilyListHelper.getInstance().addFamily(result.mFamily);
            finish();
        } else {
            MainAppLike.makeToast("修改失败");
        }
    }
}
