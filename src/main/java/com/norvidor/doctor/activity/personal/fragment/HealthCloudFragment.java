/*
 * Shows a vertical list of health cloud entries for one family member, whom the host activity's
 * intent passes under family_info. initUI builds the list with transparent dividers of size 8 and
 * creates the adapter; initData then hands the member to that adapter, so initUI has to run before
 * initData. Network results and clicks are left unhandled.
 */
package com.norvidor.doctor.activity.personal.fragment;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.BaseAutoSizeFragment;
import com.norvidor.doctor.activity.personal.adapter.HealthCloundAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.RecyclerViewDivider;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class HealthCloudFragment extends BaseAutoSizeFragment {

	private FamilyExtra mFamilyExtra;

	RecyclerView        mRecyclerView;

	HealthCloundAdapter mHealthCloundAdapter;

	@Override
	public void initData() {
		Intent intent = getActivity().getIntent();
		// Expects a FamilyExtra stored as a Serializable extra; when the extra is missing, null is
		// passed to the adapter unchanged.
		mFamilyExtra = (FamilyExtra) intent.getSerializableExtra("family_info");
		mHealthCloundAdapter.setFamilyExtra(mFamilyExtra);
	}

	@Override
	public void initUI() {
		mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_health_clound);
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		RecyclerViewDivider.Builder builder = new RecyclerViewDivider.Builder(getContext());
		// A transparent divider of size 8 in STYLE_END, visible only as a gap between rows.
		builder.setColor(ContextCompat.getColor(getActivity(), R.color.trans)).setSize(8.0F).setOrientation(RecyclerView.VERTICAL).setStyle(
				RecyclerViewDivider.STYLE_END);
		mRecyclerView.addItemDecoration(builder.build());
		// Created here because initData calls setFamilyExtra on this adapter and depends on it
		// already existing.
		mHealthCloundAdapter = new HealthCloundAdapter();
		mRecyclerView.setAdapter(mHealthCloundAdapter);
	}

	@Override
	public void onDataResponse(BaseHttpResult result) {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_health_clound;
	}

}
