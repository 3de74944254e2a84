/*
 * Collects a family member's phone number, typed or picked from contacts, checks it, confirms it
 * in a dialog and then asks the server whether an account exists for it. The role from the launch
 * intent supplies the hint, the dialog tips and the title passed on. A contact pick goes through
 * ACTION_PICK to onActivityResult and getContactPhone: a single number fills the field, other
 * counts open a selection dialog. Confirming calls addFamily, which posts a user-info request;
 * onDataResonse then opens the has-account screen with the returned user info or the no-account
 * screen with the role name.
 */
package com.norvidor.doctor.activity.family;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.dialog.AddFamilyConfirmPhoneDialog;
import com.norvidor.doctor.activity.family.dialog.SelectPhoneDialog;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbuGetUserInfoBriefRequest;
import norvidor.protocal.familycircle.request.entity.JbuGetUserInfoBriefEntity;

import model.family.FamilyRole;

/**
 * 添加家人时输入家人手机
 */
public class AddFamilyInputPhoneActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY_ROLE = "family_role";
    /**
     * Passed to the contact picker and checked in onActivityResult to recognise its result.
     */
    public static final int REQUEST_PHONE = 833; // 获取手机号码

    private EditText mEditPhone; // 手机号码输入框
    private Button mBtnAddFaily; // 添加家人
    private LinearLayout mLayoutSelectPhone;  // 手机选择布局

    private FamilyRole mFamilyRole; // 关系

    private AddFamilyConfirmPhoneDialog mConfirmPhoneDialog; // 添加家人电话确认对话框

    public static Intent getLaunchIntent(Context context, FamilyRole familyRole) {
        Intent intent = new Intent(context, AddFamilyInputPhoneActivity.class);
        intent.putExtra(EXTRA_FAMILY_ROLE, familyRole);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // The role is required: showFamilyCall and the follow-up screens use it without null
        // checks, so a missing role finishes the activity at once, before its content is set.
        mFamilyRole = (FamilyRole)getIntent().getSerializableExtra(EXTRA_FAMILY_ROLE);
        if (mFamilyRole == null) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_input_phone);
    }

    @Override public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        showFamilyCall();
    }

    @Override public void initUI() {
        mEditPhone = (EditText) findViewById(R.id.edit_phone);
        mBtnAddFaily = (Button) findViewById(R.id.btn_add_family);
        mBtnAddFaily.setOnClickListener(this);

        mLayoutSelectPhone = (LinearLayout) findViewById(R.id.layout_select_phone);
        mLayoutSelectPhone.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnAddFaily) {

            // Trimmed first; the empty check comes before the format check so each case gets its
            // own toast.
            String phone = mEditPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                MainAppLike.makeToast("请输入您家人的手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(phone)) {
                MainAppLike.makeToast("请输入正确的手机号");
                return;
            }
            showConfirmPhoneDialog(phone);

        } else if (v == mLayoutSelectPhone) {
            // The picked contact comes back through onActivityResult with REQUEST_PHONE.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PHONE);
        }
    }

    private void showFamilyCall() {
        // Relies on initUI having bound mEditPhone and on onCreate having ensured the role is set.
        String familyCall = mFamilyRole.getFamily_role_name();
        mEditPhone.setHint("请输入" + familyCall + "的手机号");
    }

    private void addFamily(String phone) {
        JbuGetUserInfoBriefRequest request = new JbuGetUserInfoBriefRequest();
        JbuGetUserInfoBriefEntity entity = new JbuGetUserInfoBriefEntity();
        entity.setUser_kind(3);
        // The trimmed, validated phone is sent as the user name to look up the account.
        entity.setUser_name(phone);
        PostDataCreator postDataUtil = new PostDataCreator();
        org.json.JSONObject body = postDataUtil.getPostData(request.getKey(), entity);
        addRequest(request, body);
        setLoadingVisible(true);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a data URI are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_PHONE && data != null &&
                data.getData() != null) {

            try {
                // managedQuery leaves the cursor's lifecycle to the activity, so it is not closed
                // here.
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    List<String> phone = getContactPhone(cursor);

                    // Exactly one number fills the field directly; any other count, including
                    // zero, opens the selection dialog with that list.
                    if (phone.size() == 1) {
                        setPhoneNumber(phone.get(0));
                    } else {
                        createPhoneDialog(phone);
                    }
                }
            } catch (Exception e) {
                // Any failure during the lookup is only printed; the phone field is left
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取联系人手机号码
     */
    private List<String> getContactPhone(Cursor cursor) {
        List<String> list = new ArrayList<>();
        // Reads the has-phone flag from the picked contact row; zero means an empty list is
        // returned.
        int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER);
        int phoneNum = cursor.getInt(phoneColumn);
        if (phoneNum > 0) {
            // 获得联系人的ID号
            int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID);
            String contactId = cursor.getString(idColumn);
            // 获得联系人手机电话
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{contactId}, null);
            if (phones.moveToFirst()) {
                while (!phones.isAfterLast()) {
                    int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    // Spaces are stripped here and dashes later in setPhoneNumber, e.g. "12 34-56"
                    // becomes "1234-56" here and "123456" in the field.
                    list.add(phones.getString(phoneIndex).replace(" ", ""));
                    phones.moveToNext();
                }
                if (!phones.isClosed()) {
                    phones.close();
                }
            }
        }

        return list;
    }

    /**
     * 显示确认对话框
     */
    private void showConfirmPhoneDialog(String phone) {
        // The dialog is reused, but its confirm listener is replaced on every show.
        if (mConfirmPhoneDialog == null) {
            mConfirmPhoneDialog = new AddFamilyConfirmPhoneDialog(AddFamilyInputPhoneActivity.this);
        }
        mConfirmPhoneDialog.setOnConfirmListener(new AddFamilyConfirmPhoneDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String memberPhone) {
                // The request uses the phone handed back by the dialog, while onDataResonse later
                // re-reads the edit field.
                addFamily(memberPhone);
            }
        });
        mConfirmPhoneDialog.show();
        mConfirmPhoneDialog.showTips(mFamilyRole.getFamily_role_name());
        mConfirmPhoneDialog.showPhoneNumber(phone);
    }

    /**
     * 创建联系人手机选择对话框
     */
    private void createPhoneDialog(List<String> list) {
        // A new selection dialog is built for each contact pick; nothing is cached.
        SelectPhoneDialog dialog = new SelectPhoneDialog(AddFamilyInputPhoneActivity.this);
        dialog.setOnPhoneSelectedListener(new SelectPhoneDialog.OnPhoneSelectedListener() {
            @Override
            public void onPhoneSelected(String phone) {
                setPhoneNumber(phone);
            }
        });
        dialog.show();
        dialog.updateList(list);
    }

    /**
     * 设置手机号码
     */
    private void setPhoneNumber(String phone) {
        // Null or empty numbers are ignored; dashes are removed and the cursor is put after the
        // last digit.
        if (!TextUtils.isEmpty(phone)) {
            phone = phone.replace("-", "");
            mEditPhone.setText(phone);
            mEditPhone.setSelection(phone.length());
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only user-info results are handled; a nonzero ret_code hides loading and does nothing
        // else.
        if (result != null && result instanceof JbuGetUserInfoBriefRequest.Result) {
            JbuGetUserInfoBriefRequest.Result loginResult = (JbuGetUserInfoBriefRequest.Result) result;
            setLoadingVisible(false);
            if (loginResult.ret_code == 0) {

                // A non-null userInfo means an account exists; the phone passed on is taken from
                // the edit field at this moment.
                if (loginResult.userInfo != null) {
                    String phoneNumber = mEditPhone.getText().toString().trim();
                    Intent intent = AddFamilyHasAccountActivity.getLaunchIntent(AddFamilyInputPhoneActivity.this, mFamilyRole, loginResult.userInfo, phoneNumber);
                    startActivity(intent);
                } else {
                    // Only the role's name is passed, for use in the no-account tip.
                    startActivity(AddFamilyNoAccountActivity.getLaunchIntent(AddFamilyInputPhoneActivity.this, mFamilyRole.getFamily_role_name()));
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
