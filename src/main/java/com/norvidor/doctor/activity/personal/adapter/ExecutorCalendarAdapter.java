/*
 * Drives a calendar grid in a RecyclerView, where each cell shows a day label and up to three plan
 * icons for measuring, sport and medication. update replaces the cell list. onBindViewHolder
 * styles cells with an empty date as plain and inert, highlights the today cell, and reads the
 * cell's monthly plan to set each icon through showPlanIcon. A click on a dated cell records its
 * position and passes its date to OnItemClickListener.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.CalendarUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.foreground.model.MonthImprovePlan;

/**
 * 执行者日历
 */
public class ExecutorCalendarAdapter extends RecyclerView.Adapter<ExecutorCalendarAdapter.ViewHolder> {
    private List<CalendarUtils.ItemWrap> datas = new ArrayList<>();
    /**
     * Starts at 12 and changes only on a click or through setSelectedIndex; getSelectedIndex reads
     * it back.
     */
    private int mSelectedIndex = 12;
    private OnItemClickListener mOnItemClickListener;

    /**
     * A null list is ignored; otherwise the contents are replaced, not appended.
     */
    public void update(List<CalendarUtils.ItemWrap> items) {
        if (items != null) {
            datas.clear();
            datas.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public ExecutorCalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_executor_calendar_item, parent, false);
        ResolutionUtils.scale(view);
        return new ExecutorCalendarAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CalendarUtils.ItemWrap info = datas.get(position);
        holder.mTvDay.setText(info.mCalendarInfo.getDayOfMonthDesc());
        // Cells with an empty date hide all icons and get no click action.
        if (TextUtils.isEmpty(info.mCalendarInfo.getDate())) {
            holder.ivMeasure.setVisibility(View.GONE);
            holder.ivSport.setVisibility(View.GONE);
            holder.ivMedication.setVisibility(View.GONE);

            holder.itemView.setBackgroundResource(R.drawable.bg_white_corner);
            holder.mTvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_black));
            // Clearing the listener matters because a recycled holder may still carry one from a
            // dated cell.
            holder.itemView.setOnClickListener(null);
        } else {
            // Only the cell whose day label equals this marker gets the blue outline and text.
            if ("今".equals(info.mCalendarInfo.getDayOfMonthDesc())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_stroke_blue_white_corner);
                holder.mTvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_light_blue));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_white_corner);
                holder.mTvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_black));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records the position this cell was bound at.
                    mSelectedIndex = position;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(info.mCalendarInfo.getDate());
                    }
                }
            });

            MonthImprovePlan monthImprovePlan=info.mMonthImprovePlan;
            if (monthImprovePlan!=null) {
                // The raw reminder values serve as the icon status: -1 hides the icon, 0 shows the
                // dim variant, and any other value shows the active one.
                showPlanIcon(holder.ivMedication,info.mMonthImprovePlan.getDose_remind(),R.drawable.calendar_icon_rili_yydis,R.drawable.calendar_icon_rili_yy);
                showPlanIcon(holder.ivSport,info.mMonthImprovePlan.getSport_remind(),R.drawable.calendar_icon_rili_yddis,R.drawable.calendar_icon_rili_yd);


                // The measure icon merges four reminders. If any value is 1, the icon is active
                // (1). If none is 1 but all four are nonzero, it is hidden (-1). Otherwise it is
                // dim (0). Example: 0, 2, 2, 2 gives 0, and 2, 2, 2, 2 gives -1.
                int status=0;
                if (info.mMonthImprovePlan.getBlood_pressure_remind()==1||
                        info.mMonthImprovePlan.getBlood_sugar_remind()==1
                        ||info.mMonthImprovePlan.getUric_acid_remind()==1
                        ||info.mMonthImprovePlan.getWeight_remind()==1){
                    status=1;
                }else if (info.mMonthImprovePlan.getBlood_pressure_remind()!=0&&
                        info.mMonthImprovePlan.getBlood_sugar_remind()!=0
                        &&info.mMonthImprovePlan.getUric_acid_remind()!=0
                        &&info.mMonthImprovePlan.getWeight_remind()!=0){
                    status=-1;
                }

                showPlanIcon(holder.ivMeasure,status,R.drawable.calendar_icon_rili_cldis,R.drawable.calendar_icon_rili_cl);
            }else {
                holder.ivMeasure.setVisibility(View.GONE);
                holder.ivSport.setVisibility(View.GONE);
                holder.ivMedication.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Every branch sets visibility, so a recycled view never keeps a stale state.
     */
    private void showPlanIcon(ImageView iv,int status,int disResId,int resId){
        if (status == -1) {
            iv.setVisibility(View.GONE);
        } else if (status == 0) {
            iv.setImageResource(disResId);
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setImageResource(resId);
            iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDay;
        ImageView ivMeasure;
        ImageView ivSport;
        ImageView ivMedication;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvDay = itemView.findViewById(R.id.tv_day);
            ivMeasure = itemView.findViewById(R.id.iv_improve_measure);
            ivSport = itemView.findViewById(R.id.iv_improve_sport);
            ivMedication = itemView.findViewById(R.id.iv_improve_medication);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(String date);
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
