/*
 * Edits the remark name shown for a family member and reuses the nickname layout. The member
 * arrives as a serialized FamilyExtra under EXTRA_FAMILY, and its remark, if it has one, fills the
 * edit box. The 确定 menu checks the input and sends a modify-family request with the new member
 * name and the family id. On success the same FamilyExtra object is updated in place and passed to
 * FcFamilyListHelper.notifyUpdateFamilyInfo, then the screen closes.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcModifyFamilyRequest;
import norvidor.protocal.familycircle.request.entity.JbfcModifyFamilyEntity;

/**
 * 修改备注界面
 */

public class ModifyRemarkNameActivity extends YiBaoBaseActivity {

    /**
     * Key under which callers must put the FamilyExtra being edited.
     */
    public final static String EXTRA_FAMILY = "remark_name";

    private EditText mEditName;
    private ImageView    mImageDelete;
    private FamilyExtra  mFamily;
    private String       mRemarkName;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("修改备注");
        setTitleBarVisible(true);
        setTitleMenu(0, "确定");
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initUI() {
        // The FamilyExtra extra is required: mFamily is used without a null check here and in both
        // handlers.
        mFamily = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Stays empty when the member has no remark, so the box starts blank.
        mRemarkName = "";
        if (mFamily.haveRemarkName()) {
            mRemarkName = mFamily.remark_name;
        }

        mEditName = findViewById(R.id.modidy_name);
        mImageDelete = findViewById(R.id.clear_context);
        mImageDelete.setOnClickListener(this);
        mEditName.setText(mRemarkName);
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
        setContentView(R.layout.activity_modify_nickname);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataEntity) {
        if (dataEntity != null && dataEntity instanceof JbfcModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbfcModifyFamilyRequest.Result result = (JbfcModifyFamilyRequest.Result) dataEntity;
            // On a non-zero ret_code only the loading indicator is hidden; no message is shown and
            // the screen stays open.
            if (result.ret_code == 0) {
                mFamily.remark_name = mEditName.getText().toString();
                // have_member_name is set to 1 together with the new remark_name before the object
                // is passed on.
                mFamily.have_member_name = 1;
                FcFamilyListHelper.getInstance().notifyUpdateFamilyInfo(mFamily);
                finish();
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            String remarkName = mEditName.getText().toString().trim();
            if (remarkName.equals("")) {
                MainAppLike.makeToast("请输入备注");
                return;
            }
            // Checks run in order: empty after trim, then isNotRealName, then unchanged. An
            // unchanged remark closes the screen without a request.
            if (!GlobalManager.isNotRealName(remarkName)) {
                MainAppLike.makeToast("请输入正确格式的姓名");
                return;
            }
            if (mRemarkName.equals(remarkName)) {
                finish();
                return;
            }
            JbfcModifyFamilyEntity entity = new JbfcModifyFamilyEntity();
            entity.setMember_name(remarkName);
            entity.setFamily_id(mFamily.family_id);
            JbfcModifyFamilyRequest request = new JbfcModifyFamilyRequest();
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }
}
