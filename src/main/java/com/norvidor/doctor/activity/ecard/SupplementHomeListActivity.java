/*
 * Lists the supplementary cards of one main card and caches the user's receive addresses. onCreate
 * needs the card number extra and finishes without it. initState sends both requests, and
 * onDataResonse passes the cards and main card number to the adapter and stores the addresses in
 * AddressListHelper. A RESULT_OK return under REQUEST_CODE or REQUEST_OP reloads the list.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.SupplementCardListAdapter;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetAdditionalCardListRequest;
import norvidor.protocal.ecard.request.entity.EbGetAdditionalCardListEntity;
import norvidor.protocal.user.request.JbuQueryReceiveAddrRequest;
import norvidor.protocal.user.request.entity.JbuQueryReceiveAddrEntity;

/**
 *  附属卡列表
 */
public class SupplementHomeListActivity extends YiBaoBaseActivity {
    
    private String mTitle;
    private ListView mSupplementListView;
    private String mCardNO = null;
    
    private SupplementCardListAdapter mSupplementAdapter;

    public static final String EXTRA_TITLE = "title";
    public static final int REQUEST_CODE = 0;
    /**
     * Evaluates to 1858, distinct from REQUEST_CODE (0); both codes reload the list on RESULT_OK.
     */
    public static final int REQUEST_OP = 1000 + 858;
    /**
     * The key reads "cardid" but carries the main card number string kept in mCardNO.
     */
    public static final String MCARD_NO = "cardid";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mCardNO = getIntent().getStringExtra(MCARD_NO);
		mTitle= getIntent().getStringExtra(EXTRA_TITLE);
		
		if (mCardNO == null) {
			finish();
			return;
		}

		setContentView(R.layout.activity_supplement_card_list);
	}

	private void EbGetSupplementList() {

		if (mCardNO != null) {
			EbGetAdditionalCardListRequest request = new EbGetAdditionalCardListRequest();
			EbGetAdditionalCardListEntity entity = new EbGetAdditionalCardListEntity();
			entity.setMc_no(mCardNO);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
			setLoadingVisible(true);
		}
		
	}

    /**
     * Sends an empty entity; the reply is only cached, not shown on this screen.
     */
    private void getAddressList() {

		JbuQueryReceiveAddrRequest request = new JbuQueryReceiveAddrRequest();
		JbuQueryReceiveAddrEntity entity = new JbuQueryReceiveAddrEntity();
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
	}
    
	@Override
	public void initManager() {
		mSupplementAdapter = new SupplementCardListAdapter(this);
		// mSupplementListView is looked up in initUI, so initUI must have run first.
		mSupplementListView.setAdapter(mSupplementAdapter);
	}

	@Override
	public void initState() {
		EbGetSupplementList();
		
		// Only the card-list reply clears the loading indicator.
		getAddressList();
		
		setTitle(mTitle);
		setTitleBarVisible(true);
		
	}

	@Override
	public void initUI() {
		mSupplementListView = (ListView) findViewById(R.id.my_supplementlistview);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(requestCode == REQUEST_CODE){
			if (resultCode == RESULT_OK) {
				EbGetSupplementList();
			}	
		}else if(requestCode ==REQUEST_OP){
			if (resultCode == RESULT_OK) {
				EbGetSupplementList();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result instanceof EbGetAdditionalCardListRequest.Result) {
			setLoadingVisible(false);
			EbGetAdditionalCardListRequest.Result Result = (EbGetAdditionalCardListRequest.Result) result;
			 // A non-zero ret_code leaves the previous list on screen.
			 if (Result.ret_code ==0 ) {
				mSupplementAdapter.updateData(Result.mAdditionalCardList,mCardNO);
			}
		}
		
		if(result instanceof JbuQueryReceiveAddrRequest.Result){

			JbuQueryReceiveAddrRequest.Result Result = (JbuQueryReceiveAddrRequest.Result) result;
			 if (Result.ret_code ==0 ) {

				AddressListHelper.getInstance().setAddressList(Result.mReceiveAddrList);
			}
		}
		
	}
}
