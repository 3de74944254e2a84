/*
 * Shows the bank name of each Bank in a list, using the dialog_bank_item row layout. Rows are
 * reused through a tag-stored holder. update swaps the list without notifying the view, and
 * getItemId returns 0 for every row, so item ids do not tell rows apart.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Bank;

public class BankChooseAdapter extends YiBaoBaseAdapter {

    public static class ViewHolder {

        public TextView mTextName;
    }

    private List<Bank> mList;

    public BankChooseAdapter(Context context) {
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
    public Bank getItem(int position) {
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
            convertView = createView(R.layout.dialog_bank_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.text_item_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Bank bank = getItem(position);
        // When the item is null the text is left untouched, so a recycled row keeps whatever name
        // it showed before.
        if (bank != null) {
            holder.mTextName.setText(bank.getBankName());
        }
        return convertView;
    }

    /**
     * Replaces the reference only; the caller must refresh the view for the new banks to appear.
     */
    public void update(List<Bank> list) {
        mList = list;
    }
}
