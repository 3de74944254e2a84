/*
 * Edits one family member's name. onCreate reads the current name and family id from the intent,
 * and closes the screen when the name is missing or empty. initUI pre-fills the edit box with that
 * name. Menu item 0 validates the trimmed input and closes the screen if the name is unchanged;
 * otherwise it posts a modify request and shows the loading indicator. onDataResonse hides the
 * indicator, and on success stores the returned family in FamilyListHelper and closes.
 */
package com.norvidor.doctor.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

public class UpdateFamilyNameActivity extends YiBaoBaseActivity {
    public static final String EXTRA_NAME = "real_name";
    public static final String EXTRA_FAMILY_ID = "family_id";
    private EditText mEditName;
    private ImageView mImageDelete;
    /**
     * mRealName is kept unchanged after onCreate so onMenuClick can tell whether the user actually
     * edited the name.
     */
    private String mRealName,mFamilyId;

    @Override
    public void initState() {
        setTitle("修改姓名");
        setTitleBarVisible(true);
        // Menu id 0 is the id onMenuClick checks to start saving.
        setTitleMenu(0,"确定");
        GlobalManager.showSoftInput(mEditName, true);

    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.modidy_name);
        mImageDelete = (ImageView)findViewById(R.id.clear_context);
        mEditName.setText(mRealName);
        // Puts the cursor after the last character, e.g. after index 5 for a five-letter name.
        mEditName.setSelection(mEditName.getText().toString().length());
        mImageDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == mImageDelete) {
            mEditName.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRealName = getIntent().getStringExtra(EXTRA_NAME);
        mFamilyId = getIntent().getStringExtra(EXTRA_FAMILY_ID);
        // A null or empty name closes the screen before any layout is set.
        if (mRealName!=null&& !mRealName.equals("")){
            setContentView(R.layout.activity_update_family_name);
        }else {
            finish();
        }

    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null && httpResult instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result res = (JbuModifyFamilyRequest.Result) httpResult;
            // ret_code 0 is the only success path; the server's updated family record is handed to
            // FamilyListHelper before closing, and any other code keeps the screen open with a
            // toast.
            if (res.ret_code == 0){
                FamilyListHelper.getInstance().addFamily(res.mFamily);
                finish();
            }else {
                MainAppLike.makeToast("保存失败");
            }
        }
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId ==0){
            // Trimming makes whitespace-only input count as empty.
            String name = mEditName.getText().toString().trim();
            if (name.equals("")){
                MainAppLike.makeToast("请输入姓名");
            }else if (!(GlobalManager.isName(name))){

                MainAppLike.makeToast("请输入正确格式的姓名");

            }else {
                // The comparison uses the trimmed text, so " Li " against an original "Li" closes
                // the screen without sending a request.
                if (name.equals(mRealName)){
                    finish();
                }else {
                    JbuModifyFamilyRequest myRequest = new JbuModifyFamilyRequest();
                    JbuModifyFamilyEntity myEntity = new JbuModifyFamilyEntity();
                    // Only the family id and the new name are set on the entity; no other member
                    // field is sent.
                    myEntity.setFamily_id(mFamilyId);
                    myEntity.setMember_name(name);
                    addRequest(myRequest, new PostDataCreator().getPostData(
                            myRequest.getKey(), myEntity));
                    // The indicator stays visible until onDataResonse receives a
                    // JbuModifyFamilyRequest.Result.
                    setLoadingVisible(true);

                }

            }
        }
    }

    @Override
    public void initManager() {

    }
}
