/*
 * Builds a vertical RecyclerView for one selected day. Position 0 is a header with a completion
 * rate and an optional analysis entry. The last position is a footer with an empty state, a
 * set-reminder link and a horizontal product list. Every position in between shows one
 * RemindDetail, read at index position - 1. getItemViewType maps each reminder's remind_type to a
 * row type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from
 * fields that the update and set methods store. setFamilyExtra must be called before any sport row
 * binds, because that path reads mFamilyExtra through isMySelf.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.family.adapter.MyProductAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.HealthEvaluationHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.service.StepSensorManager;
import com.norvidor.doctor.view.EmptyView;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.foreground.model.MonthImproveProcess;
import norvidor.protocal.foreground.model.RemindDetail;

/**
 * Mixes header, footer and several reminder row layouts in one adapter. Each subclass of
 * RecyclerView.ViewHolder below serves exactly one view type, and binding dispatches on the
 * holder's class rather than on the view type.
 */
public class PerformCalendarV4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header, footer and fallback types are negative, so they can never clash with the
     * reminder row types 0 to 4.
     */
    public static final int ITEM_HEADER = -2;
    public static final int ITEM_FOOTER = -3;
    public static final int ITEM_MEASUE = 0;
    public static final int ITEM_MEDICATION = 1;
    public static final int ITEM_SPORT = 2;
    public static final int ITEM_TJZX = 3;
    public static final int ITEM_YSJY = 4;
    public static final int ITEM_OTHER = -1;
    /**
     * Passed to TimeUtil.isToday and TimeUtil.isFutureDay when a sport row binds. It decides
     * whether live sensor steps are used and which step labels are shown.
     */
    private String mSelectedDay;
    /**
     * May be null. Every click handler checks it before calling, so clicks do nothing until a
     * listener is set.
     */
    private PerformCalendarItemClickListener mPerformCalendarItemClickListener;

    /**
     * Shown in the header after ValueCast.subZeroAndDot formats it, with "%" appended.
     */
    private double finishedRate;
    /**
     * Only whether this list is null or empty is read. A non-empty list shows the header's
     * analysis entry and its separator, and hides the footer's set-reminder link before the
     * footer's final visibility step runs.
     */
    private List<MonthImproveProcess> monthImporvePorcess;

    /**
     * Created here and never replaced. update copies elements into it, so the adapter never holds
     * the caller's list, and the item count is always this size plus 2.
     */
    private List<RemindDetail> remindDetailList = new ArrayList<>();

    /**
     * Stays null until updateFooter receives a non-null list. It is handed as is to the footer's
     * product adapter on every footer bind.
     */
    private List<Recommend> recommends;
    private FamilyExtra mFamilyExtra;

    /**
     * Drops the seconds part when the time has more than two colon-separated parts. For example,
     * "08:30:00" splits into 3 parts and becomes "08:30", while "08:30" is returned unchanged. A
     * null or empty input gives "".
     */
    private String formateRemindTime(String remindTime) {
        String result = "";
        if (!TextUtils.isEmpty(remindTime)){
            String[] split = remindTime.split(":");
            if (split != null && split.length > 2) {
                result = split[0] + ":" + split[1];
            } else {
                result = remindTime;
            }
        }

        return result;
    }

    /**
     * Checks position 0 first and the last position second, so with an empty list (count 2)
     * position 0 is the header and position 1 is the footer. With 3 reminders the count is 5:
     * positions 1 to 3 read indexes 0 to 2, and position 4 is the footer. remind_type values 1, 3,
     * 4 and 5 all share the measure layout; any value that is not listed falls to ITEM_OTHER.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_HEADER;
        }
        if (position == getItemCount() - 1) {
            return ITEM_FOOTER;
        }
        RemindDetail detail = remindDetailList.get(position - 1);
        int type;
        switch (detail.getRemind_type()) {
            case 0:
                type = ITEM_MEDICATION;
                break;
            case 1:
                type = ITEM_MEASUE;
                break;
            case 2:
                type = ITEM_SPORT;
                break;
            case 3:
                type = ITEM_MEASUE;
                break;
            case 4:
                type = ITEM_MEASUE;
                break;
            case 5:
                type = ITEM_MEASUE;
                break;
            case 19:
                type = ITEM_TJZX;
                break;
            case 20:
                type = ITEM_YSJY;
                break;
            default:
                type = ITEM_OTHER;
                break;
        }
        return type;
    }

    /**
     * Each reminder and header/footer layout is inflated against the parent without attaching it,
     * then passed through ResolutionUtils.scale. The fallback type gets a plain new View that is
     * not scaled and has nothing bound to it.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == ITEM_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_imporve_analysis, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == ITEM_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_perform_calendar_footer, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new FooterViewHolder(view);
        } else if (viewType == ITEM_MEASUE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_reminder_item_measure, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new MeasureViewHolder(view);
        } else if (viewType == ITEM_MEDICATION) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_reminder_item_medication, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new MedicationViewHolder(view);
        } else if (viewType == ITEM_SPORT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_reminder_item_sport, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new SportViewHolder(view);
        } else if (viewType == ITEM_TJZX) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_reminder_item_zxtj, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new RecommendInfoViewHolder(view);

        } else if (viewType == ITEM_YSJY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_perform_calendar_item_doctor_recommend, parent, false);
            ResolutionUtils.scale(view);
            viewHolder = new DoctorRecommendViewHolder(view);

        } else {
            View view = new View(parent.getContext());
            viewHolder = new OtherViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Chooses the binding branch by the holder's class. Reminder rows are reached only after the
     * header and footer checks, so position - 1 is always a valid index there. Listeners are set
     * again on every bind, so a recycled holder always acts on the reminder it currently shows.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            HeaderViewHolder.getLayoutAnalysis(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener!=null){
                        mPerformCalendarItemClickListener.onAnalysis();
                    }
                }
            });
            // For example, a rate of 85.0 becomes "85.0" through String.valueOf and then goes
            // through ValueCast.subZeroAndDot before "%" is appended.
            HeaderViewHolder.getTvImproveAnalysis(viewHolder).setText(ValueCast.subZeroAndDot(String.valueOf(finishedRate)) + "%");
            if (monthImporvePorcess != null && monthImporvePorcess.size() > 0) {
                HeaderViewHolder.getLayoutAnalysisSep(viewHolder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getLayoutAnalysis(viewHolder).setVisibility(View.VISIBLE);
            } else {
                HeaderViewHolder.getLayoutAnalysisSep(viewHolder).setVisibility(View.GONE);
                HeaderViewHolder.getLayoutAnalysis(viewHolder).setVisibility(View.GONE);
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            FooterViewHolder.getTvSetReminder(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.goToActivity("用药提醒", holder.itemView.getContext());
                }
            });

            // The inner horizontal list has nested scrolling turned off, so touch scrolling stays
            // with this outer list. A new horizontal LinearLayoutManager is set on every footer
            // bind.
            FooterViewHolder.getRecyclerView(viewHolder).setHasFixedSize(true);
            FooterViewHolder.getRecyclerView(viewHolder).setNestedScrollingEnabled(false);
            LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
            FooterViewHolder.getRecyclerView(viewHolder).setLayoutManager(manager);
            // The existing adapter is reused when one is already attached, so a rebind only swaps
            // its data. This cast relies on the only adapter ever set here being a
            // MyProductAdapter.
            MyProductAdapter adapter = (MyProductAdapter) FooterViewHolder.getRecyclerView(viewHolder).getAdapter();
            if (adapter == null) {
                adapter = new MyProductAdapter(holder.itemView.getContext());
                FooterViewHolder.getRecyclerView(viewHolder).setAdapter(adapter);
            }

            adapter.update(recommends);
            adapter.notifyDataSetChanged();
            // These two visibility branches are followed by the list-size check below, which sets
            // both the empty view and the link again. After a bind, both are visible exactly when
            // remindDetailList is empty and hidden otherwise.
            if (monthImporvePorcess != null && monthImporvePorcess.size() > 0) {
                FooterViewHolder.getTvSetReminder(viewHolder).setVisibility(View.GONE);
            } else {
                FooterViewHolder.getTvSetReminder(viewHolder).setVisibility(FooterViewHolder.getEmptyView(viewHolder).isShown() ? View.VISIBLE : View.GONE);
            }
            if (remindDetailList.size() > 0) {
                FooterViewHolder.getEmptyView(viewHolder).setVisibility(View.GONE);
                FooterViewHolder.getTvSetReminder(viewHolder).setVisibility(View.GONE);
            } else {
                FooterViewHolder.getEmptyView(viewHolder).setVisibility(View.VISIBLE);
                FooterViewHolder.getTvSetReminder(viewHolder).setVisibility(View.VISIBLE);
            }
        } else {
            RemindDetail remindDetail = remindDetailList.get(position - 1);
            if (holder instanceof MeasureViewHolder) {
                MeasureViewHolder viewHolder = (MeasureViewHolder) holder;
                // The row name comes from HealthEvaluationHelper, looked up by remind_type. That
                // is how types 1, 3, 4 and 5 share one layout but show different names.
                MeasureViewHolder.getTvTime(viewHolder).setText(formateRemindTime(remindDetail.getRemind_time()));
                MeasureViewHolder.getTvReminderName(viewHolder).setText(HealthEvaluationHelper.getInstance().getMasureType(remindDetail.getRemind_type()));
                // Status 1 counts as done. Only then is the separator and evaluation text shown,
                // with the result computed from remind_type and risk_grade, and the status label
                // disabled and set to the completed text. Any other status hides both views and
                // enables the label.
                if (remindDetail.getStatus() == 1) {
                    MeasureViewHolder.getTvReminderSep(viewHolder).setVisibility(View.VISIBLE);
                    MeasureViewHolder.getTvMeasureDesc(viewHolder).setVisibility(View.VISIBLE);
                    MeasureViewHolder.getTvMeasureDesc(viewHolder).setText(HealthEvaluationHelper.getInstance().getEvaluationResult(remindDetail.getRemind_type().intValue(),remindDetail.getRisk_grade()));
                    MeasureViewHolder.getTvTypeUnStart(viewHolder).setEnabled(false);
                    MeasureViewHolder.getTvTypeUnStart(viewHolder).setText("已完成");
                } else {
                    MeasureViewHolder.getTvReminderSep(viewHolder).setVisibility(View.GONE);
                    MeasureViewHolder.getTvMeasureDesc(viewHolder).setVisibility(View.GONE);
                    MeasureViewHolder.getTvTypeUnStart(viewHolder).setEnabled(true);
                    MeasureViewHolder.getTvTypeUnStart(viewHolder).setText("未完成");
                }
                // The separator is reset to visible before the last-row check because holders are
                // recycled. getItemCount() - 2 is the last reminder's position: with 3 reminders
                // the count is 5, so the separator is hidden at position 3.
                MeasureViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.VISIBLE);
                if (position == getItemCount() - 2) {
                    MeasureViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPerformCalendarItemClickListener!=null){
                            mPerformCalendarItemClickListener.onMeasureClick(remindDetail);
                        }
                    }
                });
            } else if (holder instanceof MedicationViewHolder) {
                MedicationViewHolder viewHolder = (MedicationViewHolder) holder;
                MedicationViewHolder.getTvTime(viewHolder).setText(formateRemindTime(remindDetail.getRemind_time()));
                // Unlike the measure row, the description view here shows the reminder's own
                // remind_content and is never hidden.
                MedicationViewHolder.getTvMeasureDesc(viewHolder).setText(remindDetail.getRemind_content());
                if (remindDetail.getStatus() == 1) {
                    MedicationViewHolder.getTvTypeUnStart(viewHolder).setEnabled(false);
                    MedicationViewHolder.getTvTypeUnStart(viewHolder).setText("已完成");
                } else {
                    MedicationViewHolder.getTvTypeUnStart(viewHolder).setEnabled(true);
                    MedicationViewHolder.getTvTypeUnStart(viewHolder).setText("未完成");
                }
                MedicationViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.VISIBLE);
                if (position == getItemCount() - 2) {
                    MedicationViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPerformCalendarItemClickListener!=null){
                            mPerformCalendarItemClickListener.onMedicationClick(remindDetail);
                        }
                    }
                });
            } else if (holder instanceof SportViewHolder) {
                Context context = holder.itemView.getContext();
                SportViewHolder viewHolder = (SportViewHolder) holder;
                // The goal shown comes straight from goal_step_count, whatever the selected day.
                SportViewHolder.getTvStepArm(viewHolder).setText(String.valueOf(remindDetail.getGoal_step_count()));
                int stepToday;
                // Live sensor steps are used only when viewing the user's own data and the
                // selected day is today. The larger of the sensor count and the server's
                // now_step_count wins: for example, a server value of 3200 and a sensor count of
                // 4100 show 4100. In every other case, including a null step record, the server
                // value is used.
                if (isMySelf() && TimeUtil.isToday(mSelectedDay)) {
                    StepSensorManager.StepRecord stepRecord = StepSensorManager.getStepRecord(context);
                    if (stepRecord != null) {
                        int recordCount = StepSensorManager.getRecordStepCount(stepRecord);
                        stepToday = Math.max(recordCount, remindDetail.getNow_step_count());
                    } else {
                        stepToday = remindDetail.getNow_step_count();
                    }
                } else {
                    stepToday = remindDetail.getNow_step_count();
                }

                SportViewHolder.getTvStepToday(viewHolder).setText(String.valueOf(stepToday));

                // Completion here is worked out from steps rather than from the reminder's status
                // field. For example, a goal of 8000 with 8000 steps counts as completed, and a
                // goal of 0 is always completed.
                if (stepToday >= remindDetail.getGoal_step_count()) {
                    SportViewHolder.getTvTypeUnStart(viewHolder).setEnabled(false);
                    SportViewHolder.getTvTypeUnStart(viewHolder).setText("已完成");
                } else {
                    SportViewHolder.getTvTypeUnStart(viewHolder).setEnabled(true);
                    SportViewHolder.getTvTypeUnStart(viewHolder).setText("未完成");
                }
                // A future day shows only the tip and hides both the target and step layouts, so
                // the completion label set above is the only other state shown. Today and past
                // days show both layouts and differ only in the label text: "today's steps" or
                // "that day's steps".
                if (TimeUtil.isFutureDay(mSelectedDay)) {
                    SportViewHolder.getTvFeatureStepTip(viewHolder).setVisibility(View.VISIBLE);
                    SportViewHolder.getLayoutStepTarget(viewHolder).setVisibility(View.GONE);
                    SportViewHolder.getLayoutStepToday(viewHolder).setVisibility(View.GONE);
                } else if (TimeUtil.isToday(mSelectedDay)) {
                    SportViewHolder.getTvFeatureStepTip(viewHolder).setVisibility(View.GONE);
                    SportViewHolder.getLayoutStepTarget(viewHolder).setVisibility(View.VISIBLE);
                    SportViewHolder.getLayoutStepToday(viewHolder).setVisibility(View.VISIBLE);
                    SportViewHolder.getTvTodayStepTip(viewHolder).setText("今日步数：");
                } else {
                    SportViewHolder.getTvFeatureStepTip(viewHolder).setVisibility(View.GONE);
                    SportViewHolder.getLayoutStepTarget(viewHolder).setVisibility(View.VISIBLE);
                    SportViewHolder.getLayoutStepToday(viewHolder).setVisibility(View.VISIBLE);
                    SportViewHolder.getTvTodayStepTip(viewHolder).setText("当日步数：");
                }
                SportViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.VISIBLE);
                if (position == getItemCount() - 2) {
                    SportViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPerformCalendarItemClickListener!=null){
                            mPerformCalendarItemClickListener.onSportClick(remindDetail);
                        }
                    }
                });
            } else if (holder instanceof RecommendInfoViewHolder) {
                Context context = holder.itemView.getContext();
                RecommendInfoViewHolder viewHolder = (RecommendInfoViewHolder) holder;
                RecommendInfoViewHolder.getTvInfoDesc(viewHolder).setText(remindDetail.getArticle_name());
                // Visibility is set in both branches so that a recycled holder that once showed an
                // image hides it for a reminder without img_src. Glide is asked to load only when
                // the source is non-empty.
                if (TextUtils.isEmpty(remindDetail.getImg_src())){
                    RecommendInfoViewHolder.getIvInfoImage(viewHolder).setVisibility(View.GONE);
                }else{
                    RecommendInfoViewHolder.getIvInfoImage(viewHolder).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageGlide(RecommendInfoViewHolder.getIvInfoImage(viewHolder),remindDetail.getImg_src());

                }

                // Read articles are shown in gray and unread ones in black. Both colors are set
                // explicitly so recycled rows don't keep the previous reminder's color.
                if (remindDetail.isRead()) {
                    RecommendInfoViewHolder.getTvInfoDesc(viewHolder).setTextColor(ContextCompat.getColor(context, R.color.new_text_gray));
                } else {
                    RecommendInfoViewHolder.getTvInfoDesc(viewHolder).setTextColor(ContextCompat.getColor(context, R.color.text_black));
                }
                RecommendInfoViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.VISIBLE);
                if (position == getItemCount() - 2) {
                    RecommendInfoViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPerformCalendarItemClickListener!=null){
                            mPerformCalendarItemClickListener.onMessageClick(remindDetail);
                        }
                    }
                });
            } else if (holder instanceof OtherViewHolder) {

            } else if (holder instanceof DoctorRecommendViewHolder) {
                DoctorRecommendViewHolder viewHolder = (DoctorRecommendViewHolder) holder;
                // Shows the reminder's content field, which is a different field from the
                // article_name used by the info row.
                DoctorRecommendViewHolder.getTvInfoDesc(viewHolder).setText(remindDetail.getContent());
                DoctorRecommendViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.VISIBLE);
                if (position == getItemCount() - 2) {
                    DoctorRecommendViewHolder.getLayoutBottomSep(viewHolder).setVisibility(View.GONE);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPerformCalendarItemClickListener!=null){
                            mPerformCalendarItemClickListener.onDoctorRecommend(remindDetail);
                        }
                    }
                });

            }
        }
    }

    /**
     * Never returns less than 2, so the header and footer always exist even with no reminders.
     */
    @Override
    public int getItemCount() {
        return remindDetailList.size() + 2;
    }

    /**
     * A null list is ignored and leaves the current rows in place, while an empty list clears them
     * so that only the header and footer remain. Elements are copied, so later changes to the
     * caller's list don't show until update is called again.
     */
    public void update(List<RemindDetail> detailList) {
        if (detailList != null) {
            remindDetailList.clear();
            remindDetailList.addAll(detailList);
            notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the footer as well as the header, because the footer's set-reminder visibility
     * also reads monthImporvePorcess. The list reference is stored without copying.
     */
    public void updateFinishRate(double finishedRate, List<MonthImproveProcess> monthImporvePorcess) {
        this.finishedRate = finishedRate;
        this.monthImporvePorcess = monthImporvePorcess;
        notifyItemChanged(0);
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * A null list is ignored, so recommends can't be reset to null once set. Only the footer
     * position is rebound.
     */
    public void updateFooter(List<Recommend> recommends) {
        if (recommends != null) {
            this.recommends = recommends;
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Looks up the measure layout's child views once, at creation. Static getters that take the
     * holder as an argument expose the views that onBindViewHolder fills.
     */
    public static class MeasureViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private LinearLayout layoutMeasureType;
        private TextView tvTime;
        private TextView tvReminderName;
        private TextView tvReminderSep;
        private TextView tvMeasureDesc;
        private LinearLayout layoutBottomSep;

        public MeasureViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutType = itemView.findViewById(R.id.layout_type);
            ivTip = itemView.findViewById(R.id.iv_tip);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTypeUnStart = itemView.findViewById(R.id.tv_type_un_start);
            layoutMeasureType = itemView.findViewById(R.id.layout_measure_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReminderName = itemView.findViewById(R.id.tv_reminder_name);
            tvReminderSep = itemView.findViewById(R.id.tv_reminder_sep);
            tvMeasureDesc = itemView.findViewById(R.id.tv_measure_desc);
            layoutBottomSep = itemView.findViewById(R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(MeasureViewHolder viewHolder) {
            return viewHolder.layoutBottomSep;
        }

        public static TextView getTvMeasureDesc(MeasureViewHolder viewHolder) {
            return viewHolder.tvMeasureDesc;
        }

        public static TextView getTvReminderName(MeasureViewHolder viewHolder) {
            return viewHolder.tvReminderName;
        }

        public static TextView getTvReminderSep(MeasureViewHolder viewHolder) {
            return viewHolder.tvReminderSep;
        }

        public static TextView getTvTime(MeasureViewHolder viewHolder) {
            return viewHolder.tvTime;
        }

        public static TextView getTvTypeUnStart(MeasureViewHolder viewHolder) {
            return viewHolder.tvTypeUnStart;
        }
    }

    /**
     * Holds the medication layout's views. Its description view shows remind_content instead of an
     * evaluation result, and it has no name or separator text.
     */
    public static class MedicationViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private LinearLayout layoutMeasureType;
        private TextView tvTime;
        private TextView tvMeasureDesc;
        private LinearLayout layoutBottomSep;

        public MedicationViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutType = itemView.findViewById(R.id.layout_type);
            ivTip = itemView.findViewById(R.id.iv_tip);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTypeUnStart = itemView.findViewById(R.id.tv_type_un_start);
            layoutMeasureType = itemView.findViewById(R.id.layout_measure_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMeasureDesc = itemView.findViewById(R.id.tv_measure_desc);
            layoutBottomSep = itemView.findViewById(R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(MedicationViewHolder viewHolder) {
            return viewHolder.layoutBottomSep;
        }

        public static TextView getTvMeasureDesc(MedicationViewHolder viewHolder) {
            return viewHolder.tvMeasureDesc;
        }

        public static TextView getTvTime(MedicationViewHolder viewHolder) {
            return viewHolder.tvTime;
        }

        public static TextView getTvTypeUnStart(MedicationViewHolder viewHolder) {
            return viewHolder.tvTypeUnStart;
        }

    }

    /**
     * Holds the sport layout's views. onBindViewHolder toggles the future-day tip, target and step
     * sub-layouts, and fills the goal and step counts as plain numbers.
     */
    public static class SportViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private LinearLayout layoutStep;
        private TextView tvFeatureStepTip;
        private LinearLayout layoutStepToday;
        private TextView tvTodayStepTip;
        private TextView tvStepToday;
        private LinearLayout layoutStepTarget;
        private TextView tvStepArm;
        private LinearLayout layoutBottomSep;

        public SportViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutType = itemView.findViewById(R.id.layout_type);
            ivTip = itemView.findViewById(R.id.iv_tip);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTypeUnStart = itemView.findViewById(R.id.tv_type_un_start);
            layoutStep = itemView.findViewById(R.id.layout_step);
            tvFeatureStepTip = itemView.findViewById(R.id.tv_feature_step_tip);
            layoutStepToday = itemView.findViewById(R.id.layout_step_today);
            tvTodayStepTip = itemView.findViewById(R.id.tv_today_step_tip);
            tvStepToday = itemView.findViewById(R.id.tv_step_today);
            layoutStepTarget = itemView.findViewById(R.id.layout_step_target);
            tvStepArm = itemView.findViewById(R.id.tv_step_arm);
            layoutBottomSep = itemView.findViewById(R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(SportViewHolder viewHolder) {
            return viewHolder.layoutBottomSep;
        }

        public static LinearLayout getLayoutStepTarget(SportViewHolder viewHolder) {
            return viewHolder.layoutStepTarget;
        }

        public static LinearLayout getLayoutStepToday(SportViewHolder viewHolder) {
            return viewHolder.layoutStepToday;
        }

        public static TextView getTvFeatureStepTip(SportViewHolder viewHolder) {
            return viewHolder.tvFeatureStepTip;
        }

        public static TextView getTvStepArm(SportViewHolder viewHolder) {
            return viewHolder.tvStepArm;
        }

        public static TextView getTvStepToday(SportViewHolder viewHolder) {
            return viewHolder.tvStepToday;
        }

        public static TextView getTvTodayStepTip(SportViewHolder viewHolder) {
            return viewHolder.tvTodayStepTip;
        }

        public static TextView getTvTypeUnStart(SportViewHolder viewHolder) {
            return viewHolder.tvTypeUnStart;
        }
    }

    /**
     * Holds the article layout's views. The description text view also carries the read or unread
     * color, and the image view is hidden when there is no image source.
     */
    public static class RecommendInfoViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private RelativeLayout layoutInfo;
        private TextView tvInfoDesc;
        private ImageView ivInfoImage;
        private LinearLayout layoutBottomSep;

        public RecommendInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutType = itemView.findViewById(R.id.layout_type);
            ivTip = itemView.findViewById(R.id.iv_tip);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTypeUnStart = itemView.findViewById(R.id.tv_type_un_start);
            layoutInfo = itemView.findViewById(R.id.layout_info);
            tvInfoDesc = itemView.findViewById(R.id.tv_info_desc);
            ivInfoImage = itemView.findViewById(R.id.iv_info_image);
            layoutBottomSep = itemView.findViewById(R.id.layout_bottom_sep);
        }

        public static ImageView getIvInfoImage(RecommendInfoViewHolder viewHolder) {
            return viewHolder.ivInfoImage;
        }

        public static LinearLayout getLayoutBottomSep(RecommendInfoViewHolder viewHolder) {
            return viewHolder.layoutBottomSep;
        }

        public static TextView getTvInfoDesc(RecommendInfoViewHolder viewHolder) {
            return viewHolder.tvInfoDesc;
        }

    }

    /**
     * Holds the doctor-advice layout's views. It uses the same description and separator view ids
     * as the article row, but has no image.
     */
    public static class DoctorRecommendViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private RelativeLayout layoutInfo;
        private TextView tvInfoDesc;
        private LinearLayout layoutBottomSep;

        public DoctorRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutType = itemView.findViewById(R.id.layout_type);
            ivTip = itemView.findViewById(R.id.iv_tip);
            tvType = itemView.findViewById(R.id.tv_type);
            tvTypeUnStart = itemView.findViewById(R.id.tv_type_un_start);
            layoutInfo = itemView.findViewById(R.id.layout_info);
            tvInfoDesc = itemView.findViewById(R.id.tv_info_desc);
            layoutBottomSep = itemView.findViewById(R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(DoctorRecommendViewHolder viewHolder) {
            return viewHolder.layoutBottomSep;
        }

        public static TextView getTvInfoDesc(DoctorRecommendViewHolder viewHolder) {
            return viewHolder.tvInfoDesc;
        }

    }

    /**
     * The header's separator is found by the layout_bottom_sep id, the same id that reminder rows
     * use for their bottom separator, but here it is shown or hidden together with the analysis
     * entry.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private View mLayoutAnalysis;

        private View mLayoutAnalysisSep;

        private TextView mTvImproveAnalysis;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayoutAnalysis = itemView.findViewById(R.id.layout_improve_analysis);
            mLayoutAnalysisSep = itemView.findViewById(R.id.layout_bottom_sep);
            mTvImproveAnalysis = itemView.findViewById(R.id.tv_calendar_rate);
        }

        public static View getLayoutAnalysis(HeaderViewHolder viewHolder) {
            return viewHolder.mLayoutAnalysis;
        }

        public static View getLayoutAnalysisSep(HeaderViewHolder viewHolder) {
            return viewHolder.mLayoutAnalysisSep;
        }

        public static TextView getTvImproveAnalysis(HeaderViewHolder viewHolder) {
            return viewHolder.mTvImproveAnalysis;
        }


    }

    /**
     * Holds the footer's empty view, the set-reminder link and the nested product RecyclerView.
     * The nested list's layout manager and adapter are set during binding, not here.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {


        private EmptyView mEmptyView;
        private TextView mTvSetReminder;
        private RecyclerView mRecyclerView;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            mEmptyView = itemView.findViewById(R.id.layout_no_data);
            mTvSetReminder = itemView.findViewById(R.id.tv_set_reminder);
            mRecyclerView = itemView.findViewById(R.id.recyclerview_recommend_product);
        }

        public static EmptyView getEmptyView(FooterViewHolder viewHolder) {
            return viewHolder.mEmptyView;
        }

        public static RecyclerView getRecyclerView(FooterViewHolder viewHolder) {
            return viewHolder.mRecyclerView;
        }

        public static TextView getTvSetReminder(FooterViewHolder viewHolder) {
            return viewHolder.mTvSetReminder;
        }


    }

    /**
     * Wraps the bare View created for unmatched remind_type values. onBindViewHolder leaves this
     * holder untouched.
     */
    public static class OtherViewHolder extends RecyclerView.ViewHolder {

        public OtherViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * Reads is_self from the stored FamilyExtra. It is evaluated first on every sport-row bind, so
     * setFamilyExtra must have been called with a non-null value before then.
     */
    public boolean isMySelf() {
        return mFamilyExtra.is_self;
    }


    /**
     * Starts no refresh. The value is read at the next bind, so the caller must update or notify
     * to redraw rows that are already shown.
     */
    public void setFamilyExtra(FamilyExtra familyExtra) {
        mFamilyExtra = familyExtra;
    }

    /**
     * The listener is read at click time, so setting it after binding still takes effect on
     * existing rows.
     */
    public void setPerformCalendarItemClickListener(PerformCalendarItemClickListener performCalendarItemClickListener) {
        this.mPerformCalendarItemClickListener = performCalendarItemClickListener;
    }

    /**
     * Starts no refresh. Sport rows pick up the new day only when they bind again, for example
     * after the next update call.
     */
    public void setSelectedDay(String selectedDay) {
        this.mSelectedDay = selectedDay;
    }


}
