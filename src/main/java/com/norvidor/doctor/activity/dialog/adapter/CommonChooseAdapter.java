/*
 * Feeds an array of strings to a list, one text row per entry, and reuses each row's ViewHolder
 * through the view tag.
 */
package com.norvidor.doctor.activity.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

public class CommonChooseAdapter extends YiBaoBaseAdapter {

    private String[] mItems;

    public CommonChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // With no array set yet, the list reports zero rows.
        return mItems != null ? mItems.length: 0;
    }

    @Override
    public String getItem(int position) {
        return mItems != null ? mItems[position] : null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = createView(R.layout.common_dialog_choose_item, viewGroup);
            holder = new ViewHolder();
            holder.mTextName = (TextView) view.findViewById(R.id.text_item_name);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        holder.mTextName.setText(getItem(position));
        return view;
    }

    /**
     * A null array keeps the current items. This method only swaps the array reference and does
     * not call notifyDataSetChanged itself.
     */
    public void update(String[] items) {
        if (items != null) {
            mItems = items;
        }
    }

    public static class ViewHolder {
        public TextView mTextName;
    }
}
