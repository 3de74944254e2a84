/*
 * Shows a list of strings, one text row per entry, from an array that update can replace at any
 * time. Each row view is inflated once and its TextView is cached in a holder stored as the view's
 * tag, so recycled rows skip the lookup. Until update supplies an array, getCount returns zero and
 * the list is empty.
 */
package com.norvidor.doctor.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

public class NationAdapter extends YiBaoBaseAdapter {
    /**
     * Stays null until update is called; getCount and getItem both check for null.
     */
    private String[] mItems;

    public NationAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mItems != null) {
            return mItems.length;
        }
        return 0;
    }

    @Override
    public String getItem(int position) {
        if (mItems != null) {
            return mItems[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // First use of this row: the inflated view gets a new holder. Later recycled views
            // read the same holder back through getTag.
            convertView = createView(R.layout.nation_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView)convertView.findViewById(R.id.nation_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.mTextName.setText(getItem(position));
        return convertView;
    }

    public void update(String[] items) {
        // Keeps the array reference as given, so passing null puts the adapter back in the empty
        // state.
        mItems = items;
    }

    public static class ViewHolder {
        public TextView mTextName;
    }
}
