/*
 * Shows a dropdown list of time strings and paints the entry equal to the currently selected time
 * with a blue background, leaving the others transparent. update stores both the list and the
 * selected value, but it does not notify the view, so the caller has to refresh or attach the
 * adapter afterwards for the change to show.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

/**
 *  下拉时间窗
 */
public class AdvancesWindowListAdapter extends YiBaoBaseAdapter {

    public static class ViewHolder {

        public TextView mTextTime;
    }

    private List<String> mList;
    /**
     * The selected entry, compared with equals against each item to decide which row is
     * highlighted.
     */
    private String mTime;

    public AdvancesWindowListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public String getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.advances_window_items, parent);
            holder = new ViewHolder();
            holder.mTextTime = (TextView) convertView.findViewById(R.id.advances_timename);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A background is set in both branches because a recycled row may still carry the
        // highlight from the position it showed before.
        if (mTime.equals(getItem(position))) {
            holder.mTextTime.setBackgroundResource(R.drawable.insurance_blue);
        } else {
            holder.mTextTime.setBackgroundResource(R.drawable.insurance_transparent);
        }
        holder.mTextTime.setText(getItem(position));
        return convertView;
    }

    /**
     * Only swaps the references; no notifyDataSetChanged is called here.
     */
    public void update(List<String> list, String time) {
        mList = list;
        mTime = time;
    }
}
