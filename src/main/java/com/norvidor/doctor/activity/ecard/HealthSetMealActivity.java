/*
 * Lists the exam packages from the hospital/team list this screen receives, and opens the detail
 * screen for the one the user taps. onCreate closes the screen at once when no list was passed.
 * Otherwise initState hands the list to the adapter. The item click passes the tapped team's id
 * and title with the tag "tj", and forwards the whole list under the same "hospital" key.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.PhysicaSetMealAdapter;
import com.norvidor.xingye.R;

import java.io.Serializable;
import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

import model.Team;

/**
 * 类描述：   体检套餐
 */
public class HealthSetMealActivity extends YiBaoBaseActivity {
    private PhysicaSetMealAdapter mPhysicalAdapter;
    private ListView mListView;
    /**
     * Extra key for the list of teams. HealthNursingDetailActivity reads the forwarded copy with
     * this constant.
     */
    public static final String EXTRA_HOSPITALDATA = "hospital";
    private List<Team> mTeamList;

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void initManager() {
        // Needs mListView from initUI. The adapter starts empty and gets its data in initState.
        mPhysicalAdapter = new PhysicaSetMealAdapter(this);
        mListView.setAdapter(mPhysicalAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HealthSetMealActivity.this, HealthNursingDetailActivity.class);
                Team mTeam = mPhysicalAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString(HealthNursingDetailActivity.OBJ_TAG, "tj");
                // The id is passed as text because the detail screen reads it with getString and
                // parses it back to an int, for example 42 becomes "42".
                bundle.putString(HealthNursingDetailActivity.TEAM_ID, mTeam.getTeamId() + "");
                bundle.putString(HealthNursingDetailActivity.EXAMATION_TITLE, mTeam.getTitle());
                // The full list is forwarded, not just the tapped item, so the exam booking screen
                // can use it later.
                bundle.putSerializable(EXTRA_HOSPITALDATA, (Serializable) mTeamList);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
    }

    @Override
    public void initState() {
        setTitle("体检套餐");
        setTitleBarVisible(true);
        // mTeamList cannot be null here when onCreate has already returned early with finish for a
        // null list.
        mPhysicalAdapter.obtionList(mTeamList);
    }

    @Override
    public void initUI() {
        View view = findViewById(R.id.health_examination_root);
        ResolutionUtils.scale(view);
        mListView = (ListView) findViewById(R.id.health_lsit_view);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras must be non-null, or this line throws before the null check below.
        mTeamList = (List<Team>) getIntent().getExtras().getSerializable(EXTRA_HOSPITALDATA);
        if (mTeamList==null){
            // Returning before setContentView means no layout is inflated for a screen that closes
            // at once.
            finish();
            return;
        }
        setContentView(R.layout.activity_health_examination);

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
