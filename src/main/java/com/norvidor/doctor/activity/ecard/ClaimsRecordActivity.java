/*
 * Paged list of records for a card number, with pull-to-refresh and load-more. Each request
 * carries its page number as a tag. A successful response makes that page the current one and
 * hands the rows to the adapter, flagged as first page when the page is 1. After every response,
 * whether it succeeded or not, the empty-state text and the "more" indicator are worked out again
 * from the adapter's row count.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.RechargeAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetRechargeListrRequest;
import norvidor.protocal.ecard.request.entity.EbGetRechargeListEntity;

/** 
 * 理赔记录列表页面
 * 
 */
public class ClaimsRecordActivity extends YiBaoBaseActivity
{
	/** 一页的数量 **/
	private static final int  PAGE_SIZE = 20;
	
	/** 卡号参数键 **/
	public static final String EXTRA_MCARD_NO = "cardid";

    private PullDownView mPullDownView;
    
    private RechargeAdapter mRechargeAdapter;
    
    /** 卡号，用于查询接口的录入参数 **/
	private String mMCardNo = null;
	
	/** 显示无数据的提醒  **/
	private TextView mShowNoData;
	
	/** 加载的页数 **/
	private int mNowPageNo = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The card number is required; without it the page closes before inflating a layout.
		mMCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
		if (mMCardNo == null)
		{
			finish();
			return;
		}
		setContentView(R.layout.activity_claims_record);
	}
	
	@Override
	public void initManager() {
		mRechargeAdapter = new RechargeAdapter(this);
		mPullDownView.getListView().setAdapter(mRechargeAdapter);
		
		//设置下拉刷新和加载更多监听
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener()
		{
			
			@Override
			public void onRefresh() {
				ebGetRechargeList(mMCardNo, 1);
			}
			
			@Override
			public void onMore() {
				// Requests the page after the last one that loaded successfully, so a failed
				// load-more asks for the same page again.
				ebGetRechargeList(mMCardNo, mNowPageNo + 1);
			}
		});
	}

	@Override
	public void initState() {
		setTitle("票据理赔");
		setTitleBarVisible(true);
		
		ebGetRechargeList(mMCardNo, mNowPageNo);
		// Only the first load shows the loading indicator; the response handler hides it for every
		// page.
		setLoadingVisible(true);
	}

	@Override
	public void initUI() {
		mPullDownView = (PullDownView)findViewById(R.id.claims_listview);
		mShowNoData = (TextView)findViewById(R.id.show_no_data);
	}

	@Override
	public void onClick(View v) {
		
	}

	/** 获取理赔记录列表 **/
	private void ebGetRechargeList(String mcNo, int pageNo)
	{
		EbGetRechargeListrRequest request = new EbGetRechargeListrRequest();
		// The tag carries the page number back to onDataResonse, so the response knows which page
		// it answers.
		request.setTag(pageNo);
		EbGetRechargeListEntity entity = new EbGetRechargeListEntity();
		
		entity.setMc_no(mcNo);
		entity.setGet_year(null);
		entity.setGet_month(null);
		entity.setGet_flag(2);
		entity.setPage_no(pageNo);
		entity.setPage_size(PAGE_SIZE);
		
		String key = request.getKey();
		PostDataCreator creator = new PostDataCreator();
		addRequest(request, creator.getPostData(key, entity));
	}
	
	@Override
	public void onDataResonse(BaseHttpResult request) {
		
		if (request == null)
		{
			return;
		}
		if (request instanceof EbGetRechargeListrRequest.Result)
		{
			setLoadingVisible(false);
			EbGetRechargeListrRequest.Result result = (EbGetRechargeListrRequest.Result)request;
			// The tag is always the Integer set in ebGetRechargeList.
			int pageNo = (Integer)result.getTag();
			if (result.ret_code == 0)
			{
				// Set only on success, so a failed load-more leaves the current page as it was.
				mNowPageNo = pageNo;
				boolean firstPageData = (pageNo == 1) ? true : false;
				mRechargeAdapter.updateData(result.mRechargeList, firstPageData);
			}
			
			// Runs even after a failed response, using whatever rows the adapter already holds.
			int rechargeCount = mRechargeAdapter.getCount();
			mShowNoData.setVisibility((rechargeCount == 0) ? View.VISIBLE : View.GONE);
			mPullDownView.setVisibility((rechargeCount == 0) ? View.GONE : View.VISIBLE);
			// More pages are assumed when every loaded page was full, e.g. page 2 with 40 rows
			// gives 40 == 2*20 and more is offered, while 35 rows means the end was reached.
			boolean showMoreData = (rechargeCount == (mNowPageNo * PAGE_SIZE)) ? true : false;
			mPullDownView.notifyComplete(true, showMoreData);
		}
	}
}
