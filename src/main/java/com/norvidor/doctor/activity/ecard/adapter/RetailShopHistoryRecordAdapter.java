/*
 * Shows a list of plain strings, one per row, in a single title text view. update swaps in a new
 * list and refreshes, and getView reuses recycled rows through a ViewHolder stored in the row's
 * tag.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class RetailShopHistoryRecordAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener {
    public List<String> mList;

    public RetailShopHistoryRecordAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        // A null list, as before the first update, shows as an empty list.
        if (mList == null)
            return 0;
        return mList.size();
    }

    /**
     * No range or null check is done here; the adapter only calls this for positions below
     * getCount.
     */
    public String getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.retailshop_history_recored_item,parent);
            holder.mTextTitle = (TextView) convertView.findViewById(R.id.text_symptom_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The row text is the string at this position.
        holder.mTextTitle.setText(getItem(position));

        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextTitle;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show at
     * the next refresh.
     */
    public void update(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }
}
