/*
 * Adapter for medication reminders on the home screen. It reuses the measurement-reminder row
 * layout, but only shows the reminder text: the action button is hidden and not clickable, and the
 * whole row gets a selector background, so the row gives visual feedback when pressed without an
 * action of its own.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoListAdapter;
import com.norvidor.xingye.R;

import norvidor.protocal.foreground.model.MedicationReminder;

public class HomeMedicationReminderAdapter extends YiBaoListAdapter<MedicationReminder, HomeMedicationReminderAdapter.ViewHolder > {

    public HomeMedicationReminderAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends YiBaoListAdapter.ViewHolder{
        /**
         * The row's root view, kept so bindData can set the row background.
         */
        public View mItemView;
        TextView mTvMeasureReminder;
        TextView mTvToBeFinished;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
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
        MedicationReminder info = getItem(index);
        // The shared layout's action button is hidden and made non-clickable here, because
        // medication rows have no action of their own.
        viewHolder.mTvToBeFinished.setVisibility(View.INVISIBLE);
        viewHolder.mTvToBeFinished.setClickable(false);
        viewHolder.mTvMeasureReminder.setText(info.getRemind_content());
        viewHolder.mItemView.setBackgroundResource(R.drawable.bg_white_f3_gray_selector);

    }

}
