/*
 * Shows a full-width dialog where the user enters a new six-digit password twice on a secure
 * keyboard that opens in number mode. When the entries pass the checks, it hands the password and
 * the stored card data to a shared SMS verification dialog. obtainData stores the phone number,
 * card ids and the Context that the verification dialog is built with, so it has to run before
 * submit is pressed. setTitle resets both password fields so the dialog can be reopened empty.
 * Tapping the title view closes the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

public class Supplement_Update_Password_Dialog extends YiBaoDialog {
    private TextView mViewTitle;
    private SecurityEditText mEditNewPassword;
    private SecurityEditText mEditAgainNewPassword;
    private Button mBtnSubmit;

    /**
     * Created on the first valid submit and reused by every later submit, so it keeps the Context
     * given at that first submit.
     */
    private Supplement_Send_MessageCode_Dialog mSendMessageCodeDialog = null;

    private String mCardPhoneNumber = "";
    private int mCardId = 0;
    private String mCardNO = "";
    private String mMcardNo = "";
    private Context mContext = null;

    private SecurityKeyboard securityKeyboard;

    public Supplement_Update_Password_Dialog(Context context) {
        super(context, R.layout.activity_supplement_update_password, R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mEditNewPassword = (SecurityEditText) findViewById(R.id.update_password_new);
        mEditAgainNewPassword = (SecurityEditText) findViewById(R.id.update_againpassword_news);
        mBtnSubmit = (Button) findViewById(R.id.comfirm_the_submission);



        //安全键盘，默认数字输入
        SecurityConfigure configure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        // The keyboard attaches to the dialog's root view rather than to a single field, so it can
        // serve both SecurityEditText inputs.
        securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), configure);
        mViewTitle.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    public void obtainData(
            String phoneNumber,
            int virtaulId,
            String cardNoe,
            String mcardNo,
            Context activty
    ) {
        mCardPhoneNumber = phoneNumber;
        mCardId = virtaulId;
        mCardNO = cardNoe;
        mMcardNo = mcardNo;
        mContext = activty;
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle) {
            this.dismiss();
        }
        if (v == mBtnSubmit) {
            // The empty checks trim the text, so input made only of spaces counts as empty and
            // stops here with a toast.
            if (mEditNewPassword.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("新密码不能为空");
                return;
            }
            if (mEditAgainNewPassword.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("确认密码不能为空");
                return;
            }
            // The length check uses the untrimmed text: "123456" in both fields passes, while
            // "12345" in either field shows the six-digit toast.
            if (mEditNewPassword.length() == 6 && mEditAgainNewPassword.length() == 6) {
                // The comparison is exact and untrimmed, so "123456" and "123457" take the
                // mismatch branch.
                if (mEditNewPassword.getText().toString().equals(mEditAgainNewPassword.getText().toString())) {
                    if (mSendMessageCodeDialog == null) {
                        mSendMessageCodeDialog = new Supplement_Send_MessageCode_Dialog(mContext);
                    }
                    // The new password goes in the fifth argument and the new-phone slot is left
                    // empty; this dialog passes itself as the last argument.
                    mSendMessageCodeDialog.obtainPhonenumber(mCardId, mCardPhoneNumber, "",
                            "", mEditNewPassword.getText().toString(), "验证", mCardNO, mMcardNo,
                            mContext, Supplement_Update_Password_Dialog.this);
                    // closeTimer runs before each show because the verification dialog is reused
                    // across submits.
                    mSendMessageCodeDialog.closeTimer();
                    mSendMessageCodeDialog.show();

                } else {
                    MainAppLike.makeToast("密码不一致");
                }

            } else {
                MainAppLike.makeToast("请输入6位密码");
            }
        }
    }

    /**
     * Only the title is null-checked, so this needs initUI to have bound the two password fields
     * first.
     */
    public void setTitle(String title) {
        if (mViewTitle != null) {
            mViewTitle.setText(title);
        }
        mEditNewPassword.setText("");
        mEditAgainNewPassword.setText("");

    }
}
