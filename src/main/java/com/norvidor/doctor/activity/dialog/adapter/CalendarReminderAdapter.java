/*
 * Binds a list of reminder records (RemindDetail) to rows of one shared layout, choosing from
 * remind_type which sections of the row show and what icon, text and counts fill them. Each bind
 * first restores the row's background, visibility and size. The branch for the record's type then
 * sets the measure, step, article and doctor-advice sections visible or gone. The owning
 * CalendarReminderDialog is asked whether the shown day is a future day or today and whether the
 * calendar is the user's own, which decides labels and where the step count comes from. Clicks
 * pass the row's record to an optional OnItemClickListener.
 */
package com.norvidor.doctor.activity.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.YiBaoListAdapter;
import com.norvidor.doctor.activity.dialog.CalendarReminderDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.HealthEvaluationHelper;
import com.norvidor.doctor.service.StepSensorManager;
import com.norvidor.xingye.R;

import norvidor.protocal.foreground.model.RemindDetail;

public class CalendarReminderAdapter extends YiBaoListAdapter<RemindDetail, CalendarReminderAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(Context context, RemindDetail remindDetail);
    }

    /**
     * Optional. The click handler reads this field at click time, so it can be set before or after
     * rows are bound; while it is null, clicks do nothing.
     */
    OnItemClickListener mItemClickListener;
    /**
     * Owning dialog, queried while binding medication, measurement and step rows, so it must not
     * be null for those types.
     */
    CalendarReminderDialog dialog;

    public CalendarReminderAdapter(Context context, CalendarReminderDialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    /**
     * Drops everything after the second colon-separated part, so "08:30:00" becomes "08:30" and
     * "1:2:3:4" becomes "1:2". A value with at most one colon, such as "08:30", is returned
     * unchanged. Null or empty input gives "" rather than throwing.
     */
    private String formateRemindTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        String[] data = time.split(":");
        if (data.length > 2) {
            time = data[0] + ":" + data[1];
        }
        return time;
    }

    /**
     * Builds the suffix added to the type label. It is empty when remind_from is null, empty or
     * equal to "本人". Otherwise the source name is wrapped as "[来自" + name + "的关心]".
     */
    private String getWhoSetRemind(RemindDetail row) {

        // 本人和自己不加
        if (TextUtils.isEmpty(row.getRemind_from()) || "本人".equals(row.getRemind_from())) {
            return "";
        }

        return "[来自" + row.getRemind_from() + "的关心]";
    }

    @Override
    public void bindData(Context context, View convertView, ViewHolder viewHolder, int position) {
        {
            // Set on every bind, as are the visibility and layout params below, because a recycled
            // AbsListView row may have been collapsed by the unknown-type branch at the end.
            convertView.setBackgroundResource(R.drawable.bg_white_gray_selector);
        }
        convertView.setVisibility(View.VISIBLE);

        // The cast assumes the row already has AbsListView.LayoutParams, which holds once the row
        // sits in an AbsListView. Restoring wrap-content height and match-parent width undoes the
        // 0 by 1 size set for unknown types.
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        convertView.setLayoutParams(layoutParams);

        final RemindDetail info = getItem(position);
        if (info.getRemind_type() == 0) {// 0：用药
            viewHolder.mTvType.setText("用药提醒" + getWhoSetRemind(info));
            viewHolder.mIvTip.setImageResource(R.drawable.calendar_icon_yytx);
            viewHolder.mTvTime.setText(formateRemindTime(info.getRemind_time()));
            viewHolder.mTvMeasureDesc.setText(info.getRemind_content());
            viewHolder.mTvReminderName.setVisibility(View.GONE);
            viewHolder.mTvReminderSep.setVisibility(View.GONE);
            viewHolder.mTvMeasureDesc.setVisibility(View.VISIBLE);

            // On a future day the "not started" label and its separator are shown next to the
            // type. On today or past days both are hidden.
            if (dialog.isFeatureDay()) {
                viewHolder.mTvUnStart.setVisibility(View.VISIBLE);
                viewHolder.mTvTypeSep.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvUnStart.setVisibility(View.GONE);
                viewHolder.mTvTypeSep.setVisibility(View.GONE);
            }

            viewHolder.mLayoutMeasureType.setVisibility(View.VISIBLE);
            viewHolder.mLayoutStep.setVisibility(View.GONE);
            viewHolder.mLayoutInfo.setVisibility(View.GONE);
            viewHolder.mTvDoctorSuggestion.setVisibility(View.GONE);
        }
        else if (info.getRemind_type() == 1
                || info.getRemind_type() == 3
                || info.getRemind_type() == 4
                || info.getRemind_type() == 5) {// 1、3、4、5：测量提醒
            viewHolder.mTvType.setText("测量提醒" + getWhoSetRemind(info));
            viewHolder.mIvTip.setImageResource(R.drawable.calendar_icon_cltx);
            viewHolder.mTvTime.setText(formateRemindTime(info.getRemind_time()));
            // The measure name comes from HealthEvaluationHelper, keyed by the remind_type value
            // itself, so types 1, 3, 4 and 5 can each show a different name.
            viewHolder.mTvReminderName.setText(HealthEvaluationHelper.getInstance().getMasureType(info.getRemind_type()));
            viewHolder.mTvReminderName.setVisibility(View.VISIBLE);

            // A status of 1 shows the separator and an evaluation text derived from the type and
            // risk_grade. Any other status hides both, leaving only the measure name.
            if (info.getStatus() == 1) {
                viewHolder.mTvReminderSep.setVisibility(View.VISIBLE);
                viewHolder.mTvMeasureDesc.setVisibility(View.VISIBLE);
                viewHolder.mTvMeasureDesc.setText(HealthEvaluationHelper.getInstance().getEvaluationResult(info.getRemind_type(), info.getRisk_grade()));
            } else {
                viewHolder.mTvReminderSep.setVisibility(View.GONE);
                viewHolder.mTvMeasureDesc.setVisibility(View.GONE);
            }

            if (dialog.isFeatureDay()) {
                viewHolder.mTvUnStart.setVisibility(View.VISIBLE);
                viewHolder.mTvTypeSep.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mTvUnStart.setVisibility(View.GONE);
                viewHolder.mTvTypeSep.setVisibility(View.GONE);
            }

            viewHolder.mLayoutMeasureType.setVisibility(View.VISIBLE);
            viewHolder.mLayoutStep.setVisibility(View.GONE);
            viewHolder.mLayoutInfo.setVisibility(View.GONE);
            viewHolder.mTvDoctorSuggestion.setVisibility(View.GONE);

        }
        else if (info.getRemind_type() == 2) {// 2：运动目标
            viewHolder.mIvTip.setImageResource(R.drawable.calendar_icon_ydmb);
            viewHolder.mTvType.setText("运动目标");

            viewHolder.mTvUnStart.setVisibility(View.GONE);
            viewHolder.mTvTypeSep.setVisibility(View.GONE);

            viewHolder.mLayoutMeasureType.setVisibility(View.GONE);
            viewHolder.mLayoutStep.setVisibility(View.VISIBLE);
            viewHolder.mLayoutInfo.setVisibility(View.GONE);
            viewHolder.mTvDoctorSuggestion.setVisibility(View.GONE);

            // The goal always comes from the record. The current count below may instead come from
            // the device.
            viewHolder.mTvArmStep.setText(String.valueOf(info.getGoal_step_count()));

            // 本地来更新
            int nowStepCount = 0;
            // Only for the user's own calendar on today is the local step sensor record consulted.
            // There the larger of the local count and the record's now_step_count wins; for
            // example, local 5200 and server 4800 shows 5200. Without a local record, or on any
            // other day or person, the record's count is shown as is.
            if (dialog.isMySelf() && dialog.isToday()) {
                StepSensorManager.StepRecord stepRecord = StepSensorManager.getStepRecord(mContext);
                if (stepRecord != null) {
                    nowStepCount = StepSensorManager.getRecordStepCount(stepRecord);
                    nowStepCount = Math.max(nowStepCount, info.getNow_step_count());
                } else {
                    nowStepCount = info.getNow_step_count();
                }
            } else {
                nowStepCount = info.getNow_step_count();
            }

            viewHolder.mTvTodayStep.setText((String.valueOf(nowStepCount)));

            // isFeatureDay is tested before isToday, so a future day shows only the future-step
            // tip and hides the goal and current-count blocks. Today and past days differ only in
            // the label text before the count.
            if (dialog.isFeatureDay()) {
                viewHolder.mTvFeatureStepTip.setVisibility(View.VISIBLE);
                viewHolder.mLayoutStepTarget.setVisibility(View.GONE);
                viewHolder.mLayoutStepToday.setVisibility(View.GONE);
            } else if (dialog.isToday()) {
                viewHolder.mTvFeatureStepTip.setVisibility(View.GONE);
                viewHolder.mLayoutStepTarget.setVisibility(View.VISIBLE);
                viewHolder.mLayoutStepToday.setVisibility(View.VISIBLE);
                viewHolder.mTvTodayStepTip.setText("今日步数：");
            } else {
                viewHolder.mTvFeatureStepTip.setVisibility(View.GONE);
                viewHolder.mLayoutStepTarget.setVisibility(View.VISIBLE);
                viewHolder.mLayoutStepToday.setVisibility(View.VISIBLE);
                viewHolder.mTvTodayStepTip.setText("当日步数：");
            }


        } else if (info.getRemind_type() == 19) {// 19：资讯推荐
            viewHolder.mIvTip.setImageResource(R.drawable.calendar_icon_zxtj);
            viewHolder.mTvType.setText("资讯推荐");

            viewHolder.mTvUnStart.setVisibility(View.GONE);
            viewHolder.mTvTypeSep.setVisibility(View.GONE);

            viewHolder.mLayoutMeasureType.setVisibility(View.GONE);
            viewHolder.mLayoutStep.setVisibility(View.GONE);
            viewHolder.mLayoutInfo.setVisibility(View.VISIBLE);
            viewHolder.mTvDoctorSuggestion.setVisibility(View.GONE);

            viewHolder.mTvInfoDesc.setText(info.getArticle_name());
            // The image view is hidden when there is no image URL, so no load is started for an
            // empty source.
            if (TextUtils.isEmpty(info.getImg_src())) {
                viewHolder.mIvInfoImage.setVisibility(View.GONE);
            } else {
                viewHolder.mIvInfoImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(viewHolder.mIvInfoImage, info.getImg_src());
            }

            // Read articles are shown in gray and unread ones in black. Both branches set the
            // color so a reused row does not keep the previous row's color.
            if (info.isRead()) {
                viewHolder.mTvInfoDesc.setTextColor(ContextCompat.getColor(mContext, R.color.new_text_gray));
            } else {
                viewHolder.mTvInfoDesc.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
            }
        }
        else if (info.getRemind_type() == 20) {// 20：医生建议
            viewHolder.mIvTip.setImageResource(R.drawable.icon_jtysjy);
            viewHolder.mTvType.setText("医生建议");

            viewHolder.mLayoutMeasureType.setVisibility(View.GONE);
            viewHolder.mLayoutStep.setVisibility(View.GONE);
            viewHolder.mLayoutInfo.setVisibility(View.GONE);

            viewHolder.mTvTypeSep.setVisibility(View.GONE);
            viewHolder.mTvUnStart.setVisibility(View.GONE);

            viewHolder.mTvDoctorSuggestion.setVisibility(View.VISIBLE);

            viewHolder.mTvDoctorSuggestion.setText(info.getContent());
        }
        else {
            // Any other remind_type collapses the row to width 0 and height 1 instead of removing
            // it, so the item still counts in getCount and keeps its position.
            convertView.setLayoutParams(new AbsListView.LayoutParams(0, 1));
        }

        // A new listener is attached on each bind, capturing this position's record, so a recycled
        // row never reports the record it showed before.
        viewHolder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mContext, info);
                }
            }
        });

        // The bottom separator is hidden only under the final row.
        if (position == getCount() - 1) {
            viewHolder.mBottomSep.setVisibility(View.GONE);
        } else {
            viewHolder.mBottomSep.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_calendar_reminder_item;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Caches the row's child views, looked up once by id when the holder is built. The fields are
     * grouped by the row section each belongs to.
     */
    public static class ViewHolder extends YiBaoListAdapter.ViewHolder {
        View mItemView;

        ImageView mIvTip;
        TextView mTvType;
        TextView mTvReminderName;
        TextView mTvTypeSep;
        TextView mTvUnStart;

        TextView mTvTime;
        TextView mTvReminderSep;
        TextView mTvMeasureDesc;

        View mLayoutMeasureType;

        // 运动目标
        TextView mTvFeatureStepTip;
        TextView mTvTodayStepTip;
        View mLayoutStepToday;
        View mLayoutStepTarget;
        View mLayoutStep;
        TextView mTvTodayStep;
        TextView mTvArmStep;

        View mLayoutInfo;
        TextView mTvInfoDesc;
        ImageView mIvInfoImage;

        TextView mTvDoctorSuggestion;


        View mBottomSep;

        public ViewHolder(View convertView) {
            super(convertView);
            mItemView = convertView;
            mIvTip = (ImageView) convertView.findViewById(R.id.iv_tip);
            mTvType = (TextView) convertView.findViewById(R.id.tv_type);
            mTvReminderName = (TextView) convertView.findViewById(R.id.tv_reminder_name);
            mTvTypeSep = (TextView) convertView.findViewById(R.id.tv_type_sep);
            mTvUnStart = (TextView) convertView.findViewById(R.id.tv_type_un_start);

            mTvTime = (TextView) convertView.findViewById(R.id.tv_time);
            mTvReminderSep = (TextView) convertView.findViewById(R.id.tv_reminder_sep);
            mTvMeasureDesc = (TextView) convertView.findViewById(R.id.tv_measure_desc);

            mLayoutMeasureType = convertView.findViewById(R.id.layout_measure_type);

            // 运动目标
            mTvFeatureStepTip = (TextView) convertView.findViewById(R.id.tv_feature_step_tip);
            mTvTodayStepTip = (TextView) convertView.findViewById(R.id.tv_today_step_tip);
            mLayoutStepToday = convertView.findViewById(R.id.layout_step_today);
            mLayoutStepTarget = convertView.findViewById(R.id.layout_step_target);
            mLayoutStep = convertView.findViewById(R.id.layout_step);
            mTvTodayStep = (TextView) convertView.findViewById(R.id.tv_step_today);
            mTvArmStep = (TextView) convertView.findViewById(R.id.tv_step_arm);

            // 资讯推荐
            mLayoutInfo = convertView.findViewById(R.id.layout_info);
            mTvInfoDesc = (TextView) convertView.findViewById(R.id.tv_info_desc);
            mIvInfoImage = (ImageView) convertView.findViewById(R.id.iv_info_image);

            mTvDoctorSuggestion = (TextView) convertView.findViewById(R.id.tv_doctor_suggestion);

            mBottomSep = convertView.findViewById(R.id.layout_bottom_sep);
        }
    }
}
