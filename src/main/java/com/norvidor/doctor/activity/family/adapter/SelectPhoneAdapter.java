package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone numbers of one contact, one a row, for SelectPhoneDialog.
 */
public class SelectPhoneAdapter extends YiBaoBaseAdapter {
    private List<String> mData = new ArrayList<>();

    public SelectPhoneAdapter(Context context) {
        super(context);
    }

    /**
     * Null is ignored and keeps the current numbers; a list replaces them.
     */
    public void update(List<String> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createView(R.layout.item_select_phone, parent);
        }
        TextView tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
        tvPhone.setText(getItem(position));
        return convertView;
    }
}
