/*
 * Result-only picker for a treatment type with three radio buttons mapped to "购药", "门诊" and "住院".
 * The launch extra preselects a button. A click returns the matching label under the same key and
 * finishes, with no network request.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class SelectTreamentTypeActivity extends YiBaoBaseActivity {
    public static final String EXTRA_TREAMENT_TYPE = "treament_type";
    /**
     * Label passed in at launch; used only to preselect a button.
     */
    String mType;
    RadioButton mRbBuyMedical;
    RadioButton mRbOutPatient;
    RadioButton mRbInHospital;

    public static Intent getLaunchIntent(Context from, String treamentType) {
        Intent intent = new Intent(from, SelectTreamentTypeActivity.class);
        intent.putExtra(EXTRA_TREAMENT_TYPE, treamentType);
        return intent;
    }

    /**
     * Reads the label the picker returned from the result intent.
     */
    public static String getData(Intent intent) {
        return intent.getStringExtra(EXTRA_TREAMENT_TYPE);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mType = getIntent().getStringExtra(EXTRA_TREAMENT_TYPE);
        setContentView(R.layout.activity_select_treament_type);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("就医类型");
        setTitleBarVisible(true);
        initType();
    }

    /**
     * Requires initUI to have assigned the buttons; an empty or unknown label leaves none checked.
     */
    private void initType(){
        if(!TextUtils.isEmpty(mType)){
            if("购药".equals(mType)){
                mRbBuyMedical.setChecked(true);
            }else if("门诊".equals(mType)){
                mRbOutPatient.setChecked(true);
            }else if ("住院".equals(mType)){
                mRbInHospital.setChecked(true);
            }
        }
    }

    @Override
    public void initUI() {
        mRbBuyMedical = findViewById(R.id.rb_buy_medical);
        mRbOutPatient = findViewById(R.id.rb_outpatient);
        mRbInHospital = findViewById(R.id.rb_in_hospital);

        mRbBuyMedical.setOnClickListener(this);
        mRbOutPatient.setOnClickListener(this);
        mRbInHospital.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The launch intent is reused, so the new label overwrites the one passed in; a click from
        // any other view returns the original value unchanged.
        Intent intent = getIntent();
        if (v == mRbBuyMedical) {
            intent.putExtra(EXTRA_TREAMENT_TYPE, "购药");
        } else if (v == mRbOutPatient) {
            intent.putExtra(EXTRA_TREAMENT_TYPE, "门诊");
        } else if (v == mRbInHospital) {
            intent.putExtra(EXTRA_TREAMENT_TYPE, "住院");
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * No requests are sent from this screen, so there is nothing to handle.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
