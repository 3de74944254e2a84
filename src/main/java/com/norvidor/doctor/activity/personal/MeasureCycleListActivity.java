/*
 * Lets the user pick a measuring cycle from the medication_cycle string array, with the current
 * choice passed in and marked. Tapping an item writes its text into the launching intent under
 * EXTRA_CYCLE, sets RESULT_OK and closes. The caller reads it back with getMeasureCycle. No
 * network requests or click handling are done here.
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
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

public class MeasureCycleListActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Used both to pass in the current selection and to return the chosen cycle.
     */
    public static final String EXTRA_CYCLE = "measure_cycle";

    private ListView mListView;
    private String mSelected;
    private YiBaoStringAdapter mCycleAdapter;

    public static Intent getLaunchIntent(Context context, String cycle) {
        Intent intent = new Intent(context, MeasureCycleListActivity.class);
        intent.putExtra(EXTRA_CYCLE, cycle);
        return intent;
    }

    public static String getMeasureCycle(Intent data) {
        return data.getStringExtra(EXTRA_CYCLE);
    }

    @Override
    public void initState() {
        setTitle("测量周期");
        setTitleBarVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set whatever the base class's
        // onCreate runs.
        mSelected = getIntent().getStringExtra(EXTRA_CYCLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_cycle);
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_measure_cycle);

        mCycleAdapter = new YiBaoStringAdapter(this);
        mListView.setAdapter(mCycleAdapter);

        String[] cycles = getResources().getStringArray(R.array.medication_cycle);
        // The selected text is given to the adapter before update supplies the list, so the marked
        // row is known when the rows are first filled.
        mCycleAdapter.setSelectedDes(mSelected);
        // Arrays.asList wraps the resource array as a fixed-size list.
        List<String> list = Arrays.asList(cycles);

        mCycleAdapter.update(list);
        mCycleAdapter.setOnItemClickListener(new YiBaoStringAdapter.OnItemClickListener() {
            @Override
            public void onItem(String desc, int position) {

                // Returns the launching intent with EXTRA_CYCLE replaced by the tapped item's
                // text, so any other extras it had go back too.
                Intent i = getIntent();
                i.putExtra(EXTRA_CYCLE, desc);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResponse(BaseHttpResult data) {

    }
}
