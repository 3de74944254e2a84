/*
 * Lists the user's own evaluations in a pull-to-refresh view, 20 per page. initState requests page
 * 1 and shows a loading indicator, and pull gestures request either page 1 or the next page.
 * onDataResonse reads the page number back from the request tag to replace or append adapter data.
 * It then toggles the empty view and the load-more state.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.MyEvaluateAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetEvaluateListRequest;
import norvidor.protocal.ecard.request.entity.EbGetEvaluateListEntity;

public class MyEvaluateActivity extends YiBaoBaseActivity {

	private static final int PAGE_SIZE = 20;

	private MyEvaluateAdapter mEvaluateAdapter;
	private PullDownView mPullDownView;
	private View mShowNoData;

	/**
	 * Page last applied to the adapter, 0 before any success; onMore requests one past it.
	 */
	private int mNowPageNo = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_evaluate_list);

	}

	@Override
	public void initUI() {
		mPullDownView = (PullDownView) findViewById(R.id.evalute_listview);
		mShowNoData = findViewById(R.id.show_no_data);
	}

	@Override
	public void initManager() {
		mEvaluateAdapter = new MyEvaluateAdapter(this);
		mPullDownView.getListView().setAdapter(mEvaluateAdapter);
		mPullDownView.notifyComplete(false, false);
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
			
			@Override
			public void onRefresh() {
				ebGetEvaluateList(1);
			}
			
			@Override
			public void onMore() {
				ebGetEvaluateList(mNowPageNo + 1);
			}
		});
	}

	@Override
	public void initState() {
		setTitle("我的点评");
		setTitleBarVisible(true);
		ebGetEvaluateList(1);
		setLoadingVisible(true);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	public void onDataResonse(BaseHttpResult baseResult) {
		if (baseResult == null || !(baseResult instanceof EbGetEvaluateListRequest.Result)) {
			return;
		}

		setLoadingVisible(false);

		EbGetEvaluateListRequest.Result resEntity = (EbGetEvaluateListRequest.Result) baseResult;
		// The tag is the page number set in ebGetEvaluateList; page 1 replaces the list, any other
		// page appends to it.
		int pageNo = (Integer) resEntity.getTag();
		// On failure the adapter and page number stay as they were, but the visibility and
		// load-more state below are still refreshed.
		if (resEntity.ret_code == 0) {
			mNowPageNo = pageNo;
			boolean isReload = (pageNo == 1);
			mEvaluateAdapter.updateData(resEntity.mUserEvaluateList, isReload);
		}

		int count = mEvaluateAdapter.getCount();
		mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
		mPullDownView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		// Another page is offered only if the count equals full pages so far, e.g. 60 rows after
		// page 3 gives true, 47 gives false.
		boolean hasNext = (count == mNowPageNo * PAGE_SIZE);

		mPullDownView.notifyComplete(true, hasNext);
	}

	private void ebGetEvaluateList(int pageNo) {
		EbGetEvaluateListRequest request = new EbGetEvaluateListRequest();
		request.setTag(pageNo);
		EbGetEvaluateListEntity entity = new EbGetEvaluateListEntity();
		entity.setPage_no(pageNo);
		entity.setPage_size(PAGE_SIZE);
		org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
		addRequest(request, postData);
	}
}
