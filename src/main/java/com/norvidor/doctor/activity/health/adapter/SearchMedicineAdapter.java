/*
 * Shows Medicine search results in a list, each row holding a name, a common name and an optional
 * factory line. update appends to or replaces the public mList and notifies the list widget, which
 * then calls getCount, getItem and getView. A row is inflated only when no recycled view is passed
 * in; otherwise the ViewHolder in its tag supplies the three text views.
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

import model.Medicine;

public class SearchMedicineAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
    /**
     * Public, so other code can read or change it directly; getCount and getItem check only for
     * null, returning 0 and null in that case.
     */
    public List<Medicine> mList = new ArrayList();

    public SearchMedicineAdapter(Context context) {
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
            convertView = createView(R.layout.search_medicine_list_item, parent);
            mHolder = new ViewHolder();
            mHolder.mTextName = (TextView) convertView.findViewById(R.id.medicine_name);
            mHolder.mTextCommonName = (TextView) convertView.findViewById(R.id.common_name);
            mHolder.mTextFactroy = (TextView) convertView.findViewById(R.id.med_factory);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        Medicine item = getItem(position);
        if (item != null) {
            mHolder.mTextName.setText(item.getMed_name());
            mHolder.mTextCommonName.setText(item.getCommon_name());
            String medfactory = item.getMed_factory();
            // The factory line appears only for a non-null, non-empty string; for null or "" it is
            // set to GONE, so the row takes no space for it.
            if (medfactory != null && !medfactory.equals("")) {
                mHolder.mTextFactroy.setText(medfactory);
                // VISIBLE is set again because a recycled row may have been hidden while showing
                // an earlier medicine that had no factory.
                mHolder.mTextFactroy.setVisibility(View.VISIBLE);
            } else {
                mHolder.mTextFactroy.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * refresh true clears the list before adding, so data replaces the rows; false appends with
     * duplicates kept. A null data adds nothing.
     */
    public void update(List<Medicine> data, boolean refresh) {
        if (refresh) {
            mList.clear();
        }
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public Medicine getItem(int position) {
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
     * Holds the three text views of one medicine row; the private constructor is still reachable
     * from the enclosing adapter under Java's nested-class access rules.
     */
    public static class ViewHolder {
        public TextView mTextCommonName;
        public TextView mTextFactroy;
        public TextView mTextName;

        private ViewHolder() {
        }
    }
}
