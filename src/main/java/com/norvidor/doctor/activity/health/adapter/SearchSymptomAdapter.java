/*
 * Shows one text row per Symptom, holding its sym_name, with update either replacing or appending
 * to mList before asking the list to redraw.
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

import model.Symptom;

public class SearchSymptomAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Starts as an empty list, so the null checks below matter only if outside code sets this
     * public field to null.
     */
    public List<Symptom> mList = new ArrayList<>();

    public SearchSymptomAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public Symptom getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflated rows keep their TextView in a ViewHolder tag; when the item is null, the recycled
     * row keeps whatever text it showed before.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = createView(R.layout.search_symptom_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.symptom_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Symptom symptom = getItem(position);
        if (symptom != null) {
            viewHolder.mTextName.setText(symptom.getSym_name());
        }

        return convertView;
    }

    /**
     * Empty, and this class never registers itself as a listener.
     */
    public void onClick(View v) {

    }

    public static class ViewHolder {
        public TextView mTextName;

        private ViewHolder() {}
    }

    /**
     * isReplaced true clears the old rows first, false appends; a null list adds nothing, but the
     * clear and the redraw still happen.
     */
    public void update(List<Symptom> symptomList, boolean isReplaced) {
        if (isReplaced) {
            mList.clear();
        }
        if (symptomList != null) {
            mList.addAll(symptomList);
        }
        notifyDataSetChanged();
    }
}
