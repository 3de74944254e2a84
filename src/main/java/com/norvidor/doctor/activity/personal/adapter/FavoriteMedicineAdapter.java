/*
 * Adds no behavior to SearchMedicineAdapter; its only member is a constructor that passes the
 * context up.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.health.adapter.SearchMedicineAdapter;

public class FavoriteMedicineAdapter extends SearchMedicineAdapter {

	public FavoriteMedicineAdapter(Context context) {
		super(context);
	}

}
