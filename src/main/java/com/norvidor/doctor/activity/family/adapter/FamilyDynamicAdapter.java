/*
 * ListView adapter for a timeline of family messages. Each row shows the year, date and month of
 * the message time and the message text. Clicking a row looks up the sender's FamilyExtra in
 * FcFamilyListHelper and opens the message detail with both objects. The year label is shown only
 * when a message is not from the current year and either starts the list or differs in year from
 * the row above. add appends to the list and update replaces it; both ignore null.
 */
package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import define.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyMsgExt;

public class FamilyDynamicAdapter extends YiBaoBaseAdapter {

    /**
     * Rows are kept in display order, and the year grouping relies on that order by comparing each
     * row with the one before it.
     */
    private List<FamilyMsgExt> mFamilyDynamic = new ArrayList<>();

    public FamilyDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mFamilyDynamic.size();
    }

    @Override
    public Object getItem(int position) {
        return mFamilyDynamic.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across add or update.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Creates the view and its holder only when there is no recycled view, and caches the
        // holder in the view's tag so later calls skip findViewById.
        if (convertView == null) {
            convertView = createView(R.layout.layout_family_dynamic_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FamilyMsgExt info=(FamilyMsgExt)getItem(position);
        holder.mTvYear.setText(TimeUtil.getYear(info.getCreated_at().getTime()));
        holder.mTvDate.setText(TimeUtil.getDate(info.getCreated_at().getTime()));
        holder.mTvMonth.setText(TimeUtil.getMonth(info.getCreated_at().getTime()));

        holder.mTvDescription.setText(info.getMsg_content());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sender lookup happens at click time, so it uses whatever FcFamilyListHelper
                // holds then.
                FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
                FamilyConstant.startMsgDetail(mContext, info,familyExtra);
            }
        });

        // Every branch sets the year visibility because recycled rows keep their old state.
        // Current-year rows always hide the year. For two adjacent earlier rows of the same year,
        // the first shows it only if the row above has another year, and the second hides it.
        if (DateUtil.isThisYear(info.getCreated_at().getTime())) {
            holder.mTvYear.setVisibility(View.GONE);
        } else if (position > 0) {
            FamilyMsgExt lastData = (FamilyMsgExt) getItem(position - 1);

            if (DateUtil.isSameYear(lastData.getCreated_at().getTime(), info.getCreated_at().getTime())) {
                holder.mTvYear.setVisibility(View.GONE);
            } else {
                holder.mTvYear.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mTvYear.setVisibility(View.VISIBLE);
        }


        return convertView;
    }

    /**
     * Appends without clearing, keeping rows already shown.
     */
    public void add(List<FamilyMsgExt> data) {

        if (data != null) {
            mFamilyDynamic.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows; a null list keeps the current ones.
     */
    public void update(List<FamilyMsgExt> data) {
        if (data != null) {
            mFamilyDynamic.clear();
            mFamilyDynamic.addAll(data);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public TextView mTvDate;
        public TextView mTvMonth;
        public TextView mTvDescription;
        public TextView mTvYear;

        public ViewHolder(View itemView) {
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvMonth = (TextView) itemView.findViewById(R.id.tv_month);
            mTvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            mTvYear = (TextView) itemView.findViewById(R.id.tv_year);
        }
    }
}
