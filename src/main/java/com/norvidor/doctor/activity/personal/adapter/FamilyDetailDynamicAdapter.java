/*
 * Lists family messages as a timeline in a RecyclerView, followed by one extra footer row that
 * shows a loading view. update replaces the messages, add appends a page, and setLoadMore toggles
 * the footer. Each message row shows its date parts and a colored action label before the message
 * text, and opens the message detail on click. Date and year labels are hidden when they repeat
 * those of the row above, so the grouping depends on the order the caller supplies.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import define.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyMsgExt;

public class FamilyDetailDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FamilyMsgExt> mFamilyDynamic = new ArrayList<>();
    /**
     * Read only when the footer is bound; it is set through setLoadMore.
     */
    private boolean isLoading;

    public void update(List<FamilyMsgExt> items) {
        if (items != null) {
            mFamilyDynamic.clear();
            mFamilyDynamic.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current messages; a null list is ignored.
     */
    public void add(List<FamilyMsgExt> items) {
        if (items != null) {
            mFamilyDynamic.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // Only the first row shows the two top views.
            if (position == 0) {
                itemHolder.mViewTopGray.setVisibility(View.VISIBLE);
                itemHolder.mViewTop.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mViewTopGray.setVisibility(View.GONE);
                itemHolder.mViewTop.setVisibility(View.GONE);
            }
            final FamilyMsgExt info = mFamilyDynamic.get(position);
            itemHolder.mTvYear.setText(TimeUtil.getYear(info.getCreated_at().getTime()));
            itemHolder.mTvDate.setText(TimeUtil.getDate(info.getCreated_at().getTime()));
            itemHolder.mTvMonth.setText(TimeUtil.getMonth(info.getCreated_at().getTime()));
            // The action label comes first and is colored; the content follows after two spaces.
            // Example: a label of length 4 colors characters 0 to 3.
            String action = FamilyConstant.getMsgTypeName(info.getMsg_type_name());
            StringBuilder description = new StringBuilder().append(action).append("  " + info.getMsg_content());
            SpannableStringBuilder spanString = new SpannableStringBuilder(description);
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#bba687")), 0, action.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            itemHolder.mTvDescription.setText(spanString);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looks up the family member by the message's user id at click time, not at
                    // bind time.
                    FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
                    FamilyConstant.startMsgDetail(v.getContext(), info, familyExtra);
                }
            });
            // The year label is hidden for dates in the current year. Otherwise it is shown on the
            // first row, or when the year differs from the row above. Example: two consecutive
            // rows from the same earlier year show it only on the first.
            if (DateUtil.isThisYear(info.getCreated_at().getTime())) {
                itemHolder.mTvYear.setVisibility(View.GONE);
            } else {
                if (position > 0) {
                    if (DateUtil.isSameYear(mFamilyDynamic.get(position - 1).getCreated_at().getTime(), info.getCreated_at().getTime())) {
                        itemHolder.mTvYear.setVisibility(View.GONE);
                    } else {
                        itemHolder.mTvYear.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemHolder.mTvYear.setVisibility(View.VISIBLE);
                }
            }
            // INVISIBLE, unlike GONE, keeps the date column's space for rows that share a date
            // with the row above.
            if (position > 0) {
                if (DateUtil.isSameDate(mFamilyDynamic.get(position - 1).getCreated_at().getTime(), info.getCreated_at().getTime())) {
                    itemHolder.mTvMonth.setVisibility(View.INVISIBLE);
                    itemHolder.mTvDate.setVisibility(View.INVISIBLE);
                } else {
                    itemHolder.mTvDate.setVisibility(View.VISIBLE);
                    itemHolder.mTvMonth.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.mTvDate.setVisibility(View.VISIBLE);
                itemHolder.mTvMonth.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).mLayoutFooter.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // viewType is only 0 or 1 per getItemViewType; any other value would leave the holder
        // null.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_family_detail_dynamic_list_item, parent, false);
            holder = new ViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size, one past the last message; with no messages it is at
        // index 0.
        if (position == mFamilyDynamic.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer, so the count is never zero.
        return mFamilyDynamic.size() + 1;
    }

    public void setLoadMore(boolean isLoadMore) {
        isLoading = isLoadMore;
        // Redraws only the footer, at the last index.
        notifyItemChanged(getItemCount() - 1);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mViewTopGray;
        public View mViewTop;
        public TextView mTvDate;
        public TextView mTvMonth;
        public TextView mTvDescription;
        public TextView mTvYear;

        public ViewHolder(View itemView) {
            super(itemView);
            mViewTopGray = itemView.findViewById(R.id.view_top_gray);
            mViewTop = itemView.findViewById(R.id.view_top_white);
            mTvDate = itemView.findViewById(R.id.tv_date);
            mTvMonth = itemView.findViewById(R.id.tv_month);
            mTvDescription = itemView.findViewById(R.id.tv_description);
            mTvYear = itemView.findViewById(R.id.tv_year);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private View mLayoutFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mLayoutFooter = itemView.findViewById(R.id.layout_footer_content);
        }
    }
}
