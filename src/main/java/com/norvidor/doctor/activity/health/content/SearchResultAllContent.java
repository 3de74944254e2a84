/*
 * Search results page for the combined view, using SearchResultAllAdapter and querying with search
 * type -1. Its update method loads a whole list at once and always reports that no further page
 * follows, instead of the page-of-20 rule in updateData.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.doctor.activity.health.adapter.BaseSearchResultAdapter;
import com.norvidor.doctor.activity.health.adapter.SearchResultAllAdapter;

import java.util.List;

import norvidor.protocal.foreground.model.SearchValue;

public class SearchResultAllContent extends SearchResultContent {

	public SearchResultAllContent(Context context, ViewGroup parent) {
		super(context, parent);
	}

	@Override
	public void clear() {
		super.clear();
		if(mSearchAdapter != null) {
			((SearchResultAllAdapter)mSearchAdapter).updateAll(null, true);
		}
	}

	@Override
	public BaseSearchResultAdapter getSearchAdapter() {
		return new SearchResultAllAdapter(getContext());
	}

	/**
	 * This has no effect until initManager has created the adapter.
	 */
	public void setViewPager(ViewPager viewpager) {
		if(mSearchAdapter != null) {
			((SearchResultAllAdapter)mSearchAdapter).setViewPager(viewpager);
		}
	}

	public void update(List<SearchValue> list, boolean isClear) {
		setInitFlag(true);
		setSearchProgressVisible(false);
		if(mSearchAdapter != null) {
			((SearchResultAllAdapter)mSearchAdapter).updateAll(list, true);
			if(mSearchAdapter.getCount() == 0) {
				setAlertVisible(true);
			} else {
				setAlertVisible(false);
			}
		}
		// Passing more as false tells the pull-down view that there is no further page to load for
		// this list.
		notifyComplete(false, false);
	}

	public void startQuery(String keyword, int pageNo) {
		startQuery(-1, keyword, pageNo);
	}
}
