/*
 * Menu screen with two tappable rows for bookings. One row passes a fixed label to
 * ActivityUtils.goToActivity, which picks the destination from that label. The other row starts
 * MyMakeAppointmentActivity directly. There is no data loading, and initManager is left empty.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.welveto.BaseAutoSizeActivity;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.xingye.R;

public class MyBookingActivity extends BaseAutoSizeActivity {

    private RelativeLayout mLayoutLtjzyy;
    private RelativeLayout mLayoutPhysicalExaminationBooking;

    @Override
    public void initState() {
        setTitle("我的预约");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mLayoutPhysicalExaminationBooking = (RelativeLayout) findViewById(R.id.layout_physical_examination_booking);
        mLayoutLtjzyy = (RelativeLayout) findViewById(R.id.layout_ltjzyy);
        mLayoutPhysicalExaminationBooking.setOnClickListener(this);
        mLayoutLtjzyy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutLtjzyy) {
            // The destination is selected by this exact label string rather than by a class, so
            // the text must stay identical to what ActivityUtils expects.
            ActivityUtils.goToActivity("就诊绿通预约", this);
        } else if (v == mLayoutPhysicalExaminationBooking) {
            Intent intent = new Intent(this, MyMakeAppointmentActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybooking);
    }

    @Override
    public void initManager() {

    }

}
