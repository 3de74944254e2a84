/*
 * Shows Herb search results in a list, each row holding a herb name and an alias name. update
 * appends to or replaces the public mList and notifies the list widget, which then calls getCount,
 * getItem and getView. A row is inflated only when no recycled view is passed in; otherwise the
 * ViewHolder in its tag supplies both text views.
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

import model.Herb;

public class SearchHerbAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Public, so other code can read or change it directly; getCount and getItem check only for
     * null, returning 0 and null in that case.
     */
    public List<Herb> mList = new ArrayList();

    public SearchHerbAdapter(Context context) {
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
            convertView = createView(R.layout.search_herb_list_item, parent);
            mHolder = new ViewHolder();
            mHolder.mTextName = (TextView) convertView.findViewById(R.id.herb_name);
            mHolder.mTextAliasName = (TextView) convertView.findViewById(R.id.alias_name);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Herb item = getItem(position);
        if (item != null) {
            // Both texts are set on every bind, so a recycled row shows only the current herb; a
            // null alias shows as empty text, since TextView treats null as an empty string.
            mHolder.mTextName.setText(item.getHerb_name());
            mHolder.mTextAliasName.setText(item.getAlias_name());
        }
        return convertView;
    }

    /**
     * refresh true clears the list before adding, so data replaces the rows; false appends with
     * duplicates kept. A null data adds nothing.
     */
    public void update(List<Herb> data, boolean refresh) {
        if (refresh) {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Herb getItem(int position) {
        if (mList != null)
            return mList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The private constructor is still reachable from the enclosing adapter under Java's
     * nested-class access rules, so only this adapter creates holders.
     */
    public static class ViewHolder {
        public TextView mTextAliasName;
        public TextView mTextName;

        private ViewHolder() {
        }
    }
}
