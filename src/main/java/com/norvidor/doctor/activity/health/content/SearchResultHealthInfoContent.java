/*
 * Search results page for health information articles: it queries with search type 4, fills a
 * HealthInfoSearchResultAdapter and opens the article detail screen on a tap. The detail intent is
 * built from the item's sub id as a string, its name, its intro and its image source, and a
 * GlobalSearchActivity host then saves the keyword.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.doctor.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.doctor.activity.health.GlobalSearchActivity;
import com.norvidor.doctor.activity.health.adapter.BaseSearchResultAdapter;
import com.norvidor.doctor.activity.health.adapter.HealthInfoSearchResultAdapter;
import com.norvidor.doctor.data.entity.HealthInfoWrap;

import norvidor.protocal.foreground.request.Knowledge;

public class SearchResultHealthInfoContent extends SearchResultContent {

	public SearchResultHealthInfoContent(Context context, ViewGroup parent) {
		super(context, parent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is shifted down by one to get the adapter index; a null item opens
		// nothing and saves no keyword.
		Knowledge info = (Knowledge)mSearchAdapter.getItem(position - 1);
		if(info != null) {
			Intent intent = HealthInfoDetailActivity.getLauncherIntent(getContext(), 
					new HealthInfoWrap(String.valueOf(info.getSub_id()), info.getName(), info.getIntro(), info.getImg_src()));
			getContext().startActivity(intent);
			if(getContext() instanceof GlobalSearchActivity) {
				((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
			}
		}
	}

	@Override
	public BaseSearchResultAdapter getSearchAdapter() {
		return new HealthInfoSearchResultAdapter(getContext());
	}

	public void startQuery(String keyword, int pageNo) {
		super.startQuery(4, keyword, pageNo);
	}
	
}
