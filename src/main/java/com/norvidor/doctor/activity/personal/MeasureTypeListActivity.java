/*
 * Lists measurement types fetched from the server and returns the tapped one to the caller. The
 * same extra key carries a type name string when launching and a serializable MeasureType in the
 * result. Each successful response is also cached as JSON under "measure_type_list", which
 * MeasureReminderAddActivity.getMeasureType reads to turn a type number into a name.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.personal.adapter.MeasureTypeAdapter;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.RequestEntity;
import norvidor.protocal.user.request.JbuGetMeasureTypeListRequest;

import model.MeasureType;

public class MeasureTypeListActivity extends YiBaoBaseAutoSizeActivity {

    public static final String EXTRA_MEASURE_TYPE = "measure_type";

    private ListView mListView;

    private MeasureTypeAdapter mCycleAdapter;

    private String mSelected;

    public static Intent getLaunchIntent(Context context, String selected) {
        Intent intent = new Intent(context, MeasureTypeListActivity.class);
        intent.putExtra(EXTRA_MEASURE_TYPE, selected);
        return intent;
    }

    /**
     * Only valid on a result intent; the launch intent holds a String under this key.
     */
    public static MeasureType getMeasureType(Intent intent) {
        return (MeasureType) intent.getSerializableExtra(EXTRA_MEASURE_TYPE);
    }

    @Override
    public void initState() {
        setTitle("测量提醒");
        setTitleBarVisible(true);
        getMeasureTypeList();
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.lv_measure_type);
        mCycleAdapter = new MeasureTypeAdapter(this);
        mListView.setAdapter(mCycleAdapter);
        mCycleAdapter.setSelectedDes(mSelected);
        mCycleAdapter.setOnItemClickListener(new MeasureTypeAdapter.OnItemClickListener() {
            @Override
            public void onItem(MeasureType item, int position) {
                // The launching intent is reused, so its string extra is overwritten with the
                // tapped MeasureType.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_MEASURE_TYPE, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so mSelected is already set for anything super.onCreate
        // runs; initUI passes it to the adapter to mark the current type.
        mSelected = getIntent().getStringExtra(EXTRA_MEASURE_TYPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_type_list);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        if (result != null && result instanceof JbuGetMeasureTypeListRequest.Result) {
            setLoadingVisible(false);
            JbuGetMeasureTypeListRequest.Result respondResult = (JbuGetMeasureTypeListRequest.Result) result;
            // The cache is written before the adapter is updated; a nonzero ret_code leaves both
            // the cache and the list unchanged.
            if (respondResult.ret_code == 0) {
                String response = JsonBuilder.toJson(respondResult.getMeasureTypeList());
                PreferenceUtils.putString(MainAppLike.getContext(),
                        "measure_type_list", response);
                mCycleAdapter.update(respondResult.getMeasureTypeList());
            }
        }
    }

    private void getMeasureTypeList() {
        JbuGetMeasureTypeListRequest request = new JbuGetMeasureTypeListRequest();
        // The type list request sends a plain RequestEntity with no fields set here.
        RequestEntity entity = new RequestEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }
}
