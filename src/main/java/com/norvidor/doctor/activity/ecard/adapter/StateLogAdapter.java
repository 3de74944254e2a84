/*
 * Lists log entries, each row showing an entry's text and its formatted log time. The caller hands
 * over the entries through update, which triggers a redraw. getView inflates or reuses a row
 * layout and fills both texts from the entry at that position.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.xingye.R;

import java.util.List;

import model.Loggers;

@SuppressLint("ResourceAsColor")
public class StateLogAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Null until update is called; getCount then returns 0, so getView never reads it while it is
     * null.
     */
    private List<Loggers> mLogisticsList;
    private LayoutInflater mInflater;

    public StateLogAdapter(Context context) {
        // Only the inflater is kept from the context; the context itself is not stored.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (mLogisticsList != null) {
            return mLogisticsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        if (mLogisticsList != null) {
            return mLogisticsList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A row is inflated only when the ListView has no recycled one to pass in. Passing false
        // as the last argument keeps the new row from being added to the parent here, since the
        // ListView adds it itself.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.state_log_item, parent,
                    false);
            // Scaling runs only on a new row, so a recycled row keeps the scaling it already got
            // and is not scaled a second time.
            ResolutionUtils.scale(convertView);
            ViewHolder.setTextLogicsicsDetail(holder, (TextView) convertView.findViewById(R.id.logicsics_detail));
            ViewHolder.setTextLogicsicsTime(holder, (TextView) convertView.findViewById(R.id.logicsics_time));

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry is read straight from the list by position. Both texts are set on every call,
        // which overwrites whatever a recycled row showed before.
        Loggers la = mLogisticsList.get(position);

        ViewHolder.getTextLogicsicsDetail(holder).setText(la.getNot());
        // The raw log time is turned into display text by TimeUtil.getDateYmdHms.
        ViewHolder.getTextLogicsicsTime(holder).setText(
                TimeUtil.getDateYmdHms(
                        la.getLogtime()));

        return convertView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

        }
    }

    /**
     * Stores the new list by reference and requests a redraw. A null list shows nothing, because
     * getCount returns 0.
     */
    public void update(List<Loggers> logisticsList) {
        mLogisticsList = logisticsList;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        private TextView mTextLogicsicsDetail, mTextLogicsicsTime;

        public static TextView getTextLogicsicsDetail(ViewHolder holder) {
            return holder.mTextLogicsicsDetail;
        }

        public static TextView getTextLogicsicsTime(ViewHolder holder) {
            return holder.mTextLogicsicsTime;
        }

        public static void setTextLogicsicsDetail(ViewHolder holder, TextView mTextLogicsicsDetail) {
            holder.mTextLogicsicsDetail = mTextLogicsicsDetail;
        }

        public static void setTextLogicsicsTime(ViewHolder holder, TextView mTextLogicsicsTime) {
            holder.mTextLogicsicsTime = mTextLogicsicsTime;
        }
    }
}
