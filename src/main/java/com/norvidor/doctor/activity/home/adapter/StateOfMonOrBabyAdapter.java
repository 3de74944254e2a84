/*
 * A list of pregnancy milestones showing the week and day of each, its calendar date counted from
 * today, and either the fetus or the mother description. setPregnancyDay gives today's pregnancy
 * day count. The row matching it reads "今天", shows the arrow and gets the title bar color, and
 * every other row gets a date shifted by the difference in days. setType picks which description
 * to show, and update copies the new entries into an internal list and refreshes.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import norvidor.protocal.foreground.model.PregnancyStateInfo;

public class StateOfMonOrBabyAdapter extends YiBaoBaseAdapter {
    public static class ViewHolder {
        TextView mTvWeek;
        TextView mTvDate;
        TextView mTvState;
        View mRightArrow;
        View mViewLeft;

        public ViewHolder(View convertView) {
            mTvWeek = (TextView) convertView.findViewById(R.id.tv_week);
            mTvDate = (TextView) convertView.findViewById(R.id.tv_date);
            mTvState = (TextView) convertView.findViewById(R.id.tv_state_info);
            mRightArrow = convertView.findViewById(R.id.iv_right_arrow);
            mViewLeft = convertView.findViewById(R.id.layout_date_info);
        }
    }


    /**
     * Today's pregnancy day count; rows are compared with it to find today and to work out dates.
     */
    private int mPregnancyDay;
    List<PregnancyStateInfo> mStateInfos = new ArrayList<>();
    /**
     * 1 shows the fetus description, and any other value shows the mother description.
     */
    private int mType = 1;

    public StateOfMonOrBabyAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.layout_state_of_mon_or_baby_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PregnancyStateInfo info = (PregnancyStateInfo) getItem(position);

        if (mType == 1) {
            holder.mTvState.setText(info.getFetuses_desc());
        } else {
            holder.mTvState.setText(info.getMum_desc());
        }

        // Example: 17 days gives week 2 and day 3, shown as "2周+3天". Exactly 14 days gives "2周".
        int week = info.getPregnancy_days() / 7;
        int day = info.getPregnancy_days() % 7;
        if (day > 0) {
            holder.mTvWeek.setText(week + "周+" + day + "天");
        } else {
            holder.mTvWeek.setText(week + "周");
        }

        if (info.getPregnancy_days() == mPregnancyDay) {
            holder.mTvDate.setText("今天");
            holder.mRightArrow.setVisibility(View.VISIBLE);
            holder.mViewLeft.setBackgroundColor(mContext.getResources().getColor(R.color.title_bar));
        } else {
            // Offset in days from today; it is negative for milestones already passed.
            int offset = info.getPregnancy_days() - mPregnancyDay;
            Calendar calendar = Calendar.getInstance();
            // Setting a day of month outside its range relies on Calendar being lenient. Example:
            // day 28 with an offset of 5 becomes 33, which rolls into the next month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);
            holder.mTvDate.setText(TimeUtil.getDateMD(calendar.getTime()));
            // INVISIBLE, not GONE, keeps the arrow's space so that every row lines up.
            holder.mRightArrow.setVisibility(View.INVISIBLE);
            holder.mViewLeft.setBackgroundColor(mContext.getResources().getColor(R.color.backcolor_gray));
        }

        return convertView;
    }

    public void update(List<PregnancyStateInfo> stateInfos) {
        // A null list is ignored and leaves the current rows in place. Otherwise the entries are
        // copied in, so later changes to the caller's list do not affect the adapter.
        if (stateInfos != null) {
            mStateInfos.clear();
            mStateInfos.addAll(stateInfos);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mStateInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return mStateInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since entries carry no id of their own.
        return position;
    }

    public void setPregnancyDay(int pregnancyDay) {
        this.mPregnancyDay = pregnancyDay;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
