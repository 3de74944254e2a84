/*
 * Binds measurement reminders, each paired with the family member it belongs to, into rows of a
 * recycled list view. Callers fill it with updateItems and drop rows with removeMeasureId. getView
 * draws the member's portrait, relation and name, then the reminder's name, cycle, times and
 * on/off box. A box click reports the reminder and its new state to the listener set through
 * setRemindToggleListener, and the static getInterval pair converts between MeasureCycle texts and
 * the codes 1 to 4.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.MeasureRemind;

public class MeasureReminderListAdapter extends YiBaoBaseAutoSizeAdapter{

    /**
     * Rows in display order; replaced wholesale by updateItems and trimmed by removeMeasureId.
     */
    private List<ItemWrapper> mDatas = new ArrayList<>();
    /**
     * Called on every box click without a null check, so it must be set before the list can be
     * clicked.
     */
    private RemindToggleListener mRemindToggleListener;

    public MeasureReminderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag, so each branch below overwrites the
        // views it covers or the previous row's values would remain.
        if (convertView == null) {
            convertView = createView(R.layout.layout_measure_reminder_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ItemWrapper item = (ItemWrapper) getItem(position);
        if (item.mFamilyExtra != null) {
            if (item.mFamilyExtra.head_thumb != null) {
                ImageLoader.loadImageGlide(holder.mIvHead,
                    item.mFamilyExtra.head_thumb,
                        R.drawable.me_message_head_portrait_two);
            } else {
                holder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
            }
            holder.mTvRelation.setText(item.mFamilyExtra.opp_family_role_name);

            // The member's own entry hides the name line and shows only the relation text.
            if (item.mFamilyExtra.is_self) {
                holder.mTvName.setVisibility(View.GONE);
                holder.mTvName.setText("");
            } else {
                holder.mTvName.setVisibility(View.VISIBLE);
                holder.mTvName.setText(FamilyConstant.getSubNameParentheses(item.mFamilyExtra.member_name));
            }
        } else {
            // With no member data, texts are cleared and the default portrait shown so nothing
            // lingers from a recycled row.
            holder.mTvName.setText("");
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvRelation.setText("");
            holder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        if (item.mMeasureRemind != null) {
            holder.mTvMeasureName.setText(item.mMeasureRemind.getMeasure_name()); //测量名称
            // State 0 means the reminder is on and checks the box; any other value leaves it
            // unchecked.
            if (item.mMeasureRemind.getState() == 0) {
                holder.mCbToggle.setChecked(true);
            } else {
                holder.mCbToggle.setChecked(false);
            }
            holder.mTvIntervalTime.setText(
                    getInterval(item.mMeasureRemind.getRemind_interval())); // 周期
            // Each time is followed by a space, so ["08:00","20:00"] shows "08:00 20:00 "; a null
            // list leaves the text empty.
            List<String> times = item.mMeasureRemind.getRemind_time(); // 测量时间
            StringBuffer sb = new StringBuffer();
            if (times != null) {
                for (String time : times) {
                    sb.append(time);
                    sb.append(" ");
                }
            }
            holder.mTvTimes.setText(sb.toString());
        } else {
            holder.mTvName.setText("");
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvMeasureName.setText("");
            holder.mTvIntervalTime.setText("");
            holder.mTvTimes.setText("");
            holder.mCbToggle.setChecked(false);
        }
        // 开启，关闭按钮
        holder.mCbToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already flipped when this runs: checked sends state 0 (on),
                // unchecked sends 1, matching the drawing rule. The listener is replaced on every
                // bind so it captures this row's item.
                if (item.mMeasureRemind != null && v instanceof CheckBox) {
                    int state = ((CheckBox) v).isChecked() ? 0 : 1;
                    mRemindToggleListener.onRemind(item.mMeasureRemind, state);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateItems(List<ItemWrapper> wrappers) {
        // A null list is ignored and the old rows stay; an empty list clears the view.
        if (wrappers != null) {
            mDatas.clear();
            mDatas.addAll(wrappers);
            notifyDataSetChanged();
        }
    }

    /**
     * Either part may be null; getView then blanks the views that part would fill.
     */
    public static class ItemWrapper {
        public ItemWrapper(FamilyExtra familyExtra, MeasureRemind measureRemind) {
            mFamilyExtra = familyExtra;
            mMeasureRemind = measureRemind;
        }
        public FamilyExtra mFamilyExtra;
        public MeasureRemind mMeasureRemind;
    }

    public static class ViewHolder {
        TextView mTvName;
        ImageView mIvHead;
        TextView mTvRelation;
        TextView mTvMeasureName;
        TextView mTvIntervalTime;
        TextView mTvTimes;
        CheckBox mCbToggle;

        public ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mIvHead = view.findViewById(R.id.iv_head);
            mTvRelation = view.findViewById(R.id.tv_relation_name);
            mTvMeasureName = view.findViewById(R.id.tv_measure_name);
            mTvIntervalTime = view.findViewById(R.id.tv_interval_time);
            mTvTimes = view.findViewById(R.id.tv_times);
            mCbToggle = view.findViewById(R.id.cb_toggle);
        }
    }

    public void setRemindToggleListener(RemindToggleListener remindToggleListener) {
        mRemindToggleListener = remindToggleListener;
    }

    public interface RemindToggleListener {
        void onRemind(MeasureRemind measureRemind, int state);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface MeasureCycle {
        String DAY = "每天";
        String WEEK = "每周";
        String HALF_MONTH = "每半月";
        String MONTH = "每月";
    }

    /**
     * Maps the DAY, WEEK, HALF_MONTH and MONTH texts to 1, 2, 3 and 4; any other text gives 1. s
     * must be non-null because equals is called on it.
     */
    public static int getInterval(String s) {
        int interval = 1;
        if (s.equals("每天")) {
            interval = 1;
        } else if (s.equals("每周")) {
            interval = 2;
        } else if (s.equals("每半月")) {
            interval = 3;
        } else if (s.equals("每月")) {
            interval = 4;
        }
        return interval;
    }

    /**
     * Reverse of the text lookup: codes 1 to 4 give the matching MeasureCycle text, and any other
     * code, such as 0 or 5, gives the DAY text.
     */
    public static String getInterval(int interval) {
        String s = "每天";
        switch (interval) {
            case 1:
                s = "每天";
                break;
            case 2:
                s = "每周";
                break;
            case 3:
                s = "每半月";
                break;
            case 4:
                s = "每月";
                break;
        }
        return s;
    }


    public void removeMeasureId(String measureId) {
        // Removes only the first row whose reminder id matches (Objects.equals, so two null ids
        // match). The break straight after remove stops the loop before the iterator advances,
        // avoiding a ConcurrentModificationException; no match means no refresh.
        for (ItemWrapper wrapper : mDatas) {
            if (wrapper.mMeasureRemind != null
                    && Objects.equals(wrapper.mMeasureRemind.getMeasure_remind_id(), measureId)) {
                mDatas.remove(wrapper);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Integer codes for measurement kinds, ALL being 0 and the rest 1 to 7.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MeasureType {
        int ALL = 0;
        int WEIGHT = 1;
        int SPORT = 2;
        int BLOOD_PRESSURE = 3;
        int BLOOD_SUGAR = 4;
        int URIC = 5;
        int FETALHEART = 6;
        int CHOLESTEROL = 7;
    }
}
