/*
 * Shows one text line per row from a list handed over through updateData; a null list shows no
 * rows.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class SupplementCardDetailLogAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<String> mData;

    public SupplementCardDetailLogAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public String getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.supplement_carddetail_log_item_,parent);
            holder.mSuppdetailName = (TextView) convertView.findViewById(R.id.supp_log_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row's text is the string at its position, and getItemId returns that position.
        holder.mSuppdetailName.setText(getItem(position));
        return convertView;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }

    /**
     * Keeps the caller's list object instead of copying it, then refreshes the rows.
     */
    public void updateData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Cached on each row's tag so that recycled rows reuse the text view already looked up.
     */
    public static class ViewHolder{

        private TextView mSuppdetailName;
    }
}
