/*
 * Shows one text row per Disease, holding its dis_name, over a list that update stores by
 * reference.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Disease;

public class SymptomDiseaseAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Null until update receives a non-null list, so getCount returns 0 until then.
     */
    public List<Disease> mList;

    public SymptomDiseaseAdapter(Context context) {
        super(context);
    }

    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public Disease getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    /**
     * When the item is null, the recycled row keeps its earlier text.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = createView(R.layout.symptom_detail_disease_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.disease_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Disease disease = getItem(position);
        if (disease != null) {
            viewHolder.mTextName.setText(disease.getDis_name());
        }

        return convertView;
    }

    public void onClick(View v) {

    }

    public static class ViewHolder {
        public TextView mTextName;

        private ViewHolder() {}
    }

    /**
     * A null argument keeps the current list. A non-null one is stored as the same object, so
     * later edits to the caller's list show up here. No redraw is requested, which is left to the
     * caller.
     */
    public void update(List<Disease> diseaseList) {
        if (diseaseList != null) {
            mList = diseaseList;
        }
    }
}
