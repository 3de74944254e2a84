/*
 * Shows a fixed claims manual layout once per row. With no list set it reports seven rows, and
 * getView inflates a new claims_manual_item on every call without binding any data.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

/**
 *  理赔指南
 */
public class ClaimManualAdapter extends YiBaoBaseAdapter{

    private List<String> mList;

    public ClaimManualAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }
        // Without a list the count falls back to 7, so seven identical rows are shown.
        return 7;
    }

    @Override
    public String getItem(int position) {
        if(mList != null){
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new view is inflated on every call.
        convertView = createView(R.layout.claims_manual_item, parent);
        return convertView;
    }

    public void update(List<String> list) {
        mList = list;
    }
}
