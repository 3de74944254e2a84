/*
 * Search results page for diseases: it queries with search type 0 and opens DiseaseDetailActivity
 * for a tapped row, passing the item's sub id under DISEASE_ID. After starting the detail screen,
 * it asks a GlobalSearchActivity host to save the current keyword.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.doctor.activity.health.DiseaseDetailActivity;
import com.norvidor.doctor.activity.health.GlobalSearchActivity;

import norvidor.protocal.foreground.request.Knowledge;

public class SearchResultDiseaseContent extends SearchResultContent {

	public SearchResultDiseaseContent(Context context, ViewGroup parent) {
		super(context, parent);
	}

	public void startQuery(String keyword, int pageNo) {
		super.startQuery(0, keyword, pageNo);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getContext(), DiseaseDetailActivity.class);
		// The adapter index is the list position minus one, so list position 1 maps to item 0.
		Knowledge info = (Knowledge)mSearchAdapter.getItem(position - 1);
		if (info == null) {
			return;
		}
		intent.putExtra("DISEASE_ID", info.getSub_id());
		getContext().startActivity(intent);
		if(getContext() instanceof GlobalSearchActivity) {
			((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
		}
	}

}
