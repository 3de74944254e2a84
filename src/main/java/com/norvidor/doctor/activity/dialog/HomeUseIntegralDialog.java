/*
 * Shows a full-screen prompt with two tappable views: one closes it, the other opens
 * MyHealthBeanHomeActivity through the inherited mContext and then closes. The layout and style go
 * to the YiBaoDialog base, and taps reach onClick because initUI registers this dialog as the
 * listener for both views.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.personal.MyHealthBeanHomeActivity;
import com.norvidor.xingye.R;

public class HomeUseIntegralDialog extends YiBaoDialog {


    private ImageView mImageCloseDialog;
    private TextView mTextLeaveForLook;
    public HomeUseIntegralDialog(Context context) {
        super(context, R.layout.home_integral_dialog, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {

    }

    /**
     * Stretches the window in both directions so the prompt layout covers the whole screen.
     */
    @Override
    public void initManager() {
        setFullWidth();
        setFullHeight();
    }

    @Override
    public void initUI() {
        mImageCloseDialog =  (ImageView)findViewById(R.id.integral_close);
        mTextLeaveForLook = (TextView) findViewById(R.id.leave_for_look);
        mImageCloseDialog.setOnClickListener(this);
        mTextLeaveForLook.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        if (v==mImageCloseDialog){
            dismiss();
        }
        if (v == mTextLeaveForLook){
            // The activity is started before dismiss, so one tap both navigates and removes the
            // prompt.
            Intent intent = new Intent(mContext, MyHealthBeanHomeActivity.class);
            mContext.startActivity(intent);
            dismiss();
        }
    }
}
