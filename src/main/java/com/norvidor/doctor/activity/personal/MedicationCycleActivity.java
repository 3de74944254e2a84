/*
 * Shows a list of medication cycle strings from a string array resource and returns the one the
 * user taps. The caller builds the launch intent with getLaunchIntent, passing the current value,
 * which the list marks as selected. A tap writes the entry back under EXTRA_CYCLE with RESULT_OK
 * and closes the screen, and getMedicationCycle reads it from the result intent.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.xingye.R;

import java.util.Arrays;

import norvidor.protocal.base.BaseHttpResult;

public class MedicationCycleActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Key for both the incoming current value and the chosen value in the result.
     */
    public static final String EXTRA_CYCLE = "medication_cycle";
    private ListView mLvMedicationDes;
    private YiBaoStringAdapter mCycleAdapter;

    private String mSelected;

    public static Intent getLaunchIntent(Context context, String des) {
        Intent intent = new Intent(context, MedicationCycleActivity.class);
        intent.putExtra(EXTRA_CYCLE, des);
        return intent;
    }

    public static String getMedicationCycle(Intent intent) {
        // Returns null when the intent has no value under EXTRA_CYCLE.
        return intent.getStringExtra(EXTRA_CYCLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the value is already set when the base class's onCreate
        // runs.
        mSelected = getIntent().getStringExtra(EXTRA_CYCLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_cycle);
    }

    @Override
    public void initState() {
        setTitle("\u7528\u836f\u5468\u671f");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLvMedicationDes = (ListView) findViewById(R.id.lv_medication_cycle);
        mCycleAdapter = new YiBaoStringAdapter(this);
        mLvMedicationDes.setAdapter(mCycleAdapter);

        String[] cycle = getResources().getStringArray(R.array.medication_cycle);
        // The selection is given to the adapter before the list is filled.
        mCycleAdapter.setSelectedDes(mSelected);
        mCycleAdapter.update(Arrays.asList(cycle));
        mCycleAdapter.setOnItemClickListener(new YiBaoStringAdapter.OnItemClickListener() {
            @Override
            public void onItem(String cycle, int index) {
                // The launching intent is reused as the result, so any other extras the caller set
                // come back unchanged and only EXTRA_CYCLE is replaced.
                Intent data = getIntent();
                data.putExtra(EXTRA_CYCLE, cycle);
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
