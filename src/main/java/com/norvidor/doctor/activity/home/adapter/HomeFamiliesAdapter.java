/*
 * Feeds a RecyclerView with one cell per family member, followed by a final add entry. update
 * replaces the member list and redraws. onBindViewHolder fills member cells with an avatar and a
 * display name and highlights the selected member. A click on a member tells the listener and
 * moves the selection. The selection index mCurPosition is shared by binding, click handling and
 * getSelectFamily.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFamiliesAdapter extends RecyclerView.Adapter<HomeFamiliesAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list, filled by copying in update, so later changes to the caller's list
     * do not affect the cells.
     */
    private List<FamilyExtra> mFamilies = new ArrayList<>();
    /**
     * Starts at 0, so the first member is selected by default; update does not reset it.
     */
    private int mCurPosition = 0;
    private OnFamilyListener mOnFamilyListener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvFamilyAvatar;
        public ImageView mIvUnRead;
        public View mSeperatorView;
        public TextView mTvFamilyCall;

        public ViewHolder(View view) {
            super(view);
            this.mTvFamilyCall = (TextView) view.findViewById(R.id.tv_family_call);
            this.mIvFamilyAvatar = (ImageView) view.findViewById(R.id.iv_family_avatar);
            this.mIvUnRead = (ImageView) view.findViewById(R.id.iv_family_dynamic_unread);
            this.mSeperatorView = view.findViewById(R.id.view_seperator);
        }
    }

    public interface OnFamilyListener {
        void onFamilySelected(int i);
    }

    public HomeFamiliesAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list leaves the current members unchanged. Otherwise the old entries are replaced by
     * a copy and every cell is rebound.
     */
    public void update(List<FamilyExtra> list) {
        if (list != null) {
            this.mFamilies.clear();
            this.mFamilies.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because the RecyclerView adds the view itself.
        // ResolutionUtils.scale is applied to the view before it is wrapped in the holder.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_home_families_item, viewGroup, false);
        ResolutionUtils.scale(itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // the last item is the "add family" entry
        if (getItemCount() - 1 != i) {
            FamilyExtra familyExtra = this.mFamilies.get(i);
            // A null or empty head_thumb skips loading and shows the default portrait directly.
            if (!TextUtils.isEmpty(familyExtra.head_thumb)) {
                ImageLoader.loadImageGlide(viewHolder.mIvFamilyAvatar, familyExtra.head_thumb, R.drawable.me_message_head_portrait_two);
            } else {
                viewHolder.mIvFamilyAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
            }
            // remark_name is used when haveRemarkName() is true; otherwise opp_family_role_name is
            // shown.
            viewHolder.mTvFamilyCall.setText(familyExtra.haveRemarkName() ? familyExtra.remark_name : familyExtra.opp_family_role_name);
            if (this.mCurPosition != i) {
                // Only the selected member shows the
                // separator, in blue text.
                viewHolder.mSeperatorView.setVisibility(View.GONE);
                viewHolder.mTvFamilyCall.setTextColor(Color.parseColor("#000000"));
            } else {
                viewHolder.mSeperatorView.setVisibility(View.VISIBLE);
                viewHolder.mTvFamilyCall.setTextColor(Color.parseColor("#009ff0"));
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before mCurPosition changes, so getSelectPosition called
                    // inside the callback still returns the previous selection. The full redraw
                    // that follows moves the highlight.
                    if (HomeFamiliesAdapter.this.mOnFamilyListener != null) {
                        HomeFamiliesAdapter.this.mOnFamilyListener.onFamilySelected(i);
                    }
                    HomeFamiliesAdapter.this.mCurPosition = i;
                    HomeFamiliesAdapter.this.notifyDataSetChanged();
                }
            });
            return;
        }
        // Add entry: every view is reset here because this holder may have shown a member before.
        // Clicking it opens AddFamilySelectedListActivity through mContext instead of notifying
        // the listener.
        viewHolder.mTvFamilyCall.setText("添加");
        viewHolder.mTvFamilyCall.setTextColor(Color.parseColor("#999999"));
        viewHolder.mIvUnRead.setVisibility(View.GONE);
        viewHolder.mIvFamilyAvatar.setImageResource(R.drawable.add_family);
        viewHolder.mSeperatorView.setVisibility(View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFamiliesAdapter.this.mContext.startActivity(AddFamilySelectedListActivity.getLaunchIntent(HomeFamiliesAdapter.this.mContext));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one more than the member count, so an empty list still gives one cell, the add
        // entry.
        return this.mFamilies.size() + 1;
    }

    /**
     * Out-of-range indices, including the add entry's position, return null instead of throwing.
     */
    public FamilyExtra getItem(int i) {
        try {
            return this.mFamilies.get(i);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the stored index lies past the member list, for example after update with
     * a shorter list.
     */
    public FamilyExtra getSelectFamily() {
        return getItem(this.mCurPosition);
    }

    public int getSelectPosition() {
        return this.mCurPosition;
    }

    public void setOnFamilyListener(OnFamilyListener onFamilyListener) {
        this.mOnFamilyListener = onFamilyListener;
    }
}
