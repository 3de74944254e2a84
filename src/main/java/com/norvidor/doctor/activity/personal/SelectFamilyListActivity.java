/*
 * Shows one combined list of family members from two helper sources and returns the member the
 * user taps to the caller. The caller may preselect a member and pick a title mode through the
 * from-type extra. The tapped FamilyExtra goes back in the result intent under the same family
 * key, where getFamilyExtra reads it. The activity sends no requests of its own.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.personal.adapter.SelectFamilyListAdapter;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

public class SelectFamilyListActivity extends YiBaoBaseAutoSizeActivity{
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_FROM = "from_type";
    private FamilyExtra mFamilyExtra;

    private ListView mLvFamilies;
    private SelectFamilyListAdapter mFamilyAdapter;
    private int mFromType = 0;

    /**
     * This overload omits the from-type extra, so onCreate falls back to 0 and the
     * medication-reminder title.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra extra) {
        Intent intent = new Intent(context, SelectFamilyListActivity.class);
        intent.putExtra(EXTRA_FAMILY , extra);
        return intent;
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra extra, int fromType) {
        Intent intent = new Intent(context, SelectFamilyListActivity.class);
        intent.putExtra(EXTRA_FAMILY , extra);
        intent.putExtra(EXTRA_FROM , fromType);
        return intent;
    }

    public static FamilyExtra getFamilyExtra(Intent intent) {
        return (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are already set if the base class
        // calls initUI or initState from its own onCreate. A missing family is not rejected here;
        // it is passed to the adapter as the selection.
        mFamilyExtra = (FamilyExtra)getIntent().getSerializableExtra(EXTRA_FAMILY);
        mFromType = getIntent().getIntExtra(EXTRA_FROM , 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_family);
    }

    @Override
    public void initUI() {
        mLvFamilies = findViewById(R.id.lv_families);

        mFamilyAdapter = new SelectFamilyListAdapter(this);
        mLvFamilies.setAdapter(mFamilyAdapter);
        mFamilyAdapter.setSelectedFamily(mFamilyExtra);
        mFamilyAdapter.setOnItemClickListener(new SelectFamilyListAdapter.OnItemClickListener() {
            @Override
            public void onItem(FamilyExtra family, int position) {
                // The launching intent is reused as the result data, so its other extras,
                // including the from type, also go back, with the family replaced by the tapped
                // one.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_FAMILY, family);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initState() {
        // Values other than 0 and 1 set no title here.
        if (mFromType == 0) {
            setTitle("用药提醒");
        } else if (mFromType == 1){
            setTitle("选择家人");
        }

        setTitleBarVisible(true);

        getFamilyList();
    }

    private void getFamilyList() {
        List<FamilyExtra> mCallInfos = new ArrayList<>();
        // Members from FamilyListHelper come first, then those from FcFamilyListHelper, each in
        // the order its helper returns them. The list is rebuilt every time initState runs.
        mCallInfos.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        mCallInfos.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mFamilyAdapter.update(mCallInfos);
    }

    @Override
    public void onDataResponse(BaseHttpResult httpResult) {

    }
}
