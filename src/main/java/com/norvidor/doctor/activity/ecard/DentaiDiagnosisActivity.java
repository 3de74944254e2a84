/*
 * Shows a list of teams for the city saved in preferences, and lets the user open a team's detail
 * page or pick another city. The list request is built by PostDataCreator and queued with
 * addRequest. The answer comes back in onDataResonse, which fills the adapter and switches between
 * the list and the no-data text. mTeamList, written by that handler, is what the item-click
 * listener reads to find the tapped team. A city chosen in HomeSelectCityActivity comes back
 * through onActivityResult and can trigger a new fetch. initUI must run before initManager and
 * initState, because both use the views it looks up.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.HealthNursingAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetTeamListRequest;
import norvidor.protocal.ecard.request.entity.EbGetTeamListEntity;

import model.Team;

@SuppressLint("NewApi")
public class DentaiDiagnosisActivity extends YiBaoBaseActivity {
    private ListView mHealthListView;
    private HealthNursingAdapter mHedlthNursingAdaptr;
    private TextView mTextNoData;
    private View mViewBack, mViewRight, mViewTitleBar;
    private TextView mTextRightTitle;
    /**
     * Holds the teams from the last list response and stays null until one arrives; the click
     * listener indexes into it by list position.
     */
    private List<Team> mTeamList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dentai_diagnosis);
    }

    @Override
    public void initUI() {
        mHealthListView = (ListView) this.findViewById(R.id.comm_healthnuring_shop_list);
        mTextNoData = (TextView) this.findViewById(R.id.show_no_data);

        mViewBack = this.findViewById(R.id.dentai_diagnosis_titlebar_back_area);
        mViewRight = this.findViewById(R.id.dentai_diagnosis_rightview);
        mViewTitleBar = this.findViewById(R.id.dentai_diagnosis_titlebar);
        mTextRightTitle = (TextView) this.findViewById(R.id.right_title);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());

        mViewBack.setOnClickListener(this);
        mViewRight.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mHedlthNursingAdaptr = new HealthNursingAdapter(this);
        mHealthListView.setAdapter(mHedlthNursingAdaptr);

        mHealthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores taps until a response has set mTeamList, and ignores a position past its
                // end, which can happen when the adapter still shows an older list.
                if (mTeamList != null && mTeamList.size() > position) {
                    Team team = mTeamList.get(position);

                    Intent intent = new Intent(DentaiDiagnosisActivity.this, HealthNursingDetailActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putString("objtag", "yk");
                    // Appending an empty string turns the team id into the String the detail
                    // screen reads under "teamid", whatever type getTeamId returns.
                    bundle.putString("teamid", team.getTeamId()+"");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initState() {
        this.setTitle("牙科诊疗");
        this.setTitleBarVisible(false);
        // Both preference reads fall back to an empty string when no city has been chosen yet, so
        // the first fetch can go out with an empty city id.
        String cityName = PreferenceUtils.getString(this, "select_city_name", "");
        mTextRightTitle.setText(cityName);
        ebGetTeamList(PreferenceUtils.getString(this, "select_cityid", ""));
    }

    private void ebGetTeamList(String city_id) {
        EbGetTeamListRequest request = new EbGetTeamListRequest();
        EbGetTeamListEntity data = new EbGetTeamListEntity();
        PreferenceUtils.getString(this, "select_cityid", "");
        data.setCity_id(city_id);
        data.setGroup_id("10000009");
        data.setPage_no(1);
        // Asks for page 1 with a page size of 999, so one request returns up to 999 teams; no
        // later pages are ever requested.
        data.setPage_size(999);
        org.json.JSONObject strContent = new PostDataCreator().getPostData(request.getKey(), data);
        this.addRequest(request, strContent);
        // The loading indicator shown here is hidden only in onDataResonse, after a team-list
        // result arrives.
        this.setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            if (data instanceof EbGetTeamListRequest.Result) {
                EbGetTeamListRequest.Result result = (EbGetTeamListRequest.Result) data;
                // mTeamList takes result.mTeam whatever ret_code is, but the adapter is refreshed
                // only when ret_code is 0.
                mTeamList = result.mTeam;
                if (result.ret_code==0){
                    List teamList = result.mTeam;
                    mHedlthNursingAdaptr.updateData(teamList);
                }
                // Visibility depends on mTeamList, not on the adapter: a null or empty list hides
                // the ListView and shows the no-data text, for example after a response with zero
                // teams.
                if (mTeamList == null || mTeamList.size() == 0) {
                    mHealthListView.setVisibility(View.GONE);
                    mTextNoData.setVisibility(View.VISIBLE);
                } else {
                    mHealthListView.setVisibility(View.VISIBLE);
                    mTextNoData.setVisibility(View.GONE);
                }
                setLoadingVisible(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewBack) {
            this.finish();
        }
        // Uses a separate if rather than else, so each view is compared on every click.
        if (view == mViewRight) {
            Intent itent = new Intent(this, HomeSelectCityActivity.class);
            itent.putExtra("extra_exminatag", "health_examination");
            Bundle bundle = new Bundle();
            itent.putExtras(bundle);
            // Request code 100 must match the check in onActivityResult, or the chosen city is
            // ignored.
            this.startActivityForResult(itent, 100);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            Bundle bundle = data.getExtras();
            String examina_cityid = bundle.getString("examina_cityid");
            String examina_cityname = bundle.getString("examina_cityname");
            // If the returned city name matches the one already shown, nothing changes and no
            // request is sent.
            if (mTextRightTitle.getText().toString().equals(examina_cityname)) {
                return;
            }
            mTextRightTitle.setText(examina_cityname);

            // For the id "2015" only the title text changes; no fetch is made, so the list keeps
            // its earlier contents.
            if (!(examina_cityid.equals("2015"))) {
                ebGetTeamList(examina_cityid);
            }
        }
    }

}
