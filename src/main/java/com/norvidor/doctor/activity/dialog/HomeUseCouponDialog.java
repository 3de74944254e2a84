/*
 * Coupon promotion dialog. The use button opens the web page for
 * ActivityUtils.HOME_NEWPERSON_REDENVELOPE and then closes the dialog; the close image only closes
 * it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class HomeUseCouponDialog extends YiBaoDialog {

    private Button mUseCoupon;
    private ImageView mImageCloseDialog;

    public HomeUseCouponDialog (Context context) {
        super(context,R.layout.home_coupon_dialog);
    }

    @Override
    public void initUI() {
        mUseCoupon=findViewById(R.id.use_coupon);
        mImageCloseDialog=findViewById(R.id.coupon_close);
        mUseCoupon.setOnClickListener(this);
        mImageCloseDialog.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mUseCoupon) {
            // The page is opened through mContext before the dialog is dismissed.
            ActivityUtils.goToWebpage(mContext, ActivityUtils.HOME_NEWPERSON_REDENVELOPE, " ", null , true, true);
            dismiss();
        }
        if (v == mImageCloseDialog) {
            dismiss();
        }
    }
    @Override
    public void show() {
        super.show();
    }
}
