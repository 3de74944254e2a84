/*
 * Lists health-examination teams for a chosen city, grouped by hospital. The first request uses
 * the city id and name saved in preferences. Picking another city through HomeSelectCityActivity
 * reloads the list and saves that city as the appointment city. Each response is regrouped by
 * ExaminationGroup. The adapter rows and mGroup are updated together, so a tapped row position
 * indexes the same hospital list the adapter shows. Tapping a hospital either opens a web page or
 * passes that hospital's team list to HealthSetMealActivity.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.ExaminationGroup;
import com.norvidor.doctor.activity.ecard.adapter.PhysicalExaminationAdapter;
import com.norvidor.xingye.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetTeamListRequest;
import norvidor.protocal.ecard.request.entity.EbGetTeamListEntity;

import model.Team;

/**
 *   体检页面
 *
 */
public class HealthExaminationActivity extends YiBaoBaseActivity {
    
    private ListView mListView;
    private View mViewBack;
    private View mViewRight;
    private View mViewExamination;
    private TextView mTextRightTitle;
    /**
     * Request code for the city selector. onActivityResult matches on it.
     */
    public static final int EXTRA_CODE = 0X6D;
    private PhysicalExaminationAdapter mPhysicalAdapter;
    private TextView mTextNoData;
    // 团队列表
    private List<Team> mTeamList;
    /**
     * Parallel to mGroup.hospitallist: entry i is the team list of hospital i, in the shape the
     * adapter takes as its child data.
     */
    private List<List<Team>> mChildData;
    /**
     * The group the adapter currently shows. Item clicks read it by row position, so it must be
     * replaced only together with the adapter rows.
     */
    public ExaminationGroup mGroup;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_examination);
    }

    @Override
    public void initUI() {
        // ResolutionUtils.scale is applied to the whole root view before the child views are
        // looked up.
        ResolutionUtils.scale(findViewById(R.id.health_examination_root));
        mListView = (ListView) findViewById(R.id.health_lsit_view);
        mTextNoData = (TextView) findViewById(R.id.show_no_data);
        mViewBack = findViewById(R.id.examina_titlebar_back_area);
        mViewRight = findViewById(R.id.examina_rightview);
        mViewExamination = findViewById(R.id.examination_view);
        mTextRightTitle = (TextView) findViewById(R.id.right_title);
        mViewExamination.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mViewBack.setOnClickListener(this);
        mViewRight.setOnClickListener(this);
    }

    @Override
    public void initState() {
        mViewExamination.setVisibility(View.VISIBLE);
        // Both values default to an empty string when nothing was saved. The empty id is then sent
        // as the city and stored as the appointment city.
        String moringCityid = PreferenceUtils.getString(this, "select_cityid", "");
        String moringCityname = PreferenceUtils.getString(this, "select_city_name", "");
        ebGetTeamList(moringCityid);
        // The initial city is copied into "appointment_city_id" at the same time as it is
        // requested.
        PreferenceUtils.putString(this, "appointment_city_id", moringCityid);
        mTextRightTitle.setText(moringCityname);
        
    }

    private void ebGetTeamList(String cityId) {
        EbGetTeamListRequest request = new EbGetTeamListRequest();
        EbGetTeamListEntity requestEntity = new EbGetTeamListEntity();
        requestEntity.setCity_id(cityId);
        requestEntity.setGroup_id("10000010");
        requestEntity.setPage_no(1);
        // Page 1 with a page size of 999 fetches the whole list in one request. Nothing here
        // requests further pages.
        requestEntity.setPage_size(999);
        requestEntity.setIs_showMTJK(1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), requestEntity));
        setLoadingVisible(true);
    }
    
    @Override
    @TargetApi(11)
    public void initManager() {
        mPhysicalAdapter = new PhysicalExaminationAdapter(this);
        mListView.setAdapter(mPhysicalAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mGroup.hospitallist. The first team of that
                // hospital decides which screen opens.
                List<ExaminationGroup.ExaminationHospital> cildData = mGroup.hospitallist;
                List<Team> teamLists = cildData.get(position).lists;
                Team team = teamLists.get(0);
                String tcName = team.getTcName();
                // A team whose tcName equals this fixed name opens a web page, with its partner id
                // appended to ActivityUtils.SHOW_MTJK_URL, instead of the set-meal screen.
                if ("每天健康".equals(tcName)) {
                    String uriString = ActivityUtils.SHOW_MTJK_URL + team.getPartnerId();
                    ActivityUtils.goToWebpage(HealthExaminationActivity.this, uriString);
                    return;
                }
                Intent intent = new Intent(HealthExaminationActivity.this, HealthSetMealActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the runtime list class to be Serializable. Otherwise it throws
                // ClassCastException before the Intent is built.
                bundle.putSerializable("hospital",(Serializable)teamLists);
                intent.putExtras(bundle);
                startActivity(intent);
                
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBack) {
            finish();
        }
        if (v == mViewRight) {
            Intent intent = new Intent(this, HomeSelectCityActivity.class);
            // The extra tells the selector which screen asked. The result is read back in
            // onActivityResult under EXTRA_CODE.
            intent.putExtra("extra_exminatag", "health_examination");
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivityForResult(intent, EXTRA_CODE);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case EXTRA_CODE:
                    Bundle bundle = data.getExtras();
                    String cityId = bundle.getString("examina_cityid");
                    String cityName = bundle.getString("examina_cityname");
                    // Choosing the city already shown in the title returns without a reload.
                    if (mTextRightTitle.getText().toString().equals(cityName)) {
                        return;
                    }else {
                        mTextRightTitle.setText(cityName);
                        //重新加载数据
                        if (!cityId.equals("2015")) {
                            ebGetTeamList(cityId);
                            PreferenceUtils.putString(this, "appointment_city_id", cityId);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }
    
    @Override
    public void onDataResonse(BaseHttpResult resp) {
        if (resp != null) {
            if (resp instanceof EbGetTeamListRequest.Result) {
                EbGetTeamListRequest.Result result = (EbGetTeamListRequest.Result) resp ;
                mTeamList = result.mTeam;
                // mGroup is replaced only together with the adapter rows. Item clicks read
                // positions from whatever group is current.
                ExaminationGroup group = new ExaminationGroup();
                // A null or empty list goes to the no-data branch whatever ret_code says.
                if (mTeamList != null && mTeamList.size() > 0) {
                    mTextNoData.setVisibility(View.GONE);
                    //处理数据分类
                    group.init(mTeamList);
                    List<ExaminationGroup.ExaminationHospital> groups = group.hospitallist;
                    mChildData = new ArrayList<List<Team>>();
                    if (groups != null) {
                        for (int i = 0; i < groups.size(); i++) {
                            List<Team> list = groups.get(i).lists;
                            mChildData.add(list);
                        }
                        // ret_code is checked only after grouping. A non-zero code with data
                        // leaves the old rows and mGroup in place, with the no-data text already
                        // hidden.
                        int ret_code = result.ret_code;
                        if (ret_code == 0) {
                            mGroup = group;
                            mPhysicalAdapter.obtionList(groups, mChildData);
                            
                        }
                        
                    }
                }else {
                    // Shown when the result list is null or empty. The adapter rows are cleared.
                    mTextNoData.setVisibility(View.VISIBLE);
                    mPhysicalAdapter.obtionList(new ArrayList<ExaminationGroup.ExaminationHospital>(),
                            new ArrayList<List<Team>>());
                }
                // Runs for every team-list result that reaches this branch, including the empty
                // case, so the loading indicator never stays on after a team-list response.
                setLoadingVisible(false);
            }
        }
    }

 
}
