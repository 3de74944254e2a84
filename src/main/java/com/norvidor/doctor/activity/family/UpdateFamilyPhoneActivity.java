/*
 * Edits one family member's mobile number. onCreate reads the old number and the family id from
 * the intent and always sets the layout, so it opens even without an old number. initUI pre-fills
 * and clears the input. Menu item 0 checks the trimmed number with GlobalManager.isMobileNO and
 * closes the screen if the number is unchanged. Otherwise it posts a modify request carrying only
 * the family id and the number. The reply handler updates FamilyListHelper on ret_code 0 and
 * closes, or shows a failure toast.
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

public class UpdateFamilyPhoneActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY_PHONE = "family_phone";
    public static final String EXTRA_FAMILY_ID = "family_id";
    private EditText mEditPhone;
    private ImageView mIvClear;
    /**
     * mPhone may be null when the intent lacks the extra; the equals check in onMenuClick is then
     * false, so any valid number is sent.
     */
    private String mPhone,mFamilyId;

    @Override
    public void initState() {
        setTitle("修改电话");
        setTitleBarVisible(true);
        // Menu id 0 is the one onMenuClick handles.
        setTitleMenu(0, "确定");
        GlobalManager.showSoftInput(mEditPhone, true);

    }

    @Override
    public void initUI() {
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mIvClear = (ImageView) findViewById(R.id.clear_context);
        mEditPhone.setText(mPhone);
        // Moves the cursor to the end of the pre-filled number.
        mEditPhone.setSelection(mEditPhone.getText().toString().length());
        mIvClear.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v == mIvClear) {
            mEditPhone.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mPhone = getIntent().getStringExtra(EXTRA_FAMILY_PHONE);
        mFamilyId = getIntent().getStringExtra(EXTRA_FAMILY_ID);
        // Unlike the name editor, there is no guard on the extras here; the layout is always set.
        setContentView(R.layout.activity_update_family_phone);

    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null && httpResult instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result res = (JbuModifyFamilyRequest.Result) httpResult;
            // Only ret_code 0 stores the returned family and closes; any other code leaves the
            // input for another try.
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
        // This override does not call super.onMenuClick before handling id 0.
        if (menuId ==0){
            // Trimmed so surrounding spaces neither fail validation nor count as a change.
            String phone = mEditPhone.getText().toString().trim();
            if (phone.equals("")){
                MainAppLike.makeToast("请输入手机号");
            }else if (!GlobalManager.isMobileNO(phone)){
                MainAppLike.makeToast("请输入正确格式的手机号");

            }else {
                // An unchanged number closes the screen without a network call.
                if (phone.equals(mPhone)){
                    finish();
                }else {
                    JbuModifyFamilyRequest myRequest = new JbuModifyFamilyRequest();
                    JbuModifyFamilyEntity myEntity = new JbuModifyFamilyEntity();
                    myEntity.setFamily_id(mFamilyId);
                    myEntity.setMember_mobile_no(phone);
                    addRequest(myRequest, new PostDataCreator().getPostData(
                            myRequest.getKey(), myEntity));
                    // Loading stays shown until a JbuModifyFamilyRequest.Result arrives in
                    // onDataResonse.
                    setLoadingVisible(true);

                }

            }
        }

    }

    @Override
    public void initManager() {

    }
}
