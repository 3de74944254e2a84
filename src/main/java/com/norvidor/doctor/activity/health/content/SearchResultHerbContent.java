/*
 * Search results page for herbs: it queries with search type 1 and opens MedicationDetailActivity
 * for a tapped row, passing the sub id under HERT_ID. A GlobalSearchActivity host then saves the
 * keyword.
 */
package com.norvidor.doctor.activity.health.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.doctor.activity.health.GlobalSearchActivity;
import com.norvidor.doctor.activity.health.MedicationDetailActivity;

import norvidor.protocal.foreground.request.Knowledge;

public class SearchResultHerbContent extends SearchResultContent {

	public SearchResultHerbContent(Context context, ViewGroup parent) {
		super(context, parent);
	}

	public void startQuery(String keyword, int pageNo) {
		super.startQuery(1, keyword, pageNo);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getContext(), MedicationDetailActivity.class);
		// The adapter index is the list position minus one; a null item opens nothing.
		Knowledge info = (Knowledge)mSearchAdapter.getItem(position - 1);
		if(info != null) {
			intent.putExtra("HERT_ID", info.getSub_id());
			getContext().startActivity(intent);
			if(getContext() instanceof GlobalSearchActivity) {
				((GlobalSearchActivity)getContext()).saveSearchText(mSearchKey);
			}
		}
	}

}
