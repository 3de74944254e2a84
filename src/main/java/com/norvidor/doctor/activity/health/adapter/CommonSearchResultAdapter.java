/*
 * Lists Knowledge search results by name, passing each name and the shared keyword to
 * highlightKeyWord. Results build up in the adapter's own list: update either appends a page or,
 * with isRefresh, replaces everything, and then refreshes the view.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.foreground.request.Knowledge;

public class CommonSearchResultAdapter extends BaseSearchResultAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextName;
    }

    /**
     * Created empty so that update can clear and append without a null check. update copies
     * elements in, so the caller's list is not held.
     */
    public List<Knowledge> mList = new ArrayList<>();

    public CommonSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mList != null) {
            return mList.size();
        }

        return 0;
    }

    @Override
    public void update(List<Knowledge> list, boolean isRefresh) {

        // A refresh clears the list before adding. Otherwise new results are appended, so 20 held
        // plus 10 loaded gives 30 rows.
        if(isRefresh) {
            mList.clear();
        }

        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = createView(R.layout.search_symptom_list_item, parent);
            vh = new ViewHolder();
            vh.mTextName = (TextView) convertView.findViewById(R.id.symptom_name);
            convertView.setTag(vh);
        }

        Knowledge item = getItem(position);
        if (item != null) {
            // Row text comes from highlightKeyWord with the current keyword, which is still the
            // empty default if setKeyWord was never called.
            vh.mTextName.setText(highlightKeyWord(item.getName(), getKeyWord()));
        }

        return convertView;
    }

    @Override
    public Knowledge getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
