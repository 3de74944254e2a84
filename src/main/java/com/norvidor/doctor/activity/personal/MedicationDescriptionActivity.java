/*
 * Lets the user pick one medication description from a string array resource and returns it to the
 * caller. getLaunchIntent carries the current description in, and the adapter marks it as
 * selected. A tap stores the chosen text under EXTRA_DES, sets RESULT_OK and finishes, and
 * getMedicationDes reads it back from the result. The layout and list id used here are
 * activity_select_family and lv_families.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.personal.adapter.MedicationDescriptionAdapter;
import com.norvidor.xingye.R;

import java.util.Arrays;

import norvidor.protocal.base.BaseHttpResult;

public class MedicationDescriptionActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Same key is used for the value passed in and the value passed back.
     */
    public static final String EXTRA_DES = "medication_des";
    private ListView mLvMedicationDes;
    private MedicationDescriptionAdapter mDescriptionAdapter;

    private String mSelected;

    public static Intent getLaunchIntent(Context context, String des) {
        Intent intent = new Intent(context, MedicationDescriptionActivity.class);
        intent.putExtra(EXTRA_DES, des);
        return intent;
    }

    public static String getMedicationDes(Intent intent) {
        // Returns null if no description was put under EXTRA_DES.
        return intent.getStringExtra(EXTRA_DES);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the current description exists before the base class's
        // onCreate runs.
        mSelected = getIntent().getStringExtra(EXTRA_DES);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_family);
    }

    @Override
    public void initState() {
        setTitle("\u7528\u836f\u8bf4\u660e");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLvMedicationDes = (ListView) findViewById(R.id.lv_families);
        mDescriptionAdapter = new MedicationDescriptionAdapter(this);
        mLvMedicationDes.setAdapter(mDescriptionAdapter);

        String[] descriptions = getResources().getStringArray(R.array.medication_description);
        mDescriptionAdapter.setSelectedDes(mSelected);
        // Arrays.asList gives a fixed-size list backed by the resource array.
        mDescriptionAdapter.update(Arrays.asList(descriptions));
        mDescriptionAdapter.setOnItemClickListener(new MedicationDescriptionAdapter.OnItemClickListener() {
            @Override
            public void onItem(String des, int index) {
                // Reusing the launch intent means the result keeps every extra the caller sent,
                // with EXTRA_DES overwritten by the tapped description.
                Intent data = getIntent();
                data.putExtra(EXTRA_DES, des);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResponse(BaseHttpResult data) {

    }
}
