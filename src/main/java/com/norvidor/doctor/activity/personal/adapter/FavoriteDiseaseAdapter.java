/*
 * Adds no behavior to SearchDiseaseAdapter; its only member is a constructor that passes the
 * context up.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.health.adapter.SearchDiseaseAdapter;

public class FavoriteDiseaseAdapter extends SearchDiseaseAdapter {

    public FavoriteDiseaseAdapter(Context context) {
        super(context);
    }
}
