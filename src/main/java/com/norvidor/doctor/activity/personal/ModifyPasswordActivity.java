/*
 * Changes the signed-in user's password. Three security edit fields take the old password, the new
 * one and its repeat, each with a clear button. A security keyboard that opens on numbers is
 * attached to the password container. The confirm button checks the inputs, then sends MD5 hashes
 * of both passwords, each with a fixed suffix appended, plus an RSA-encrypted copy of the new one.
 * On success the new password is written to the local user database for the current user id and
 * the screen closes.
 */
package com.norvidor.doctor.activity.personal;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.welveto.utils.MD5Utils;
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.ModifyPasswordDialog;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.provider.UserDBManager;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyPassWordRequest;
import norvidor.protocal.user.request.entity.JbuModifyPassWordEntity;

/**
 * 修改密码界面
 */

public class ModifyPasswordActivity extends YiBaoBaseActivity {

    private View mBtnPassWordOldClear;
    private SecurityEditText mEditPassWordOld;
    private SecurityEditText mEditPassWordNew;
    private View mViewPassWordNewClear;
    private SecurityEditText mEditPassWordNewAgain;
    private View mViewPassWordNewClearAgain;
    private View mBtnSure;
    private SecurityKeyboard securityKeyboard;

    private ViewGroup mLlPassword;

    private ModifyPasswordDialog mModifyPasswordDialog;

    /**
     * Reuses one dialog instance and sets its dismiss listener again on each call; dismissing the
     * dialog in any way opens the login screen.
     */
    private void showDialog() {
        if (mModifyPasswordDialog == null) {
            mModifyPasswordDialog = new ModifyPasswordDialog(this);
        }
        mModifyPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ActivityUtils.showLoginActivity(ModifyPasswordActivity.this);
            }
        });
        mModifyPasswordDialog.show();
    }

    @Override
    public void initManager() {
        // NUMBER is the keyboard type shown first.
        SecurityConfigure configuration = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);

        // mLlPassword is assigned in initUI, so initUI must run before this for the keyboard to
        // get its container.
        securityKeyboard = new SecurityKeyboard(mLlPassword, configuration);
    }

    @Override
    public void initState() {
        setTitle("修改密码");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditPassWordOld = findViewById(R.id.password_old);
        mBtnPassWordOldClear = findViewById(R.id.password_old_clear);
        mBtnPassWordOldClear.setOnClickListener(this);
        mEditPassWordNew = findViewById(R.id.password_new);
        mViewPassWordNewClear = findViewById(R.id.password_new_clear);
        mViewPassWordNewClear.setOnClickListener(this);
        mEditPassWordNewAgain = findViewById(R.id.password_new_again);
        mViewPassWordNewClearAgain = findViewById(R.id.password_new_clear_again);
        mLlPassword = findViewById(R.id.ll_password);
        mViewPassWordNewClearAgain.setOnClickListener(this);
        mBtnSure = findViewById(R.id.password_change_sure);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // These are separate if statements, not else-if; each clicked view matches at most one of
        // them.
        if (view == mBtnPassWordOldClear) {
            mEditPassWordOld.setText("");
        }
        if (view == mViewPassWordNewClear) {
            mEditPassWordNew.setText("");
        }
        if (view == mViewPassWordNewClearAgain) {
            mEditPassWordNewAgain.setText("");
        }
        if (view == mBtnSure) {
            String oldPassWord = mEditPassWordOld.getText().toString();
            String newPassWord = mEditPassWordNew.getText().toString();
            String checkPassWord = mEditPassWordNewAgain.getText().toString();
            // Checked with equals and no trim, so a value made of spaces counts as non-empty here.
            if (oldPassWord.equals("") || newPassWord.equals("") || checkPassWord.equals("")) {
                MainAppLike.makeToast("密码不能为空");
                return;
            }
            // Only the new password's format is checked; the old one only has to be non-empty.
            if (!GlobalManager.isPassWord(newPassWord)) {
                MainAppLike.makeToast(getString(R.string.please_intype_from_8_to_16_password_not_chinese_space));
                return;
            }
            // The match check comes after the format check. If the new password is badly formed,
            // the format message shows even when the two entries differ.
            if (!newPassWord.equals(checkPassWord)) {
                MainAppLike.makeToast("新密码输入不一致，请重输");
                return;
            }
            JbuModifyPassWordRequest request = new JbuModifyPassWordRequest();
            JbuModifyPassWordEntity requestEntity = new JbuModifyPassWordEntity();
            // Both passwords are hashed the same way, raw text followed by the same fixed suffix,
            // so the old and new hashes are built alike.
            requestEntity.setOld_pass_word(MD5Utils.md5(oldPassWord
                    + "norvidor"));
            requestEntity.setNew_pass_word(MD5Utils.md5(newPassWord
                    + "norvidor"));
            // Alongside its hash, the new password is also sent RSA-encrypted.
            requestEntity.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(newPassWord));
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), requestEntity));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // 设置不可截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataEntity) {
        // Responses of any other type are ignored.
        if (dataEntity != null && dataEntity instanceof JbuModifyPassWordRequest.Result) {
            JbuModifyPassWordRequest.Result result = (JbuModifyPassWordRequest.Result) dataEntity;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("修改密码成功");
                // Stores the text of the repeat field, which equalled the new field when the
                // request was sent.
                UserDBManager
                        .updatePassword(this,
                                UserStateHelper.getInstance().getUser().getUser_id(),
                                mEditPassWordNewAgain.getText().toString());
                finish();
            } else {
                MainAppLike.makeToast("密码修改失败");
            }
        }
    }
}
