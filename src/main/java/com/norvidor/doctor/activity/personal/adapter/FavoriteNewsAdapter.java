/*
 * Adds no behavior to HealthInfoNewlistAdapter; its only member is a constructor that passes the
 * context up.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.ecard.adapter.HealthInfoNewlistAdapter;

public class FavoriteNewsAdapter extends HealthInfoNewlistAdapter {

    public FavoriteNewsAdapter(Context context) {
        super(context);
    }

}
