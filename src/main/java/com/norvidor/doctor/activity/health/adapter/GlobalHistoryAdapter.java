/*
 * Shows a list of plain strings, one per row, using an auto-size base adapter. update replaces the
 * held list and refreshes at once, so the rows redraw from the new strings. getItem returns the
 * string itself and getItemId returns the row position.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class GlobalHistoryAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener  {

    /**
     * Public and starts empty. getCount treats a null list as zero rows.
     */
    public List<String> mList = new ArrayList<String>();

    public static class ViewHolder {
        public TextView mTextTitle;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        View view = convertView;
        if(view == null){
            vh = new ViewHolder();
            view = createView(R.layout.retailshop_history_recored_item,parent);
            vh.mTextTitle = (TextView) view.findViewById(R.id.text_symptom_title);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        String title = getItem(position);
        vh.mTextTitle.setText(title);

        return view;
    }

    @Override
    public void onClick(View v) {

    }

    public void update(List<String> list) {
        // Holds the given list by reference, so later changes made by the caller show up on the
        // next refresh.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    public GlobalHistoryAdapter(Context con) {
        super(con);
    }
}
