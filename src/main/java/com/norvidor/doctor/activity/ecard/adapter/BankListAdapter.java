/*
 * Shows a list of bank name strings through the YiBaoListAdapter template: it supplies the row
 * layout id, builds a holder per row view, and binds the item at each position into tv_bank_name.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoListAdapter;
import com.norvidor.xingye.R;

public class BankListAdapter extends YiBaoListAdapter<String, BankListAdapter.ViewHolder> {

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_bank_list_item;
    }

    @Override
    public BankListAdapter.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindData(Context context, View convertView, ViewHolder holder, int position) {
        // The string item is written into the cached TextView unchanged.
        String item = getItem(position);
        holder.getTvBankName(holder).setText(item);
    }

    public static class ViewHolder extends YiBaoListAdapter.ViewHolder {
        private TextView mTvBankName;

        public static TextView getTvBankName(ViewHolder viewHolder) {
            return viewHolder.mTvBankName;
        }

        /**
         * The name view is resolved once, when the holder is built for a new row view, and then
         * reused on every later bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvBankName = (TextView) find(R.id.tv_bank_name);
        }
    }
}
