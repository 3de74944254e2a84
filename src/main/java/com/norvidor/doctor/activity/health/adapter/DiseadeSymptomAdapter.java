/*
 * Shows Symptom entries as one-line rows with each symptom's name, reusing the search result row
 * layout. update swaps in the caller's list, and the other methods read it through mList.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Symptom;

public class DiseadeSymptomAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextName;
    }

    public List<Symptom> mList;

    public DiseadeSymptomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mList != null) {
            return mList.size();
        }

        return 0;
    }

    /**
     * Takes the list by reference and accepts null, which makes getCount return 0 and getItem
     * return null. No refresh is triggered here.
     */
    public void update(List<Symptom> list) {
         mList = list;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 for every row, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        // A recycled row already carries its ViewHolder as its tag, which was set when the row was
        // first built below.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = createView(R.layout.search_symptom_list_item, parent);
            vh = new ViewHolder();
            vh.mTextName = (TextView) convertView.findViewById(R.id.symptom_name);
            convertView.setTag(vh);
        }

        Symptom item = getItem(position);
        if (item != null) {
            vh.mTextName.setText(item.getSym_name());
        }

        return convertView;
    }

    @Override
    public Symptom getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
