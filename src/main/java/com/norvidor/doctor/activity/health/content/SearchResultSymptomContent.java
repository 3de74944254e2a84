/*
 * Search results page for symptoms: it queries with search type 3 and opens SymptomDetailActivity
 * with the tapped item's sub id under SYMPTON_ID. It then asks a GlobalSearchActivity host to save
 * the keyword.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.doctor.activity.health.GlobalSearchActivity;
import com.norvidor.doctor.activity.health.SymptomDetailActivity;

import norvidor.protocal.foreground.request.Knowledge;

public class SearchResultSymptomContent extends SearchResultContent {

	public SearchResultSymptomContent(Context context, ViewGroup parent) {
		super(context, parent);
	}

	public void startQuery(String keyword, int pageNo) {
		super.startQuery(3, keyword, pageNo);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getContext(), SymptomDetailActivity.class);
		// The adapter index is the list position minus one; a null item opens nothing.
		Knowledge info = (Knowledge)mSearchAdapter.getItem(position - 1);
		if(info != null) {
			intent.putExtra("SYMPTON_ID", info.getSub_id());
			getContext().startActivity(intent);
			if(getContext() instanceof GlobalSearchActivity) {
				((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
			}
		}
	}

}
