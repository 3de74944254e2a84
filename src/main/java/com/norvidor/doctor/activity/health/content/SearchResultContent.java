/*
 * Base page for keyword search results: it sends a paged knowledge search request through the
 * hosting activity and shows the reply in a pull-down list. startQuery records the type, keyword
 * and page number, builds a request for 20 items and queues it. The reply comes back through
 * updateData, which fills the adapter, toggles the empty alert and tells the pull-down view
 * whether more pages may exist. Pulling for more calls onMore, which repeats the last query with
 * the next page number. Subclasses choose the search type, the adapter through getSearchAdapter,
 * and what a tapped row opens. An observer on HealthDataHelper keeps the collected marks current
 * until destroy removes it.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.health.adapter.BaseSearchResultAdapter;
import com.norvidor.doctor.activity.health.adapter.CommonSearchResultAdapter;
import com.norvidor.doctor.activity.health.adapter.HealthInfoSearchResultAdapter;
import com.norvidor.doctor.activity.health.adapter.SearchResultAllAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.HealthDataHelper;
import com.norvidor.doctor.view.EmptyView;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbSearchKnowledgeListRequest;
import norvidor.protocal.foreground.request.Knowledge;
import norvidor.protocal.foreground.request.entity.JbSearchKnowledgeListEntity;

import org.json.JSONObject;

public abstract class SearchResultContent extends BaseViewContent
implements PullDownView.OnPullDownListener, AdapterView.OnItemClickListener{

	/**
	 * Tag key under which startQuery stores the search type on each request, beside the untagged
	 * page number.
	 */
	public static final int KEY_SEARCH_TYPE = 1;
	
	private EmptyView mEmptyView;
	private PullDownView mPullDownView;
	private View mViewSearchProgress;
	
	Observer mObserver;

	protected BaseSearchResultAdapter mSearchAdapter;
	
	protected String mSearchKey;
	
	/**
	 * This is true once any result has been delivered; while it is false the progress view may
	 * show, so only the first load of a query shows it.
	 */
	private boolean mHasInit =false;
	private int mPageNo = 0;
	private int mSearchType = -1;

	public SearchResultContent(Context context, ViewGroup parent) {
		super(context, parent, R.layout.global_search_result_page);
	}
	
	/**
	 * Binding the listener here routes row taps to onItemClick, which subclasses override.
	 */
	private void setAdapter(BaseSearchResultAdapter adapter) {
		if(adapter != null) {
			mPullDownView.getListView().setAdapter(adapter);
			mPullDownView.getListView().setOnItemClickListener(this);
			mPullDownView.notifyComplete(false, false);
		}
	}
	
	/**
	 * Resetting mHasInit lets the progress view show again on the next query.
	 */
	public void clear(){
		mHasInit =false;
		mEmptyView.setVisibility(View.GONE);
		mViewSearchProgress.setVisibility(View.GONE);
		mPullDownView.notifyComplete(false, false);
		if(mSearchAdapter != null){
			mSearchAdapter.update(null, true);
		}
	}
	
	@Override
	public void initManager() {
		// setAdapter uses mPullDownView, so initUI must have run before this.
		mSearchAdapter = getSearchAdapter();
		setAdapter(mSearchAdapter);
		mObserver = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				// 22: the collected state of a health info item changed
				if(arg != null && (arg instanceof Integer) && ((Integer)arg).intValue() == 22) {
					String id = HealthDataHelper.getInstance().getOpHealthInfoId();
					if(mSearchAdapter instanceof SearchResultAllAdapter) {
						((SearchResultAllAdapter)mSearchAdapter).updateCollected(id);
					} else if(mSearchAdapter instanceof HealthInfoSearchResultAdapter) {
						((HealthInfoSearchResultAdapter)mSearchAdapter).updateCollected(id);
					}
				}
			}
		};
		// The observer stays registered with the shared HealthDataHelper until destroy is called.
		HealthDataHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initUI() {
		mPullDownView = (PullDownView)findViewById(R.id.search_pulldownview);
		mPullDownView.setOnPullDownListener(this);
		mEmptyView = (EmptyView)findViewById(R.id.search_alert);
		mEmptyView.setVisibility(View.GONE);
		mViewSearchProgress = findViewById(R.id.search_progress);
		mViewSearchProgress.setVisibility(View.GONE);
	}

	@Override
	public void initState() {
		
	}

	@Override
	public void onClick(View v) {
		
	}
	
	public void setAlertInfo(int resId, String keyword) {
		mEmptyView.setImageResouce(resId);
		// The keyword is HTML-escaped before it goes into the markup, so characters such as < or &
		// in it show as plain text.
		String info = "找不到任何与 \"<font color=\"#000000\">" + (keyword != null ? TextUtils.htmlEncode(keyword) : null) + "</font>\" 匹配的内容";
		mEmptyView.setText(Html.fromHtml(info));
	}
	
	public void setAlertVisible(boolean visible) {
		mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public void setInitFlag(boolean init) {
		mHasInit = init;
	}
	
	public void notifyComplete(boolean refresh, boolean more) {
		mPullDownView.notifyComplete(refresh, more);
	}
	
	public void updateData(List<Knowledge> data, boolean refresh) {
		setInitFlag(true);
		setSearchProgressVisible(false);
		if(mSearchAdapter != null) {
			mSearchAdapter.update(data, refresh);
			if(mSearchAdapter.getCount() == 0) {
				setAlertVisible(true);
			} else {
				setAlertVisible(false);
			}
		}
		// A full page of 20 items signals that another page may exist: for example, 20 items
		// enables more loading, while 7 items or a null list disables it.
		notifyComplete(false, data != null ? data.size() == 20 : false);
	}
	
	public void toggleAlertVisible() {
		if(mSearchAdapter != null && mSearchAdapter.getCount() == 0 ) {
			setAlertVisible(true);
		}
	}
	
	public void setSearchProgressVisible(boolean visible) {
		// Progress shows only before the first result arrives; any later call hides it.
		if(visible && !mHasInit) {
			mViewSearchProgress.setVisibility(View.VISIBLE);
		} else {
			mViewSearchProgress.setVisibility(View.GONE);
		}
	}
	
	public BaseSearchResultAdapter getSearchAdapter() {
		return new CommonSearchResultAdapter(getContext());
	}
	
	public boolean hasInit() {
		return mHasInit;
	}
	
	public void startQuery(int searchType, String keyword, int pageNo) {
		if(mSearchAdapter != null) {
			mSearchAdapter.setKeyWord(keyword);
		}
		mPageNo = pageNo;
		mSearchKey = keyword;
		mSearchType = searchType;
		setAlertInfo(R.drawable.default_empty_search_result, keyword);
			JbSearchKnowledgeListRequest request = new JbSearchKnowledgeListRequest();
			request.setTag(Integer.valueOf(pageNo));
			request.setTag(KEY_SEARCH_TYPE, Integer.valueOf(searchType));
			JbSearchKnowledgeListEntity entity = new JbSearchKnowledgeListEntity();
			entity.setSearch_type(searchType);
			entity.setSearch_key(keyword);
			entity.setPage_no(pageNo);
			entity.setPage_size(20);
			if (EcardListHelper.getInstance().isHideLaobai()) 
			{
				entity.setSearch_flag(0);
			}
			else
			{
				entity.setSearch_flag(2);
				
			}
			JSONObject postData = new PostDataCreator<JbSearchKnowledgeListEntity>().getPostData(request.getKey(), entity);
			// The request is queued only when the context is one of these two activity types; with
			// any other context nothing is sent, but the progress view is still shown.
			if(getContext() instanceof YiBaoBaseActivity) {
				((YiBaoBaseActivity)getContext()).addRequest(request, postData);
			} else if(getContext() instanceof YiBaoBaseAutoSizeActivity) {
				((YiBaoBaseAutoSizeActivity)getContext()).addRequest(request, postData);
			}
			setAlertVisible(false);
			setSearchProgressVisible(true);
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onMore() {
		// This reuses the last type and keyword, so page 0 is followed by page 1, and so on.
		startQuery(mSearchType, mSearchKey, mPageNo + 1);
	}
	
	public void destroy() {
		HealthDataHelper.getInstance().deleteObserver(mObserver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
	}
	
}
