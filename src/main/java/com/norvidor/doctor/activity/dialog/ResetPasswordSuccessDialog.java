/*
 * Shows a password-reset success message, using one of two text views depending on the stored
 * boolean preference "old_version", which defaults to false.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;

public class ResetPasswordSuccessDialog extends YiBaoDialog{

    private TextView mTextSuccess;
    private TextView mTextOldSucess;

    public ResetPasswordSuccessDialog(Context context) {
        super(context, R.layout.dialog_password_reset_success, R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {  }

    @Override
    public void initState() { }

    @Override
    public void initUI() {
        mTextSuccess = (TextView)findViewById(R.id.text_success);
        mTextOldSucess = (TextView)findViewById(R.id.text_old_success);
        // Exactly one of the two messages is visible: the second when the flag is true, otherwise
        // the first.
        boolean isOldVersion = PreferenceUtils.getBoolean(mContext,"old_version", false);
        mTextSuccess.setVisibility(isOldVersion ? View.GONE : View.VISIBLE);
        mTextOldSucess.setVisibility(isOldVersion ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

}
