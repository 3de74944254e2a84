/*
 * Reuses the symptom search list adapter unchanged for favorite symptoms; only the context is
 * passed through.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.health.adapter.SearchSymptomAdapter;

public class FavoriteSymptomAdapter extends SearchSymptomAdapter {

    public FavoriteSymptomAdapter(Context context) {
        super(context);
    }
}
