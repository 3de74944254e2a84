package com.norvidor.doctor.activity.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of items of type T with a view holder VH: the subclass names its row layout, makes
 * the holder of a new row and fills a row in bindData.
 */
public abstract class YiBaoListAdapter<T, VH extends YiBaoListAdapter.ViewHolder> extends YiBaoBaseAdapter {

    private final List<T> mItems = new ArrayList<>();

    public YiBaoListAdapter(Context context) {
        super(context);
    }

    /** Shows the items given (none for null) in place of the ones shown. */
    public void updateList(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the items given (none for null) after the ones shown. */
    public void addDataList(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bindData(Context context, View convertView, VH holder, int position);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            convertView = createView(getLayoutId(), parent);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindData(mContext, convertView, holder, position);
        return convertView;
    }

    /** Holds the views of a row, found once when the row is made. */
    public static class ViewHolder {
        private final View mItemView;

        public ViewHolder(View itemView) {
            this.mItemView = itemView;
        }

        public View find(int id) {
            return mItemView.findViewById(id);
        }
    }
}
