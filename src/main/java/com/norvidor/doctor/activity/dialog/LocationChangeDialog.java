/*
 * Asks the user to confirm a change of city. update fills the message from a string resource, and
 * the OK and cancel views each call their optional inherited listener before dismissing.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.xingye.R;

public class LocationChangeDialog extends YiBaoAutoSizeDialog {


    private TextView mTextMessage;
    private View mBtnOK;
    private View mBtnCancel;

    public LocationChangeDialog(Context context) {
        super(context, R.layout.dialog_location_change);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }


    @Override
    public void initUI() {
        mTextMessage = (TextView) findViewById(R.id.location_message);
        // The cancel id comes from the norvidor.protocal resources, not this app's R.
        mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnOK = findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each button calls its listener before dismiss, so the listener always runs first.
        if (v == mBtnOK) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
            dismiss();
        }
        if (v == mBtnCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            dismiss();
        }
    }

    /**
     * current becomes the format argument of message_city_change; mTextMessage is set in initUI,
     * so call this only after the views are looked up.
     */
    public void update(String current) {
        mTextMessage.setText(getContext().getString(R.string.message_city_change, current));
    }

}
