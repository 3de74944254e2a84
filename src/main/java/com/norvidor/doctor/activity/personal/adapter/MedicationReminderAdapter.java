/*
 * Binds medication reminders, each paired with its family member, into rows of a recycled list
 * view. updateItems replaces the rows, and getView draws the member's portrait, relation and name,
 * then the drug's shortened name, dose, image, cycle, times and on/off box. The cycle text comes
 * from MedicationReminderAddActivity.getInterval. A box click sends the reminder and its new
 * enabled state to the listener set with setRemindToggleListener.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.activity.personal.MedicationReminderAddActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.DoseRemind;

public class MedicationReminderAdapter extends YiBaoBaseAutoSizeAdapter {

    /**
     * Rows in display order, replaced wholesale by updateItems.
     */
    private List<ItemWrapper> mDatas = new ArrayList<>();
    /**
     * Called on every box click without a null check, so it must be set before the list can be
     * clicked.
     */
    private RemindToggleListener mRemindToggleListener;

    public MedicationReminderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.layout_medication_reminder_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses its tagged holder, so every branch below overwrites the views
            // it covers.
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
            // The member's own entry shows only the relation text, with the name line hidden.
            if (item.mFamilyExtra.is_self) {
                holder.mTvName.setVisibility(View.GONE);
                holder.mTvName.setText("");
            } else {
                holder.mTvName.setText(FamilyConstant.getSubNameParentheses(item.mFamilyExtra.member_name));
                holder.mTvName.setVisibility(View.VISIBLE);
            }
        } else {
            // With no member data, texts are cleared and the default portrait shown so a recycled
            // row shows nothing stale.
            holder.mTvRelation.setText("");
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvName.setText("");
            holder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        if (item.mDoseRemind != null) {
            // Names over six characters are cut to their first six plus "...": an eight-character
            // name shows six characters and the dots, while a six-character name shows in full.
            if (item.mDoseRemind.getProduct_name().length() > 6) {
                holder.mTvDrugName.setText(
                        item.mDoseRemind.getProduct_name().subSequence(0, 6) + "..."); //药品名称
            } else {
                holder.mTvDrugName.setText(item.mDoseRemind.getProduct_name());
            }
            holder.mTvCharge.setText(
                    item.mDoseRemind.getDose_num() + item.mDoseRemind.getUnit_name()); // 服用剂量
            // Here 1 means enabled and checks the box, the reverse of the measurement list, where
            // 0 means on.
            if (item.mDoseRemind.getIs_enable() == 1) {
                holder.mCbToggle.setChecked(true);
            } else {
                holder.mCbToggle.setChecked(false);
            }
            // A null or empty image source shows the default drug picture instead of loading.
            if (!TextUtils.isEmpty(item.mDoseRemind.getImg_src())) {
                ImageLoader.loadImageGlide(holder.mIvDrugImage,
                        item.mDoseRemind.getImg_src(),
                        R.drawable.reminders_default_diagram);
            } else {
                holder.mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram);
            }
            holder.mTvIntervalTime.setText(
                    MedicationReminderAddActivity.getInterval(item.mDoseRemind.getDose_interval().shortValue())); // 周期
            List<String> times = item.mDoseRemind.getDose_time(); // 服用时间
            // Each time is followed by a space; a null list leaves the text empty.
            StringBuffer sb = new StringBuffer();
            if (times != null) {
                for (String time : times) {
                    sb.append(time);
                    sb.append(" ");
                }
            }
            holder.mTvTimes.setText(sb.toString());
        } else {
            // With no reminder, every reminder view is reset, including the default drug image, so
            // a recycled row shows nothing stale.
            holder.mTvName.setVisibility(View.GONE);
            holder.mTvDrugName.setText("");
            holder.mTvCharge.setText("");
            holder.mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram);
            holder.mTvIntervalTime.setText("");
            holder.mTvTimes.setText("");
            holder.mCbToggle.setChecked(false);
        }
        // 开启，关闭按钮
        holder.mCbToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already flipped when this runs: checked sends 1 (enabled), unchecked
                // sends 0, matching the drawing rule. A new listener is attached on each bind to
                // capture this row's item.
                if (item.mDoseRemind != null && v instanceof CheckBox) {
                    int state = ((CheckBox) v).isChecked() ? 1 : 0;
                    mRemindToggleListener.onRemind(item.mDoseRemind, state);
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
        // Ids are positions, so they shift whenever the list is replaced.
        return position;
    }

    public void updateItems(List<ItemWrapper> wrappers) {
        // A null list is ignored and the current rows stay; an empty list clears the view.
        if (wrappers != null) {
            mDatas.clear();
            mDatas.addAll(wrappers);
            notifyDataSetChanged();
        }
    }

    /**
     * Either field may be null; getView then blanks the views that part would fill.
     */
    public static class ItemWrapper {
        public FamilyExtra mFamilyExtra;
        public DoseRemind mDoseRemind;

        public ItemWrapper(FamilyExtra familyExtra, DoseRemind doseRemind) {
            mFamilyExtra = familyExtra;
            mDoseRemind = doseRemind;
        }
    }

    public static class ViewHolder {
        TextView mTvName;
        ImageView mIvHead;
        TextView mTvRelation;
        TextView mTvDrugName;
        TextView mTvCharge;
        ImageView mIvDrugImage;
        TextView mTvIntervalTime;
        TextView mTvTimes;
        CheckBox mCbToggle;

        public ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mIvHead = view.findViewById(R.id.iv_head);
            mTvRelation = view.findViewById(R.id.tv_relation_name);
            mTvDrugName = view.findViewById(R.id.tv_drug_name);
            mTvCharge = view.findViewById(R.id.tv_charge);
            mIvDrugImage = view.findViewById(R.id.iv_drug_image);
            mTvIntervalTime = view.findViewById(R.id.tv_interval_time);
            mTvTimes = view.findViewById(R.id.tv_times);
            mCbToggle = view.findViewById(R.id.cb_toggle);
        }
    }

    public void setRemindToggleListener(RemindToggleListener remindToggleListener) {
        mRemindToggleListener = remindToggleListener;
    }

    public interface RemindToggleListener {
        void onRemind(DoseRemind doseRemind, int state);
    }
}
