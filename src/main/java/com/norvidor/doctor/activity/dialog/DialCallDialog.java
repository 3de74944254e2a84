/*
 * A bottom-anchored sheet that shows a phone number: tapping the number closes the sheet and opens
 * the system dialer prefilled with it, and tapping cancel just closes the sheet.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class DialCallDialog extends YiBaoDialog {

    private TextView mTextPhoneNO;
    private TextView mTextCancel;

    private String mMobile;

    public DialCallDialog(Context context, String mobile) {
        super(context, R.layout.dialog_phone, R.style.custom_bottom_dialog);
        this.mMobile = mobile;
    }

    @Override
    public void initUI() {
        mTextPhoneNO = (TextView) findViewById(R.id.phone_no);
        mTextCancel = (TextView) findViewById(R.id.phone_cancel);

        mTextPhoneNO.setOnClickListener(this);
        mTextCancel.setOnClickListener(this);

        mTextPhoneNO.setText(mMobile);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setGravityBottom();
    }

    @Override
    public void onClick(View v) {
        if (v == mTextPhoneNO) {
            dismiss();

            // An empty number skips the intent, so the tap only closes the sheet; ACTION_DIAL
            // opens the dialer with "tel:" plus the number but does not place the call.
            if (!mMobile.equals("")) {
                Uri uri = Uri.parse("tel:" + mMobile);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                getContext().startActivity(intent);
            }
        }
        if (v == mTextCancel) {
            dismiss();
        }
    }

    /**
     * Only stores the number used by the next tap; the shown text is set from it in initUI.
     */
    public void setMobile(String mMobile) {
        this.mMobile = mMobile;
    }
}
