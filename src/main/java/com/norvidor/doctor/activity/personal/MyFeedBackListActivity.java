/*
 * Shows the user's submitted feedback as a paged list of 20 rows per page. getList posts a page
 * request and tags it with its page number. onDataResonse reads that tag back, so the result says
 * which page it answers. mPageNo moves to that page only on success, so pull-down refresh asks for
 * page 1 and load-more asks for the page after the last one that loaded. The submit button simply
 * closes the screen.
 */
package com.norvidor.doctor.activity.personal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.FeedBackAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetFeedBackListRequest;
import norvidor.protocal.user.request.entity.JbuGetFeedBackListEntity;

public class MyFeedBackListActivity extends YiBaoBaseActivity
{
	/**
	 * Rows per request; also used to judge whether another page may exist.
	 */
	private static final int PAGE_SIZE = 20;
	private PullDownView mPullDownView;
	private View mShowNoData;
	private ListView mListView;
	private View mViewWriteMessage;
	private FeedBackAdapter mFeedBackAdapter;
	/**
	 * Last page that loaded successfully, starting at 1; only onDataResonse advances it.
	 */
	private int mPageNo = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_list);
	}

	private void getList(int page)
	{
		JbuGetFeedBackListRequest request = new JbuGetFeedBackListRequest();
		// The page number rides on the request as its tag, so the response can tell which page it
		// answers.
		request.setTag(page);
		
		JbuGetFeedBackListEntity entity = new JbuGetFeedBackListEntity();
		entity.setPage_no(page);
		entity.setPage_size(PAGE_SIZE);
		
		PostDataCreator pc = new PostDataCreator();
		org.json.JSONObject postData = pc.getPostData(request.getKey(), entity);
		
		addRequest(request, postData);
	}
	
	@Override
	public void onDataResonse(BaseHttpResult baseResult)
	{
		if (baseResult==null)
			return;
		
		// Hides the loading indicator for any non-null response, even one that is not a feedback
		// list result.
		setLoadingVisible(false);
		if (baseResult instanceof JbuGetFeedBackListRequest.Result)
		{
			JbuGetFeedBackListRequest.Result result = (JbuGetFeedBackListRequest.Result)baseResult;
			int p = (Integer)result.getTag();
			
			if (result.ret_code==0)
			{
				// Set only on success, so a failed load-more leaves mPageNo unchanged and the next
				// onMore asks for the same page again.
				mPageNo = p;
				// The second argument is true only for page 1, that is the first load or a
				// pull-down refresh.
				mFeedBackAdapter.update(result.mFeedBackList, mPageNo==1);
			}
			
			int count = mFeedBackAdapter.getCount();
			// With no rows, the no-data view replaces the pull-down list.
			mShowNoData.setVisibility(count==0?View.VISIBLE:View.GONE);
			mPullDownView.setVisibility(count==0?View.GONE:View.VISIBLE);
			// More pages are offered only while the adapter holds exactly full pages: on page 2,
			// 40 rows gives true and 35 gives false.
			mPullDownView.notifyComplete(true, count==mPageNo*PAGE_SIZE);
		}
	}

	@Override
	public void initUI()
	{
		mPullDownView = (PullDownView) findViewById(R.id.listview);
		mShowNoData = findViewById(R.id.show_no_data);
		// mListView is set here, so initUI must run before initManager, which uses it.
		mListView = mPullDownView.getListView();
		
		mViewWriteMessage = findViewById(R.id.submit);
		
		mViewWriteMessage.setOnClickListener(this);
	}

	@Override
	public void initManager()
	{
		mFeedBackAdapter = new FeedBackAdapter(this);
		mListView.setAdapter(mFeedBackAdapter);
		
		// Colour 0 is fully transparent, so rows show no selection highlight.
		mListView.setSelector(new ColorDrawable(0));
		mListView.setVerticalScrollBarEnabled(false);
		
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener(){

			@Override
			public void onRefresh()
			{
				getList(1);
			}

			@Override
			public void onMore()
			{
				getList(mPageNo + 1);
			}
			
		});
	}

	@Override
	public void initState()
	{
		setTitle("我的建议");
		setTitleBarVisible(true);
		
		getList(1);
		setLoadingVisible(true);
		
		// Both the pull header and the pull footer start hidden.
		mPullDownView.setHideHeader();
		mPullDownView.setHideFooter();
	}

	@Override
	public void onClick(View v)
	{
		if (v==mViewWriteMessage)
		{
			finish();
		}
	}
}
