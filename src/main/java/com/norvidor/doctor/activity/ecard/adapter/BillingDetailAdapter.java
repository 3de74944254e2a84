/*
 * Shows the detail lines of an online claim: each row has a numbered label and the disease name
 * taken from an OnlineClaimDetail. Rows are reused through a tag-stored holder. update swaps the
 * list without notifying the view, and getItemId returns 0 for every row.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.OnlineClaimDetail;

public class BillingDetailAdapter extends YiBaoBaseAdapter {

    public static class ViewHolder {

        public TextView mTextLable;
        public TextView mTextName;
    }

    private List<OnlineClaimDetail> mList;

    public BillingDetailAdapter(Context context) {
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
    public OnlineClaimDetail getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.billing_datail_item, parent);
            holder = new ViewHolder();
            holder.mTextLable = (TextView) convertView.findViewById(R.id.lable_text);
            holder.mTextName = (TextView) convertView.findViewById(R.id.disease_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnlineClaimDetail onlineClaimDetail = getItem(position);
        if (onlineClaimDetail != null) {
            // The label uses the zero-based position, so the first row reads "账单明细0", the second
            // "账单明细1", and so on.
            holder.mTextLable.setText("账单明细"+position);
            // When the item is null this bind is skipped, so a recycled row keeps its earlier
            // label and name.
            holder.mTextName.setText(onlineClaimDetail.getDiseaseName());
        }
        return convertView;
    }

    /**
     * Replaces the reference only; the view is not refreshed here.
     */
    public void update(List<OnlineClaimDetail> list) {
        mList = list;
    }
}
