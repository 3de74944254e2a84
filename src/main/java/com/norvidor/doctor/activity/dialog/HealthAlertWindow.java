/*
 * A non-focusable popup that shows a text message about one health record and, when tapped, asks
 * the hosting chart activity to load that record type's data for the stored date. setHealthData
 * supplies the record and its date, setFamilyExtra a family member, and setClickEnabled can switch
 * the tap off. The tap does nothing until both the record and the family member are set, and any
 * accepted tap dismisses the window.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.HealthChartActivity;
import com.norvidor.doctor.activity.base.YiBaoWindow;
import com.norvidor.doctor.activity.personal.HealthSingleItemActivity;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import model.BloodPressure;
import model.BloodSugar;
import model.Sports;
import model.Weight;

public class HealthAlertWindow extends YiBaoWindow implements View.OnClickListener {

    private TextView mTextData;

    private Object mHealthData;
    private String mHealthDate;

    private FamilyExtra mFamilyExtra;

    /**
     * True by default, so taps act until setClickEnabled(false) is called.
     */
    private boolean mWindowClicked = true;

    public HealthAlertWindow(Context context) {
        super(context, getLayoutId(context));
    }

    private void showHealthSingleItemActivity(int pageFlag, FamilyExtra familyExtra) {
        HealthDataHelper.getInstance().setSelectHealthData(mHealthData);
        Intent intent = new Intent(getContext(), HealthSingleItemActivity.class);
        intent.putExtra("show_type", pageFlag);
        intent.putExtra("family", familyExtra);
        getContext().startActivity(intent);
    }

    @Override
    public void initUI() {
        ResolutionUtils.scale(findViewById(R.id.health_alert_root));

        mTextData = (TextView) findViewById(R.id.text_health_data);
        mTextData.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Keeps the popup from taking focus away from the activity beneath it.
        setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextData) {
            if (!mWindowClicked)
                return;

            if (mHealthData == null || mFamilyExtra == null) {
                return;
            }

            // The context is cast to HealthChartActivity, so the window has to be created with
            // that activity as its context or the cast throws. A BloodSugar record also passes its
            // time point, and a Sports record queries nothing but still dismisses the window.
            if (mHealthData instanceof BloodPressure) {
                HealthChartActivity healthChartActivity = (HealthChartActivity) getContext();
                healthChartActivity.queryBloodPressureDataByDate(mHealthDate);
            } else if (mHealthData instanceof BloodSugar) {
                BloodSugar bloodSugar = (BloodSugar) mHealthData;
                HealthChartActivity healthChartActivity = (HealthChartActivity) getContext();
                healthChartActivity.queryBloodSugarDataByDate(mHealthDate, bloodSugar.getTime_point());
            } else if (mHealthData instanceof Weight) {
                HealthChartActivity healthChartActivity = (HealthChartActivity) getContext();
                healthChartActivity.queryWeightDataByDate(mHealthDate);
            } else if (mHealthData instanceof Sports) {

            }
            dismiss();
        }
    }

    public void setHealthData(Object healthData, String healthDate) {
        mHealthData = healthData;
        mHealthDate = healthDate;
    }

    /**
     * Static because it is called in the super(...) argument, where instance methods cannot yet be
     * used; it ignores the context and returns the same layout every time.
     */
    private static int getLayoutId(Context context) {
        return R.layout.window_health_alert;
    }

    public void setClickEnabled(boolean clickEnabled) {
        mWindowClicked = clickEnabled;
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        mFamilyExtra = familyExtra;
    }

    /**
     * Writes straight to the view found in initUI, so it must be called after initUI.
     */
    public void setMessage(String message) {
        mTextData.setText(message);
    }
}
