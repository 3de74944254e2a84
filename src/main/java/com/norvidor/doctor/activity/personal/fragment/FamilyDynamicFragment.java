/*
 * Pages through family-circle messages for one user, 20 per request, and shows them in a vertical
 * list or in an empty-state layout. initData reads the user id and requests page 1; scrolling near
 * the end requests mPageNo through getFamilyCircleList. onDataResponse replaces the list on page
 * 1, appends on later pages, and advances mPageNo only when a page brought messages. refreshList
 * restarts from page 1, and the first page also hands its background image to the hosting
 * FamilyDetailInfoActivity.
 */
package com.norvidor.doctor.activity.personal.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.welveto.BaseAutoSizeFragment;
import com.norvidor.doctor.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.doctor.activity.personal.adapter.FamilyDetailDynamicAdapter;
import com.norvidor.doctor.view.wheel.RvLoadMoreOnScrollListener;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;

/**
 * 正在使用的家庭成员详细信息页面的fragment 业务:健康动态
 */
public class FamilyDynamicFragment extends BaseAutoSizeFragment {
	public static final String EXTRA_USER_ID = "user_id";
	View mLayoutNoData;
	RecyclerView mRecyclerView;

	private FamilyDetailDynamicAdapter mFamilyDynamicAdapter;
	/**
	 * The next page to request. It starts at 1 and only moves forward after a non-empty page
	 * arrives.
	 */
	private int                        mPageNo = 1;

	private int mUserId;

	/**
	 * 创建一个新的此fragment的实例
	 * 
	 * @param userId
	 */
	public static FamilyDynamicFragment newInstance(int userId) {
		FamilyDynamicFragment fragment = new FamilyDynamicFragment();
		Bundle bundle = new Bundle();
		// The user id travels in the arguments bundle, which Android keeps when it recreates the
		// fragment.
		bundle.putInt(EXTRA_USER_ID, userId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * 获取数据列表
	 */
	public void getFamilyCircleList() {
		JbfcFamilyMsgListRequest msgListRequest = new JbfcFamilyMsgListRequest();
		JbfcFamilyMsgListEntity djkhFamMsgEntity = new JbfcFamilyMsgListEntity();
		djkhFamMsgEntity.setPage_no(mPageNo);
		djkhFamMsgEntity.setPage_size(20);
		djkhFamMsgEntity.setUser_id(mUserId);

		PostDataCreator<JbfcFamilyMsgListEntity> postDataCreator = new PostDataCreator<>();
		// PostDataCreator turns the request key and entity into the JSON body queued by
		// addRequest; the reply arrives through onDataResponse.
		org.json.JSONObject postData = postDataCreator.getPostData(msgListRequest.getKey(), djkhFamMsgEntity);
		addRequest(msgListRequest, postData);
	}

	@Override
	public void initData() {
		Bundle arguments = getArguments();
		// Falls back to -1 when the argument is missing, and the request is still sent with that
		// id.
		mUserId = arguments.getInt(EXTRA_USER_ID, -1);

		getFamilyCircleList();
	}

	@Override
	public void initUI() {
		mLayoutNoData = findViewById(R.id.layout_no_data);
		mRecyclerView = (RecyclerView) findViewById(R.id.list_family_dynamic);

		mFamilyDynamicAdapter = new FamilyDetailDynamicAdapter();
		mRecyclerView.setHasFixedSize(true);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity());
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mFamilyDynamicAdapter);
		// 关闭条目动画
		mRecyclerView.getItemAnimator().setAddDuration(0);
		mRecyclerView.getItemAnimator().setChangeDuration(0);
		mRecyclerView.getItemAnimator().setMoveDuration(0);
		mRecyclerView.getItemAnimator().setRemoveDuration(0);
		((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

		mRecyclerView.addOnScrollListener(new RvLoadMoreOnScrollListener(manager) {
			@Override
			public void onLoadMore(int itemsCount) {
				// Marks the adapter as loading, then requests mPageNo. If the previous page was
				// empty, mPageNo was not advanced, so the same page is requested again.
				getFamilyDynamicAdapter(FamilyDynamicFragment.this).setLoadMore(true);
				getFamilyCircleList();
			}
		});
	}

	/**
	 * 处理家庭动态列表的返回数据
	 * 
	 * @param result
	 */
	@Override
	public void onDataResponse(BaseHttpResult result) {
		// Results of any other type are ignored here.
		if (result == null || !(result instanceof JbfcFamilyMsgListRequest.Result)) return;
		JbfcFamilyMsgListRequest.Result msgListResult = (JbfcFamilyMsgListRequest.Result) result;
		if (msgListResult.ret_code == 0) {
			// Page 1 replaces the list, which is how refreshList drops old items; later pages are
			// appended.
			if (mPageNo == 1) {
				mFamilyDynamicAdapter.update(msgListResult.mFamilyCircleMessages);
				// The host is cast to FamilyDetailInfoActivity, so this fragment has to be placed
				// in that activity.
				if (getActivity() != null) {
					((FamilyDetailInfoActivity) getActivity()).showHeaderCover(msgListResult.familyBgImg);
				}
			} else {
				mFamilyDynamicAdapter.add(msgListResult.mFamilyCircleMessages);
			}

			// Advancing only on a non-empty page keeps load-more from moving past the last page.
			if (msgListResult.mFamilyCircleMessages != null && msgListResult.mFamilyCircleMessages.size() > 0) {
				mPageNo++;
			}
			// The loading flag is cleared only when ret_code is 0; on any other code it is left as
			// it was.
			mFamilyDynamicAdapter.setLoadMore(false);
		}

		// Runs for failed responses too. The list is shown only when the adapter reports more than
		// one item; with zero or one item, the no-data layout is shown.
		if (mFamilyDynamicAdapter.getItemCount() > 1) {
			mRecyclerView.setVisibility(View.VISIBLE);
			mLayoutNoData.setVisibility(View.GONE);
		} else {
			mRecyclerView.setVisibility(View.GONE);
			mLayoutNoData.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 刷新家庭动态页面的列表
	 */
	public void refreshList() {
		mPageNo = 1;
		getFamilyCircleList();
	}

	@Override
	public void onClick(View v) {}

	/**
	 * A static accessor the anonymous scroll listener uses to reach the adapter.
	 */
	public static FamilyDetailDynamicAdapter getFamilyDynamicAdapter(FamilyDynamicFragment fragment) {
		return fragment.mFamilyDynamicAdapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_family_dynamic;
	}
}
