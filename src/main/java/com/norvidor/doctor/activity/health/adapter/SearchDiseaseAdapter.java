/*
 * Shows Disease search results in a list, one name per row. update appends to or replaces the
 * public mList and notifies the list widget, which then calls getCount, getItem and getView.
 * getView inflates a row only when no recycled view is passed in, and otherwise reuses the
 * ViewHolder stored in its tag.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Disease;

public class SearchDiseaseAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Public, so other code can read or change it directly; getCount and getItem check only for
     * null, returning 0 and null in that case.
     */
    public List<Disease> mList = new ArrayList();

    public SearchDiseaseAdapter(Context context) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = createView(R.layout.search_disease_list_item, parent);
            mHolder = new ViewHolder();
            mHolder.mTextName = (TextView) convertView.findViewById(R.id.disease_name);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Disease item = getItem(position);
        if (item != null) {
            mHolder.mTextName.setText(item.getDis_name());
        }
        return convertView;
    }

    /**
     * refresh true clears the list before adding, so data replaces the rows; false appends with
     * duplicates kept. A null data adds nothing.
     */
    public void update(List<Disease> data, boolean refresh) {
        if (refresh) {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Disease getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The private constructor still lets the enclosing adapter create holders, because Java gives
     * an outer class access to private members of its nested classes; other classes cannot create
     * one.
     */
    public static class ViewHolder {
        public TextView mTextName;

        private ViewHolder() {
        }
    }
}
