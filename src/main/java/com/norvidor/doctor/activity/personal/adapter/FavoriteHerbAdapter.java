/*
 * Adds no behavior to SearchHerbAdapter; its only member is a constructor that passes the context
 * up.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.health.adapter.SearchHerbAdapter;

public class FavoriteHerbAdapter extends SearchHerbAdapter {

    public FavoriteHerbAdapter(Context context) {
        super(context);
    }
}
