/*
 * Lists the teams returned by EbGetTeamListRequest and opens a detail screen for the tapped one.
 * initState sets the title and requests the list. onDataResonse stores the returned teams and
 * pushes them into the adapter that initManager attached to the list view bound in initUI. The
 * item click builds the detail intent from the stored list, not from the adapter.
 */
package com.norvidor.doctor.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welveto.ResolutionUtils;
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
public class HealthNursingActivity  extends YiBaoBaseActivity {

	private HealthNursingAdapter mHedlthNursingAdaptr;
	private ListView  mHealthListView;
	private List<Team> mTeamList;

	/**
	 * Requests teams for the city saved under "select_cityid" (empty string when none is saved) in
	 * group "10000011". It asks for page 1 with up to 999 entries, so the whole list fits in one
	 * page. The loading indicator stays until onDataResonse handles the result.
	 */
	private void ebGetTeamList() {
		EbGetTeamListRequest teamRequest = new EbGetTeamListRequest();
		EbGetTeamListEntity postEntity = new EbGetTeamListEntity();
		postEntity.setCity_id(PreferenceUtils.getString(this, "select_cityid", ""));
		postEntity.setGroup_id("10000011");
		postEntity.setPage_no(1);
		postEntity.setPage_size(999);

		PostDataCreator dataCreator = new PostDataCreator();
		addRequest(teamRequest, dataCreator.getPostData(teamRequest.getKey(), postEntity));
		setLoadingVisible(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_health_nursing);
	}

	@Override
	public void onDataResonse(BaseHttpResult baseResult) {
		if (baseResult == null) {
			return;
		}

		if (baseResult instanceof EbGetTeamListRequest.Result) {
			EbGetTeamListRequest.Result result = (EbGetTeamListRequest.Result) baseResult;
			// mTeamList takes the result's list whatever the ret_code, while the adapter is only
			// updated on ret_code 0; loading is hidden in both cases.
			mTeamList = result.mTeam;
			if (result.ret_code == 0) {
				mHedlthNursingAdaptr.updateData(mTeamList);
			}

			setLoadingVisible(false);
		}
	}

	@Override
	public void initUI() {
		ResolutionUtils.scale(findViewById(R.id.health_nursing_root));
		mHealthListView = (ListView) findViewById(R.id.comm_healthnuring_shop_list);
	}


	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.comm_titleid){
			finish();
		}
	}

	@Override
	public void initManager() {
		// The tag "ly" set here is also passed as "objtag" to the detail screen.
		mHedlthNursingAdaptr = new HealthNursingAdapter(this);
		mHedlthNursingAdaptr.setTag("ly");
		// mHealthListView must already be bound by initUI.
		mHealthListView.setAdapter(mHedlthNursingAdaptr);
		mHealthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Ignores a tap before any result has arrived (null list) or at a position past
				// the stored list; for example, position 3 with 3 teams does nothing.
				if (	getTeamList(HealthNursingActivity.this) != null &&
						getTeamList(HealthNursingActivity.this).size() > position) {
					Team team = (Team) getTeamList(HealthNursingActivity.this).get(position);
					Intent intent = new Intent();
					intent.setClass(HealthNursingActivity.this, HealthNursingDetailActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("objtag", "ly");
					bundle.putString("nursingname", team.getTitle());

					// Concatenating with an empty string turns the team id into a String for the
					// bundle.
					bundle.putString("teamid", "" + team.getTeamId());

					intent.putExtras(bundle);

					HealthNursingActivity.this.startActivity(intent);
				}
			}
		});
	}

	@Override
	public void initState() {
		setTitle("预约疗养");
		setTitleBarVisible(true);

		ebGetTeamList();
	}

	public static List getTeamList(HealthNursingActivity activity) {
		return activity.mTeamList;
	}
}
