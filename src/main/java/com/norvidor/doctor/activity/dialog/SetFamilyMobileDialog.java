/*
 * Lets the user enter a mobile number for a family member and submits it with that member's id in
 * a modify-family request. The OK click checks that the number is non-empty and passes
 * GlobalManager.isMobileNO, builds the post data through PostDataCreator and shows MainActivity's
 * loading indicator. Cancel only dismisses the dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.MainActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

/**
 * 设置家庭成员phone弹框
 */
public class SetFamilyMobileDialog extends YiBaoDialog {
    /**
     * 手机号码输入框
     */
    private EditText mEditMobile;     //手机输入
    private View mBtnOK;
    private View mBtnCancel;
    /**
     * Defaults to 0 until setFamilyId is called, so the caller must set it before the user presses
     * OK.
     */
    private int mFamilyID;

    public SetFamilyMobileDialog(Context context) {
        super(context, R.layout.dialog_set_family_mobile, R.style.hkwbasedialog);
    }

    @Override
    protected void initManager() {

    }

    @Override
    protected void initState() {

    }

    @Override
    protected void initUI() {
        mEditMobile = (EditText) findViewById(R.id.edit_mobile);
        mBtnOK = findViewById(R.id.dialog_button_ok);
        mBtnCancel = findViewById(R.id.dialog_button_cancel);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The OK path does not dismiss the dialog; it leaves it open after queuing the request.
        if (v == mBtnOK) {
            String mobileNo = mEditMobile.getText().toString();
            // Each failed check shows a toast and returns before any request is built.
            if (mobileNo.equals("")) {
                MainAppLike.makeToast("手机号码不能为空");
                return;
            }
            if (!GlobalManager.isMobileNO(mobileNo)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
                return;
            }
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            JbuModifyFamilyEntity modifyFamilyEntity = new JbuModifyFamilyEntity();
            modifyFamilyEntity.setFamily_id(String.valueOf(mFamilyID));
            modifyFamilyEntity.setMember_mobile_no(mobileNo);
            addRequest(request, new PostDataCreator<JbuModifyFamilyEntity>().getPostData(request.getKey(), modifyFamilyEntity));
            ((MainActivity) mContext).setLoadingVisible(true);
        }
        if (v == mBtnCancel) {
            dismiss();
        }

    }

    /**
     * Stores the id that the OK click sends as a string in the family_id field.
     */
    public void setFamilyId(int id) {
        this.mFamilyID = id;
    }
}
