/*
 * Lists logistics records, each row showing the express company name and number plus the latest
 * tracking line and its time. The base YiBaoListAdapter is given the row layout through
 * getLayoutId and a holder factory through createViewHolder. bindData fills the holder for one
 * position. Tapping a row opens LogisticDetailActivity with that record passed as an intent extra.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoListAdapter;
import com.norvidor.doctor.activity.home.LogisticDetailActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.ecard.model.LogisticsInfo;

public class LogisticsHistoryAdapter extends YiBaoListAdapter<LogisticsInfo, LogisticsHistoryAdapter.ViewHolder> {


    public LogisticsHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_logistics;
    }

    @Override
    public void bindData(final Context context, View convertView, LogisticsHistoryAdapter.ViewHolder viewHolder, int position) {
        // The record is final so the click listener below can capture it.
        final LogisticsInfo logisticsInfo = getItem(position);
        ViewHolder.getTvExpressName(viewHolder).setText(logisticsInfo.getExpressName());
        ViewHolder.getTvExpressNo(viewHolder).setText(logisticsInfo.getExpressNo());

        // A record with non-empty tracking text shows that text and its time, and makes both views
        // visible.
        if(!TextUtils.isEmpty(logisticsInfo.getContext())) {
            ViewHolder.getTvLogisticDesc(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getTvLogisticTime(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getTvLogisticDesc(viewHolder).setText(logisticsInfo.getContext());
            ViewHolder.getTvLogisticTime(viewHolder).setText(logisticsInfo.getTime());
        }else {
            // Empty or null tracking text shows a fixed placeholder message and a blank time. This
            // branch does not change visibility, so the views keep whatever visibility they
            // already had.
            ViewHolder.getTvLogisticDesc(viewHolder).setText("暂无物流信息");
            ViewHolder.getTvLogisticTime(viewHolder).setText("");
        }

        // A new listener is set on every bind, so the captured record always matches the row's
        // current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LogisticDetailActivity.class);
                // Passing an object through putExtra requires LogisticsInfo to be Serializable or
                // Parcelable; it is stored under the key "logistics".
                intent.putExtra("logistics", logisticsInfo);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public LogisticsHistoryAdapter.ViewHolder createViewHolder(View convertView) {
        return new LogisticsHistoryAdapter.ViewHolder(convertView);
    }

    /**
     * Looks up its views once through the base class's find helper; the static getters give
     * bindData access to the private fields.
     */
    public static class ViewHolder extends YiBaoListAdapter.ViewHolder {
        public View mLayoutLogistics;
        private TextView mTvExpressName;
        private TextView mTvExpressNo;
        private TextView mTvLogisticDesc;
        private TextView mTvLogisticTime;

        public ViewHolder(View view) {
            super(view);
            mLayoutLogistics = find(R.id.layout_logistics_item);
            mTvExpressName = (TextView) find(R.id.tv_expressName);
            mTvExpressNo = (TextView) find(R.id.tv_expressNo);
            mTvLogisticDesc = (TextView) find(R.id.tv_logistcs_desc);
            mTvLogisticTime = (TextView) find(R.id.tv_logistics_time);
        }

        public static TextView getTvExpressName(ViewHolder viewHolder) {
            return viewHolder.mTvExpressName;
        }

        public static TextView getTvExpressNo(ViewHolder viewHolder) {
            return viewHolder.mTvExpressNo;
        }

        public static TextView getTvLogisticDesc(ViewHolder viewHolder) {
            return viewHolder.mTvLogisticDesc;
        }

        public static TextView getTvLogisticTime(ViewHolder viewHolder) {
            return viewHolder.mTvLogisticTime;
        }
    }
}
