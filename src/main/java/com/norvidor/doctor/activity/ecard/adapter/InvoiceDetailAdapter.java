/*
 * Lists bill detail entries, each labeled "账单明细" with its 1-based position and showing the entry's
 * disease name.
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

public class InvoiceDetailAdapter extends YiBaoBaseAdapter {
    private List<OnlineClaimDetail> mList;

    public InvoiceDetailAdapter(Context context) {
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = createView(R.layout.invoice_datail_item, parent);
            viewHolder.mTextLable = (TextView) view.findViewById(R.id.lable_text);
            viewHolder.mTextName = (TextView) view.findViewById(R.id.disease_name);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }
        OnlineClaimDetail item = getItem(position);
        // A null item leaves the row as it was, without rebinding.
        if (item != null) {
            // Position 0 is labeled 账单明细1, position 1 账单明细2, and so on.
            viewHolder.mTextLable.setText("账单明细" + (position + 1) );
            viewHolder.mTextName.setText(item.getDiseaseName());
        }
         return view;
    }

    /**
     * Only swaps the list reference without notifying observers, so a caller updating a visible
     * list must call notifyDataSetChanged for the rows to redraw.
     */
    public void update(List<OnlineClaimDetail> data) {
        mList = data;
    }

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextLable;
    }
}
