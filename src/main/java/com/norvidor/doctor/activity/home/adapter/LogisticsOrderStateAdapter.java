/*
 * Shows a list of ExpressInfo tracking entries, each row with the entry's text, its time and a
 * point icon. update stores the list reference, and getView binds rows through a ViewHolder cached
 * in each row's tag. The first row is highlighted with the all_bgcolor text colour and the
 * addressee icon. Later rows use gray text and a plain point icon.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import entity.ExpressInfo;

import java.util.List;

public class LogisticsOrderStateAdapter extends YiBaoBaseAdapter{
    /**
     * Held by reference as passed to update, not copied; it stays null until update is first
     * called.
     */
    private List<ExpressInfo> mLogisticsList ;
    public LogisticsOrderStateAdapter(Context context){
        super(context);
    }
    @Override
    public int getCount() {
        // Zero while no list has been given.
        return mLogisticsList != null ?mLogisticsList.size():0;
    }

    @Override
    public ExpressInfo getItem(int i) {
        // Returns null when no list is set; when a list is set, the index must be within its size.
        return mLogisticsList != null ?mLogisticsList.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View v, ViewGroup vGroup) {
        LogisticsOrderStateAdapter.ViewHolder holder = null;
        // A new row inflates the layout and caches its three child views in a ViewHolder; a
        // recycled row reads that holder back from its tag.
        if (v == null) {
            holder = new ViewHolder();
            v = createView(R.layout.logicstics_list_item, vGroup);
            ViewHolder.setTextlogicsicsAddress(holder, ((TextView) v.findViewById(R.id.logicsics_address)));
            ViewHolder.setTextlogicsicsDate(holder, ((TextView) v.findViewById(R.id.logicsics_date)));
            ViewHolder.setImageLogicsicspoints(holder, ((ImageView) v.findViewById(R.id.logicsticsd_firstpoints)));
            v.setTag(holder);
        } else {
            holder = ((LogisticsOrderStateAdapter.ViewHolder) v.getTag());
        }
        // Both branches set both text colours and the icon, because a recycled row may still carry
        // the first row's highlight.
        if (position == 0) {
            ViewHolder.getTextlogicsicsAddress(holder).setTextColor(mContext.getResources().getColor(R.color.all_bgcolor));
            ViewHolder.getTextlogicsicsDate(holder).setTextColor(mContext.getResources().getColor(R.color.all_bgcolor));
            ViewHolder.getImageLogicsicspoints(holder).setImageResource(R.drawable.payment_logistics_addressee);
        } else {
            ViewHolder.getTextlogicsicsAddress(holder).setTextColor(mContext.getResources().getColor(R.color.text_gray));
            ViewHolder.getTextlogicsicsDate(holder).setTextColor(mContext.getResources().getColor(R.color.text_gray));
            ViewHolder.getImageLogicsicspoints(holder).setImageResource(R.drawable.payment_logistics_point);
        }
        // The list is read directly here, so rows are only bound after update has supplied a list.
        ExpressInfo info = mLogisticsList.get(position);
        ViewHolder.getTextlogicsicsAddress(holder).setText(info.getContext());
        ViewHolder.getTextlogicsicsDate(holder).setText(info.getTime());
        return v;
    }
    /**
     * Plain holder for one row's views; its static getters and setters are the only way getView
     * reads and writes the private fields.
     */
    public static class ViewHolder {
        private TextView mTextlogicsicsAddress;
        private TextView mTextlogicsicsDate;
        private ImageView mImageLogicsicspoints;

        public static TextView getTextlogicsicsAddress(ViewHolder holder) {
            return holder.mTextlogicsicsAddress;
        }

        public static void setTextlogicsicsAddress(ViewHolder holder, TextView textlogicsicsAddress) {
            holder.mTextlogicsicsAddress = textlogicsicsAddress;
        }

        public static TextView getTextlogicsicsDate(ViewHolder holder) {
            return holder.mTextlogicsicsDate;
        }

        public static void setTextlogicsicsDate(ViewHolder holder, TextView textlogicsicsDate) {
            holder.mTextlogicsicsDate = textlogicsicsDate;
        }

        public static ImageView getImageLogicsicspoints(ViewHolder holder) {
            return holder.mImageLogicsicspoints;
        }

        public static void setImageLogicsicspoints(ViewHolder holder, ImageView imageLogicsicspoints) {
            holder.mImageLogicsicspoints = imageLogicsicspoints;
        }
    }
    /**
     * Does not call notifyDataSetChanged, so the rows on screen change only when a refresh is
     * triggered elsewhere.
     */
    public void update(List<ExpressInfo> logisticsList){
        this.mLogisticsList = logisticsList;
    }
}
