/*
 * Shows a full-width dialog that takes a new mobile number and checks it with
 * GlobalManager.isMobileNO. It then opens the shared SMS verification dialog with the stored old
 * number, the new number and the card ids. obtainData supplies these values and the Context the
 * verification dialog is built with, so it has to be called first. setPhoneContext clears the
 * input so the dialog can be reused.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;

public class Supplement_Update_PhoneNumber_Dialog extends YiBaoDialog {
    private View mViewTitle;
    private EditText mEditUpdatePhonenumber;
    private Button mBtnSubmit;
    /**
     * Created lazily on the first valid submit and reused afterwards, as in the password dialog.
     */
    private Supplement_Send_MessageCode_Dialog mSendMessageCodeDialog = null;

    private String mCardPhoneNumber = "";
    private int mCardId = 0;
    private String mCardNO = "";
    private String mMcardNo = "";
    private Context mContext = null;

    public Supplement_Update_PhoneNumber_Dialog(Context context) {
        super(context, R.layout.activity_supplement_update_phonenumber, R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mEditUpdatePhonenumber = (EditText) findViewById(R.id.update_phonenumber);
        mBtnSubmit = (Button) findViewById(R.id.comfirm_the_submission);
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
            // This check does not trim, so a string of spaces gets past it and is then judged by
            // isMobileNO.
            if (mEditUpdatePhonenumber.getText().toString().equals("")) {
                MainAppLike.makeToast("请填写手机号");
                return;
            }

            if (!GlobalManager.isMobileNO(mEditUpdatePhonenumber.getText().toString())) {
                MainAppLike.makeToast("手机号不正确");
                return;
            }


            if (mSendMessageCodeDialog == null) {
                mSendMessageCodeDialog = new Supplement_Send_MessageCode_Dialog(mContext);
            }
            // The new number goes in the third argument and the password slots stay empty, which
            // is the reverse of the password dialog's call.
            mSendMessageCodeDialog.obtainPhonenumber(mCardId, mCardPhoneNumber, mEditUpdatePhonenumber.getText().toString(), "", "", "验证", mCardNO, mMcardNo, mContext, Supplement_Update_PhoneNumber_Dialog.this);
            // The reused verification dialog has closeTimer called before each showing.
            mSendMessageCodeDialog.closeTimer();
            mSendMessageCodeDialog.show();
        }
    }

    /**
     * The null check lets this run safely before initUI has bound the field.
     */
    public void setPhoneContext() {
        if (mEditUpdatePhonenumber != null) {
            mEditUpdatePhonenumber.setText("");
        }
    }
}
