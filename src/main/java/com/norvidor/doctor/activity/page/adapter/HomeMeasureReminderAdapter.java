/*
 * Adapter for the home screen's monthly measurement reminders, one row per MeasureReminder. Each
 * row shows progress text and, depending on unfinished days and today's state, a hidden, gray, or
 * blue action button. The family set through setFamilyExtra is read when a row is clicked, not
 * when it is bound. It is passed to the calendar or measurement screen that the click opens, so it
 * must be set before the rows are used.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.YiBaoListAdapter;
import com.norvidor.doctor.activity.home.MainBloodPressureActivity;
import com.norvidor.doctor.activity.home.MainBloodSugarActivity;
import com.norvidor.doctor.activity.home.MainUricacidActivity;
import com.norvidor.doctor.activity.home.MainWeightActivity;
import com.norvidor.doctor.activity.personal.PerformCalendarActivity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.Objects;

import norvidor.protocal.foreground.model.MeasureReminder;

public class HomeMeasureReminderAdapter extends YiBaoListAdapter<MeasureReminder, HomeMeasureReminderAdapter.ViewHolder > {

    /**
     * The family whose reminders are listed. Every click handler below reads this field when the
     * click happens, so a later setFamilyExtra also changes where earlier-bound rows navigate.
     */
    FamilyExtra mFamilyExtra;

    public HomeMeasureReminderAdapter(Context context) {
        super(context);
    }

    /**
     * Returns true if either the stored family or the new one is null, or if their family_id
     * values differ (Objects.equals, so two null ids count as equal). For example, stored id 7 and
     * new id 7 give false; stored null gives true.
     */
    public boolean isFamilyChanged(FamilyExtra familyExtra) {
        return mFamilyExtra == null || familyExtra == null || !Objects.equals(familyExtra.family_id, mFamilyExtra.family_id);
    }

    public static class ViewHolder extends YiBaoListAdapter.ViewHolder{
        TextView mTvMeasureReminder;
        TextView mTvToBeFinished;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvMeasureReminder = itemView.findViewById(R.id.tv_measure_reminder);
            mTvToBeFinished = itemView.findViewById(R.id.tv_to_be_finished);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_home_measure_reminder_item;
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindData(Context context, View itemView, ViewHolder viewHolder, int index) {
        MeasureReminder info = getItem(index);
        // Three states. Zero or negative unfinished days means the month's goal is met: the button
        // is hidden and the text itself opens the calendar. Otherwise today_state 1 shows a gray
        // done-today badge, and any other value shows a blue button that opens the measurement
        // screen.
        if (info.getUnfinish_days()<=0){
            viewHolder.mTvMeasureReminder.setText("本月"+info.getMeasure_name()+ "测量目标已完成");
            viewHolder.mTvToBeFinished.setVisibility(View.INVISIBLE);
            viewHolder.mTvToBeFinished.setClickable(false);
            viewHolder.mTvMeasureReminder.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    mContext.startActivity(PerformCalendarActivity.getLauncherIntent(mContext,mFamilyExtra,false));
                }
            });
        }else {
            // Both unfinished branches build the same progress line, for example finish_days 10
            // and unfinish_days 5 give measured 10 days, 5 days left. The text's click listener is
            // cleared because a recycled row may still carry the calendar listener from the
            // goal-met state.
            if (info.getToday_state()==1){
                viewHolder.mTvMeasureReminder.setText("本月"+info.getMeasure_name()+ "已测 "+  info.getFinish_days() + " 天，还有 "+info.getUnfinish_days()+ " 天测量");
                viewHolder.mTvToBeFinished.setText("今日已完成");
                viewHolder.mTvToBeFinished.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray));
                viewHolder.mTvToBeFinished.setBackgroundResource(R.drawable.bg_gray_corner_big);
                viewHolder.mTvToBeFinished.setClickable(false);
                viewHolder.mTvToBeFinished.setVisibility(View.VISIBLE);
                viewHolder.mTvMeasureReminder.setOnClickListener(null);
                // Even in the done-today state, tapping the gray badge still opens the calendar.
                viewHolder.mTvToBeFinished.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(PerformCalendarActivity.getLauncherIntent(mContext,mFamilyExtra,false));
                    }
                });
            }else {
                viewHolder.mTvMeasureReminder.setText("本月"+info.getMeasure_name()+ "已测 "+  info.getFinish_days() + " 天，还有 "+info.getUnfinish_days()+ " 天测量");
                viewHolder.mTvToBeFinished.setText("去测量");
                viewHolder.mTvToBeFinished.setTextColor(ContextCompat.getColor(mContext,R.color.text_blue));
                viewHolder.mTvToBeFinished.setBackgroundResource(R.drawable.btn_blue_stroke_corner_shape);
                viewHolder.mTvToBeFinished.setClickable(true);
                viewHolder.mTvToBeFinished.setVisibility(View.VISIBLE);
                viewHolder.mTvMeasureReminder.setOnClickListener(null);

                // The activity is chosen by measure type and handed the current family under the
                // key family_info. A measure type outside those four starts nothing.
                viewHolder.mTvToBeFinished.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        // measure types: 1 weight, 3 blood pressure, 4 blood sugar, 5 uric acid
                        if (info.getMeasure_type() == 1){
                            Intent intent = new Intent(mContext, MainWeightActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        }else if (info.getMeasure_type() == 3){
                            Intent intent = new Intent(mContext, MainBloodPressureActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        }else if (info.getMeasure_type() == 4){
                            Intent intent = new Intent(mContext, MainBloodSugarActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        }else if (info.getMeasure_type() == 5){
                            Intent intent = new Intent(mContext, MainUricacidActivity.class);
                            intent.putExtra("family_info", mFamilyExtra);
                            mContext.startActivity(intent);
                        }

                    }
                });
            }

        }

    }

    /**
     * Replaces the family used by all rows' click handlers; it does not refresh the list.
     */
    public void setFamilyExtra(FamilyExtra mFamilyExtra) {
        this.mFamilyExtra = mFamilyExtra;
    }
}
