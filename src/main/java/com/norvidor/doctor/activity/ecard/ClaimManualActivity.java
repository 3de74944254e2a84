/*
 * Static claim manual page: it shows a ListView filled by ClaimManualAdapter, makes no requests
 * and ignores clicks.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.ClaimManualAdapter;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

/** 
 * 理赔说明书页面
 * 
 * 
 */
public class ClaimManualActivity extends YiBaoBaseActivity
{
	private ClaimManualAdapter mAdapter;
	
	private ListView mListView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_claims_manual);
	}
	
	@Override
	public void initManager() {
		// mListView must already be bound by initUI before the adapter is attached here.
		mAdapter = new ClaimManualAdapter(this);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void initState() {
		setTitleBarVisible(true);
        setTitle("理赔说明书");
	}

	@Override
	public void initUI() {
		mListView = (ListView)findViewById(R.id.claim_listview);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onDataResonse(BaseHttpResult request) {
	}

}
