/*
 * Shows the user's favorited health information as a paged pull-to-refresh list and opens the
 * detail screen for a tapped entry. Each page is requested through ebGetHealthyList. onDataResonse
 * matches each reply to its request by the tags set on it, then replaces or appends adapter data
 * and toggles the empty view. An observer on HealthDataHelper remembers an entry id, and onResume
 * removes that entry locally before reloading page 1, so the first load also happens on resume.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.activity.ecard.adapter.HealthInfoNewlistAdapter;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.data.entity.HealthInfoWrap;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.doctor.view.ScrollOverListView;
import com.norvidor.xingye.R;

import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetFavoriteInfomationListRequest;
import norvidor.protocal.ecard.request.entity.EbGetFavoriteInfomationListEntity;

import model.HealthyInfo;

public class MyCollectionListActivity extends YiBaoBaseActivity {

	// 请求中信息类型的tag键
	private static final int KEY_INFOTYPE = 1;
	// 全部
	private static final int DATA_ALL = -2;
	/**
	 * Rows per page; onDataResonse also uses it to decide whether another page may exist.
	 */
	private static final int PAGE_SIZE = 20;

	private int mInfoType = DATA_ALL;
	private String mKeyWord = "";
	private HealthInfoNewlistAdapter mNewlistAdapter;
	/**
	 * Page last applied to the adapter, 0 until a reply succeeds; onMore requests this plus one.
	 */
	private int mNowPageNo = 0;	// 从0开始

	private PullDownView mPullDownView;
	private View mShowNoData;

	private Observer mObserver;
	/**
	 * Id captured by the observer, applied and reset to null in onResume.
	 */
	private String mHealthInfoId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection_list);
	}

	@Override
	public void initUI() {
		mPullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		mPullDownView.notifyComplete(false, false);
		mShowNoData = findViewById(R.id.show_no_data);
	}

	@Override
	public void initManager() {
		mNewlistAdapter = new HealthInfoNewlistAdapter(this);
		ListView listView = mPullDownView.getListView();
		listView.setAdapter(mNewlistAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter is indexed one below the list position; the null check skips rows
				// for which getItem returns no item.
				HealthyInfo info = mNewlistAdapter.getItem(position - 1);
				if (info != null) {
					startActivity(HealthInfoDetailActivity.getLauncherIntent(MyCollectionListActivity.this,
							new HealthInfoWrap(String.valueOf(info.getInfoId()), info.getInfoTitle(), info.getInfoContent(), info.getInfoHeadImg())));
				}
			}

		});
		mPullDownView.setHideFooter();
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

			@Override
			public void onRefresh() {
				// Refresh always restarts at page 1, which makes the reply replace the adapter
				// contents instead of appending.
				ebGetHealthyList(mInfoType, mKeyWord, 1);
			}

			@Override
			public void onMore() {
				ebGetHealthyList(mInfoType, mKeyWord, mNowPageNo + 1);
			}
		});
		mObserver = new Observer() {

			@Override
			public void update(Observable observable, Object data) {
				if (data != null && data instanceof Integer) {
					// Only the notification value 22 is acted on, and the id is read now but
					// applied on the next onResume.
					if ((Integer)data == 22) {
						mHealthInfoId = HealthDataHelper.getInstance().getOpHealthInfoId();
					}
				}
			}
		};
		HealthDataHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initState() {
		setTitle("我的收藏");

		setTitleBarVisible(true);
	}

	@Override
	public void onClick(View view) {
	}

	private void ebGetHealthyList(int infoType, String keyWord, int pageNo) {
		EbGetFavoriteInfomationListRequest request = new EbGetFavoriteInfomationListRequest();
		// The page number and the info type travel on the request as tags, so the reply can be
		// matched in onDataResonse without extra state.
		request.setTag(pageNo);
		request.setTag(KEY_INFOTYPE, infoType);
		EbGetFavoriteInfomationListEntity entity = new EbGetFavoriteInfomationListEntity();
		entity.setInfo_type(infoType);
		entity.setKey_word(keyWord);
		entity.setPage_no(pageNo);
		entity.setPag_size(PAGE_SIZE);
		org.json.JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
		addRequest(request, postData);
	}


	@Override
	public void onDataResonse(BaseHttpResult baseresult) {
		if (baseresult == null || !(baseresult instanceof EbGetFavoriteInfomationListRequest.Result)) {
			return;
		}

		EbGetFavoriteInfomationListRequest.Result resEntity = (EbGetFavoriteInfomationListRequest.Result) baseresult;
		setLoadingVisible(false);

		// Both casts assume ebGetHealthyList built the request, since it sets exactly these two
		// tags.
		int pageNo = (Integer) resEntity.getTag();
		int reqTag = (Integer) resEntity.getTag(KEY_INFOTYPE);
		if (resEntity.ret_code == 0) {
			// A reply whose info type no longer matches mInfoType is dropped, leaving the page
			// number and the data untouched.
			if (reqTag == mInfoType) {
				mNowPageNo = pageNo;
				boolean isReload = (pageNo == 1);
				mNewlistAdapter.updateData(resEntity.getHeathyInfoList(), isReload);
			}
		}


		// Runs even after a failed or dropped reply, so the empty view reflects whatever the
		// adapter still holds.
		int count = mNewlistAdapter.getCount();
		mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
		mPullDownView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		// More pages are assumed only when every loaded page was full: after page 2, 40 rows gives
		// 40 == 2 * 20, true; 35 rows gives false.
		boolean hasNext = (count == mNowPageNo * PAGE_SIZE);

		mPullDownView.notifyComplete(true, hasNext);
	}

	@Override
	public void onDestroy() {
		HealthDataHelper.getInstance().deleteObserver(mObserver);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Local removal needs both a captured id and an op type of 0; the id is cleared afterwards
		// so it is not applied twice.
		if (!TextUtils.isEmpty(mHealthInfoId) && HealthDataHelper.getInstance().getOpHealthType() == 0) {
			mNewlistAdapter.removeCollected(mHealthInfoId);

			mHealthInfoId = null;
			int count = mNewlistAdapter.getCount();
			mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
			mPullDownView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
		}

		((ScrollOverListView) mPullDownView.getListView()).setState(2);
		// Every resume reloads page 1, which is also how the list first gets its data.
		ebGetHealthyList(mInfoType, mKeyWord, 1);
	}
}
