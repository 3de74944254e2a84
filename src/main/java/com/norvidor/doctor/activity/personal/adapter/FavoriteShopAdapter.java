/*
 * Adds no behavior to RetailShopListAdapter; its only member is a constructor that passes the
 * context up.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;

import com.norvidor.doctor.activity.ecard.adapter.RetailShopListAdapter;

public class FavoriteShopAdapter extends RetailShopListAdapter {

    public FavoriteShopAdapter(Context context) {
        super(context);
    }

}
