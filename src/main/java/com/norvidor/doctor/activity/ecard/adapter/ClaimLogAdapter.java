/*
 * Shows an approval history: each Approval row has its state description and its approval time,
 * formatted to date, hour and minute by TimeUtil.getDateYmdHm. Rows are reused through a
 * tag-stored holder. update swaps the list without notifying the view, so the caller has to
 * refresh or attach the adapter for the new entries to show. getItemId returns 0 for every row.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Approval;

public class ClaimLogAdapter extends YiBaoBaseAdapter {

    public static class ViewHolder {

        public TextView mTextState;
        public TextView mTextTime;
    }

    private List<Approval> mList;

    public ClaimLogAdapter(Context context) {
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
    public Approval getItem(int position) {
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
            convertView = createView(R.layout.claim_log_item, parent);
            holder = new ViewHolder();
            holder.mTextState = (TextView) convertView.findViewById(R.id.text_state);
            holder.mTextTime = (TextView) convertView.findViewById(R.id.text_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Approval approval = getItem(position);
        if (approval != null) {
            // Both fields are set only for a non-null item; otherwise a recycled row keeps the
            // text it showed before.
            holder.mTextState.setText(approval.getBatchStateDesc());
            holder.mTextTime.setText(TimeUtil.getDateYmdHm(approval.getApprovalTime()));
        }
        return convertView;
    }

    /**
     * Replaces the reference only, with no notifyDataSetChanged call.
     */
    public void update(List<Approval> list) {
        mList = list;
    }
}
